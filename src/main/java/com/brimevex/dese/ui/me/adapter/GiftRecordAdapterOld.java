/*
 * Shows received gift records as rows of sender avatar, sender name, gift name, time, count and
 * gift image. onCreateViewHolder inflates the row layout through the stored Context.
 * onBindViewHolder hands the item at the position to ViewHolder.setData, which fills the views
 * through the binding and ImageLoaderUtils.
 */
package com.brimevex.dese.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralravan.refreshlibrary.BaseOldRecyclerAdapter;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.bean.MsgGiftBean;
import com.brimevex.dese.databinding.DeseAdapterMeGiftItemBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

public class GiftRecordAdapterOld extends BaseOldRecyclerAdapter<MsgGiftBean, GiftRecordAdapterOld.ViewHolder> {
    public Context mContext;

    public GiftRecordAdapterOld(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dese_adapter_me_gift_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GiftRecordAdapterOld.ViewHolder holder, int position) {
        holder.setData(getItemLists().get(position), mContext, position);
    }

    /**
     * The holder is a static nested class, so it keeps no reference to the adapter and receives
     * the Context as a parameter instead.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        DeseAdapterMeGiftItemBinding itemBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            itemBinding = DeseAdapterMeGiftItemBinding.bind(itemView);
        }

        public void setData(MsgGiftBean data, Context mContext, int position) {
            // The avatar is loaded as a circle, with head_xdpi as the placeholder resource.
            ImageLoaderUtils.getInstance().loadCircle(mContext, data.getHeadpic(), R.mipmap.head_xdpi, itemBinding.imgHead);
            itemBinding.tvName.setText(data.getUserName());
            itemBinding.tvText.setText(data.getGiftName());
            itemBinding.tvId.setText(data.getGiveTime());
            // The count gets an "x" prefix, so 3 gifts read "x3".
            itemBinding.tvGiftCount.setText("x" + data.getGiftCount());
            ImageLoaderUtils.getInstance().load(mContext, data.getGiftImage(), itemBinding.imgHeHead);
        }
    }
}
