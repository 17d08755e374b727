/*
 * Animates floating hearts: addHeart adds a HeartView at the bottom centre, picks random bezier
 * control points within the layout and drives position, fade and scale from one ValueAnimator.
 * Several hearts can run at once, each removed when its own animation ends.
 */
package com.brimevex.dese.ui.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * Like animation: each addHeart() sends a coloured heart from the bottom centre up along a random
 * curve, fading out on the way.
 */
public class PeriscopeLayout extends RelativeLayout {
    private static final int[] COLORS = {0xffff4b6e, 0xffff9f1a, 0xff41c6ff, 0xff9b6bff, 0xff4cd964};
    private final Random random = new Random();
    private final int heartSize;

    public PeriscopeLayout(Context context) {
        this(context, null);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 28 dp in pixels, for example 84 px at density 3.
        heartSize = (int) (28 * getResources().getDisplayMetrics().density);
    }

    public void addHeart() {
        // Before the first layout the size is zero and the random ranges below would collapse, so
        // nothing is added.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        final HeartView heart = new HeartView(getContext(), COLORS[random.nextInt(COLORS.length)]);
        LayoutParams lp = new LayoutParams(heartSize, heartSize);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(heart, lp);
        // Top-left of the heart as laid out; with width 1080 and an 84 px heart, startX is 498.
        final float startX = (getWidth() - heartSize) / 2f, startY = getHeight() - heartSize;
        // The first control point sits in the lower half of the travel height and the second in
        // the upper half; all x values stay within the width less one heart.
        final float c1x = random.nextFloat() * (getWidth() - heartSize), c1y = startY * (0.5f + random.nextFloat() / 2);
        final float c2x = random.nextFloat() * (getWidth() - heartSize), c2y = startY * random.nextFloat() / 2;
        final float endX = random.nextFloat() * (getWidth() - heartSize);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(a -> {
            float t = (float) a.getAnimatedValue(), u = 1 - t;
            // Cubic bezier from the bottom centre to the top edge.
            float x = u * u * u * startX + 3 * u * u * t * c1x + 3 * u * t * t * c2x + t * t * t * endX;
            // The end point's y is 0, so its term drops out and the heart reaches the top edge at
            // t = 1.
            float y = u * u * u * startY + 3 * u * u * t * c1y + 3 * u * t * t * c2y;
            // Translation is relative to the laid-out place, hence the start point is subtracted;
            // at t = 0 both translations are 0.
            heart.setTranslationX(x - startX);
            heart.setTranslationY(y - startY);
            heart.setAlpha(u);
            // Scale rises from 0.4 to full size by t = 0.15 (0.4 + 0.15 × 4 = 1.0) and then holds.
            float scale = Math.min(1f, 0.4f + t * 4);
            heart.setScaleX(scale);
            heart.setScaleY(scale);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        animator.start();
    }

    private static class HeartView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        HeartView(Context context, int color) {
            super(context);
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth(), h = getHeight();
            path.reset();
            // Two mirrored cubic lobes share the top notch and the bottom point; control points
            // beyond the bounds round the tops.
            path.moveTo(w / 2, h * 0.3f);
            path.cubicTo(w * 0.15f, -h * 0.1f, -w * 0.25f, h * 0.45f, w / 2, h * 0.95f);
            path.moveTo(w / 2, h * 0.3f);
            path.cubicTo(w * 0.85f, -h * 0.1f, w * 1.25f, h * 0.45f, w / 2, h * 0.95f);
            canvas.drawPath(path, paint);
        }
    }
}
