/*
 * Shows achievement rows with name, item name and icon, and marks selected ones with a label and a
 * background. The adapter owns its list: setListData replaces the contents and notifyData changes
 * one item's select flag, and both redraw every row. The Context is taken from the inflated view
 * in onCreateViewHolder. onBindViewHolder then passes it, with the item, position and click
 * listener, to ViewHolder.setData for the image loader.
 */
package com.brimevex.dese.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DeseAdapterMeAchievementAddBinding;
import com.brimevex.dese.ui.me.bean.AchievementBean;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeAchievementAdapter extends RecyclerView.Adapter<HomeAchievementAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The list starts empty rather than null, so getItemCount returns 0 before the first
     * setListData.
     */
    private List<AchievementBean> mListData = new ArrayList<>();
    public ItemViewClick mItemClickListener;

    public HomeAchievementAdapter() {

    }

    @NonNull
    @Override
    public HomeAchievementAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dese_adapter_me_achievement_add, parent, false);
        ViewHolder holder = new ViewHolder(view);
        mContext = view.getContext();
        return holder;
    }


    public void setListData(List<AchievementBean> listData) {
        // The items are copied into the owned list instead of keeping the caller's, so later
        // changes to the caller's list do not reach the adapter. Passing null makes addAll throw.
        mListData.clear();
        mListData.addAll(listData);
        notifyDataSetChanged();
    }

    public void notifyData(int position, int isSelect) {
        // The position must lie within the list, or get throws. For example, isSelect 1 shows that
        // row's label and background after the redraw.
        mListData.get(position).setIsSelect(isSelect);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemViewClick itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeAchievementAdapter.ViewHolder holder, int position) {
        holder.setData(mListData.get(position), position, mContext, mItemClickListener);
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    public interface ItemViewClick {
        void onItemViewClick(View view, int position, AchievementBean achievementBean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        DeseAdapterMeAchievementAddBinding itemBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            itemBinding = DeseAdapterMeAchievementAddBinding.bind(itemView);
            this.itemView = itemBinding.getRoot();

        }

        public void setData(AchievementBean achievementBean, int position, Context context, ItemViewClick itemViewClick) {
            itemBinding.tvAchievementName.setText(achievementBean.getName());
            itemBinding.tvAchievementDesc.setText(achievementBean.getItemName());
            ImageLoaderUtils.getInstance().load(context, achievementBean.getIcon(), itemBinding.imgIcon);
            // Only a flag of exactly 1 counts as selected; 0 or any other value hides both views.
            if (achievementBean.getIsSelect() == 1) {
                itemBinding.tvLabel.setVisibility(View.VISIBLE);
                itemBinding.ivBg.setVisibility(View.VISIBLE);
            } else {
                itemBinding.tvLabel.setVisibility(View.GONE);
                itemBinding.ivBg.setVisibility(View.GONE);
            }

            // When no listener is given, this bind attaches no click handler.
            if (itemViewClick != null)
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemViewClick.onItemViewClick(v, position, achievementBean);
                    }
                });
        }

    }

}
