/*
 * Image view that slides itself to the right to half-hide and slides back, routing taps by state.
 * A tap while hidden runs the show animation; a tap while shown goes to the callback's
 * onViecClick, and onShow fires when a show animation ends without being interrupted by a hide.
 * Both animators are built lazily on first use and move translationX over 500 ms. isHiding is
 * flipped before each animation starts, so repeated hide or show calls are ignored.
 */
package com.brimevex.dese.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class RetractRightImageView extends AppCompatImageView implements View.OnClickListener {

    private ValueAnimator hideAnimator;
    private ValueAnimator showAnimator;
    private RetractRightImageView.onViewClick onViewClick;

    /**
     * True from the start of a hide until the next show begins.
     */
    private boolean isHiding;
    /**
     * Fallback slide distance, 15% of the screen width, used when the view is not yet measured; a
     * 1080 px wide screen gives 162.
     */
    private final int defaultTranslationX;

    public RetractRightImageView(Context context) {
        this(context, null);
    }

    public RetractRightImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RetractRightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnClickListener(this);

        defaultTranslationX = (int) (getResources().getDisplayMetrics().widthPixels * 0.15);
    }

    @Override
    public void onClick(View v) {
        initAnimator();

        if (isHiding) {
            doShowAnimation();
        } else {
            if (null != onViewClick) {
                onViewClick.onViecClick();
            }
        }

    }

    /**
     * 注册View点击监听
     *
     * @param onViewClick 点击监听
     */
    public void setViewClick(RetractRightImageView.onViewClick onViewClick) {
        this.onViewClick = onViewClick;
    }

    /**
     * 清除动画监听
     */
    public void clearAnimationListeners() {
        // Only update listeners are removed, so later animations no longer move the view, while
        // the end listener on the show animator stays.
        if (null != hideAnimator) {
            hideAnimator.removeAllUpdateListeners();
        }

        if (null != showAnimator) {
            showAnimator.removeAllUpdateListeners();
        }

    }

    public void doHideAnimation() {
        initAnimator();

        if (isHiding) {
            return;
        }

        isHiding = true;

        // Stops an in-flight show so the two animators never write translationX at the same time.
        showAnimator.cancel();
        hideAnimator.start();

    }

    public void doShowAnimation() {
        initAnimator();

        if (!isHiding) {
            return;
        }

        isHiding = false;

        hideAnimator.cancel();
        showAnimator.start();

    }

    private void initAnimator() {
        // The distance is fixed when the animators are first created: half the width, so 120 px
        // wide gives 60, and it is not recomputed if the size changes later.
        int width = getWidth() == 0 ? defaultTranslationX : getWidth() / 2;

        if (null == hideAnimator) {
            hideAnimator = ValueAnimator.ofInt(0, width);
            hideAnimator.setDuration(500);
            hideAnimator.addUpdateListener(new RetractRightImageView.MyUpdateListener());
        }

        if (null == showAnimator) {
            showAnimator = ValueAnimator.ofInt(width, 0);
            showAnimator.setDuration(500);
            showAnimator.addUpdateListener(new RetractRightImageView.MyUpdateListener());
            showAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Cancelling a ValueAnimator also delivers onAnimationEnd, so onShow is
                    // skipped when a show is cut short by a hide.
                    if (!isHiding && null != onViewClick) {
                        onViewClick.onShow();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    /**
     * Shared by both animators; applies each animated value as the horizontal offset.
     */
    private class MyUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int translationX = (int) animation.getAnimatedValue();
            setTranslationX(translationX);

        }
    }

    /**
     * 回调监听事件
     */
    public interface onViewClick {

        /**
         * 动画显示监听
         */
        void onShow();

        /**
         * 点击监听
         */
        void onViecClick();

    }
}
