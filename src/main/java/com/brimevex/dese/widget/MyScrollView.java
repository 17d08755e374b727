/*
 * HorizontalScrollView that neither intercepts nor consumes touches, so they reach its children
 * and, when unhandled, pass back to its parent; its scroll position can still be changed from
 * code.
 */
package com.brimevex.dese.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/*
 *  Describe: 重写 HorizontalScrollView，既不拦截也不处理触摸事件
 */
public class MyScrollView extends HorizontalScrollView {
    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
