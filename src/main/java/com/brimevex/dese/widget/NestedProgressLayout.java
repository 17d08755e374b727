package com.brimevex.dese.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

/**
 * ProgressLayout whose loading and error views sit in a NestedScrollView, so they take part in
 * nested scrolling (e.g. under an AppBarLayout).
 */
public class NestedProgressLayout extends ProgressLayout {

    public NestedProgressLayout(Context context) {
        super(context);
    }

    public NestedProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View wrapStateView(FrameLayout frame) {
        NestedScrollView scrollView = new NestedScrollView(getContext());
        scrollView.setFillViewport(true);
        scrollView.addView(frame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return scrollView;
    }

    /**
     * Shows the error with the state area only as high as its content.
     */
    public void showErrorText_H_WrapContent(String text) {
        showError(text, -2);
    }
}
