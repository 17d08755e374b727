// Stand-in for NIM's NIMClient: init, the IM login state and the services, all working in-process (see NimCloud).
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    /**
     * The options are ignored in this stub; the SDK takes its settings, such as the app key, from
     * them.
     */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimCloud.context = context;
        if (info != null) {
            getService(AuthService.class).login(info);
        }
    }

    public static synchronized <T> T getService(Class<T> cls) {
        Object service = SERVICES.get(cls);
        if (service == null) {
            try {
                service = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(cls.getName(), e);
            }
            SERVICES.put(cls, service);
        }
        return cls.cast(service);
    }

    public static StatusCode getStatus() {
        return NimCloud.status;
    }
}
