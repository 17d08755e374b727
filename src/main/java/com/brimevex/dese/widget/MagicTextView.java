package com.brimevex.dese.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Outlined count text ("x5"), which can count up to a number over a given time.
 */
public class MagicTextView extends TextView {
    private ValueAnimator animator;
    private int number;
    private boolean drawingStroke;

    public MagicTextView(Context context) {
        this(context, null);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumber(int number) {
        if (animator != null) {
            animator.cancel();
        }
        showNumber(number);
    }

    private void showNumber(int number) {
        this.number = number;
        setText("x" + number);
    }

    /**
     * Counts from the number shown to {@code number} in {@code duration} ms.
     */
    public void showNumberWithAnimation(int number, int duration, Animator.AnimatorListener listener) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(Math.min(this.number, number), number);
        animator.setDuration(Math.max(duration, 0));
        animator.addUpdateListener(a -> showNumber((Integer) a.getAnimatedValue()));
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    @Override
    public void invalidate() {
        if (!drawingStroke) {
            super.invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline is drawn first in a darker stroke, then the text over it.
        ColorStateList colors = getTextColors();
        drawingStroke = true;
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getTextSize() / 8);
        setTextColor(0xff7a3b00);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        setTextColor(colors);
        drawingStroke = false;
        super.onDraw(canvas);
    }
}
