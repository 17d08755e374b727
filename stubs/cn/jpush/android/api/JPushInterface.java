package cn.jpush.android.api;

// Stand-in for JPush's JPushInterface: accepts the set-up; no push service is reached.

import android.content.Context;

public final class JPushInterface {
    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
