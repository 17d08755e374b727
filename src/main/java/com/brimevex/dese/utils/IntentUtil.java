/*
 * Starts activities by class with optional extras. Every variant goes through build, which
 * attaches the bundle and adds the new-task flag when the context is not an Activity. The variants
 * differ only in what follows the start: finishing the caller, overriding the transition, or
 * clearing the activities above the target.
 */
package com.brimevex.dese.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转工具. A context that is not an Activity starts the page in a new task.
 */
public class IntentUtil {

    private static Intent build(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) intent.putExtras(bundle);
        // Starting an activity from a non-Activity context without this flag throws; from an
        // Activity, the target joins the caller's task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void gotoActivity(Context context, Class<?> cls) {
        gotoActivity(context, cls, null);
    }

    public static void gotoActivity(Context context, Class<?> cls, Bundle bundle) {
        context.startActivity(build(context, cls, bundle));
    }

    /**
     * The overload below casts context to Activity, so it throws ClassCastException for any other
     * context.
     */
    public static void gotoActivityForResult(Context context, Class<?> cls, int requestCode) {
        gotoActivityForResult(context, cls, null, requestCode);
    }

    /** context 须为 Activity */
    public static void gotoActivityForResult(Context context, Class<?> cls, Bundle bundle, int requestCode) {
        ((Activity) context).startActivityForResult(build(context, cls, bundle), requestCode);
    }

    public static void gotoActivityAndFinish(Context context, Class<?> cls) {
        gotoActivityAndFinish(context, cls, null);
    }

    public static void gotoActivityAndFinish(Context context, Class<?> cls, Bundle bundle) {
        context.startActivity(build(context, cls, bundle));
        // A non-Activity context has nothing to finish, so only the start happens.
        if (context instanceof Activity) ((Activity) context).finish();
    }

    /** 带进出场动画 */
    public static void gotoActivityAndFinish(Context context, Class<?> cls, Bundle bundle, int enterAnim, int exitAnim) {
        gotoActivityAndFinish(context, cls, bundle);
        // This call follows startActivity and finish immediately, which is when
        // overridePendingTransition replaces the default transition.
        if (context instanceof Activity) ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
    }

    /** 清除目标页之上的页面 */
    public static void gotoActivityToTop(Context context, Class<?> cls) {
        gotoActivityToTop(context, cls, null);
    }

    public static void gotoActivityToTop(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = build(context, cls, bundle);
        // CLEAR_TOP finishes the activities above an existing target instance in the task;
        // NEW_TASK is added here even when the context is an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
