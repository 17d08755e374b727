/*
 * Shows a default head image filling the view, with a centered skin image measured larger than the
 * view. The skin extends past the view's edges, and the parent's clipping is turned off so the
 * overflow stays visible.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zhkate.fzzuxb.R;

public class HeadView extends FrameLayout {
    private final ImageView ivSkin;
    private final ImageView ivHead;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ivHead = new ImageView(context);
        ivHead.setImageResource(R.drawable.ic_head_default);
        addView(ivHead, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;

        ivSkin = new ImageView(context);
        ivSkin.setLayoutParams(lp);
        addView(ivSkin);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only the direct parent stops clipping; the larger skin can still be cut off by views
        // further up.
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).setClipChildren(false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Example: a 140 px view gives a 164 px skin. Centered by FrameLayout, it extends 12 px
        // past each edge.
        int skinSpec = MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() * 164 / 140f), MeasureSpec.EXACTLY);
        ivSkin.measure(skinSpec, skinSpec);
    }
}
