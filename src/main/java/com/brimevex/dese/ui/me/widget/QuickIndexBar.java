/*
 * Binds a fixed letter list to the LetterIndexBar base class and turns its onLetter and onRelease
 * hooks into OnLetterChangeListener calls; with no listener set they are dropped.
 */
package com.brimevex.dese.ui.me.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.brimevex.dese.view.LetterIndexBar;

/**
 * Vertical A to Z (and #) index. Touching or sliding over it reports the letter under the finger;
 * lifting the finger reports onReset.
 */
public class QuickIndexBar extends LetterIndexBar {
    /**
     * 27 entries: A to Z, then "#" at index 26.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private OnLetterChangeListener onLetterChangeListener;

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);

        void onReset();
    }

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs, LETTERS, 12);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.onLetterChangeListener = listener;
    }

    @Override
    protected void onLetter(String letter, int index) {
        // The index from the base class is ignored; only the letter is forwarded.
        if (onLetterChangeListener != null) {
            onLetterChangeListener.onLetterChange(letter);
        }
    }

    @Override
    protected void onRelease() {
        if (onLetterChangeListener != null) {
            onLetterChangeListener.onReset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on ACTION_DOWN claims the gesture, so the moves and the final up or
        // cancel reach this view; any other action goes to the superclass.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel go to track as well, so it sees the end of every touch.
                track(event);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
