/*
 * Vertical scroll container that intercepts a touch stream from its children only when ScrollView
 * itself would intercept and the detected scroll is at least as vertical as horizontal, so mostly
 * sideways drags stay with nested views.
 */
package com.brimevex.dese.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class DeseOuterScrollView extends ScrollView {

    private GestureDetector mGestureDetector;

    public DeseOuterScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(new YScrollDetector());
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Example: distanceX 10 and distanceY 4 give false, so that swipe is left to the
            // child.
            return Math.abs(distanceY) >= Math.abs(distanceX);
        }
    }
}
