/*
 * Lays out TabItemView children in a row and tracks a single selected tab. addView accepts only
 * TabItemView, selects the first one added and gives each one a click listener. A click deselects
 * the child at currentSelectIndex, selects the clicked one, reports the old and new indices to the
 * listener, then records the new index. selectItem takes the same path by simulating a click.
 */
package com.brimevex.dese.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * TabItemView的容器
 */

public class TabGroup extends LinearLayout {
    private OnTabSwitchListener onTabSwitchListener;
    /**
     * Starts at 0, which matches addView selecting the first tab added.
     */
    private int currentSelectIndex;

    public TabGroup(Context context) {
        this(context, null);
    }

    public TabGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(HORIZONTAL);
        // Children may draw outside the group's bounds.
        setClipChildren(false);
        setBackgroundColor(Color.WHITE);
    }

    public void setOnTabSwitchListener(OnTabSwitchListener onTabSwitchListener) {
        this.onTabSwitchListener = onTabSwitchListener;
    }

    public TabItemView getTabAt(int position) {
        View v = getChildAt(position);
        if (v instanceof TabItemView) {
            return (TabItemView) v;
        } else {
            return null;
        }
    }

    /**
     * Positions outside the child range are ignored because getChildAt returns null for them.
     */
    public void selectItem(int position) {
        View v = getChildAt(position);
        if (v != null) {
            v.performClick();
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof TabItemView) {
            super.addView(child, index, params);
            // The child count is read after the add, so only the first tab added (count 1) starts
            // selected.
            child.setSelected(getChildCount() == 1);
            child.setOnClickListener(new MyClickListener());
        } else {
            throw new IllegalArgumentException("Only TabItemView instances can be added to TabGroup");
        }
    }

    private int getIndexFromView(View v) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (v == getChildAt(i)) {
                return i;
            }
        }
        return -1;
    }

    private class MyClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            int clickIndex = getIndexFromView(v);
            // Clicks from views that are not current children are ignored.
            if (clickIndex < 0) {
                return;
            }
            //取消原选中项，选中点击项
            getChildAt(currentSelectIndex).setSelected(false);
            v.setSelected(true);
            if (onTabSwitchListener != null) {
                onTabSwitchListener.onSwitch(currentSelectIndex, clickIndex);
            }
            currentSelectIndex = clickIndex;
        }
    }

    /**
     * Tab切换监听器
     */
    @FunctionalInterface
    public interface OnTabSwitchListener {
        void onSwitch(int fromIndex, int toIndex);
    }
}
