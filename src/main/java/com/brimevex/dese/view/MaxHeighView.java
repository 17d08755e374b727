/*
 * A LinearLayout whose height can be capped. When mMaxHeight is nonzero, onMeasure replaces the
 * parent's height spec with AT_MOST of that value. Zero leaves measuring unchanged.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;


public class MaxHeighView extends LinearLayout {


    private int mMaxHeight;

    public MaxHeighView(Context context) {
        this(context, null);
    }


    public MaxHeighView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * This does not request a layout, so the new cap applies from the next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
    }

    public MaxHeighView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray array = context.obtainStyledAttributes(attrs, com.brimevex.dese.R.styleable.MaxHeightView);

        // Reads the dimension at index 1 of the MaxHeightView styleable; the default 0 means no
        // cap.
        mMaxHeight = array.getDimensionPixelSize(1, 0);

        array.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (mMaxHeight != 0) {
            super.onMeasure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST));
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }



    }
}
