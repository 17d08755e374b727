/*
 * Drops any click that arrives within getChangeTime() milliseconds of the last accepted one;
 * lastClickTime is static, so every instance of every subclass shares one window.
 */
package com.brimevex.dese.ui.me.listener;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {

    /**
     * 两次点击按钮之间的点击间隔不能少于1000毫秒
     */
    private static long lastClickTime;

    public int getChangeTime() {
        return 1000;
    }

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();

        if (currentTime - lastClickTime >= getChangeTime()) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }
}
