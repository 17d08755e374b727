/*
 * Row of small dot or bar views that mirrors a ViewPager's pages and highlights the current one.
 * Sizes, margin, shape and drawables are set first; then setupWithViewPager builds one child per
 * adapter page and registers this view as the pager's page listener. From then on, onPageSelected
 * restyles the child at lastSelectIndex as unselected and the child at the new position as
 * selected. Sizes are kept in pixels, converted from dp by dp2px.
 */
package com.brimevex.dese.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class IndicateView extends LinearLayout implements ViewPager.OnPageChangeListener {

    private int margin;
    private Drawable selectDrawable, notSelectDrawable;
    private int selectWidth, selectHeight, notSelectWidth, notSelectHeight;
    private boolean isRectangle;
    private final Context context;
    /**
     * Index of the child currently styled as selected; onPageSelected resets that child before
     * moving the highlight.
     */
    private int lastSelectIndex;
    private final float density;

    public IndicateView(Context context) {
        this(context, null);
    }

    public IndicateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        this.context = context;
        // Kept so dp2px can turn dp arguments into pixels.
        density = context.getResources().getDisplayMetrics().density;

        // default
        margin = dp2px(4);
        // isRectangle is still false here, so all four sizes equal selectWidth: at density 2,
        // dp2px(6) = (int)(12.5) = 12 px.
        selectWidth = dp2px(6);
        selectHeight = isRectangle?(int)(selectWidth * 3.0f / 7.0f):selectWidth;
        notSelectWidth = isRectangle?(int)(selectWidth * 4.0f / 7.0f):selectWidth;
        notSelectHeight = isRectangle?(int)(notSelectWidth * (3/4.0f)):selectWidth;
    }

    /**
     * Recomputes the derived sizes from the current selectWidth. Drawables already made by
     * setSelectColor or setNotSelectColor keep the shape they were created with, so this must come
     * before those calls.
     */
    public void setIsRectangle(boolean isRectangle) {
        this.isRectangle = isRectangle;
        if (selectWidth > 0) {
            selectHeight = isRectangle?(int)(selectWidth * 3.0f / 7.0f):selectWidth;
            notSelectWidth = isRectangle?(int)(selectWidth * 4.0f / 7.0f):selectWidth;
            notSelectHeight = isRectangle?(int)(notSelectWidth * (3/4.0f)):selectWidth;
        }
    }

    /**
     * Takes dp. In rectangle mode the other sizes follow from the pixel width: 12 px gives
     * selected height (int)(12*3/7) = 5, unselected width (int)(12*4/7) = 6 and unselected height
     * (int)(6*0.75) = 4.
     */
    public void setSelectWidth(int _selectWidth) {
        this.selectWidth = dp2px(_selectWidth);
        selectHeight = isRectangle?(int)(selectWidth * 3.0f / 7.0f):selectWidth;
        notSelectWidth = isRectangle?(int)(selectWidth * 4.0f / 7.0f):selectWidth;
        notSelectHeight = isRectangle?(int)(notSelectWidth * (3/4.0f)):selectWidth;
    }

    /**
     * Takes dp; it becomes the start margin of every child except the first, so it only reaches
     * children built by a later setupWithViewPager.
     */
    public void setMargin(int _margin) {
        this.margin = dp2px(_margin);
    }

    /**
     * The oval or rectangle shape is read from isRectangle at call time.
     */
    public void setSelectColor(int selectColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(isRectangle?GradientDrawable.RECTANGLE:GradientDrawable.OVAL);
        gradientDrawable.setColor(selectColor);
        selectDrawable = gradientDrawable;
    }

    public void setNotSelectColor(int notSelectColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(isRectangle?GradientDrawable.RECTANGLE:GradientDrawable.OVAL);
        gradientDrawable.setColor(notSelectColor);
        notSelectDrawable = gradientDrawable;
    }

    public void setSelectDrawableRes(@DrawableRes int selectDrawableRes) {
        selectDrawable = ContextCompat.getDrawable(context, selectDrawableRes);
    }

    public void setNotSelectDrawableRes(@DrawableRes int notSelectDrawableRes) {
        notSelectDrawable = ContextCompat.getDrawable(context, notSelectDrawableRes);
    }

    /**
     * Returns without change if the pager or its adapter is null; otherwise removes all existing
     * children and builds a fresh row.
     */
    public void setupWithViewPager(ViewPager pager) {
        if (pager == null) return;
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) return;

        lastSelectIndex = pager.getCurrentItem();
        removeAllViews();

        for (int i = 0; i < adapter.getCount(); i++) {
            // The pager's current item gets the selected size and drawable, every other page the
            // unselected ones.
            LayoutParams params = new LayoutParams(i==lastSelectIndex?selectWidth:notSelectWidth, i==lastSelectIndex?selectHeight:notSelectHeight);
            params.setMarginStart(i==0?0:margin);
            View view = new View(context);
            view.setLayoutParams(params);
            view.setBackground(i==lastSelectIndex?selectDrawable:notSelectDrawable);
            addView(view);
        }

        pager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // getChildAt gives null for an index with no child, so a position outside the built row is
        // skipped.
        View lastSelectView = getChildAt(lastSelectIndex);
        if (lastSelectView != null) {
            // Only rectangles change size; in round mode both states share selectWidth, so
            // swapping the background is enough.
            if (isRectangle) {
                ViewGroup.LayoutParams layoutParams = lastSelectView.getLayoutParams();
                layoutParams.width = notSelectWidth;
                layoutParams.height = notSelectHeight;
                lastSelectView.setLayoutParams(layoutParams);
            }
            lastSelectView.setBackground(notSelectDrawable);
        }

        View currentSelectView = getChildAt(position);
        if (currentSelectView != null) {
            if (isRectangle) {
                ViewGroup.LayoutParams layoutParams = currentSelectView.getLayoutParams();
                layoutParams.width = selectWidth;
                layoutParams.height = selectHeight;
                currentSelectView.setLayoutParams(layoutParams);
            }
            currentSelectView.setBackground(selectDrawable);
        }

        lastSelectIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private int dp2px(float value) {
        // Rounds to the nearest pixel: 4 dp at density 1.5 gives (int)(6.5) = 6.
        return (int) (value*density+0.5f);
    }
}
