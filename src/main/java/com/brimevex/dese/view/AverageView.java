/*
 * Arranges the adapter's item views in an even grid where each row holds columnNum cells of equal
 * width. setAdapter creates all children at once; onMeasure derives the cell width from the
 * available width and the dp margin, and the cell height from either a fixed width/height ratio or
 * the tallest child. The total height comes from the row count. onLayout places the children row
 * by row, wrapping when the next cell would pass the right padding. The Adapter object also
 * carries the column count, margin and ratio that both passes read.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class AverageView extends ViewGroup {
    private final float density;
    /**
     * While this is null, measuring falls back to the ViewGroup default and layout places nothing.
     */
    private Adapter adapter;

    public AverageView(Context context) {
        this(context, null);
    }

    public AverageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AverageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Item views are created only here; later changes to the adapter's column, margin or ratio
     * affect the next measure, but the views are not rebuilt.
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            addView(adapter.getItemView(this, i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adapter == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int measureWidth;
        // With an UNSPECIFIED width, the screen width is used as the available width.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            measureWidth = getResources().getDisplayMetrics().widthPixels;
        }
        int childCount = getChildCount();
        // Example: width 1080, no padding, 4 columns and an 8dp margin at density 3 (24px) give
        // (1080 - 3*24) / 4 = 252px per cell.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(
                (int) ((measureWidth - getPaddingLeft() - getPaddingRight() - (adapter.columnNum - 1.0F) * dp2px(adapter.margin)) / adapter.columnNum),
                MeasureSpec.EXACTLY);
        int childHeightSpec = 0;
        // A positive ratio fixes every cell's height, e.g. 252 / 1.5 = 168, and measures each
        // child exactly.
        if (adapter.widthHeightRatio > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(childWidthSpec) / adapter.widthHeightRatio), MeasureSpec.EXACTLY);
            for (int i = 0; i < childCount; i++) {
                getChildAt(i).measure(childWidthSpec, childHeightSpec);
            }
        } else {
            int childMeasureHeightSpec = heightMeasureSpec;
            // An EXACTLY parent height becomes AT_MOST, so children size to their content up to
            // that height instead of filling it.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                childMeasureHeightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST);
            }
            int maxHeight = 0;
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                child.measure(childWidthSpec, childMeasureHeightSpec);
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            }
            // The tallest child's height sets the row height used in the total height calculation.
            childHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        }
        int rowNum = adapter.calculateRowNum();
        int childHeight = MeasureSpec.getSize(childHeightSpec);
        // Example: 10 items in 4 columns make 3 rows, so the height is the padding plus 2*24 plus
        // 3*168.
        int measureHeight = getPaddingTop() + Math.max(rowNum - 1, 0) * dp2px(adapter.margin) + childHeight * rowNum + getPaddingBottom();
        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            case MeasureSpec.EXACTLY:
                measureHeight = MeasureSpec.getSize(heightMeasureSpec);
                break;
            case MeasureSpec.AT_MOST:
                measureHeight = Math.min(measureHeight, MeasureSpec.getSize(heightMeasureSpec));
                break;
        }
        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (adapter == null) {
            return;
        }
        int childrenCount = getChildCount();
        int topRow = getPaddingTop();
        int leftRow = getPaddingLeft();
        for (int i = 0; i < childrenCount; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Cell widths already account for the margins, so exactly columnNum cells fit before
            // this test starts a new row.
            if (leftRow + childWidth + getPaddingRight() > getMeasuredWidth()) {
                leftRow = getPaddingLeft();
                // The next row starts below the wrapping child's own height plus the margin.
                topRow = topRow + childHeight + dp2px(adapter.margin);
            }
            child.layout(leftRow, topRow, leftRow + childWidth, topRow + childHeight);
            leftRow += childWidth + dp2px(adapter.margin);
        }
    }

    private int dp2px(float dpValue) {
        return (int) (dpValue * this.density + 0.5f);
    }

    /**
     * Supplies the item count and item views, plus the grid settings that AverageView reads while
     * measuring and laying out.
     */
    public abstract static class Adapter {
        /**
         * Must be positive, because a zero value makes calculateRowNum throw ArithmeticException.
         */
        private int columnNum = 4;
        /**
         * Gap in dp, used both between columns and between rows.
         */
        private int margin;
        /**
         * Cell width divided by height; the default of 0 means the cell height comes from the
         * children.
         */
        private float widthHeightRatio;

        /**
         * Ceiling division: 10 items in 4 columns gives 3 rows, 8 gives 2, and 0 gives 0.
         */
        private int calculateRowNum() {
            return getItemCount() % columnNum == 0 ? getItemCount() / columnNum : (getItemCount() / columnNum + 1);
        }

        public void setColumnNum(int columnNum) {
            this.columnNum = columnNum;
        }

        public void setMargin(int margin) {
            this.margin = margin;
        }

        public void setWidthHeightRatio(float widthHeightRatio) {
            this.widthHeightRatio = widthHeightRatio;
        }

        /**
         * 获取item数量
         *
         * @return item数量
         */
        public abstract int getItemCount();

        /**
         * 获取每个Item视图
         *
         * @param parent   父容器
         * @param position 索引
         * @return item视图
         */
        public abstract View getItemView(ViewGroup parent, int position);
    }
}
