/*
 * A GIF image view that takes its size from a text size rather than from its content alone. Height
 * defaults to 46/28 of the text size, and width follows the drawable's aspect ratio at that
 * height, or 114/46 of the height when no usable drawable is set; both are then capped by their
 * measure specs. Example: text size 42 px gives height (int)(46 * 42 / 28f) = 69 and, with no
 * drawable, width (int)(114 * 69 / 46f) = 171.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.brimevex.dese.utils.DisplayUtil;

import pl.droidsonroids.gif.GifImageView;

public class NobleView extends GifImageView {

    /**
     * Kept only to convert sp values in setTextSizeSP.
     */
    private final Context context;
    private int textSize;

    public NobleView(Context context) {
        this(context, null);
    }

    public NobleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NobleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Reads android:textSize from the XML attributes, defaulting to 14sp converted to pixels.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize});
        textSize = a.getDimensionPixelSize(0, DisplayUtil.sp2px(context, 14));
        a.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is measured first because the width is derived from it.
        int h = measureHeight(heightMeasureSpec);
        int w = measureWidth(widthMeasureSpec, h);
        setMeasuredDimension(w, h);
    }

    private int measureHeight(int measureSpec) {
        int def = (int) (46 * textSize / 28f);

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // AT_MOST and EXACTLY both only cap the default, so an EXACTLY spec of 100 still yields 46
        // for a 28 px text size.
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                if (def > size) {
                    def = size;
                }
                break;
        }

        return def;
    }

    private int measureWidth(int measureSpec, int height) {
        // The width is capped on its own, so a tight width spec can break the aspect ratio taken
        // from the height.
        int def = adjustWidthFromHeight(height);

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                if (def > size) {
                    def = size;
                }
                break;
        }

        return def;
    }

    /**
     * Example: a 200x50 drawable at height 46 gives (int)(200 * 46 / 50f) = 184; a drawable
     * without an intrinsic size falls back to the 114/46 ratio.
     */
    private int adjustWidthFromHeight(int height) {
        int def = (int) (114 * height / 46f);

        Drawable drawable = getDrawable();
        if (drawable == null) {
            return def;
        }
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        if (intrinsicWidth <= 0) {
            return def;
        }
        if (intrinsicHeight <= 0) {
            return def;
        }
        return (int) (intrinsicWidth * height * 1f / intrinsicHeight);
    }

    /**
     * Value is in pixels; an unchanged size skips the layout request.
     */
    public void setTextSize(int textSize) {
        if (this.textSize == textSize) {
            return;
        }
        this.textSize = textSize;

        requestLayout();
    }

    public void setTextSizeSP(float sp) {
        setTextSize(DisplayUtil.sp2px(context, sp));
    }
}
