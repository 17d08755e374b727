/*
 * Computes per-item offsets for a RecyclerView, so items on the outer edge of the list get
 * configurable edge spacing while inner sides get half of a configurable gap, letting two
 * neighbours add up to one full gap. Setters take dp and store pixels through dp2px, so they can
 * be called in any order before layout. getItemOffsets picks a helper by layout manager type and
 * orientation, and that helper writes the final rect.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private final float density;

    /**
     * -1 marks an edge as unset; each helper then falls back to the matching half margin for that
     * side.
     */
    private int recyclerLeft = -1;
    private int recyclerRight = -1;
    private int recyclerTop = -1;
    private int recyclerBottom = -1;

    /**
     * Half-gap values in px, which stay 0 until setVerticalMargin or setHorizontalMargin is
     * called.
     */
    private int marginLeft;
    private int marginRight;
    private int marginTop;
    private int marginBottom;

    public MyItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setRecyclerLeft(int left) {
        recyclerLeft = dp2px(left);
    }

    public void setRecyclerRight(int right) {
        recyclerRight = dp2px(right);
    }

    /**
     * Sets the left and right edges together; setRecyclerHorizontal below does the same for top
     * and bottom.
     */
    public void setRecyclerVertical(int padding) {
        recyclerLeft = dp2px(padding);
        recyclerRight = dp2px(padding);
    }

    public void setRecyclerTop(int top) {
        recyclerTop = dp2px(top);
    }

    public void setRecyclerBottom(int bottom) {
        recyclerBottom = dp2px(bottom);
    }

    public void setRecyclerHorizontal(int padding) {
        recyclerTop = dp2px(padding);
        recyclerBottom = dp2px(padding);
    }

    public void setVerticalMargin(int margin) {
        // The gap is halved as a float before conversion, so an odd gap keeps its half: 5 dp at
        // density 3 gives 2.5 * 3 + 0.5 = 8 px per side, or 16 px between two items.
        marginLeft = dp2px(margin/2f);
        marginRight = dp2px(margin/2f);
    }

    public void setHorizontalMargin(int margin) {
        marginTop = dp2px(margin/2f);
        marginBottom = dp2px(margin/2f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call zeroes outRect, so any case that returns early or matches no branch leaves
        // the item with no offsets.
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getAdapter() == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first or grids would
        // take the single-column path.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            if (manager.getOrientation() == RecyclerView.VERTICAL) {
                setVerticalMulti(outRect, position, itemCount, manager.getSpanCount());
            } else {
                setHorizontalMulti(outRect, position, itemCount, manager.getSpanCount());
            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
            if (manager.getOrientation() == RecyclerView.VERTICAL) {
                setVerticalOne(outRect, position, itemCount);
            } else {
                setHorizontalOne(outRect, position, itemCount);
            }
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) parent.getLayoutManager();
            // Staggered items carry their actual column in the layout params, and it can differ
            // from position % spanCount because the manager places items by span height rather
            // than by position.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            if (manager.getOrientation() == RecyclerView.VERTICAL) {
                setVerticalMultiStaggered(outRect, position, itemCount, manager.getSpanCount(), layoutParams.getSpanIndex());
            } else {
                setHorizontalMultiStaggered(outRect, position, itemCount, manager.getSpanCount(), layoutParams.getSpanIndex());
            }
        }

    }

    /**
     * In a vertical list every item touches both side walls, so left and right always use the edge
     * values. The top edge goes only to the first item and the bottom edge only to the last, and a
     * one-item list gets both.
     */
    private void setVerticalOne(@NonNull Rect outRect, int position, int itemCount) {
        int left = recyclerLeft == -1 ? marginLeft : recyclerLeft;
        int right = recyclerRight == -1 ? marginRight : recyclerRight;

        int top = marginTop;
        int bottom =  marginBottom;
        if (position == 0) {
            top = recyclerTop == -1 ? marginTop : recyclerTop;
        }

        if (position == itemCount - 1) {
            bottom = recyclerBottom == -1 ? marginBottom : recyclerBottom;
        }
        outRect.set(left, top, right, bottom);
    }

    /**
     * Mirrors setVerticalOne: top and bottom always use the edge values, the left edge goes only
     * to the first item and the right edge only to the last.
     */
    private void setHorizontalOne(@NonNull Rect outRect, int position, int itemCount) {
        int left = marginLeft;
        int right = marginRight;
        int top = recyclerTop == -1 ? marginTop : recyclerTop;
        int bottom = recyclerBottom == -1 ? marginBottom : recyclerBottom;

        if (position == 0) {
            left = recyclerLeft == -1 ? marginLeft : recyclerLeft;
        }

        if (position == itemCount - 1) {
            right = recyclerRight == -1 ? marginRight : recyclerRight;
        }
        outRect.set(left, top, right, bottom);
    }

    private void setVerticalMulti(@NonNull Rect outRect, int position, int itemCount, int spanCount) {
        // Rows is itemCount divided by spanCount, rounded up. For example, 7 items in 3 spans
        // gives 2 + 1 = 3 rows, and position 6 lands in row 2, column 0, so it gets the bottom and
        // left edges. This assumes every item takes exactly one span.
        int rows = itemCount / spanCount + (itemCount % spanCount == 0 ? 0 : 1);
        int row = position / spanCount;
        int column = position % spanCount;
        int left = marginLeft;
        int right = marginRight;
        int top = marginTop;
        int bottom =  marginBottom;
        if (row == 0) {
            top = recyclerTop == -1 ? marginTop : recyclerTop;
        }
        if (row == rows - 1) {
            bottom = recyclerBottom == -1 ? marginBottom : recyclerBottom;
        }

        if (column == 0) {
            left = recyclerLeft == -1 ? marginLeft : recyclerLeft;
        }

        if (column == spanCount - 1) {
            right = recyclerRight == -1 ? marginRight : recyclerRight;
        }
        outRect.set(left, top, right, bottom);
    }

    private void setHorizontalMulti(@NonNull Rect outRect, int position, int itemCount, int spanCount) {

    }

    private void setVerticalMultiStaggered(@NonNull Rect outRect, int position, int itemCount, int spanCount, int spanIndex) {
        int rows = itemCount / spanCount + (itemCount % spanCount == 0 ? 0 : 1);
        // Rows still come from position, but the side edges follow spanIndex instead of a column
        // computed from position.
        int row = position / spanCount;
        int left = marginLeft;
        int right = marginRight;
        int top = marginTop;
        int bottom =  marginBottom;
        if (row == 0) {
            top = recyclerTop == -1 ? marginTop : recyclerTop;
        }
        if (row == rows - 1) {
            bottom = recyclerBottom == -1 ? marginBottom : recyclerBottom;
        }

        if (spanIndex == 0) {
            left = recyclerLeft == -1 ? marginLeft : recyclerLeft;
        }

        if (spanIndex == spanCount - 1) {
            right = recyclerRight == -1 ? marginRight : recyclerRight;
        }
        outRect.set(left, top, right, bottom);
    }

    private void setHorizontalMultiStaggered(@NonNull Rect outRect, int position, int itemCount, int spanCount, int spanIndex) {

    }

    private int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * density + 0.5f);
    }
}
