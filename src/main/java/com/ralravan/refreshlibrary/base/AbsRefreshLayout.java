/*
 * Lays out a content view with a header just above its top edge and a footer just below its bottom
 * edge. Nested scrolling from the content moves all three together through setOffset. A pull that
 * the content cannot absorb is damped and shown as the header or footer coming into view, and a
 * pull back is taken up first. Release is handled in onStopNestedScroll: past the full header or
 * footer height, the view parks at that height, the state changes and the listener is called.
 * Further pulls are ignored until onLoadFinished.
 */
package com.ralravan.refreshlibrary.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds one content view between a header (shown by pulling down at the top) and a footer (shown
 * by pulling up at the end). The pull comes from the content's nested scrolling: what the content
 * cannot scroll moves the three views. Releasing past the header or footer height starts a
 * refresh or a load, which lasts until onLoadFinished.
 */
public abstract class AbsRefreshLayout extends ViewGroup {

    /**
     * While the state is not IDLE, every nested-scroll hook below returns early, so the layout
     * stays parked.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private final View mHeaderView;
    private final View mFooterView;
    private View mTarget;
    private OnPullListener mOnPullListener;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable = true;
    /**
     * mHasEnd blocks only the pull up to load; pull-to-refresh still works.
     */
    private boolean mHasEnd;
    private int mState = STATE_IDLE;
    // 内容的位移，正数为下拉，负数为上拉
    private int mOffset;

    public AbsRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * createHeaderView and createFooterView run inside this superclass constructor, before a
     * subclass's own fields are set, so they must not rely on those fields.
     */
    public AbsRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderView = createHeaderView(context);
        mFooterView = createFooterView(context);
        addView(mHeaderView);
        addView(mFooterView);
        // Offset 0 hides both the header and the footer.
        setOffset(0);
    }

    protected abstract View createHeaderView(Context context);

    protected abstract View createFooterView(Context context);

    public void setOnLoadingListener(OnPullListener onPullListener) {
        mOnPullListener = onPullListener;
    }

    public void setPullRefreshEnable(boolean pullRefreshEnable) {
        mPullRefreshEnable = pullRefreshEnable;
    }

    public void setPullLoadEnable(boolean pullLoadEnable) {
        mPullLoadEnable = pullLoadEnable;
    }

    /**
     * 没有更多数据时禁止上拉加载
     */
    public void setHasEnd(boolean hasEnd) {
        mHasEnd = hasEnd;
    }

    /**
     * 刷新或加载结束，收起头部和底部
     */
    public void onLoadFinished() {
        // This snaps straight back to 0, with no animation, from either the refreshing or the
        // loading state.
        mState = STATE_IDLE;
        setOffset(0);
    }

    public boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    public boolean isLoading() {
        return mState == STATE_LOADING;
    }

    /**
     * The result is cached after the first call that finds one. If several children qualify, the
     * last one in child order wins.
     */
    private View getTarget() {
        if (mTarget == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeaderView && child != mFooterView) {
                    mTarget = child;
                }
            }
        }
        return mTarget;
    }

    private void setOffset(int offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            // The header and footer are moved with the content. Because the header sits at minus
            // its own height, an offset equal to that height shows it fully.
            getChildAt(i).setTranslationY(offset);
        }
        mHeaderView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        mFooterView.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View target = getTarget();
        int width = 0;
        int height = 0;
        if (target != null) {
            // The content sets the layout's size. The header and footer then take that exact width
            // and their natural height, which is also the pull threshold.
            measureChild(target, widthMeasureSpec, heightMeasureSpec);
            width = target.getMeasuredWidth();
            height = target.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        int childWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeaderView.measure(childWidth, unspecified);
        mFooterView.measure(childWidth, unspecified);
        if (target != null && target.getMeasuredHeight() != getMeasuredHeight()) {
            // The content is measured again only when its height differs from the layout's, so it
            // always fills the layout exactly.
            target.measure(childWidth, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // The header and footer lie outside the layout's bounds until a translation brings them
        // in.
        mHeaderView.layout(0, -mHeaderView.getMeasuredHeight(), width, 0);
        mFooterView.layout(0, height, width, height + mFooterView.getMeasuredHeight());
        View target = getTarget();
        if (target != null) {
            target.layout(0, 0, width, height);
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return isEnabled() && (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // 先收回已拉出的头部或底部，再让内容滚动
        if (mState != STATE_IDLE) {
            return;
        }
        // Only movement back toward 0 is taken here. For example, with mOffset 60 and dy 25, the
        // offset becomes 35 and 25 is consumed. With dy 80, the offset becomes 0 and 60 is
        // consumed, leaving 20 for the content to scroll.
        if ((mOffset > 0 && dy > 0) || (mOffset < 0 && dy < 0)) {
            int offset = mOffset > 0 ? Math.max(0, mOffset - dy) : Math.min(0, mOffset - dy);
            consumed[1] = mOffset - offset;
            setOffset(offset);
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (mState != STATE_IDLE || dyUnconsumed == 0) {
            return;
        }
        // 阻尼：手指移动两个像素，头部或底部移动一个像素
        if (dyUnconsumed < 0 && mPullRefreshEnable) {
            // Negative unconsumed scroll means the content is already at its top. Halving it damps
            // the pull, and the offset is capped at twice the header height. For example, with a
            // 90px header, -30 moves it from 0 to 15, and it never goes past 180. In integer
            // division, -1/2 is 0, so a 1px remainder moves nothing.
            setOffset(Math.min(mOffset - dyUnconsumed / 2, mHeaderView.getMeasuredHeight() * 2));
        } else if (dyUnconsumed > 0 && mPullLoadEnable && !mHasEnd) {
            setOffset(Math.max(mOffset - dyUnconsumed / 2, -mFooterView.getMeasuredHeight() * 2));
        }
    }

    @Override
    public void onStopNestedScroll(View child) {
        super.onStopNestedScroll(child);
        if (mState != STATE_IDLE) {
            return;
        }
        int headerHeight = mHeaderView.getMeasuredHeight();
        int footerHeight = mFooterView.getMeasuredHeight();
        // For example, with a 90px header, releasing at 100 starts a refresh parked at 90, while
        // releasing at 80 drops back to 0.
        if (mOffset > 0 && mOffset >= headerHeight) {
            // The state is set before the callback, so isRefreshing and isLoading are already true
            // inside it.
            mState = STATE_REFRESHING;
            setOffset(headerHeight);
            if (mOnPullListener != null) {
                mOnPullListener.onRefresh(this);
            }
        } else if (mOffset < 0 && -mOffset >= footerHeight) {
            mState = STATE_LOADING;
            setOffset(-footerHeight);
            if (mOnPullListener != null) {
                mOnPullListener.onLoading(this);
            }
        } else {
            setOffset(0);
        }
    }
}
