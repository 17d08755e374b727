// Stand-in for NIM UIKit's CommonUtil: the string check the app uses.
package com.netease.nim.uikit.common;

public class CommonUtil {
    public static boolean isNull(String s) {
        return s == null || s.trim().isEmpty();
    }
}
