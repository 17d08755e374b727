/*
 * LinearLayout whose measured height is capped by a pixel limit from setMaxHeight; a negative
 * limit, the default, leaves measuring untouched.
 */
package com.brimevex.dese.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MaxHeightLinearLayout extends LinearLayout {

    private int maxHeight = -1;

    public MaxHeightLinearLayout(Context context) {
        this(context, null);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Pixels; applied at the next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight < 0) super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        else {
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            // UNSPECIFIED carries no size, so it passes through uncapped. Example: AT_MOST 800
            // with maxHeight 500 becomes AT_MOST 500; EXACTLY 300 stays 300.
            if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.EXACTLY) {
                heightSize = Math.min(heightSize, maxHeight);
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize, heightMode));
        }
    }
}
