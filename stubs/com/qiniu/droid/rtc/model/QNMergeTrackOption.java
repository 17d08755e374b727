// Stand-in for the Qiniu RTC SDK: one track's place in a merged stream.
package com.qiniu.droid.rtc.model;

public class QNMergeTrackOption {
    private String trackId;
    private int x, y, z, width, height;

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setZ(int z) {
        this.z = z;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
