/*
 * An image view that sizes itself to a line of text. Each draw sets the view's layout width and
 * height from the height given to setTextHeight and the drawable's aspect ratio, then draws. With
 * no drawable it draws nothing and leaves the size unchanged.
 */
package com.brimevex.dese.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

public class AdaptiveTextImageView extends ImageView {

    private int mWidth;
    private int mHeight;
    private int mTextHeight;

    public int getImageViewWudth() {
        return mWidth;
    }

    /**
     * Returns the height set through setTextHeight, not a measured height.
     */
    public int getImageViewHeight() {
        return mTextHeight;
    }

    public void setTextHeight(int height) {
        mTextHeight = height;
    }

    public AdaptiveTextImageView(Context context) {
        super(context);

    }

    public AdaptiveTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptiveTextImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // Size the view to the text height, keeping the drawable's aspect ratio
        float drawableRatio = 1.0f * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Example: text height 40 and a 200x100 drawable give ratio 2.0, so the width is 80 and
        // the height 40. The cast truncates, so ratio 1.33 gives 53. If setTextHeight was never
        // called, both sizes are 0.
        layoutParams.width = (int) (mTextHeight * drawableRatio);
        layoutParams.height = mTextHeight;
        // Setting layout params requests a new layout, so the new size takes effect on the next
        // pass.
        setLayoutParams(layoutParams);
        super.onDraw(canvas);
    }

}
