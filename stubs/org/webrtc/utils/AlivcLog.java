// Stand-in for the Alibaba Cloud RTC SDK's logger: writes to android.util.Log.
package org.webrtc.utils;

import android.util.Log;

public class AlivcLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
