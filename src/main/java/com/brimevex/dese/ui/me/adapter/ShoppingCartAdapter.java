/*
 * Shows shopping cart items (ShoppingCartListBean) in a RecyclerView with image, name, price and
 * quantity, plus an optional pick toggle and optional plus/minus quantity buttons. Two flags set
 * through setState decide which controls show, and they are read whenever a row binds. setListData
 * copies the items and rebinds every row. Taps go to ItemShoppingCartViewClick with the item's tid
 * and the bean's values. The adapter never changes an item's selection or quantity itself, so the
 * caller updates the data and sets it again for rows to change.
 */
package com.brimevex.dese.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DeseAdapterMeShoppingcartBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.ShoppingCartListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 购物车
 */
public class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.ViewHolder> {

    //点击条目监听器
    public ItemShoppingCartViewClick mItemClickListener;
    //接口数据
    private List<ShoppingCartListBean> mListData = new ArrayList<>();
    private Context mContext;
    /**
     * When true, rows show the pick icon. Defaults to false.
     */
    private boolean mIsCheckbox = false;
    /**
     * When true, rows show the quantity buttons. Defaults to true.
     */
    private boolean mIsNumModification = true;


    /**
     * Only stores the flags and sends no notify. Rows already on screen keep their controls until
     * they are bound again, for example after setListData.
     */
    public void setState(boolean isCheckbox, boolean isNumModification) {
        mIsCheckbox = isCheckbox;
        mIsNumModification = isNumModification;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dese_adapter_me_shoppingcart, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        mContext = itemView.getContext();
        return viewHolder;
    }

    //更新适配器的数据
    public void setListData(List<ShoppingCartListBean> listData) {
        // Clear followed by addAll copies the items into the adapter's own list.
        // notifyDataSetChanged then rebinds every row, which also applies the current setState
        // flags.
        mListData.clear();
        mListData.addAll(listData);
        notifyDataSetChanged();
    }

    /**
     * 获取适配器里面的所有数据
     *
     * @return
     */
    public List<ShoppingCartListBean> getListData() {
        // Returns the adapter's own list, not a copy.
        return mListData;
    }


    /**
     * 添加点击监听器
     *
     * @param listener
     */
    public void setItemClickListener(ItemShoppingCartViewClick listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The current flags are passed on every bind, so a recycled row is reset to the present
        // mode.
        holder.setData(mListData.get(position), position, mContext, mItemClickListener, mIsCheckbox, mIsNumModification);
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View itemView;
        DeseAdapterMeShoppingcartBinding itemBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            itemBinding = DeseAdapterMeShoppingcartBinding.bind(itemView);
        }

        /**
         * 初始化item数据以及点击事件
         *
         * @param shoppingCartBean
         * @param position
         * @param context
         * @param isNumModification
         * @param isCheckbox
         * @param itemViewClick
         */
        public void setData(final ShoppingCartListBean shoppingCartBean, final int position, Context context,
                            final ItemShoppingCartViewClick itemViewClick, boolean isCheckbox, boolean isNumModification) {
            ImageLoaderUtils.getInstance().load(context, shoppingCartBean.getCoverImage(), R.mipmap.dese_bg_photo_default_187pt_xhdpi, itemBinding.deseInclueMarketOrder.imgProduct);
            itemBinding.deseInclueMarketOrder.tvProductName.setText(shoppingCartBean.getName());
            itemBinding.deseInclueMarketOrder.tvProductOrderPrice.setText(shoppingCartBean.getPriceShow());
            // The quantity is shown twice: as the plain number in the edit field and as "x" plus
            // the number in the summary. For example, qty 2 gives "2" and "x2". Appending "" keeps
            // setText from reading the int as a resource id.
            itemBinding.deseInclueMarketOrder.tvModificationNum.setText(shoppingCartBean.getQty() + "");
            itemBinding.deseInclueMarketOrder.tvProductNum.setText("x" + shoppingCartBean.getQty());
            if (isCheckbox) {
                //需要多选
                itemBinding.deseInclueMarketOrder.imgPick.setVisibility(View.VISIBLE);
                // isSelect 1 shows the used icon; any other value shows the unused icon.
                if (shoppingCartBean.getIsSelect() == 1) {
                    itemBinding.deseInclueMarketOrder.imgPick.setImageResource(R.mipmap.tv_shangcheng_icon_use);
                } else  {
                    itemBinding.deseInclueMarketOrder.imgPick.setImageResource(R.mipmap.tv_shangcheng_icon_unuse);
                }
                itemBinding.deseInclueMarketOrder.imgPick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the opposite state. A selected item (1) reports 0, and any other
                        // value, for example 0 or 2, reports 1. isSelect is read at tap time from
                        // the bean bound to this row.
                        if (shoppingCartBean.getIsSelect() == 1) {
                            //说明是选中，下次点击变成0
                            if (null != itemViewClick) {
                                itemViewClick.onPickViewClick(position, 0, shoppingCartBean.getTid());
                            }
                        } else {
                            if (null != itemViewClick) {
                                itemViewClick.onPickViewClick(position, 1, shoppingCartBean.getTid());
                            }
                        }
                    }
                });
            } else {
                // GONE removes the pick icon and its space from the row.
                itemBinding.deseInclueMarketOrder.imgPick.setVisibility(View.GONE);
            }

            // Both buttons pass the row's quantity TextView, position, tid and the bean's qty. The
            // adapter does not change qty, so the caller works out the new count, for example 2
            // becomes 3 on add.
            if (isNumModification) {//需要修改数量
                itemBinding.deseInclueMarketOrder.llAddNum.setVisibility(View.VISIBLE);
                itemBinding.deseInclueMarketOrder.tvModificationAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != itemViewClick) {
                            // getQty() is read at tap time from the bound bean. If only the
                            // TextView changes and the bean does not, repeated taps report the
                            // same quantity.
                            itemViewClick.onAddNum(itemBinding.deseInclueMarketOrder.tvModificationNum, position, shoppingCartBean.getTid(),shoppingCartBean.getQty());
                        }
                    }
                });
                itemBinding.deseInclueMarketOrder.tvModificationSUB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != itemViewClick) {
                            itemViewClick.onSUBNum(itemBinding.deseInclueMarketOrder.tvModificationNum, position, shoppingCartBean.getTid(),shoppingCartBean.getQty());
                        }
                    }
                });
            } else {
                //不需要修改数量
                itemBinding.deseInclueMarketOrder.llAddNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * item 点击监听器
     */
    public interface ItemShoppingCartViewClick {
        /**
         * num is the requested selection state, 0 or 1, as computed in the pick handler.
         */
        void onPickViewClick(int position, int num, String tid);
        /**
         * num is the bean's quantity before the change, and textView is the row's quantity field.
         */
        void onAddNum(TextView textView, int position, String tid,int num);

        void onSUBNum(TextView textView, int position, String tid,int num);

    }
}
