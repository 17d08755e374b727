/*
 * A GIF view that keeps a text height set by callers. Measuring and drawing go straight to
 * GifImageView, so mTextHeight does not change this class's layout.
 */
package com.brimevex.dese.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import pl.droidsonroids.gif.GifImageView;

public class AdaptiveTextGifImageView extends GifImageView {

    /**
     * Public and written only by setTextHeight; nothing in this class reads it.
     */
    public int mTextHeight;

    public void setTextHeight(int height) {
        mTextHeight = height;
    }

    public AdaptiveTextGifImageView(Context context) {
        super(context);

    }

    public AdaptiveTextGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptiveTextGifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
