package com.taobao.sophix;

// Stand-in for Aliyun Sophix's SophixApplication: creates the application named by @SophixEntry on a
// nested class of the subclass, attaches it to the base context and hands it onCreate and the lifecycle.

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SophixApplication extends Application {
    private Application realApp;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Class<? extends Application> entry = null;
        for (Class<?> c : getClass().getDeclaredClasses()) {
            SophixEntry e = c.getAnnotation(SophixEntry.class);
            if (e != null) entry = e.value();
        }
        if (entry == null) return;
        try {
            realApp = entry.getDeclaredConstructor().newInstance();
            // The real application answers getApplicationContext() with itself, as on a device.
            Context ctx = new ContextWrapper(base) {
                @Override
                public Context getApplicationContext() {
                    return realApp;
                }
            };
            Method attach = Application.class.getDeclaredMethod("attach", Context.class);
            attach.setAccessible(true);
            attach.invoke(realApp, ctx);
            // Activities report to this application: share its callback list so the callbacks
            // the real application registers are the ones dispatched.
            Field callbacks = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
            callbacks.setAccessible(true);
            callbacks.set(realApp, callbacks.get(this));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot start " + entry.getName(), e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (realApp != null) realApp.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (realApp != null) realApp.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (realApp != null) realApp.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (realApp != null) realApp.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (realApp != null) realApp.onTrimMemory(level);
    }
}
