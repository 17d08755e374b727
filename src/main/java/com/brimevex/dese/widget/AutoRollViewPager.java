/*
 * A RelativeLayout that holds a ViewPager with a page indicator laid over its bottom edge, and
 * advances pages on its own. setAdapter registers a data observer so the indicator rebuilds when
 * the data changes, then starts a loop on a main-thread handler. Each delayed message moves one
 * page forward, going back to the first page when cycling is on, and posts the next message.
 * Recent touches and a hidden view postpone a roll. The loop ends when the view has been
 * collected, when its context is not an Activity, or when that Activity is finishing or destroyed.
 */
package com.brimevex.dese.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

public class AutoRollViewPager extends RelativeLayout {
    /**
     * Delay before each message the handler posts again. DEFAULT_ROLL_TIME sets the first delay
     * and the touch window; both are 5000 ms.
     */
    private final long autoRollTime = 5000;
    private static final long DEFAULT_ROLL_TIME = 5000;
    private static final int DEFAULT_INDICATE_BOTTOM_MARGIN = 5; // dp
    private static final int MSG_WHAT_AUTO_ROLL = 0;
    private final Context context;
    protected boolean isWrapHeight = true;
    private boolean isCycle = true;

    private MyViewPager viewPager;
    private IndicateView indicateView;
    private PagerAdapter adapter;
    private final MyHandler handler;
    private final DataSetObserver dataSetObserver = new MyDataSetObserver();

    /**
     * Time of the last touch event dispatched here. It starts at 0, so the first roll is never
     * held back.
     */
    private long beforeTouchTime;
    private final float density;

    public AutoRollViewPager(Context context) {
        this(context, null);
    }

