// Stand-in for the Qiniu RTC SDK: environment set-up (nothing native to load here).
package com.qiniu.droid.rtc;

import android.content.Context;

public class QNRTCEnv {
    public static void init(Context context) {
    }
}
