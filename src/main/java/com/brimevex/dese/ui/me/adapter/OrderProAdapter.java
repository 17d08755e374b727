/*
 * Lists the product lines of one order. Each TabOrderDetail row shows a cover image, name, price
 * and quantity, plus a marker shown only when setTreasureOrder was given true. setListData copies
 * the given list into the adapter's own list and refreshes. onBindViewHolder passes each detail
 * and the current click listener to the holder's setData. Row taps report the product position
 * through ItemViewClick.
 */
package com.brimevex.dese.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DeseAdapterMeShoppingcartBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.TabOrderDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单商品列表适配器
 *
 */
public class OrderProAdapter extends RecyclerView.Adapter<OrderProAdapter.ViewHolder> {

    /**
     * Shared by all rows and read at bind time, so it applies to every row bound after it is set.
     */
    private boolean isTreasureOrder;
    public void setTreasureOrder(boolean treasureOrder) {
        isTreasureOrder = treasureOrder;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        DeseAdapterMeShoppingcartBinding itemBinding;

        public View itemView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBinding = DeseAdapterMeShoppingcartBinding.bind(itemView);

            // The binding root is the same view passed to the constructor, stored in this holder's
            // own public field.
            this.itemView = itemBinding.getRoot();
        }

        public void setData(TabOrderDetail detail, int position, Context mContext, ItemViewClick itemViewClick) {
            // Loads the cover image, with a default drawable passed for when no image is
            // available.
            ImageLoaderUtils.getInstance().load(mContext, detail.getProductCoverImage(),R.mipmap.dese_bg_photo_default_187pt_xhdpi,itemBinding.deseInclueMarketOrder.imgProduct);
            itemBinding.deseInclueMarketOrder.tvProductName.setText(detail.getProductName());
            // The price is divided by 100F and prefixed with the currency sign, so 1999 shows as
            // 19.99.
            itemBinding.deseInclueMarketOrder.tvProductOrderPrice.setText("\uffe5" + (detail.getPrice() / 100F));
            itemBinding.deseInclueMarketOrder.tvProductNum.setText("x" + detail.getQty());
            // The selection mark and quantity controls of the shared item layout are hidden; this
            // adapter offers only a tap on the row.
            itemBinding.deseInclueMarketOrder.imgPick.setVisibility(View.GONE);
            itemBinding.deseInclueMarketOrder.llAddNum.setVisibility(View.GONE);
            itemBinding.llRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemViewClick != null) {
                        itemViewClick.onItem(position);
                    }
                }
            });

            itemBinding.deseInclueMarketOrder.ivTreasure.setVisibility(isTreasureOrder?View.VISIBLE:View.GONE);
        }
    }

    private List<TabOrderDetail> mListData = new ArrayList<>();
    private Context mContext;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dese_adapter_me_shoppingcart, parent, false);
        ViewHolder conversionHolder = new ViewHolder(view);
        // The context is taken from the inflated view so setData can pass it to the image loader.
        mContext = view.getContext();
        return conversionHolder;
    }

    public void setListData(List<TabOrderDetail> list) {
        // Copies into the adapter's own list, so later changes to the caller's list are not seen
        // until setListData runs again. Passing a null list throws from addAll.
        mListData.clear();
        mListData.addAll(list);
        notifyDataSetChanged();
    }

    public ItemViewClick mItemClickListener;

    public void setItemClickListener(ItemViewClick itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listener is read at bind time, so a listener set after a row is bound reaches that
        // row only on its next bind.
        holder.setData(mListData.get(position), position, mContext, mItemClickListener);
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    public interface ItemViewClick {
        void onItem(int position);
    }
}
