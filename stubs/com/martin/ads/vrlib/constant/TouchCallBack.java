// Stand-in for Pano360's TouchCallBack: a tap on the panorama, and whether the view left its default angle.
package com.martin.ads.vrlib.constant;

public interface TouchCallBack {
    void onTouchCallBack();

    void onTouchXYChange(boolean changed);
}
