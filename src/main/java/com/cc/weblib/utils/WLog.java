/*
 * Both log methods check one static flag, so a single init call switches all library logging on or
 * off.
 */
package com.cc.weblib.utils;

import android.util.Log;

/**
 * weblib 的日志，init(true) 后才输出，标签由 initTag 设置
 */
public class WLog {

    private static boolean sDebug;
    /**
     * Used until initTag is called.
     */
    private static String sTag = "WLog";

    public static void init(boolean debug) {
        sDebug = debug;
    }

    public static void initTag(String tag) {
        sTag = tag;
    }

    public static void v(String message) {
        if (sDebug) {
            Log.v(sTag, message);
        }
    }

    public static void e(String message) {
        if (sDebug) {
            Log.e(sTag, message);
        }
    }
}
