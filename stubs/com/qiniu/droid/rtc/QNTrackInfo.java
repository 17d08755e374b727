// Stand-in for the Qiniu RTC SDK: a published audio or video track.
package com.qiniu.droid.rtc;

public class QNTrackInfo {
    private final String trackId;
    private final boolean video;

    QNTrackInfo(String trackId, boolean video) {
        this.trackId = trackId;
        this.video = video;
    }

    public String getTrackId() {
        return trackId;
    }

    public boolean isVideo() {
        return video;
    }
}
