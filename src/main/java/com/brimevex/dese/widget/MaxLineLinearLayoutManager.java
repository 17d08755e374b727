/*
 * LinearLayoutManager that limits the RecyclerView's measured height to maxCount rows, each taken
 * as tall as the first attached child plus its vertical margins, so a longer list scrolls within
 * that height.
 */
package com.brimevex.dese.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MaxLineLinearLayoutManager extends LinearLayoutManager {

    private int maxCount = -1;

    public MaxLineLinearLayoutManager(Context context) {
        super(context);
    }

    public MaxLineLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MaxLineLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public void setMeasuredDimension(int widthSize, int heightSize) {
        int maxHeight = getMaxHeight();
        // A result of 0 means no limit; heights already within the limit pass unchanged.
        if (maxHeight > 0 && maxHeight < heightSize) {
            super.setMeasuredDimension(widthSize, maxHeight);
        } else {
            super.setMeasuredDimension(widthSize, heightSize);
        }
    }

    private int getMaxHeight() {
        int maxHeight = 0;
        // With no child yet or maxCount not positive, returns 0. Example: first child 100 px high,
        // margins 8 and 8, maxCount 3, padding 10 and 10: (100+8+8)*3+20 = 368.
        if (getChildCount() != 0 && maxCount > 0) {
            View itemView = getChildAt(0);
            int itemHeight = itemView.getHeight();
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            maxHeight = (itemHeight + params.topMargin + params.bottomMargin) * maxCount + getPaddingBottom() + getPaddingTop();
        }
        return maxHeight;
    }
}
