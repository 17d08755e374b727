/*
 * Draws RecyclerView section headers and dividers. getItemOffsets reserves space above each row,
 * onDraw paints a title band or a divider into that space beneath the rows, and onDrawOver paints
 * the floating title on top of everything. All three read the keys map, which decides which rows
 * open a section.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * List decoration: a section title above each position in the keys, a thin divider above the
 * other rows, and optionally the current section's title floating at the top while scrolling.
 */
public class FloatingItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint dividerPaint = new Paint();
    private final Paint titleBgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dividerHeight;
    private final float dividerWidth;
    private final int textLeft;
    /**
     * Maps an adapter position to its section title; a position in the map gets a title band
     * instead of a divider.
     */
    private Map<Integer, String> keys = new HashMap<>();
    private int mTitleHeight;
    private boolean showFloatingHeaderOnScrolling = true;

    /**
     * @param dividerWidth  divider length in dp, from the left edge (at most the list width)
     * @param dividerHeight divider thickness in dp
     */
    public FloatingItemDecoration(Context context, int dividerColor, float dividerWidth, float dividerHeight) {
        float density = context.getResources().getDisplayMetrics().density;
        dividerPaint.setColor(dividerColor);
        // The thickness is rounded to whole pixels, while the length stays fractional.
        this.dividerHeight = (int) (dividerHeight * density + 0.5f);
        this.dividerWidth = dividerWidth * density;
        titleBgPaint.setColor(0xfff5f5f5);
        textPaint.setColor(0xff999999);
        textPaint.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
        textLeft = (int) (15 * density);
        // The default band height is 20 dp in pixels; setmTitleHeight also takes pixels.
        mTitleHeight = (int) (20 * density);
    }

    public void setKeys(HashMap<Integer, String> keys) {
        // null is replaced with an empty map, so the lookups below never see null.
        this.keys = keys == null ? new HashMap<>() : keys;
    }

    public void setmTitleHeight(int titleHeight) {
        this.mTitleHeight = titleHeight;
    }

    public void setShowFloatingHeaderOnScrolling(boolean show) {
        this.showFloatingHeaderOnScrolling = show;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // For example, a titled position reserves mTitleHeight; position 0 without a title, or a
        // child with no adapter position (-1), gets 0; every other row gets the divider height.
        outRect.top = keys.containsKey(position) ? mTitleHeight : (position > 0 ? dividerHeight : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int right = parent.getWidth() - parent.getPaddingRight();
        // The divider starts at the left padding and runs dividerWidth px, capped at the right
        // padding edge.
        float dividerRight = Math.min(right, parent.getPaddingLeft() + dividerWidth);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Subtracting the top margin places the band or divider directly above the child's
            // margin.
            int top = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
            if (keys.containsKey(position)) {
                drawTitle(c, parent.getPaddingLeft(), top - mTitleHeight, right, keys.get(position));
            } else if (position > 0 && dividerHeight > 0) {
                c.drawRect(parent.getPaddingLeft(), top - dividerHeight, dividerRight, top, dividerPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!showFloatingHeaderOnScrolling || parent.getChildCount() == 0) {
            return;
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        String title = null;
        // Walks back from the first visible position to the nearest title, so the floating title
        // names the section now on screen; when first is -1, the loop does not run.
        for (int p = first; p >= 0 && title == null; p--) {
            title = keys.get(p);
        }
        if (title == null) {
            return;
        }
        // The floating band normally covers 0 to mTitleHeight.
        int bottom = mTitleHeight;
        // The next section's title pushes the floating one up.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (keys.containsKey(parent.getChildAdapterPosition(child))) {
                // For example, with a 60 px title and the next titled child's top at 100, bottom
                // becomes min(60, 40) = 40, so the band is drawn from -20 to 40 and slides up as
                // that section arrives.
                bottom = Math.min(bottom, child.getTop() - mTitleHeight);
                break;
            }
        }
        drawTitle(c, parent.getPaddingLeft(), bottom - mTitleHeight, parent.getWidth() - parent.getPaddingRight(), title);
    }

    private void drawTitle(Canvas c, int left, int top, int right, String title) {
        c.drawRect(left, top, right, top + mTitleHeight, titleBgPaint);
        // ascent is negative and descent positive, so subtracting their half-sum from the band's
        // middle centres the glyphs vertically.
        float baseline = top + mTitleHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        c.drawText(title == null ? "" : title, left + textLeft, baseline, textPaint);
    }
}
