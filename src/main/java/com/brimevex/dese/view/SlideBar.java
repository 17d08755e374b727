/*
 * Shows a vertical bar of "#" and A to Z on top of LetterIndexBar, and passes each newly touched
 * letter and its position to an optional listener. LetterIndexBar handles drawing and works out
 * which letter is under the finger; this class only supplies the letters and a text size, and
 * sends every touch event to it.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Vertical # and A to Z index; reports the letter touched and its index in the bar.
 */
public class SlideBar extends LetterIndexBar {
    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s, int index);
    }

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        // 11 is the largest text size in sp; LetterIndexBar shrinks the text to 80% of a cell when
        // the cells are smaller than that.
        super(context, attrs, LETTERS, 11);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onLetter(String letter, int index) {
        // Without a listener, touches still move the highlight but nothing is reported.
        if (onTouchingLetterChangedListener != null) {
            onTouchingLetterChangedListener.onTouchingLetterChanged(letter, index);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every event goes to track and the method returns true, so the bar keeps the whole
        // gesture starting from DOWN. The index is y divided by the height, times 27: a touch
        // halfway down gives (int)(0.5 * 27) = 13, which is "M".
        track(event);
        return true;
    }
}
