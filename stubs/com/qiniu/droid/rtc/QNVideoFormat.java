// Stand-in for the Qiniu RTC SDK: a capture/encode video format.
package com.qiniu.droid.rtc;

public class QNVideoFormat {
    private final int width, height, fps;

    public QNVideoFormat(int width, int height, int fps) {
        this.width = width;
        this.height = height;
        this.fps = fps;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
