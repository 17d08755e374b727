/*
 * Groups permission names by feature for runtime requests. The static initializer chooses them
 * once, when the class loads, based on the device API level. Below API 23 every group is empty.
 * From API 30, MANAGE holds the all-files permission. On API 23 to 29 it falls back to the read
 * and write storage pair.
 */
package com.brimevex.dese.widget;

import android.Manifest;
import android.os.Build;

public final class AppPermission {

    public static String[] PHONE;
    public static String[] CAMERA;
    public static String[] AUDIO;
    public static String[] FILE;
    public static String[] LOCATION;
    public static String[] MANAGE;
    public static String[] LIVE;

    static {
        // Below API 23, permissions are granted at install time, so empty arrays let callers
        // request nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            PHONE = new String[0];
            CAMERA = new String[0];
            AUDIO = new String[0];
            FILE = new String[0];
            LOCATION = new String[0];
            MANAGE = new String[0];
            LIVE = new String[0];
        }else {
            PHONE = new String[]{Manifest.permission.READ_PHONE_STATE};
            CAMERA = new String[]{Manifest.permission.CAMERA};
            AUDIO = new String[]{Manifest.permission.RECORD_AUDIO};
            FILE = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            LOCATION = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION};
            // LIVE combines camera, microphone, phone state and both storage permissions, so one
            // request covers them all.
            LIVE = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            // MANAGE_EXTERNAL_STORAGE exists only from API 30.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                MANAGE = new String[] {Manifest.permission.MANAGE_EXTERNAL_STORAGE};
            } else {
                MANAGE = new String[] {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
            }
        }
    }
}
