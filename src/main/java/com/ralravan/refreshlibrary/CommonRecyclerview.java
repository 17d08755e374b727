/*
 * Puts one page of a list into a BaseQuickAdapter. The first page replaces the adapter's data and
 * later pages are appended, as isLoadMore decides. finishLoad is then told whether that page was
 * empty.
 */
package com.ralravan.refreshlibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * AbnerRecyclerView for BaseQuickAdapter lists: the first page replaces the adapter's data, later
 * pages are appended.
 */
public class CommonRecyclerview extends AbnerRecyclerView {

    public CommonRecyclerview(@NonNull Context context) {
        super(context);
    }

    public CommonRecyclerview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void refreshListDatas(List<? extends T> datas, BaseQuickAdapter<T, ?> adapter) {
        // The mode is read before attachAdapter runs, so that call cannot change which branch is
        // taken below.
        boolean isLoadMore = isLoadMore();
        attachAdapter(adapter);
        // A null page counts as an empty one. The copy gives the adapter its own list, so later
        // changes to the caller's list do not reach it.
        List<T> list = datas == null ? new ArrayList<>() : new ArrayList<>(datas);
        if (isLoadMore) {
            adapter.addData(list);
        } else {
            adapter.setNewData(list);
        }
        // For example, a null or empty page passes true here, whether it was a first page or a
        // later one.
        finishLoad(list.isEmpty(), isLoadMore);
    }

    /**
     * 加载更多失败或没有更多数据：结束本次加载并不再加载更多
     */
    public void loadMoreEnd(BaseQuickAdapter adapter) {
        endLoad(true);
    }

    public interface OnRecyclerViewListener extends AbnerRecyclerView.OnRecyclerViewListener {
    }
}
