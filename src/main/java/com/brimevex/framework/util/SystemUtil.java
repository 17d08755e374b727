/*
 * Reads device and app facts for callers: language, a manifest channel, a device id, whether an
 * Activity is on top, and whether location is on. getUniqueID is the only method with state: when
 * ANDROID_ID is empty it creates a random id once and keeps it through SPUtil, so later calls
 * return the same value.
 */
package com.brimevex.framework.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 系统信息工具: language, channel, device id and a few system states.
 */
public class SystemUtil {

    /** 系统语言, 例如 "zh" */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** 渠道名, 取自 manifest meta-data UMENG_CHANNEL, 未配置时为空串 */
    public static String getUmengChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Both the metaData bundle and the key can be absent, and either case falls through to
            // the empty string.
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 设备唯一标识: ANDROID_ID, or a random id kept in SP DEVICE_UNIQUE_ID when the system gives
     * none.
     */
    public static String getUniqueID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A non-empty ANDROID_ID wins and is never written to preferences.
        if (!TextUtils.isEmpty(id)) return id;
        id = SPUtil.getString(context, "DEVICE_UNIQUE_ID", "");
        if (TextUtils.isEmpty(id)) {
            // A UUID without its dashes is a 32-character hex string, stored so the id stays the
            // same on later calls.
            id = UUID.randomUUID().toString().replace("-", "");
            SPUtil.putString(context, "DEVICE_UNIQUE_ID", id);
        }
        return id;
    }

    /** 该 Activity 是否在任务栈顶 */
    public static boolean isActivityTop(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first running task is asked for; a null manager, an empty list or a missing top
        // activity all answer false.
        List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) return false;
        // Compares the top activity's class name with the class of the given context, so a
        // non-Activity context is never on top.
        return context instanceof Activity && tasks.get(0).topActivity.getClassName().equals(context.getClass().getName());
    }

    /** 定位服务是否开启 */
    public static boolean isGPSOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being enabled counts as location on.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
