/*
 * Shows a one-shot rising image over a view: show sizes an untouchable, unclipped popup to the
 * view plus room above it, places it so its bottom meets the view's bottom, and runs a translation
 * and fade together, dismissing at the end. A new show cancels the run in progress first.
 */
package com.brimevex.dese.ui.me.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

/**
 * "+1" effect: the image set floats up DISTANCE dp from the view shown on and fades out over
 * DURATION ms.
 */
public class GoodView extends PopupWindow implements IGoodView {
    private final ImageView imageView;
    private final float density;
    /**
     * Held only so the next show can cancel a run still going.
     */
    private AnimatorSet animatorSet;

    public GoodView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        imageView = new ImageView(context);
        setContentView(imageView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Taps pass through to whatever lies under the effect.
        setTouchable(false);
        setClippingEnabled(false);
    }

    public void setImage(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public void show(View view) {
        // Cancelling also fires onAnimationEnd, so the old run dismisses the window before this
        // one starts.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (isShowing()) {
            dismiss();
        }
        // A view not laid out yet reports 0, so the popup wraps the image instead.
        int width = view.getWidth() > 0 ? view.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = view.getHeight() > 0 ? view.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        setWidth(width);
        // The extra height is TO_Y_DELTA in dp; at density 2 a 100 px view gets a window of 100 +
        // 2 × TO_Y_DELTA px.
        setHeight(height + (int) (TO_Y_DELTA * density));
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // FIT_END bottom-aligns the image, so it starts over the view itself.
        imageView.setScaleType(ImageView.ScaleType.FIT_END);
        imageView.setTranslationY(FROM_Y_DELTA);
        imageView.setAlpha(FROM_ALPHA);
        showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - (int) (TO_Y_DELTA * density));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(imageView, "translationY", FROM_Y_DELTA, -TO_Y_DELTA * density),
                ObjectAnimator.ofFloat(imageView, "alpha", FROM_ALPHA, TO_ALPHA));
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismiss();
            }
        });
        animatorSet = set;
        set.start();
    }
}
