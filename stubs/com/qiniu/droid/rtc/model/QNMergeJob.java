// Stand-in for the Qiniu RTC SDK: a server-side stream merge job.
package com.qiniu.droid.rtc.model;

import java.util.List;

/**
 * Setters store each merge job setting, but only the job id can be read back.
 */
public class QNMergeJob {
    private String mergeJobId, publishUrl;
    private int width, height, fps, bitrate;
    private QNStretchMode stretchMode;
    private List<QNWatermark> watermarks;

    public String getMergeJobId() {
        return mergeJobId;
    }

    public void setMergeJobId(String mergeJobId) {
        this.mergeJobId = mergeJobId;
    }

    public void setPublishUrl(String publishUrl) {
        this.publishUrl = publishUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setStretchMode(QNStretchMode stretchMode) {
        this.stretchMode = stretchMode;
    }

    public void setWatermarks(List<QNWatermark> watermarks) {
        this.watermarks = watermarks;
    }
}
