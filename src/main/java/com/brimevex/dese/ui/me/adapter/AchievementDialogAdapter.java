/*
 * Lists achievement items, each with an icon, in one of two modes chosen by mIsReceive. In receive
 * mode the name is hidden and the description shows the reward info; otherwise the name and the
 * task info are shown. setReceive only stores the flag, so it should be called before setListData,
 * whose notifyDataSetChanged makes every row read it.
 */
package com.brimevex.dese.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DeseAdapterMeAchievementDialogBinding;
import com.brimevex.dese.ui.me.bean.AchievementItemBean;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心我的推荐页成就领取 子页面的适配器
 * AchievementDialogAdapter
 */
public class AchievementDialogAdapter extends RecyclerView.Adapter<AchievementDialogAdapter.ViewHolder> {
    /**
     * 上下文对象
     */
    private Context mContext;
    /**
     * 数据集合
     */
    private List<AchievementItemBean> mListData = new ArrayList<>();
    /**
     * 是否为领取页面
     */
    private boolean mIsReceive = false;

    /**
     * 设置当前页面为领取页面
     *
     * @param receive 是否为领取页面
     */
    public void setReceive(boolean receive) {
        // The flag is read only in onBindViewHolder, so already bound rows keep their old mode
        // until a rebind.
        this.mIsReceive = receive;
    }

    @Override
    public AchievementDialogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dese_adapter_me_achievement_dialog, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        this.mContext = view.getContext();
        return viewHolder;
    }

    /**
     * 设置数据
     *
     * @param listData 数据集合
     */
    public void setListData(List<AchievementItemBean> listData) {
        // Passing null throws a NullPointerException from addAll.
        mListData.clear();
        mListData.addAll(listData);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final AchievementDialogAdapter.ViewHolder holder, final int position) {
        holder.setData(mListData.get(position), position, mContext, mIsReceive);
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        DeseAdapterMeAchievementDialogBinding itemBinding;
        public View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            itemBinding = DeseAdapterMeAchievementDialogBinding.bind(itemView);
        }

        private void setData(AchievementItemBean item, final int position, Context mContext, boolean isReceive) {
            ImageLoaderUtils.getInstance().load(mContext, item.getIcon(), itemBinding.imgIcon);
            // Both branches set the name view's visibility because holders are recycled: a holder
            // hidden in receive mode would otherwise stay hidden when reused in normal mode.
            if (isReceive) {
                itemBinding.tvAchievementName.setVisibility(View.GONE);
                itemBinding.tvAchievementDesc.setText(item.getRewardInfo());
            } else {
                itemBinding.tvAchievementName.setVisibility(View.VISIBLE);
                itemBinding.tvAchievementName.setText(item.getName());
                itemBinding.tvAchievementDesc.setText(item.getTaskInfo());
            }
        }
    }

}
