/*
 * Reports whether the app may draw overlay windows. From Android 6.0 it uses
 * Settings.canDrawOverlays; below that, it calls the hidden AppOpsManager.checkOp through
 * reflection. Any reflection failure gives false.
 */
package com.brimevex.dese.utils.windowpermission;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

/**
 * 悬浮窗权限检查. Below 6.0 the hidden AppOps op 24 (SYSTEM_ALERT_WINDOW) is read by reflection.
 */
public class WindowPermissionUtils {

    public static boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method method = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            // Outside a binder call, Binder.getCallingUid returns this process's own uid; only
            // MODE_ALLOWED counts as permission.
            return AppOpsManager.MODE_ALLOWED == (int) method.invoke(manager, 24, Binder.getCallingUid(), context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
