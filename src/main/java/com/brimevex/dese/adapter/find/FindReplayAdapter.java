/*
 * Lists replay rooms on the follow tab with one room-card layout, reusing FindFollowAdapter's room
 * binding and adding a top marker and an optional card background. The hot-card flag is plain
 * state read at bind time, so setShowHotCard affects only rows bound after it is called.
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
 * 发现页 - 关注 - 回放
 */
public class FindReplayAdapter extends FindFollowAdapter {

    private final List<SearchRoomBean> replayList;
    private boolean isShowHotCard;

    public FindReplayAdapter(Context context, List<SearchRoomBean> replayList) {
        super(context);
        this.replayList = replayList;
    }

    public void setShowHotCard(boolean isShowHotCard) {
        this.isShowHotCard = isShowHotCard;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RoomHolder(LayoutInflater.from(context).inflate(R.layout.item_find_follow_room, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        refreshRoomData(position, replayList.get(position), (RoomHolder) holder);
    }

    @Override
    void refreshRoomData(int position, SearchRoomBean bean, RoomHolder holder) {
        super.refreshRoomData(position, bean, holder);
        // GONE here, unlike the INVISIBLE used in the recommend adapters, so the marker takes no
        // space when hidden.
        holder.roomBinding.ivTop.setVisibility(bean.isTop() ? View.VISIBLE : View.GONE);
        // Resource 0 clears the background, so a recycled row loses the hot-card shape once the
        // flag is off.
        holder.roomBinding.getRoot().setBackgroundResource(isShowHotCard ? R.drawable.shape_live_hot_card : 0);
    }

    @Override
    public int getItemCount() {
        return replayList.size();
    }
}
