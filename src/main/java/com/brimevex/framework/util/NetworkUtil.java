/*
 * Answers connectivity questions from the active network. Both checks read one NetworkInfo from
 * the application context's ConnectivityManager, and treat a missing service or no active network
 * as not connected.
 */
package com.brimevex.framework.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public class NetworkUtil {

    private static NetworkInfo getActiveInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is missing or no network is active; both callers read null as
        // offline.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** 是否有可用网络 */
    public static boolean isAble(Context context) {
        NetworkInfo info = getActiveInfo(context);
        return info != null && info.isConnected();
    }

    /** 当前网络是否为 WiFi */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
