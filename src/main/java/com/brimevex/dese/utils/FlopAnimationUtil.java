/*
 * Plays a card flip on a container of two images. startAnimation shows the back image, turns the
 * whole group to edge-on, swaps the images in that half's end callback, and turns the group back
 * flat. The group and both images must be set before startAnimation. FlopAnimation computes each
 * frame's 3D rotation with a graphics Camera.
 */
package com.brimevex.dese.utils;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

/**
 * 翻牌动画: the group turns 0 to 90 degrees around Y with the back view showing, the views are
 * swapped, then it turns -90 to 0 with the front view showing. The end listener runs after that.
 */
public class FlopAnimationUtil {
    /**
     * Screen density, passed to each FlopAnimation to scale the camera distance.
     */
    private final float density;
    private ViewGroup viewGroup;
    private ImageView frontView;
    private ImageView backView;
    /**
     * Total flip time in milliseconds; each half takes duration / 2, so an odd value loses 1 ms to
     * integer division.
     */
    private int duration = 1000;
    private AnimationEndListener animationEndListener;

    public FlopAnimationUtil(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    public void setFrontView(ImageView frontView) {
        this.frontView = frontView;
    }

    public void setBackView(ImageView backView) {
        this.backView = backView;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setAnimationEndListener(AnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    public void startAnimation() {
        backView.setVisibility(View.VISIBLE);
        // The back image is shown for the first half no matter which image was visible before.
        frontView.setVisibility(View.GONE);
        FlopAnimation first = new FlopAnimation(density, 0, 90);
        first.setDuration(duration / 2);
        // Accelerating into 90 degrees and decelerating out of -90 makes the two halves meet at
        // their fastest point, edge-on, where the swap is hardest to see.
        first.setInterpolator(new AccelerateInterpolator());
        first.setAnimationListener(new SimpleListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // At 90 degrees the group is edge-on, so the visibility swap is not visible.
                backView.setVisibility(View.GONE);
                frontView.setVisibility(View.VISIBLE);
                // Starting at -90 rather than 90 continues the turn in the same direction instead
                // of reversing it.
                FlopAnimation second = new FlopAnimation(density, -90, 0);
                second.setDuration(duration / 2);
                second.setInterpolator(new DecelerateInterpolator());
                second.setAnimationListener(new SimpleListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (animationEndListener != null) animationEndListener.onAnimationEnd();
                    }
                });
                viewGroup.startAnimation(second);
            }
        });
        viewGroup.startAnimation(first);
    }

    public interface AnimationEndListener {
        void onAnimationEnd();
    }

    /**
     * Empty start and repeat callbacks let the anonymous listeners above override only
     * onAnimationEnd.
     */
    private abstract static class SimpleListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * 绕 Y 轴的 3D 旋转, 以视图中心为轴. The camera distance scales with density so the
     * perspective looks the same on every screen.
     */
    public static class FlopAnimation extends Animation {
        private final float density;
        private final float fromDegrees;
        private final float toDegrees;
        private float centerX;
        private float centerY;
        private Camera camera;

        public FlopAnimation(float density, int fromDegrees, int toDegrees) {
            this.density = density;
            this.fromDegrees = fromDegrees;
            this.toDegrees = toDegrees;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // initialize receives the animated view's size, so the pivot is its centre; a 200 by
            // 100 px group gives (100, 50).
            centerX = width / 2f;
            centerY = height / 2f;
            camera = new Camera();
            // The z location is scaled by density, for example -24 at density 3, so the camera is
            // farther away on denser screens where the view spans more pixels.
            camera.setLocation(0, 0, -8 * density);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            Matrix matrix = t.getMatrix();
            // save and restore undo each frame's rotation, so angles do not accumulate from frame
            // to frame.
            camera.save();
            // The angle is linear in interpolated time; the first half at 0.5 gives 0 + 90 * 0.5 =
            // 45 degrees.
            camera.rotateY(fromDegrees + (toDegrees - fromDegrees) * interpolatedTime);
            camera.getMatrix(matrix);
            camera.restore();
            // The Camera rotates around the origin, so moving the centre to the origin before and
            // back after makes the view turn about its own centre.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }
}
