// Stand-in for the Qiniu RTC SDK: result of a camera switch.
package com.qiniu.droid.rtc;

public interface QNCameraSwitchResultCallback {
    void onCameraSwitchDone(boolean isFrontCamera);

    void onCameraSwitchError(String errorMessage);
}
