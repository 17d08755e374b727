/*
 * Writes to the Android log under one tag. Each level is gated by LOG_LEVEL, and long messages are
 * split into numbered pieces.
 */
package com.brimevex.framework.util;

import android.util.Log;

/**
 * Log日志
 *
 */
public class LogUtil {
    /**
     * Threshold for output: v needs 5, i needs 4, d needs 3, w needs 2 and e needs 1. At its
     * default of 0, nothing is logged.
     */
    private static int LOG_LEVEL;

    public static void v(String message) {
        // message must be non-null once this check passes, since its length is read.
        if (LOG_LEVEL >= 5) {
            // Messages of up to 3000 characters go out whole; longer ones are cut into
            // 3000-character pieces prefixed with 1., 2. and so on.
            if (message.length() > 3000) {
                // For example, 7000 characters gives two full pieces and then a third of 1000;
                // exactly 6000 gives two pieces and no remainder line.
                int chunkCount = message.length() / 3000;     // integer division
                for (int i = 0; i < chunkCount; i++) {
                    Log.v("TTLog", (i + 1) + ". " + message.substring(3000 * i, 3000 * (i + 1)));
                }
                if (message.length() % 3000 > 0) {
                    Log.v("TTLog", (chunkCount + 1) + ". " + message.substring(chunkCount * 3000));
                }
            } else {
                Log.v("TTLog", message);
            }
        }
    }

    public static void i(String message) {
        // Same splitting as v, enabled from level 4 upward.
        if (LOG_LEVEL >= 4) {
            if (message.length() > 3000) {
                int chunkCount = message.length() / 3000;     // integer division
                for (int i = 0; i < chunkCount; i++) {
                    Log.i("TTLog", (i + 1) + ". " + message.substring(3000 * i, 3000 * (i + 1)));
                }
                if (message.length() % 3000 > 0) {
                    Log.i("TTLog", (chunkCount + 1) + ". " + message.substring(chunkCount * 3000));
                }
            } else {
                Log.i("TTLog", message);
            }
        }
    }

    public static void d(String message) {
        // Same splitting as v, enabled from level 3 upward, the level init uses.
        if (LOG_LEVEL >= 3) {
            if (message.length() > 3000) {
                int chunkCount = message.length() / 3000;     // integer division
                for (int i = 0; i < chunkCount; i++) {
                    Log.d("TTLog", (i + 1) + ". " + message.substring(3000 * i, 3000 * (i + 1)));
                }
                if (message.length() % 3000 > 0) {
                    Log.d("TTLog", (chunkCount + 1) + ". " + message.substring(chunkCount * 3000));
                }
            } else {
                Log.d("TTLog", message);
            }
        }
    }

    public static void w(String message) {
        // Same splitting as v, enabled from level 2 upward.
        if (LOG_LEVEL >= 2) {
            if (message.length() > 3000) {
                int chunkCount = message.length() / 3000;     // integer division
                for (int i = 0; i < chunkCount; i++) {
                    Log.w("TTLog", (i + 1) + ". " + message.substring(3000 * i, 3000 * (i + 1)));
                }
                if (message.length() % 3000 > 0) {
                    Log.w("TTLog", (chunkCount + 1) + ". " + message.substring(chunkCount * 3000));
                }
            } else {
                Log.w("TTLog", message);
            }
        }
    }

    public static void e(String message) {
        // Same splitting as v, enabled from level 1 upward.
        if (LOG_LEVEL >= 1) {
            if (message.length() > 3000) {
                int chunkCount = message.length() / 3000;     // integer division
                for (int i = 0; i < chunkCount; i++) {
                    Log.e("TTLog", (i + 1) + ". " + message.substring(3000 * i, 3000 * (i + 1)));
                }
                if (message.length() % 3000 > 0) {
                    Log.e("TTLog", (chunkCount + 1) + ". " + message.substring(chunkCount * 3000));
                }
            } else {
                Log.e("TTLog", message);
            }
        }
    }
}
