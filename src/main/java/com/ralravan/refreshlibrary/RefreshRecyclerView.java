/*
 * A paged list widget that stacks two layers: a NestedScrollView holding a centered progress bar
 * and error text, and a NestRefreshLayout holding the WrapRecyclerView. Page requests leave only
 * through LoadDataCallback.onRequest, from requestFirstPage, from a pull refresh or pull load, or
 * from the scroll listener when scrolling stops near the bottom. The caller answers each request
 * with loadFinishAndRefresh, loadFinish or resetLoadState, and each of these clears
 * requestingPageIndex first. Until that answer arrives, requestingPageIndex holds the requested
 * page instead of -1, and it blocks advance loads and repeated pulls for that page.
 */
package com.ralravan.refreshlibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralravan.refreshlibrary.base.AbsRefreshLayout;
import com.ralravan.refreshlibrary.base.OnPullListener;
import com.ralravan.refreshlibrary.normalstyle.NestRefreshLayout;

import java.util.List;

public class RefreshRecyclerView extends FrameLayout {

    /**
     * Holds the progress bar and error text; showContent, showProgress and showError always set it
     * to the opposite visibility of nestRefreshLayout.
     */
    private NestedScrollView nestedScrollView;
    private TextView tvError;
    private ProgressBar progressBar;
    private WrapRecyclerView wrapRecyclerView;
    /**
     * Added to this view after nestedScrollView, so when both are visible it is drawn on top.
     */
    private NestRefreshLayout nestRefreshLayout;
    // 滑到接近底部时是否提前自动加载
    private boolean advanceLoadEnable;
    // 当前正在请求的页码索引
    private int requestingPageIndex = -1;
    // 加载更多请求中时要求了第一页，等它返回后再请求
    private boolean firstPageWaiting;
    // 等待中的第一页是否为下拉刷新
    private boolean firstPageWaitingRefresh;
    // 已加载到第几页
    private int hasLoadPage;
    // 每页请求多少条数据
    private int pageSize = 10;
    // 是否已无更多数据
    private boolean hasEnd;
    /**
     * When null, requestFirstPage, refresh, loadMore and the advance load send nothing, but
     * requestFirstPage and refresh still clear hasEnd.
     */
    private LoadDataCallback loadDataCallback;

