// Stand-in for the Qiniu RTC SDK: a watermark on a merged stream.
package com.qiniu.droid.rtc.model;

public class QNWatermark {
    private String file;
    private int x, y, w, h;

    public void setFile(String file) {
        this.file = file;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setW(int w) {
        this.w = w;
    }

    public void setH(int h) {
        this.h = h;
    }
}
