/*
 * Lists physical shop items in a RecyclerView and shows each item's name, description, image and
 * prices. VIP-only items show only the VIP price. Other items show the default price, plus the VIP
 * price when one exists and a struck-through original price when discounted. Tapping a row opens
 * AdultDetailFragment with the item's id.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.ItemShopRealBinding;
import com.brimevex.dese.ui.me.fragment.AdultDetailFragment;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.ShopRealCommodityBean;

import java.util.List;

/**
 * 商城Fragment---实物商品的适配器
 */
public class ShopRealAdapter extends RecyclerView.Adapter<ShopRealAdapter.ViewHolder> {

    private final List<ShopRealCommodityBean> dataList;
    /**
     * Used both to load images and to start the detail screen.
     */
    private final Context context;

    public ShopRealAdapter(Context mContext, List<ShopRealCommodityBean> dataList) {
        this.context = mContext;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_real, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopRealCommodityBean bean = dataList.get(position);

        holder.itemBinding.tvCommodityName.setText(bean.getName());
        holder.itemBinding.tvDescribe.setText(bean.getDescribe());
        ImageLoaderUtils.getInstance().load(context, bean.getImgPath(), holder.itemBinding.ivCommodity);

        // VIP-only items show only the VIP price. tvPrice and tvPriceOriginal are left untouched
        // because their container is hidden.
        if (bean.isForVIP()) {
            //该商品仅VIP可购买
            holder.itemBinding.llPriceVip.setVisibility(View.VISIBLE);
            holder.itemBinding.clPriceDefault.setVisibility(View.GONE);

            holder.itemBinding.tvPriceVip.setText(bean.getVIPPriceStr());
        } else {
            if (bean.hasVIPPrice()) {
                holder.itemBinding.llPriceVip.setVisibility(View.VISIBLE);
                holder.itemBinding.tvPriceVip.setText(bean.getVIPPriceStr());
            } else {
                holder.itemBinding.llPriceVip.setVisibility(View.GONE);
            }
            holder.itemBinding.clPriceDefault.setVisibility(View.VISIBLE);
            //根据有无VIP价更改默认价格的字体颜色
            holder.itemBinding.tvPrice.setTextColor(bean.hasVIPPrice() ? 0xFF666666 : 0xFFFF7E4B);
            holder.itemBinding.tvPrice.setText(bean.getDefaultPriceStr());
            // Empty text when there is no discount, so a recycled holder never keeps an older
            // original price.
            holder.itemBinding.tvPriceOriginal.setText(bean.hasDiscount() ? bean.getOriginPriceStr() : "");
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemShopRealBinding itemBinding;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBinding = ItemShopRealBinding.bind(itemView);
            //实物商品的原价有删除线
            itemBinding.tvPriceOriginal.setPaintFlags(itemBinding.tvPriceOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            itemView.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Bundle bundle = new Bundle();
                // Only the item id is passed, under the key common.
                bundle.putString("common", dataList.get(getAdapterPosition()).getId());
                BaseFragmentActivity.startCommonActivity(context, AdultDetailFragment.class, false, bundle);
            });
        }
    }
}
