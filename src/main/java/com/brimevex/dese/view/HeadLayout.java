/*
 * Lays out a square avatar: a skin image covering the whole square, a default head image of
 * 140/164 of the side centered inside it, and any extra children pinned to a corner of the head
 * area. The constructor adds the head at index 0 and the skin at index 1. Both the measure and
 * layout loops therefore start at index 2, so only the remaining children are handled as badges.
 * Children must carry the nested LayoutParams, which onLayout casts to read their gravity.
 */
package com.brimevex.dese.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zhkate.fzzuxb.R;

public class HeadLayout extends ViewGroup {
    private final ImageView ivSkin;
    private final ImageView ivHead;

    public HeadLayout(Context context) {
        this(context, null);
    }

    public HeadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The head is added before the skin, so with the default index order the skin draws on top
        // of it.
        ivHead = new ImageView(context);
        ivHead.setImageResource(R.drawable.ic_head_default);
        addView(ivHead, 0);

        ivSkin = new ImageView(context);
        addView(ivSkin, 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored; the view is always measured as a square of this width.
        int width = measureWidth(widthMeasureSpec);

        int skinSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        ivSkin.measure(skinSpec, skinSpec);

        // Example: width 164 gives headSize 140, padding 12 and maxWidth 152. Extra children are
        // measured within 152 px.
        int headSize = (int) (width * 140 / 164f);
        int headSpec = MeasureSpec.makeMeasureSpec(headSize, MeasureSpec.EXACTLY);
        ivHead.measure(headSpec, headSpec);

        int padding = (int) ((width - headSize) / 2f);

        int maxWidth = width - padding;

        int childCount = getChildCount();
        for (int i = 2; i < childCount; i++) {
            View child = getChildAt(i);

            ViewGroup.LayoutParams lp = child.getLayoutParams();

            int layoutWidth = getChildMeasureSpec(maxWidth, lp.width);
            int layoutHeight = getChildMeasureSpec(maxWidth, lp.height);

            child.measure(layoutWidth, layoutHeight);
        }

        setMeasuredDimension(width, width);
    }

    private int measureWidth(int widthMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // A quarter of the screen width, for example 270 px on a 1080 px wide screen. It is used
        // when the parent gives no exact size.
        int ideaWidth = getResources().getDisplayMetrics().widthPixels / 4;

        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                return widthSize;
            case MeasureSpec.AT_MOST:
                return Math.min(ideaWidth, widthSize);
            default:
                return ideaWidth;
        }
    }

    /**
     * Converts a child's width or height value into a spec bounded by parentSize. Negative values
     * other than MATCH_PARENT and WRAP_CONTENT are clamped to 0, and margins are not read.
     */
    private int getChildMeasureSpec(int parentSize, int param) {
        switch (param) {
            case LayoutParams.MATCH_PARENT:
                return MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.EXACTLY);
            case LayoutParams.WRAP_CONTENT:
                return MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.AT_MOST);
            default:
                return MeasureSpec.makeMeasureSpec(Math.max(param, 0), MeasureSpec.EXACTLY);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ivSkin.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());

        // This matches the padding from onMeasure, so the head sits centered; with a side of 164
        // it spans 12 to 152.
        int padding = (getMeasuredWidth() - ivHead.getMeasuredWidth()) / 2;
        ivHead.layout(padding, padding, padding + ivHead.getMeasuredWidth(), padding + ivHead.getMeasuredHeight());

        int maxWidth = getMeasuredWidth() - padding;
        int maxHeight = getMeasuredWidth() - padding;

        int childCount = getChildCount();
        for (int i = 2; i < childCount; i++) {
            View child = getChildAt(i);

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            LayoutParams lp = (LayoutParams) child.getLayoutParams();

            // Children start at the head's top-left corner. END aligns their right edge to
            // maxWidth, and BOTTOM aligns their bottom edge to maxHeight.
            int left = padding;
            int top = padding;
            if (lp.gravityH == Gravity.END) {
                left = maxWidth - childWidth;
            }
            if (lp.gravityV == Gravity.BOTTOM) {
                top = maxHeight - childHeight;
            }

            child.layout(left, top, left + childWidth, top + childHeight);
        }
    }

    /**
     * Together with the generate methods below, this ensures every child holds the nested
     * LayoutParams type, so the cast in onLayout succeeds.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        private int gravityH;
        private int gravityV;

        @SuppressLint("RtlHardcoded")
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);

            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout_gravity});
            int gravity = a.getInt(0, Gravity.TOP | Gravity.START);
            a.recycle();


            // The mask drops the relative-direction bit, so both "right" and "end" match here. Any
            // other horizontal value, such as center, becomes START.
            if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                gravityH = Gravity.END;
            } else {
                gravityH = Gravity.START;
            }

            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                gravityV = Gravity.BOTTOM;
            } else {
                gravityV = Gravity.TOP;
            }
        }

        /**
         * Params built in code, or copied, leave both gravities at 0. That matches neither END nor
         * BOTTOM, so such children are placed at the top-left corner of the head area.
         */
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
