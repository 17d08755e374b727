/*
 * Resizes the compound drawables given in XML to per-side heights from its own styleable, keeping
 * each image's aspect ratio. Each height defaults to the current text size. If a start or end
 * drawable is present, that relative pair is scaled and reapplied with top and bottom; otherwise
 * the absolute left and right are.
 */
package com.brimevex.dese.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.brimevex.dese.R;

public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context) {
        this(context, null);
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The default height for every side: the text size in pixels, truncated.
        int currentTextSize = (int) getTextSize();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTextView, defStyleAttr, 0);

        int topSize = typedArray.getDimensionPixelSize(5, currentTextSize);
        int bottomSize = typedArray.getDimensionPixelSize(0, currentTextSize);

        int relativeLeftSize = typedArray.getDimensionPixelSize(4, currentTextSize);
        int relativeRightSize = typedArray.getDimensionPixelSize(1, currentTextSize);

        int leftSize = typedArray.getDimensionPixelSize(2, currentTextSize);
        int rightSize = typedArray.getDimensionPixelSize(3, currentTextSize);

        typedArray.recycle();

        Drawable[] drawables = getCompoundDrawables();
        // Relative drawables are ordered start, top, end, bottom, so indexes 0 and 2 are start and
        // end.
        Drawable[] relativeDrawables = getCompoundDrawablesRelative();

        Drawable left = drawables[0];
        Drawable top = drawables[1];
        Drawable right = drawables[2];
        Drawable bottom = drawables[3];

        Drawable relativeLeft = relativeDrawables[0];
        Drawable relativeRight = relativeDrawables[2];

        float realWidth;

        // 按指定高度等比缩放各方向的图标
        if (top != null && topSize > 0) {
            // Example: a 24x48 icon at a height of 42 px gets width 21. A size of 0 leaves the
            // drawable's existing bounds.
            realWidth = 1f * topSize * top.getIntrinsicWidth() / top.getIntrinsicHeight();
            top.setBounds(0, 0, (int) realWidth, topSize);
        }

        if (bottom != null && bottomSize > 0) {
            realWidth = 1f * bottomSize * bottom.getIntrinsicWidth() / bottom.getIntrinsicHeight();
            bottom.setBounds(0, 0, (int) realWidth, bottomSize);
        }

        // Either relative drawable selects this branch. setCompoundDrawablesRelative then replaces
        // all four, so any absolute left or right drawable is dropped.
        if (relativeLeft != null || relativeRight != null) {
            if (relativeLeft != null && relativeLeftSize > 0) {
                realWidth = 1f * relativeLeftSize * relativeLeft.getIntrinsicWidth() / relativeLeft.getIntrinsicHeight();
                relativeLeft.setBounds(0, 0, (int) realWidth, relativeLeftSize);
            }

            if (relativeRight != null && relativeRightSize > 0) {
                realWidth = 1f * relativeRightSize * relativeRight.getIntrinsicWidth() / relativeRight.getIntrinsicHeight();
                relativeRight.setBounds(0, 0, (int) realWidth, relativeRightSize);
            }
            // setCompoundDrawables and its relative form use each drawable's current bounds, so
            // the setBounds calls above take effect. Top and bottom are passed again so they are
            // kept.
            setCompoundDrawablesRelative(relativeLeft, top, relativeRight, bottom);
        } else {
            if (left != null && leftSize > 0) {
                realWidth = 1f * leftSize * left.getIntrinsicWidth() / left.getIntrinsicHeight();
                left.setBounds(0, 0, (int) realWidth, leftSize);
            }

            if (right != null && rightSize > 0) {
                realWidth = 1f * rightSize * right.getIntrinsicWidth() / right.getIntrinsicHeight();
                right.setBounds(0, 0, (int) realWidth, rightSize);
            }

            setCompoundDrawables(left, top, right, bottom);
        }
    }
}
