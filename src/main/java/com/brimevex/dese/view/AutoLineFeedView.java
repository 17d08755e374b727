/*
 * Lays out a list of strings as padded, clickable TextView tags that flow left to right and wrap
 * to a new row when the next tag would pass the right padding. setTextList builds the children
 * using the style fields as they are at that moment, so the style setters must be called before it
 * to take effect. onMeasure measures the children with the parent's specs, takes the width from
 * the width mode, and computes the height by repeating the wrapping that onLayout later applies.
 * Tags in a row are separated by columnMargin and rows by a fixed 10dp, both converted through the
 * cached display density.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.MyOnItemClickListener;

import java.util.List;

public class AutoLineFeedView extends ViewGroup {
    private final Context context;
    /**
     * Cached once so dp2px does not read display metrics on every measure and layout pass.
     */
    private final float density;
    /**
     * 布局item间的列的间距
     */
    private int columnMargin=10;
    /**
     * 当前textView的属性：字体大小
     */
    private int textSize = 13;
    /**
     * 当前textView的属性：字体颜色
     */
    private int textColor = 0xFF333333;
    /**
     * 当前textView的属性：背景资源文件
     */
    private int textBackgroundRes = R.drawable.shape_corners02_solid_f5;
    /**
     * 当前textView的属性：内间距
     */
    private int paddingLeft = 12;
    /**
     * Tag padding in dp, applied inside each TextView; the container's own padding comes from
     * getPaddingLeft() and related getters during measure and layout.
     */
    private int paddingRight = 12;
    private int paddingTop = 7;
    private int paddingBottom = 7;
    /**
     * 点击事件
     */
    private MyOnItemClickListener itemClickListener;

    public AutoLineFeedView(Context context) {
        this(context, null);
    }

    public AutoLineFeedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLineFeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Clears every existing tag and creates one per string, so each call fully replaces the
     * previous list, and an item's list index becomes its click position.
     */
    public void setTextList(List<String> itemList) {
        removeAllViews();
        for (int i = 0; i < itemList.size(); i++) {
            addView(generateTextView(i, itemList.get(i)));
        }
    }

    /**
     * These setters only change fields; tags that already exist keep their old style until
     * setTextList rebuilds them.
     */
    public void setColumnMargin(int margin) {
        columnMargin = margin;
    }

    public void setTextSize(int size) {
        textSize = size;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextBackgroundRes(int res) {
        textBackgroundRes = res;
    }

    public void setTextPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingRight = right;
        paddingTop = top;
        paddingBottom = bottom;
    }

    public void setItemClickListener(MyOnItemClickListener listener) {
        itemClickListener = listener;
    }

    private TextView generateTextView(int position, String content) {
        TextView textView = new TextView(context);
        textView.setText(content);
        // TextView.setTextSize(float) treats the value as sp.
        textView.setTextSize(textSize);
        textView.setTextColor(textColor);
        textView.setBackgroundResource(textBackgroundRes);
        textView.setPadding(dp2px(paddingLeft), dp2px(paddingTop), dp2px(paddingRight), dp2px(paddingBottom));
        textView.setLayoutParams(new ViewGroup.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The lambda captures the index in the list passed to setTextList and reports it with the
        // clicked view.
        textView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        });
        return textView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first, because both size helpers read their measured widths and
        // heights.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = getTotalWidth(widthMeasureSpec);
        int measureHeight = getTotalHeight(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureWidth, measureHeight);
    }

    /**
     * EXACTLY takes the spec size; AT_MOST adds tags up as a single row and returns the full
     * available width once they reach it; UNSPECIFIED returns the width of all tags on one row
     * plus padding.
     */
    private int getTotalWidth(int widthMeasureSpec) {
        int childrenCount = getChildCount();
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int width = 0;
        int rowWidth = 0;
        switch (modeWidth) {
            case MeasureSpec.EXACTLY:
                width = sizeWidth;
                break;
            case MeasureSpec.AT_MOST:
                for (int i = 0; i < childrenCount; i++) {
                    View child = getChildAt(i);
                    // 内容已占满可用宽度时直接取可用宽度
                    if (child.getMeasuredWidth() == sizeWidth + getPaddingLeft() + getPaddingRight()) {
                        return sizeWidth;
                    }
                    // Example: tags of 60px and 80px, with a 10dp margin at density 2, give 60 +
                    // 20 + 80 = 160.
                    rowWidth += (i == 0) ? child.getMeasuredWidth() : dp2px(columnMargin) + child.getMeasuredWidth();
                    if (rowWidth + getPaddingLeft() + getPaddingRight() >= sizeWidth) {
                        return sizeWidth;
                    }
                }
                width = rowWidth + getPaddingLeft() + getPaddingRight();
                break;
            case MeasureSpec.UNSPECIFIED:
                for (int i = 0; i < childrenCount; i++) {
                    View child = getChildAt(i);
                    rowWidth += (i == 0) ? child.getMeasuredWidth() : dp2px(columnMargin) + child.getMeasuredWidth();
                }
                width = rowWidth + getPaddingLeft() + getPaddingRight();
                break;
        }
        return width;
    }

    /**
     * Repeats onLayout's wrapping against getTotalWidth to count rows, then applies the height
     * mode to the content height.
     */
    private int getTotalHeight(int widthMeasureSpec, int heightMeasureSpec) {
        int childrenCount = getChildCount();
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int height = 0;
        int rowWidth = getPaddingLeft();
        int measureHeight = 0;
        for (int i = 0; i < childrenCount; i++) {
            View child = getChildAt(i);
            int childMeasureWidth = child.getMeasuredWidth();
            int childMeasureHeight = child.getMeasuredHeight();
            // The first tag starts the first row, with its height plus the top padding.
            if (i == 0) {
                measureHeight = childMeasureHeight + getPaddingTop();
            }
            // On a wrap, the height grows by this tag's height plus the 10dp row gap, and the row
            // restarts at the left padding.
            if (rowWidth + childMeasureWidth + getPaddingRight() > getTotalWidth(widthMeasureSpec)) {
                measureHeight += childMeasureHeight + dp2px(10);
                rowWidth = getPaddingLeft();
            }
            rowWidth += childMeasureWidth + dp2px(columnMargin);
        }
        measureHeight += getPaddingBottom();
        switch (modeHeight) {
            case MeasureSpec.EXACTLY:
                height = sizeHeight;
                break;
            case MeasureSpec.AT_MOST:
                // AT_MOST uses the content height, capped at the spec size.
                height = measureHeight <= sizeHeight ? measureHeight : sizeHeight;
                break;
            case MeasureSpec.UNSPECIFIED:
                height = measureHeight;
                break;
        }
        return height;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childrenCount = getChildCount();
        // Placement starts at the content origin inside the container padding.
        int topRow = getPaddingTop();
        int leftRow = getPaddingLeft();
        int rowViewHeight = 0;
        for (int i = 0; i < childrenCount; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (i == 0) {
                rowViewHeight = childHeight;
            }
            // On a wrap, the new row's top moves down by the previous tag's height plus 10dp.
            if (leftRow + childWidth + getPaddingRight() > getMeasuredWidth()) {
                leftRow = getPaddingLeft();
                topRow = topRow + rowViewHeight + dp2px(10);
            }
            child.layout(leftRow, topRow, leftRow + childWidth, topRow + childHeight);
            leftRow += childWidth + dp2px(columnMargin);
            // Holds the last placed tag's height, which is the offset used for the next wrap.
            rowViewHeight = childHeight;
        }
    }

    /**
     * Rounds to the nearest pixel, e.g. 10dp at density 2.75 gives (int)(27.5 + 0.5) = 28.
     */
    private int dp2px(float dpValue) {
        return (int) (dpValue * this.density + 0.5f);
    }
}
