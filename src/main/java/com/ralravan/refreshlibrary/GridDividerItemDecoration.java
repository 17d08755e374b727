/*
 * Gives every grid cell a gap of mSpace pixels on its right and below it, then fills those gaps
 * with one solid colour.
 */
package com.ralravan.refreshlibrary;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of the given pixel width to the right of and below every grid cell and fills it
 * with the given colour.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final Paint mPaint = new Paint();

    public GridDividerItemDecoration(int space, int color) {
        mSpace = space;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // This applies to every cell, so the last column and the last row get the gap too.
        outRect.set(0, 0, mSpace, mSpace);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            // The right strip runs down to bottom + mSpace and so covers the corner. The bottom
            // strip stops at right, so the corner is painted only once. For example, with mSpace 4
            // and a child at (0,0)-(100,50), the strips are (100,0)-(104,54) and (0,50)-(100,54).
            c.drawRect(right, top, right + mSpace, bottom + mSpace, mPaint);
            c.drawRect(left, bottom, right, bottom + mSpace, mPaint);
        }
    }
}
