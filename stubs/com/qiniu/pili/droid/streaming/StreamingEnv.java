// Stand-in for the Qiniu PLDroidMediaStreaming SDK: environment set-up (nothing native to load here).
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public class StreamingEnv {
    public static void init(Context context) {
    }
}
