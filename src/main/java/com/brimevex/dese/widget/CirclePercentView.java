/*
 * Draws a ring that fits the smaller side of the view: a faint full circle, with an orange arc
 * over it whose sweep is proportional to the stored percentage. setPercentage clamps the value and
 * redraws.
 */
package com.brimevex.dese.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top with the percentage set (0 to 100).
 */
public class CirclePercentView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int percentage;

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setPercentage(int percentage) {
        // Values outside the range are clamped, so 150 becomes 100 and -5 becomes 0.
        this.percentage = Math.max(0, Math.min(100, percentage));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        // The oval is inset by half the stroke width so the stroke stays inside the view and is
        // not cut off.
        oval.set(left + half, top + half, left + size - half, top + size - half);
        paint.setColor(0x33ffffff);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xffff6000);
        // The arc starts at -90°, which is 12 o'clock, and sweeps 3.6° per percent. At 25 the
        // sweep is 90°, reaching 3 o'clock.
        canvas.drawArc(oval, -90, percentage * 3.6f, false, paint);
    }
}
