/*
 * Both methods receive the layout that fired them, and calling its onLoadFinished ends that
 * refresh or load.
 */
package com.ralravan.refreshlibrary.base;

/**
 * 下拉刷新与上拉加载的回调
 */
public interface OnPullListener {

    void onRefresh(AbsRefreshLayout refreshLayout);

    void onLoading(AbsRefreshLayout refreshLayout);
}
