/*
 * Binds DiaryBean entries as tour cards in a single-layout list, delegating the content to the
 * inherited refreshTourData and then hiding the generic label and showing the top marker only for
 * pinned diaries.
 */
package com.brimevex.dese.adapter.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.http.bean.diary.DiaryBean;

import java.util.List;

/**
 * 发现页 - 推荐 - 漫游
 */
public class FindTourAdapter extends FindRecommendAdapter {

    private final List<DiaryBean> diaryList;

    public FindTourAdapter(Context context, List<DiaryBean> diaryList) {
        super(context);
        this.diaryList = diaryList;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one view type, so any recycled holder is a TourHolder and the cast in
        // onBindViewHolder holds.
        return 0;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TourHolder(
                LayoutInflater.from(context).inflate(R.layout.item_find_tour, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        refreshTourData(diaryList.get(position), (TourHolder) holder);
    }

    @Override
    void refreshTourData(DiaryBean bean, TourHolder holder) {
        super.refreshTourData(bean, holder);
        // The label stays INVISIBLE so it keeps its space; the top marker is set on every bind
        // because holders are reused.
        holder.tv_label.setVisibility(View.INVISIBLE);
        holder.iv_label_top.setVisibility(bean.isTop()?View.VISIBLE: View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return diaryList.size();
    }
}
