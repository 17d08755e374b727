/*
 * An ImageView that clips its drawing to a rounded rectangle covering the whole view. The corner
 * radius is converted from dp to pixels and applied in onDraw.
 */
package com.brimevex.dese.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn with rounded corners. The radius is in dp (5 dp unless set).
 */
public class RoundImageView extends ImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gives a 5 dp radius until setRadius is called.
        setRadius(5);
    }

    public void setRadius(int radiusDp) {
        // The radius is converted to pixels: 5 dp at density 3 gives 15 px.
        radius = radiusDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // The clip covers the full bounds, including padding, so the corners are rounded at the
        // view's edges and not at the image's edges.
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Saving and restoring keeps the clip from affecting anything drawn later on this canvas.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
