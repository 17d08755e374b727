// Stand-in for NIM UIKit's NimUIKit: keeps the context, the account and the chat screens' session listener.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.session.SessionEventListener;

public class NimUIKit {
    private static Context context;
    private static String account;
    private static SessionEventListener sessionListener;

    /**
     * Only the application context is kept here; NIM UIKit's init also sets up its options, caches
     * and providers.
     */
    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setAccount(String a) {
        account = a;
    }

    public static String getAccount() {
        return account;
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }
}
