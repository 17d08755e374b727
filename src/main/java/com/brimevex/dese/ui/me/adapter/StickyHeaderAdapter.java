package com.brimevex.dese.ui.me.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * getHeaderId tells which header a position belongs to. The header holder is made by
 * onCreateHeaderViewHolder and bound for each position.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    /**
     * 获取头的标识
     * @param position
     * @return
     */
    long getHeaderId(int position);

    /**
     * 创建头部的 ViewHolder
     * @return
     */
    T onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * 绑定头部
     * @param holder
     * @param position
     */
    void onBindHeaderViewHolder(T holder, int position);
}
