// Stand-in for SwipeRecyclerView's SwipeMenuLayout: an item row that slides sideways to uncover its menus.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

class SwipeMenuLayout extends ViewGroup {

    interface MenuClick {
        void onClick(SwipeMenuLayout layout, int direction, int position);
    }

    private final View content;
    private final LinearLayout left;
    private final LinearLayout right;
    private final int touchSlop;
    private float downX, downY;
    private int downScroll;
    private boolean dragging;

    SwipeMenuLayout(Context context, View content, SwipeMenu leftMenu, SwipeMenu rightMenu, MenuClick click) {
        super(context);
        this.content = content;
        this.left = menuView(context, leftMenu, SwipeMenuRecyclerView.LEFT_DIRECTION, click);
        this.right = menuView(context, rightMenu, SwipeMenuRecyclerView.RIGHT_DIRECTION, click);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, lp == null ? LayoutParams.WRAP_CONTENT : lp.height));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, lp == null ? LayoutParams.WRAP_CONTENT : lp.height));
        addView(left);
        addView(right);
    }

    private LinearLayout menuView(Context context, SwipeMenu menu, int direction, MenuClick click) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            TextView button = new TextView(context);
            button.setGravity(Gravity.CENTER);
            button.setText(item.text);
            button.setTextColor(item.textColor);
            if (item.background != 0) button.setBackgroundResource(item.background);
            final int position = i;
            button.setOnClickListener(v -> click.onClick(this, direction, position));
            layout.addView(button, new LinearLayout.LayoutParams(item.width, item.height));
        }
        return layout;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = content.getMeasuredWidth(), height = content.getMeasuredHeight();
        int menuHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        left.measure(unspecified, menuHeight);
        right.measure(unspecified, menuHeight);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth(), height = getMeasuredHeight();
        content.layout(0, 0, width, height);
        left.layout(-left.getMeasuredWidth(), 0, 0, height);
        right.layout(width, 0, width + right.getMeasuredWidth(), height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScroll = getScrollX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (getScrollX() != 0 && ev.getX() < getWidth() - getScrollX() && ev.getX() > -getScrollX()) {
                    smoothClose();
                    return true;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                int x = downScroll - (int) (ev.getX() - downX);
                scrollTo(Math.max(-left.getMeasuredWidth(), Math.min(right.getMeasuredWidth(), x)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                int scroll = getScrollX();
                // The menu opens or closes only by whether the drag passed half the menu's width,
                // with no animation and no fling speed, unlike the real layout.
                if (scroll > 0 && scroll > right.getMeasuredWidth() / 2) scrollTo(right.getMeasuredWidth(), 0);
                else if (scroll < 0 && -scroll > left.getMeasuredWidth() / 2) scrollTo(-left.getMeasuredWidth(), 0);
                else smoothClose();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    boolean isMenuOpen() {
        return getScrollX() != 0;
    }

    /**
     * Closes at once with scrollTo, whereas the real layout animates the close with a scroller.
     */
    void smoothClose() {
        scrollTo(0, 0);
    }
}
