/*
 * Shows PremiumAccountList entries in a RecyclerView, one row per entry with its user code, styled
 * as selected when getIsSelect() is 1. setListData copies the given items into the adapter's own
 * list and refreshes every row. onBindViewHolder hands each item, its position and the listener to
 * the holder. A click on a row reports the row's position, user code and selection flag through
 * ItemViewClick, and the caller decides how selection changes.
 */
package com.brimevex.dese.ui.me.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DeseAdapterIetmPremiumBinding;
import com.brimevex.http.bean.PremiumAccountList;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 优质账户
 */
public class PremiumAccountAdapter extends RecyclerView.Adapter<PremiumAccountAdapter.ViewHolder> {

    //点击条目监听器
    public ItemViewClick mItemClickListener;
    //接口数据
    private List<PremiumAccountList> mListData = new ArrayList<>();
    /**
     * Taken from the inflated item view, so it is set only after onCreateViewHolder has run once.
     */
    private Context mContext;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dese_adapter_ietm_premium, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        mContext = itemView.getContext();
        return viewHolder;
    }

    //更新适配器的数据
    public void setListData(List<PremiumAccountList> listData) {
        // Clear followed by addAll copies the contents, so later changes to the caller's list do
        // not reach the adapter.
        mListData.clear();
        mListData.addAll(listData);
        notifyDataSetChanged();
    }

    /**
     * 获取适配器里面的所有数据
     *
     * @return
     */
    public List<PremiumAccountList> getListData() {
        // Returns the adapter's own list, not a copy, so edits made through it show only after the
        // rows are rebound.
        return mListData;
    }


    /**
     * 添加点击监听器
     * @param listener
     */
    public void setItemClickListener(ItemViewClick listener) {
        // Takes effect for rows bound after this call, because the click handler is attached in
        // setData during binding.
        this.mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(mListData.get(position), position, mContext, mItemClickListener);
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View itemView;
        DeseAdapterIetmPremiumBinding itemBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            itemBinding = DeseAdapterIetmPremiumBinding.bind(itemView);
        }

        /**
         * 初始化item数据以及点击事件
         * @param premiumAccountList
         * @param position
         * @param context
         * @param itemViewClick
         */
        public void setData(PremiumAccountList premiumAccountList, final int position, Context context, final ItemViewClick itemViewClick) {
            itemBinding.tvText.setText(premiumAccountList.getUserCode());
            // isSelect 1 picks the pressed background and the "#FF6000" text color. Any other
            // value, for example 0, gives the plain background and "#333333".
            itemBinding.llRootView.setBackgroundResource(premiumAccountList.getIsSelect() == 1 ? R.drawable.premium_item_pree : R.drawable.premium_item);
            itemBinding.tvText.setTextColor(Color.parseColor(premiumAccountList.getIsSelect() == 1 ? "#FF6000":"#333333"));
            // The handler is attached only when the adapter has a listener at bind time.
            if (mItemClickListener != null) {
                itemBinding.llRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the values captured when the row was bound. The adapter never
                        // changes isSelect on a click, so the row's style changes only after new
                        // data is set and the row is bound again.
                        mItemClickListener.onItemViewClick(view, position, premiumAccountList.getUserCode(),premiumAccountList.getIsSelect());
                    }
                });
            }
        }
    }

    /**
     * item 点击监听器
     */
    public interface ItemViewClick {
        void onItemViewClick(View view, int position,  String userCode,int isSelect);
    }
}
