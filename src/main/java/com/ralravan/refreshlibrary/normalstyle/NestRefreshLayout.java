/*
 * Provides the header and footer that AbsRefreshLayout asks for, each built separately by
 * createProgressView. Their natural height sets how far the user must pull before a refresh or
 * load starts.
 */
package com.ralravan.refreshlibrary.normalstyle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ralravan.refreshlibrary.base.AbsRefreshLayout;

/**
 * 普通样式：头部和底部都是一个居中的圆形进度条
 */
public class NestRefreshLayout extends AbsRefreshLayout {

    public NestRefreshLayout(Context context) {
        super(context);
    }

    public NestRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createHeaderView(Context context) {
        // A new view is built on each call, because the header and footer are both added to the
        // layout and one view cannot be added twice.
        return createProgressView(context);
    }

    @Override
    protected View createFooterView(Context context) {
        return createProgressView(context);
    }

    private View createProgressView(Context context) {
        // The padding is 10dp, truncated to whole pixels, and the bar is three times that. At
        // density 2.0 this gives 20px of padding and a 60px bar, so the view is 100px tall, and
        // that is the pull threshold. At density 1.5 it gives 15px and 45px.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        int size = padding * 3;
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setPadding(0, padding, 0, padding);
        frameLayout.addView(new ProgressBar(context), new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return frameLayout;
    }
}
