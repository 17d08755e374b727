/*
 * Keeps paging state in a few fields. mRequestPage is the page in flight, or -1 when idle;
 * mNextPage is the page a load-more asks for; mHasEnd says whether paging has stopped. Requests go
 * out through onRequest, and the caller answers with refreshListDatas, which picks append or
 * replace from mRequestPage before finishLoad and endLoad reset it to -1. Every reply must reach
 * finishLoad or endLoad, or later load-mores stay blocked.
 */
package com.ralravan.refreshlibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralravan.refreshlibrary.base.AbsRefreshLayout;
import com.ralravan.refreshlibrary.base.OnPullListener;
import com.ralravan.refreshlibrary.normalstyle.NestRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list: a WrapRecyclerView inside a NestRefreshLayout. Pages are zero-based from the start
 * page set by initPageInfo. requestFristPage and pull-to-refresh ask for the start page; scrolling
 * to the end or pulling up asks for the page after the last one loaded. refreshListDatas answers
 * the page in flight: a later page is appended, anything else replaces the list. An empty answer
 * ends paging and calls onDataEmptyCallback(isLoadMore).
 */
public class AbnerRecyclerView extends LinearLayout {

    private final WrapRecyclerView mRecyclerView;
    private final NestRefreshLayout mRefreshLayout;
    private OnRecyclerViewListener mRecyclerListener;
    // 起始页码与每页条数
    private int mStartPage = 0;
    /**
     * Sent with every request; the list itself never compares a reply's size with it.
     */
    private int mPageSize = 10;
    // 下一次加载更多请求的页码
    private int mNextPage;
    // 正在请求的页码，-1 表示没有请求
    private int mRequestPage = -1;
    /**
     * Set by an empty reply and cleared only when the start page is requested again.
     */
    private boolean mHasEnd;
    /**
     * Kept here as well as in the refresh layout, because scroll-triggered loads never go through
     * the layout.
     */
    private boolean mPullLoadEnable = true;

    public AbnerRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AbnerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRecyclerView = new WrapRecyclerView(context);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 向上滑到底部时自动加载下一页
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        mRefreshLayout = new NestRefreshLayout(context);
        mRefreshLayout.setOnLoadingListener(new OnPullListener() {
            @Override
            public void onRefresh(AbsRefreshLayout refreshLayout) {
                request(true);
            }

            @Override
            public void onLoading(AbsRefreshLayout refreshLayout) {
                loadMore();
            }
        });
        mRefreshLayout.addView(mRecyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mRefreshLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mNextPage = mStartPage;
    }

    public void initPageInfo(int startPage, int pageSize) {
        mStartPage = startPage;
        // Resetting mNextPage makes the next load-more start over from the new start page.
        mNextPage = startPage;
        mPageSize = pageSize;
    }

    public void setRecyclerListener(OnRecyclerViewListener recyclerListener) {
        mRecyclerListener = recyclerListener;
    }

    public void setRecyclerViewLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setVertucalItemDecoration(Context context, int drawableRes) {
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, drawableRes));
    }

    public void setHorizontItemDecoration(String color, int space) {
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(space, Color.parseColor(color)));
    }

    public void addRecyclerHeaderView(View view) {
        mRecyclerView.addHeaderView(view);
    }

    public void setPullRefreshEnable(boolean pullRefreshEnable) {
        mRefreshLayout.setPullRefreshEnable(pullRefreshEnable);
    }

    public void setPullLoadEnable(boolean pullLoadEnable) {
        mPullLoadEnable = pullLoadEnable;
        mRefreshLayout.setPullLoadEnable(pullLoadEnable);
    }

    public void smoothScrollTop() {
        mRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * 请求第一页数据
     */
    public void requestFristPage() {
        request(false);
    }

    private void request(boolean isRefresh) {
        // A new first-page request clears the end state, so loading more works again after a
        // refresh.
        mHasEnd = false;
        mRefreshLayout.setHasEnd(false);
        // A first-page request is sent even while another is in flight; the newer one overwrites
        // mRequestPage, so replies are matched by page and not by call.
        mRequestPage = mStartPage;
        if (mRecyclerListener != null) {
            mRecyclerListener.onRequest(mStartPage, mPageSize, isRefresh);
        }
    }

    private void loadMore() {
        // Ignores scroll and pull triggers while any request is outstanding, so the same page is
        // not asked for twice.
        if (mRequestPage != -1) {
            return;
        }
        if (!mPullLoadEnable || mHasEnd || mRecyclerListener == null) {
            // Closes the pull-up indicator even when nothing is requested, so it does not keep
            // spinning.
            mRefreshLayout.onLoadFinished();
            return;
        }
        // Example: with start page 1 and replies for pages 1 and 2, mNextPage is 3, so this
        // requests page 3 and isLoadMore becomes true.
        mRequestPage = mNextPage;
        mRecyclerListener.onRequest(mNextPage, mPageSize, false);
    }

    /**
     * 显示请求返回的数据：加载更多时追加，否则替换
     */
    public <T> void refreshListDatas(List<? extends T> datas, BaseOldRecyclerAdapter<T, ?> adapter) {
        // Must be read before finishLoad resets mRequestPage to -1.
        boolean isLoadMore = isLoadMore();
        attachAdapter(adapter);
        // 先复制，调用方传入适配器自己的列表时也不会被清空
        List<T> list = datas == null ? new ArrayList<>() : new ArrayList<>(datas);
        if (!isLoadMore) {
            // Replacing also happens when no request is in flight, since isLoadMore is false for
            // -1.
            adapter.getItemLists().clear();
        }
        adapter.getItemLists().addAll(list);
        adapter.notifyDataSetChanged();
        // A null list counts as empty, so it also ends paging.
        finishLoad(list.isEmpty(), isLoadMore);
    }

    protected boolean isLoadMore() {
        // Only a pending page other than the start page counts; a reply for the start page always
        // replaces.
        return mRequestPage != -1 && mRequestPage != mStartPage;
    }

    protected void attachAdapter(RecyclerView.Adapter adapter) {
        // Sets the adapter only on the first reply or when a different adapter is passed.
        if (mRecyclerView.getRealAdapter() != adapter) {
            mRecyclerView.setAdapter(adapter);
        }
    }

    protected void finishLoad(boolean isEmpty, boolean isLoadMore) {
        if (mRequestPage != -1 && !isEmpty) {
            // Only a non-empty reply advances mNextPage. Example: a reply for page 2 with items
            // sets it to 3, while an empty reply leaves it unchanged and sets mHasEnd.
            mNextPage = mRequestPage + 1;
        }
        endLoad(isEmpty);
        if (isEmpty && mRecyclerListener != null) {
            mRecyclerListener.onDataEmptyCallback(isLoadMore);
        }
    }

    /**
     * 结束当前请求，hasEnd 为 true 时不再加载更多
     */
    protected void endLoad(boolean hasEnd) {
        // Can be called without data to stop the indicator and free mRequestPage; passing true
        // also stops further loads until the start page is requested again.
        mRequestPage = -1;
        mHasEnd = hasEnd;
        mRefreshLayout.onLoadFinished();
        mRefreshLayout.setHasEnd(hasEnd);
    }

    public interface OnRecyclerViewListener {
        /**
         * pageIndex 从起始页开始计数；isRefresh 仅下拉刷新时为 true
         */
        void onRequest(int pageIndex, int pageSize, boolean isRefresh);

        /**
         * 返回数据为空；isLoadMore 为 false 表示第一页为空
         */
        void onDataEmptyCallback(boolean isLoadMore);
    }
}
