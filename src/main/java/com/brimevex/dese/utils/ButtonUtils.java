/*
 * Throttles clicks with one shared timestamp: a call within 1000 ms after the last accepted call
 * counts as a double click.
 */
package com.brimevex.dese.utils;

public class ButtonUtils {

    public static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
