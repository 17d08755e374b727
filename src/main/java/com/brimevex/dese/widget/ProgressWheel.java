/*
 * Draws an indeterminate spinner: a faint full ring, with an orange 100° arc over it whose angle
 * advances with elapsed uptime. Each frame schedules the next while the view is shown. When the
 * view is hidden the loop stops, and it resumes when the view becomes visible again.
 */
package com.brimevex.dese.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Indeterminate loading wheel: an arc turning around a faint ring while the view is shown.
 */
public class ProgressWheel extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private long lastTime;
    private float angle;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        // The wheel fits the smaller side of the area inside the padding and is centred in it. It
        // is inset by half the stroke width so the stroke is not clipped.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        paint.setColor(0x22000000);
        canvas.drawArc(oval, 0, 360, false, paint);
        long now = SystemClock.uptimeMillis();
        // One turn per second.
        if (lastTime != 0) {
            // The rate is 0.36° per millisecond, or one turn per second. A 16 ms frame advances
            // the angle by 5.76°.
            angle = (angle + (now - lastTime) * 0.36f) % 360;
        }
        lastTime = now;
        paint.setColor(0xffff6000);
        canvas.drawArc(oval, angle - 90, 100, false, paint);
        // While shown, drawing keeps itself going by requesting the next animation frame. Once
        // hidden, it stops requesting frames and resets the clock.
        if (isShown()) {
            postInvalidateOnAnimation();
        } else {
            lastTime = 0;
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Redrawing when the view becomes visible again restarts the frame loop that stopped while
        // it was hidden.
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
