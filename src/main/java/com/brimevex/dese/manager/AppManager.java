package com.brimevex.dese.manager;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理: CommonBaseActivity adds itself in onCreate and is removed in onDestroy. The
 * last entry is the top.
 */
public class AppManager {
    private static AppManager instance;
    private final List<Activity> activityStack = new ArrayList<>();

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /** 栈顶 Activity, 栈空时为 null */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    /** 从栈顶往下第一个未在结束的 Activity, 没有时为 null */
    public Activity topActivityNext() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) return activity;
        }
        return null;
    }

    /** 移出栈; 仍在运行时 (not finishing, not being destroyed) 也结束它 */
    public void finishActivity(Activity activity) {
        if (activity == null) return;
        activityStack.remove(activity);
        if (!activity.isFinishing() && !activity.isDestroyed()) activity.finish();
    }

    /** 栈中第一个该类型的 Activity, 没有时为 null */
    public Activity getActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) return activity;
        }
        return null;
    }

    public boolean hasActivity(Class<?> cls) {
        return getActivity(cls) != null;
    }

    public int getActivitySize() {
        return activityStack.size();
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) activity.finish();
        }
        activityStack.clear();
    }

    /** 退出应用: 结束所有 Activity */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
