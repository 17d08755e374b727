/*
 * Turns system connectivity broadcasts into observer callbacks: registerReceiver attaches one
 * static receiver to the application context, observers join a static list, and each
 * CONNECTIVITY_ACTION is classified once and fanned out as onNetDisconnected or onNetConnected
 * with the type. Observers hear nothing until registerReceiver has been called at least once.
 */
package com.brimevex.dese.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.brimevex.dese.widget.NetStateChangeObserver;
import com.brimevex.dese.widget.NetworkType;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络状态广播: one receiver on the application context tells every registered observer about
 * connectivity changes.
 */
public class NetStateChangeReceiver extends BroadcastReceiver {
    /**
     * Non-null once registered; nothing in this class clears it or unregisters the receiver, so
     * later calls stay no-ops.
     */
    private static NetStateChangeReceiver instance;
    private static final List<NetStateChangeObserver> observers = new ArrayList<>();

    /** 注册广播, 只注册一次 */
    public static synchronized void registerReceiver(Context context) {
        if (instance != null) return;
        instance = new NetStateChangeReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The overload taking an export flag exists from API 33; earlier versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.getApplicationContext().registerReceiver(instance, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.getApplicationContext().registerReceiver(instance, filter);
        }
    }

    public static void registerObserver(NetStateChangeObserver observer) {
        // Null and duplicate observers are skipped, so each one is told once per broadcast.
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    public static void unRegisterObserver(NetStateChangeObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) return;
        NetworkType type = getNetworkType(context);
        // A copy is iterated so an observer can unregister itself inside its callback without
        // breaking the loop.
        for (NetStateChangeObserver observer : new ArrayList<>(observers)) {
            if (type == NetworkType.NETWORK_NO) {
                observer.onNetDisconnected();
            } else {
                observer.onNetConnected(type);
            }
        }
    }

    private static NetworkType getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return NetworkType.NETWORK_NO;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return NetworkType.NETWORK_WIFI;
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) return NetworkType.NETWORK_MOBILE;
        // A connected network that is neither Wi-Fi nor mobile, such as Ethernet, ends here and
        // still counts as connected.
        return NetworkType.NETWORK_UNKNOWN;
    }
}
