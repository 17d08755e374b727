/*
 * Stacks its children vertically and draws a timeline behind them: a grey line from the centre of
 * the first child to the centre of the last, plus a dot at each child's centre. The last dot is
 * orange. The dots and line are drawn in onDraw, before the children, so the children cover them
 * wherever they overlap.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical list drawn as a timeline: a dot beside each child, joined by a line; the last dot is
 * highlighted.
 */
public class TimelineLayout extends LinearLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineX;
    private final float radius;

    public TimelineLayout(Context context) {
        this(context, null);
    }

    public TimelineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // LinearLayout skips onDraw when it has no background, so without this line the timeline
        // would never be drawn.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // The line and dots sit 7 dp from the left edge, so children need their own left offset to
        // keep them uncovered.
        lineX = 7 * density;
        radius = 3.5f * density;
        paint.setStrokeWidth(density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        View first = getChildAt(0), last = getChildAt(count - 1);
        paint.setColor(0xffdddddd);
        // With only one child, the line starts and ends at the same point.
        canvas.drawLine(lineX, (first.getTop() + first.getBottom()) / 2f, lineX, (last.getTop() + last.getBottom()) / 2f, paint);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Only the last child gets the highlight colour, so adding a child moves the highlight
            // to it.
            paint.setColor(i == count - 1 ? 0xffff6000 : 0xffcccccc);
            canvas.drawCircle(lineX, (child.getTop() + child.getBottom()) / 2f, radius, paint);
        }
    }
}
