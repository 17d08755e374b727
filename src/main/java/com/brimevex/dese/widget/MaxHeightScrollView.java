/*
 * ScrollView that always measures within a fixed maximum height read from its XML attributes, so
 * content taller than that height scrolls.
 */
package com.brimevex.dese.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.zhkate.fzzuxb.R;

public class MaxHeightScrollView extends ScrollView {

    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.brimevex.dese.R.styleable.MaxHeightScrollView);
        // Pixel size from index 0 of the MaxHeightScrollView styleable, falling back to the x240
        // dimension resource.
        maxHeight = typedArray.getDimensionPixelSize(0, ((int) context.getResources().getDimension(R.dimen.x240)));
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced by AT_MOST maxHeight, so even an EXACTLY height
        // from the parent is not used.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
