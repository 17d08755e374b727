/*
 * Switches a RelativeLayout between its own content children and a state view that holds a centred
 * progress bar and error text. The constructor builds that view, passes it through wrapStateView,
 * and adds it hidden. Children added later, such as those inflated from XML, are the content.
 * Leaving the content state saves each content child's visibility in contentVisibility and hides
 * the child. showContent restores those values and empties the map. showProgress and showError go
 * through setState, which also sets the state view's height and raises it above the content.
 */
package com.brimevex.dese.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps its layout children (the content) and switches between content, loading and error/empty.
 * Content children are hidden while loading or showing the error, and get back the visibility they
 * had. A tap on the error view shows loading and calls the error button listener (retry).
 */
public class ProgressLayout extends RelativeLayout {
    /**
     * state always holds exactly one of these values and starts as CONTENT.
     */
    private static final int CONTENT = 0, PROGRESS = 1, ERROR = 2;

    protected View stateView;
    protected ProgressBar progressBar;
    protected TextView tvError;
    /**
     * Visibilities are saved only when moving from CONTENT, so switching between progress and
     * error keeps the values saved first.
     */
    private final Map<View, Integer> contentVisibility = new HashMap<>();
    private int state = CONTENT;
    private OnClickListener errorClickListener;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FrameLayout frame = new FrameLayout(context);
        progressBar = new ProgressBar(context);
        frame.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tvError = new TextView(context);
        tvError.setGravity(Gravity.CENTER);
        tvError.setTextColor(0xff999999);
        tvError.setCompoundDrawablePadding(dp(10));
        tvError.setPadding(dp(20), dp(20), dp(20), dp(20));
        // Tapping the error text does nothing unless a listener is set. Progress is shown before
        // the listener runs, so a retry starts from the loading view.
        tvError.setOnClickListener(v -> {
            if (errorClickListener != null) {
                showProgress();
                errorClickListener.onClick(v);
            }
        });
        frame.addView(tvError, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // This method is called from the constructor, before a subclass's own fields are
        // initialised, so overrides must not rely on those fields.
        stateView = wrapStateView(frame);
        stateView.setVisibility(GONE);
        addView(stateView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The view holding progress and error, added above the content.
     */
    protected View wrapStateView(FrameLayout frame) {
        return frame;
    }

    protected int dp(float dp) {
        // The 0.5 rounds to the nearest pixel. For example, 10 dp at density 2.625 gives 26.25 +
        // 0.5, which becomes 26.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setErrorButtonClick(OnClickListener listener) {
        errorClickListener = listener;
    }

    public void setErrorDrawable(int resId) {
        // The resource is placed above the error text, at its intrinsic size.
        tvError.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    public void showContent() {
        // Returning early keeps the children's current visibility, since nothing was saved.
        if (state == CONTENT) {
            return;
        }
        state = CONTENT;
        stateView.setVisibility(GONE);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateView) {
                Integer visibility = contentVisibility.get(child);
                // A child with no saved entry, such as one added while loading, becomes VISIBLE.
                child.setVisibility(visibility == null ? VISIBLE : visibility);
            }
        }
        contentVisibility.clear();
    }

    public void showProgress() {
        setState(PROGRESS, -1);
        progressBar.setVisibility(VISIBLE);
        tvError.setVisibility(GONE);
    }

    public void showErrorText(String text) {
        showError(text, -1);
    }

    /**
     * stateHeight is a LayoutParams height: -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
     */
    protected void showError(String text, int stateHeight) {
        setState(ERROR, stateHeight);
        tvError.setText(text);
        progressBar.setVisibility(GONE);
        tvError.setVisibility(VISIBLE);
    }

    private void setState(int newState, int stateHeight) {
        if (state == CONTENT) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != stateView) {
                    contentVisibility.put(child, child.getVisibility());
                    child.setVisibility(GONE);
                }
            }
        }
        state = newState;
        ViewGroup.LayoutParams lp = stateView.getLayoutParams();
        // The params are only reassigned when the height actually changes, which avoids a relayout
        // on every call.
        if (lp.height != stateHeight) {
            lp.height = stateHeight;
            stateView.setLayoutParams(lp);
        }
        stateView.setVisibility(VISIBLE);
        // The state view was added before the XML children, so it has to be brought to the front
        // to draw and receive touches above them.
        stateView.bringToFront();
    }
}
