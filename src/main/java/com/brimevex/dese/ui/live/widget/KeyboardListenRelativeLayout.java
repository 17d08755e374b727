package com.brimevex.dese.ui.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Reports the soft keyboard opening (KEYBOARD_STATE_SHOW) and closing (KEYBOARD_STATE_HIDE) from
 * the height changes of this layout when the window resizes for the keyboard.
 */
public class KeyboardListenRelativeLayout extends RelativeLayout {
    public static final int KEYBOARD_STATE_SHOW = -3;
    public static final int KEYBOARD_STATE_HIDE = -2;
    public static final int KEYBOARD_STATE_INIT = -1;

    private boolean hasKeyboard;
    private IOnKeyboardStateChangedListener onKeyboardStateChangedListener;

    public interface IOnKeyboardStateChangedListener {
        void onKeyboardStateChanged(int state);
    }

    public KeyboardListenRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnKeyboardStateChangedListener(IOnKeyboardStateChangedListener listener) {
        this.onKeyboardStateChangedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (onKeyboardStateChangedListener == null || oldh == 0 || w != oldw) {
            return;
        }
        // A shrink of more than a quarter of the screen is taken as the keyboard.
        int threshold = getResources().getDisplayMetrics().heightPixels / 4;
        if (oldh - h > threshold) {
            hasKeyboard = true;
            onKeyboardStateChangedListener.onKeyboardStateChanged(KEYBOARD_STATE_SHOW);
        } else if (hasKeyboard && h - oldh > threshold) {
            hasKeyboard = false;
            onKeyboardStateChangedListener.onKeyboardStateChanged(KEYBOARD_STATE_HIDE);
        }
    }
}
