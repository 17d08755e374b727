/*
 * Builds short vertical slide animations measured in multiples of the view's own height, plus a
 * one-shot rotation sway that hands control back to the caller when it ends. Every slide goes
 * through the private translateY factory, so all of them share the same timing and differ only in
 * their start and end fractions.
 */
package com.brimevex.dese.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

/**
 * 常用动画. Translations are relative to the view's own size.
 */
public class AnimationUtil {
    /**
     * Length in milliseconds of every slide built by translateY.
     */
    private static final long DURATION = 300;

    private static Animation translateY(float fromY, float toY) {
        // X stays at 0 at both ends; the Y values are fractions of the view's height, so fromY 0
        // to toY 1 moves the view down by exactly its own height.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }

    /** 从原位置移到自身下方 */
    public static Animation moveToViewBottom() {
        return translateY(0f, 1f);
    }

    /** 从下方移回原位置 */
    public static Animation moveToViewLocation() {
        return translateY(1f, 0f);
    }

    /** 从原位置移到自身上方 */
    public static Animation moveToViewTop() {
        return translateY(0f, -1f);
    }

    /** 从上方移回原位置 */
    public static Animation moveToViewLocationFromTop() {
        return translateY(-1f, 0f);
    }

    /** 自下而上进入 */
    public static Animation pushUpIn() {
        // Same values as moveToViewLocation: it starts one height below and ends in place.
        return translateY(1f, 0f);
    }

    /** 自下而上离开 */
    public static Animation pushUpOut() {
        // Same values as moveToViewTop: it goes from 0 to -1, sliding up by one full height.
        return translateY(0f, -1f);
    }

    /**
     * 左右摇摆一次, 结束 2 秒后执行 onEnd (调用者用它决定是否再次摇摆).
     */
    public static void startSwayAnimator(Runnable onEnd, ImageView view) {
        // The rotation swings to -15, 15, -10 and 10 degrees and back to 0, with the keyframes
        // spread evenly over the one-second duration set below.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, -15f, 15f, -10f, 10f, 0f);
        animator.setDuration(1000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The delay is posted on the view, so onEnd runs two seconds after the sway ends;
                // calling startSwayAnimator again from it keeps the view swaying at intervals.
                view.postDelayed(onEnd, 2000);
            }
        });
        animator.start();
    }
}
