/*
 * Shows VR rooms from a list of SearchRoomBean with one room layout, reusing the base room binding
 * and then replacing the label area with a top marker for pinned rooms.
 */
package com.brimevex.dese.adapter.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.http.bean.SearchRoomBean;

import java.util.List;

/**
 * 发现页 - 推荐 - VR
 */
public class FindVRAdapter extends FindRecommendAdapter {

    private final List<SearchRoomBean> vrList;

    public FindVRAdapter(Context context, List<SearchRoomBean> vrList) {
        super(context);
        this.vrList = vrList;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type means onCreateViewHolder always builds a RoomHolder, which the cast
        // in onBindViewHolder relies on.
        return 0;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RoomHolder(LayoutInflater.from(context).inflate(R.layout.item_find_room, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        refreshRoomData(vrList.get(position), (RoomHolder)holder);
    }

    @Override
    void refreshRoomData(SearchRoomBean bean, RoomHolder holder) {
        super.refreshRoomData(bean, holder);
        holder.tv_label.setVisibility(View.INVISIBLE);
        // Both visibilities are set on each bind so a recycled row never keeps the previous room's
        // marker.
        holder.iv_label_top.setVisibility(bean.isTop()?View.VISIBLE: View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return vrList.size();
    }
}
