/*
 * Reserves space after each child of a linear RecyclerView and paints the drawable into it.
 * getItemOffsets opens the gap and onDraw paints over it. Both use getSize, so the gap and the
 * painted strip always have the same thickness.
 */
package com.ralravan.refreshlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given drawable after every item: below it for a VERTICAL list, to its right for a
 * HORIZONTAL one. The divider is as thick as the drawable's intrinsic size, at least 1px.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final Drawable mDivider;

    public DividerItemDecoration(Context context, int orientation, int drawableRes) {
        mOrientation = orientation;
        mDivider = ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * A missing drawable gives no gap at all. A drawable with no intrinsic size reports -1 (a
     * ColorDrawable does this), and that is raised to 1px so the divider still shows.
     */
    private int getSize() {
        if (mDivider == null) {
            return 0;
        }
        int size = mOrientation == LinearLayoutManager.VERTICAL ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        return Math.max(size, 1);
    }

    /**
     * Every item gets the gap, the last one included. Any orientation other than VERTICAL is
     * treated as horizontal.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, getSize());
        } else {
            outRect.set(0, 0, getSize(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With no drawable, getSize is 0 and nothing was reserved, so there is nothing to paint.
        if (mDivider == null) {
            return;
        }
        int size = getSize();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The strip starts below the child's bottom margin and follows its translation, so
                // it moves with an item while it animates.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // It spans the list's width inside its padding, not only the child's width.
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                mDivider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