    public AutoRollViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoRollViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        density = this.context.getResources().getDisplayMetrics().density;
        handler = new MyHandler(this);
        this.init(attrs);
    }

    private void init(AttributeSet attrs) {
        int height = LayoutParams.WRAP_CONTENT;
        if (attrs != null) {
            // Reads only layout_height from the XML. getLayoutDimension returns MATCH_PARENT,
            // WRAP_CONTENT or a size in pixels.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.layout_height});
            height = a.getLayoutDimension(0, LayoutParams.WRAP_CONTENT);
            a.recycle();
        }
        isWrapHeight = height == LayoutParams.WRAP_CONTENT;

        viewPager = new MyViewPager(context);
        // The generated id lets the indicator's ALIGN_BOTTOM rule refer to the pager.
        viewPager.setId(View.generateViewId());
        // A wrap_content container gets a pager that wraps its content; any other height makes the
        // pager fill the container.
        if (height == LayoutParams.WRAP_CONTENT) {
            addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } else {
            addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        indicateView = new IndicateView(context);
        indicateView.setSelectColor(0xfff8cc44);
        indicateView.setNotSelectColor(0x2e000000);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The -1 argument means true for this rule. Aligning to the pager's bottom puts the
        // indicator over the pager.
        params.addRule(CENTER_HORIZONTAL, -1);
        params.addRule(RelativeLayout.ALIGN_BOTTOM, viewPager.getId());
        // Example: 5 dp at density 3.0 gives 15.5, which is truncated to 15 px.
        params.bottomMargin = dp2px(DEFAULT_INDICATE_BOTTOM_MARGIN);
        addView(indicateView, params);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // When the height is not wrap_content, the pager is made to fill the container so it
        // follows the new height.
        isWrapHeight = (params.height == LayoutParams.WRAP_CONTENT);
        if (params.height != LayoutParams.WRAP_CONTENT) {
            viewPager.getLayoutParams().height = LayoutParams.MATCH_PARENT;
        }
        super.setLayoutParams(params);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event, including moves and lifts, updates the timestamp. The result of super is
        // returned unchanged, so touch handling is not affected.
        beforeTouchTime = System.currentTimeMillis();
        return super.dispatchTouchEvent(ev);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * The adapter must not be null. The observer is removed from the old adapter first, so an
     * adapter that has been replaced no longer rebuilds the indicator.
     */
    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(dataSetObserver);
        viewPager.setAdapter(adapter);
        indicateView.setupWithViewPager(viewPager);
        // Starts the roll loop at once for adapters with at least two pages.
        startAutoPlay();
    }

    public void setIsCycle(boolean isCycle) {
        this.isCycle = isCycle;
    }

    public void startAutoPlay() {
        if (adapter == null) {
            return;
        }
        // With zero or one page there is nothing to roll to, so no message is posted.
        if (adapter.getCount() < 2) {
            return;
        }
        // Removing the pending message first keeps only one loop running when this is called
        // again.
        handler.removeMessages(MSG_WHAT_AUTO_ROLL);
        handler.sendEmptyMessageDelayed(MSG_WHAT_AUTO_ROLL, DEFAULT_ROLL_TIME);
    }

    public void stopAutoPlay() {
        // The loop only continues by posting from handleMessage, so removing the pending message
        // ends it until startAutoPlay runs.
        handler.removeMessages(MSG_WHAT_AUTO_ROLL);
    }

    public void setIndicateVisibility(int visibility) {
        indicateView.setVisibility(visibility);
    }

    public void setIndicateBottomMargin(int bottomMarginDp) {
        LayoutParams layoutParams = (LayoutParams) indicateView.getLayoutParams();
        layoutParams.bottomMargin = dp2px(bottomMarginDp);
        indicateView.setLayoutParams(layoutParams);
    }

    private int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values.
        return (int) (dp * density + 0.5f);
    }

    private class MyDataSetObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            // Recounts the indicator dots after notifyDataSetChanged changes the page count.
            indicateView.setupWithViewPager(viewPager);
        }

        @Override
        public void onInvalidated() {
            indicateView.setupWithViewPager(viewPager);
        }
    }

    /**
     * Static, and holding only a weak reference, so messages still queued do not keep the view
     * alive. It runs on the main looper so it can touch views.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<AutoRollViewPager> weakReference;

        private MyHandler(AutoRollViewPager autoRollViewPager) {
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(autoRollViewPager);
        }

        @Override
        public void handleMessage(Message msg) {
            AutoRollViewPager autoRollViewPager = weakReference.get();
            if (autoRollViewPager == null) {
                return;
            }
            if (autoRollViewPager.context == null) {
                return;
            }
            // These early returns do not post again, so the loop stops for good until
            // startAutoPlay is called.
            if (!(autoRollViewPager.context instanceof Activity)) {
                return;
            }
            Activity activity = (Activity) autoRollViewPager.context;
            if (activity.isFinishing()) {
                return;
            }
            if (activity.isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case MSG_WHAT_AUTO_ROLL:
                    // While hidden, the pager keeps its page and checks again after the interval.
                    if (!autoRollViewPager.isShown()) {
                        sendEmptyMessageDelayed(MSG_WHAT_AUTO_ROLL, autoRollViewPager.autoRollTime);
                        return;
                    }
                    // Skip this roll if the user touched the pager recently
                    if (System.currentTimeMillis() - autoRollViewPager.beforeTouchTime < DEFAULT_ROLL_TIME) {
                        // Example: a touch at t=10000 and a message at t=13000 give 3000 < 5000,
                        // so this roll is skipped and the next is tried at t=18000.
                        sendEmptyMessageDelayed(MSG_WHAT_AUTO_ROLL, autoRollViewPager.autoRollTime);
                        return;
                    }
                    int nextIndex = autoRollViewPager.viewPager.getCurrentItem() + 1;
                    // Example with 4 pages on page 3: the next index is 4, which is not below 4,
                    // so cycling goes to page 0. Without cycling it stays on the last page but
                    // keeps posting. The count is read on each message, so changes to the adapter
                    // take effect.
                    if (nextIndex >= autoRollViewPager.adapter.getCount()) {
                        if (autoRollViewPager.isCycle) {
                            autoRollViewPager.viewPager.setCurrentItem(0);
                        }
                    } else {
                        autoRollViewPager.viewPager.setCurrentItem(nextIndex);
                    }
                    sendEmptyMessageDelayed(MSG_WHAT_AUTO_ROLL, autoRollViewPager.autoRollTime);
                    break;
            }
        }
    }
}
