/*
 * Letter index bar beside the country list, driven by a base bar that reports the touched letter
 * and the release. Each touched letter goes to the listener and into the optional text view.
 * Releasing the bar hides that view again.
 */
package com.brimevex.dese.widget.country;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.brimevex.dese.view.LetterIndexBar;

/**
 * A to Z (and #) index beside the country list. The letter touched is reported and shown in the
 * text view set, which is visible only while the bar is touched.
 */
public class SideBar extends LetterIndexBar {
    /**
     * 27 entries: A to Z, then '#' for rows whose sort letter is not a letter.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private TextView textDialog;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs, LETTERS, 12);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onLetter(String letter, int index) {
        if (onTouchingLetterChangedListener != null) {
            onTouchingLetterChangedListener.onTouchingLetterChanged(letter);
        }
        if (textDialog != null) {
            textDialog.setText(letter);
            textDialog.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onRelease() {
        if (textDialog != null) {
            textDialog.setVisibility(INVISIBLE);
        }
    }

    /**
     * Sends every event straight to track and consumes it, which skips onTouchEvent and any
     * OnTouchListener set on this view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }
}