    public RefreshRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The child views are built in code, so attrs and defStyleAttr only reach the FrameLayout
     * superclass.
     */
    public RefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);

        // The progress bar is a square whose side is 20% of the screen width, for example 216 by
        // 216 px on a 1080 px wide screen.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.2);
        LayoutParams progressLayoutParams = new LayoutParams(width, width);
        progressLayoutParams.gravity = Gravity.CENTER;

        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        frameLayout.addView(progressBar, progressLayoutParams);

        // Reads the theme's selectableItemBackground so the error text gives touch feedback, and
        // recycles the TypedArray once the drawable has been read.
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        Drawable rippleBackground = typedArray.getDrawable(0);
        typedArray.recycle();
        LayoutParams errorLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        errorLayoutParams.gravity = Gravity.CENTER;
        tvError = new TextView(context);
        tvError.setGravity(Gravity.CENTER);
        tvError.setCompoundDrawablePadding(20);
        tvError.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_error_tips_default, 0, 0);
        // The default retry shows progress and asks for page 0 again; setErrorClickListener
        // replaces this whole listener, retry included.
        tvError.setOnClickListener(view -> {
            showProgress();
            requestFirstPage();
        });
        tvError.setBackground(rippleBackground);
        tvError.setVisibility(View.GONE);
        frameLayout.addView(tvError, errorLayoutParams);

        nestedScrollView = new NestedScrollView(context);
        // Fill viewport stretches the inner FrameLayout to the scroll view's height, so CENTER
        // gravity centers the progress and error views in the visible area.
        nestedScrollView.setFillViewport(true);
        nestedScrollView.addView(frameLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        addView(nestedScrollView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        wrapRecyclerView = new WrapRecyclerView(context);
        wrapRecyclerView.addOnScrollListener(new MyOnScrollListener());
        nestRefreshLayout = new NestRefreshLayout(context);
        nestRefreshLayout.setOnLoadingListener(new MyOnPullListener());
        // Both pull directions start enabled; setPullRefreshEnable and setPullUpLoadMoreEnable
        // change them later.
        nestRefreshLayout.setPullLoadEnable(true);
        nestRefreshLayout.setPullRefreshEnable(true);
        nestRefreshLayout.addView(wrapRecyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(nestRefreshLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * 设置错误提示图标
     */
    public void setErrorDrawable(@DrawableRes int res) {
        tvError.setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0);
    }

    /**
     * 设置错误提示显示位置
     */
    public void setErrorGravity(int gravity) {
        // The cast holds because init added tvError to a FrameLayout with
        // FrameLayout.LayoutParams.
        LayoutParams errorLayoutParams = (LayoutParams) tvError.getLayoutParams();
        errorLayoutParams.gravity = gravity;
        tvError.setLayoutParams(errorLayoutParams);
    }

    public void setErrorClickListener(OnClickListener onClickListener) {
        tvError.setOnClickListener(onClickListener);
    }

    /**
     * Each of the three state methods leaves exactly one of the two layers visible.
     */
    public void showContent() {
        nestedScrollView.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        nestRefreshLayout.setVisibility(View.VISIBLE);
    }

    public void showProgress() {
        nestedScrollView.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        nestRefreshLayout.setVisibility(View.GONE);
    }

    public void showError(String msg) {
        nestedScrollView.setVisibility(View.VISIBLE);
        tvError.setText(msg);
        tvError.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        nestRefreshLayout.setVisibility(View.GONE);
    }

    public void setAdvanceLoadEnable(boolean advanceLoadEnable) {
        this.advanceLoadEnable = advanceLoadEnable;
    }

    /**
     * Sets the page index that the next loadMore or advance load asks for; requestFirstPage and
     * refresh set it back to 0.
     */
    public void setHasLoadPage(int hasLoadPage) {
        this.hasLoadPage = hasLoadPage;
    }

    /**
     * Sent with every request; the advance load also uses half of it as its distance from the end.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLoadDataCallback(LoadDataCallback loadDataCallback) {
        this.loadDataCallback = loadDataCallback;
    }

    /**
     * 分页加载回到第一页，请求第一页数据
     */
    public void requestFirstPage() {
        // hasEnd is cleared even when no request goes out, whether the callback is missing or the
        // request is deferred.
        hasEnd = false;
        if (loadDataCallback == null) {
            return;
        }
        // Skips while page 0 is already in flight. While a later page is in flight, page 0 is
        // requested once that reply is back, so the later-page reply is never taken for page 0.
        if (requestingPageIndex != -1) {
            firstPageWaiting = requestingPageIndex != 0;
            // Marks the deferred request as not a refresh; a refresh() before the pending reply
            // comes back changes it to true.
            firstPageWaitingRefresh = false;
            return;
        }
        hasLoadPage = 0;
        requestingPageIndex = 0;
        loadDataCallback.onRequest(hasLoadPage, pageSize, false);
    }

    /**
     * 重置加载状态
     */
    public void resetLoadState() {
        // Meant for a failed reply: hasLoadPage is left as it was, so the next load asks for the
        // same page again. If page 0 was queued, it is sent now and the loading indicator stays up
        // until its reply.
        requestingPageIndex = -1;
        if (requestWaitingFirstPage()) {
            return;
        }
        nestRefreshLayout.onLoadFinished();
    }

    /**
     * Requests page 0 when it was asked for while a later page was in flight. The reply that has
     * just come back is then dropped.
     */
    private boolean requestWaitingFirstPage() {
        if (!firstPageWaiting || loadDataCallback == null) {
            return false;
        }
        firstPageWaiting = false;
        hasLoadPage = 0;
        requestingPageIndex = 0;
        // Passes on whether the deferred request came from a pull refresh, so the caller sees the
        // same isRefresh it would have seen without deferral.
        loadDataCallback.onRequest(hasLoadPage, pageSize, firstPageWaitingRefresh);
        return true;
    }

    /**
     * 加载完数据
     */
    public <T> void loadFinishAndRefresh(List<T> mDataList, List<T> mDatas, RecyclerView.Adapter adapter) {
        requestingPageIndex = -1;
        if (requestWaitingFirstPage()) {
            return;
        }
        if (mDatas == null) {
            hasEnd = true;
            nestRefreshLayout.onLoadFinished();
            //禁止上拉加载
            nestRefreshLayout.setHasEnd(hasEnd);
            return;
        }
        if (hasLoadPage == 0) {
            mDataList.clear();
        }
        if (mDatas.size() > 0) {
            // Read before addAll, so it is the old count. For example, with 2 headers, 10 items
            // and 10 new ones, start is 12 and the count is 10.
            int start = wrapRecyclerView.getHeadersCount() + adapter.getItemCount();
            mDataList.addAll(mDatas);
            if (hasLoadPage == 0) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemRangeInserted(start, mDatas.size());
            }
        } else {
            if (hasLoadPage == 0) {
                adapter.notifyDataSetChanged();
            }
        }

        // 处理分页加载
        if (mDatas.size() > 0) {
            // Only an empty page ends paging here; a short page still counts as loaded and leaves
            // pull load enabled.
            hasLoadPage++;
            hasEnd = false;
        } else {
            hasEnd = true;
        }
        nestRefreshLayout.onLoadFinished();
        //根据是否还有更多数据设置上拉加载
        nestRefreshLayout.setHasEnd(hasEnd);
    }

    /**
     * 加载完数据
     */
    public <T> void loadFinish(int pageSize, List<T> mDatas) {
        // Updates only the paging state and the refresh layout and never touches a list or
        // adapter; the pageSize argument hides the field.
        requestingPageIndex = -1;
        if (requestWaitingFirstPage()) {
            return;
        }
        if (mDatas == null) {
            hasEnd = true;
            nestRefreshLayout.onLoadFinished();
            //禁止上拉加载
            nestRefreshLayout.setHasEnd(hasEnd);
            return;
        }
        // 处理分页加载
        if (mDatas.size() > 0) {
            hasLoadPage++;
            // 本次请求数据小于请求分页的总数，判断此时已经加载完最后一页，后面没有更多数据
            if (mDatas.size() < pageSize) {
                hasEnd = true;
            } else {
                hasEnd = false;
            }
        } else {
            hasEnd = true;
        }
        nestRefreshLayout.onLoadFinished();
        //根据是否还有更多数据设置上拉加载
        nestRefreshLayout.setHasEnd(hasEnd);
    }

    public void setPullRefreshEnable(boolean pullRefreshEnable) {
        nestRefreshLayout.setPullRefreshEnable(pullRefreshEnable);
    }

    public void setPullUpLoadMoreEnable(boolean pullUpLoadMoreEnable) {
        nestRefreshLayout.setPullLoadEnable(pullUpLoadMoreEnable);
    }

    /**
     * 滚动到顶部
     */
    public void smoothScrollTop() {
        wrapRecyclerView.smoothScrollToPosition(0);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager == null) {
            throw new RuntimeException("layoutManager can not be null");
        }
        wrapRecyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return wrapRecyclerView.getLayoutManager();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        wrapRecyclerView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        wrapRecyclerView.addItemDecoration(decor);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        wrapRecyclerView.addOnScrollListener(onScrollListener);
    }

    /**
     * Goes to the inner recycler view, not to this FrameLayout.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        wrapRecyclerView.setOnTouchListener(onTouchListener);
    }

    public WrapRecyclerView getWrapRecyclerView() {
        return wrapRecyclerView;
    }

    public void addHeaderView(View view) {
        wrapRecyclerView.addHeaderView(view);
    }

    public int getHeaderViewCount() {
        return wrapRecyclerView.getHeadersCount();
    }

    public void addFooterView(View view) {
        wrapRecyclerView.addFooterView(view);
    }

    public int getFooterViewCount() {
        return wrapRecyclerView.getFootersCount();
    }

    /**
     * Same flow as requestFirstPage, except the request and any deferred request carry isRefresh
     * true.
     */
    private void refresh() {
        hasEnd = false;
        if (loadDataCallback == null) {
            return;
        }
        if (requestingPageIndex != -1) {
            firstPageWaiting = requestingPageIndex != 0;
            firstPageWaitingRefresh = true;
            return;
        }
        hasLoadPage = 0;
        requestingPageIndex = 0;
        loadDataCallback.onRequest(hasLoadPage, pageSize, true);
    }

    private void loadMore() {
        if (hasEnd) {
            // With no more data, the pull load indicator is finished at once, so it never stays
            // open.
            nestRefreshLayout.onLoadFinished();
            return;
        }
        if (loadDataCallback == null) {
            return;
        }
        // A pull for the page already in flight, for example one sent by the advance load, is
        // dropped.
        if (requestingPageIndex == hasLoadPage) {
            return;
        }
        requestingPageIndex = hasLoadPage;
        loadDataCallback.onRequest(hasLoadPage, pageSize, false);
    }

    private class MyOnPullListener implements OnPullListener {

        @Override
        public void onRefresh(AbsRefreshLayout refreshLayout) {
            refresh();
        }

        @Override
        public void onLoading(AbsRefreshLayout refreshLayout) {
            loadMore();
        }

    }

    /**
     * Advance load: when scrolling stops after a downward move, the next page is requested if the
     * last visible item is within pageSize / 2 of the end.
     */
    private class MyOnScrollListener extends RecyclerView.OnScrollListener {
        private boolean isScrollDown;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // 滑动停止且接近底部时提前加载下一页
                    if (!isScrollDown) {
                        break;
                    }
                    if (!advanceLoadEnable) {
                        break;
                    }
                    if (loadDataCallback == null) {
                        break;
                    }
                    if (requestingPageIndex != -1) {
                        break;
                    }
                    if (hasEnd) {
                        break;
                    }
                    RecyclerView.LayoutManager layoutManager = wrapRecyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        break;
                    }
                    int totalItemCount = layoutManager.getItemCount();
                    // Needs more than half a page of items; with a pageSize of 10 that is at least
                    // 6.
                    if (totalItemCount - pageSize / 2 <= 0) {
                        break;
                    }
                    int lastVisibleItemPosition = 0;
                    // Other layout managers leave lastVisibleItemPosition at 0, which the earlier
                    // count check keeps below the threshold, so for them no advance load ever
                    // fires.
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    }
                    if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        // One position per span; the largest one counts. For example, a pageSize
                        // of 10 and 20 items fire at position 15 or beyond.
                        int[] lastVisibleItemPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
                        for (int itemPosition : lastVisibleItemPositions) {
                            if (itemPosition > lastVisibleItemPosition) {
                                lastVisibleItemPosition = itemPosition;
                            }
                        }
                    }
                    if (lastVisibleItemPosition >= totalItemCount - pageSize / 2) {
                        // Marks the page as in flight so that loadMore and later idle events skip
                        // it until the reply comes back.
                        requestingPageIndex = hasLoadPage;
                        loadDataCallback.onRequest(hasLoadPage, pageSize, false);
                    }
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only the last onScrolled call counts, so a final upward move cancels the advance
            // load.
            isScrollDown = dy > 0;
        }
    }


    /**
     * hasLoadPage is the zero-based page to fetch; isRefresh is true only for a pull refresh, or
     * for a page 0 request deferred from one.
     */
    public interface LoadDataCallback {
        void onRequest(int hasLoadPage, int pageSize, boolean isRefresh);
    }
}
