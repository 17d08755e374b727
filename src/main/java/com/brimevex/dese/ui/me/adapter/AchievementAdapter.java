/*
 * Shows achievements with name, item name as the description line, and an icon loaded through
 * ImageLoaderUtils with the context captured when holders are created. Taps on a row's rlItemView
 * go to ItemViewClick with the bound position, but only if a listener was set by the time the row
 * is bound. setListData replaces the rows and notifies, and getListData hands out the backing
 * list.
 */
package com.brimevex.dese.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DeseAdapterMeAchievementBinding;
import com.brimevex.dese.ui.me.bean.AchievementBean;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 成就模块适配器
 * AchievementAdapter
 */
public class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.ViewHolder> {

    private Context mContext;
    private List<AchievementBean> mListData = new ArrayList<>();

    @Override
    public AchievementAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dese_adapter_me_achievement, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // This context is what setData later passes to the image loader.
        this.mContext = view.getContext();
        return viewHolder;
    }

    /**
     * 设置数据
     *
     * @param listData 数据集合
     */
    public void setListData(List<AchievementBean> listData) {
        // A null listData makes addAll throw a NullPointerException, so callers must pass a list,
        // even an empty one.
        mListData.clear();
        mListData.addAll(listData);
        notifyDataSetChanged();
    }

    /**
     * 返回集合数据给外部操作数据
     *
     * @return listData 列表数组
     */
    public List<AchievementBean> getListData() {
        // Changes made through the returned list need a notify call from the caller before they
        // appear.
        return mListData;
    }

    /**
     * item view 点击事件
     */
    public interface ItemViewClick {
        void onItemViewClick(View view, int position);
    }

    public ItemViewClick mItemClickListener;

    public void setItemClickListener(ItemViewClick itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final AchievementAdapter.ViewHolder holder, final int position) {
        holder.setData(mListData.get(position), position, mContext, mItemClickListener);
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        DeseAdapterMeAchievementBinding itemBinding;
        public View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            itemBinding = DeseAdapterMeAchievementBinding.bind(itemView);
            this.itemView = itemView;
        }

        public void setData(AchievementBean achievement, final int position, Context mContext
                , final ItemViewClick onItemViewClick) {
            itemBinding.tvAchievementName.setText(achievement.getName());
            itemBinding.tvAchievementDesc.setText(achievement.getItemName());
            ImageLoaderUtils.getInstance().load(mContext, achievement.getIcon(), itemBinding.imgIcon);
            // With no listener, nothing is attached, and a recycled row keeps whatever click
            // listener an earlier bind gave it; setting a listener later has an effect only after
            // a rebind.
            if (onItemViewClick != null) {
                itemBinding.rlItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemViewClick.onItemViewClick(view, position);
                    }
                });
            }
        }
    }

}
