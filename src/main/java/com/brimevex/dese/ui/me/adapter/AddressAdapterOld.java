/*
 * Lists delivery addresses, using items kept by BaseOldRecyclerAdapter and read through
 * getItemLists(). Each row shows receiver, address, phone and a default badge, plus a pick icon
 * that follows either the default flag or the index set by setPosition. Tapping a row asks the
 * OnAddressViewOnclick listener to flip that address's default state, and tapping tvEdit asks it
 * to edit the address, both passing the tid and position.
 */
package com.brimevex.dese.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralravan.refreshlibrary.BaseOldRecyclerAdapter;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DeseAdapterAddressItemBinding;
import com.brimevex.http.bean.AddressBean;

/**
 * 收货地址列表适配器
 */
public class AddressAdapterOld extends BaseOldRecyclerAdapter<AddressBean, AddressAdapterOld.ViewHolder> {
    /**
     * 上下文对象
     */
    private Context mContext;
    /**
     * 选中的条目位置，-1 表示按默认地址显示
     */
    private int mPosition = -1;

    /**
     * Adapter 点击切换默认地址与编辑 接口
     */
    public interface OnAddressViewOnclick {
        /**
         * 切换默认地址回调
         *
         * @param isDefault 1 设为默认地址，0 取消默认地址
         * @param tid       地址id
         * @param position  position
         */
        void onDefaultPick(int isDefault, String tid, int position);

        /**
         * 编辑地址回调
         *
         * @param tid      地址id
         * @param position position
         */
        void onEdit(String tid, int position);

    }

    public AddressAdapterOld(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    /**
     * 设置选中的条目位置
     *
     * @param position position
     */
    public void setPosition(int position) {
        // From then on the pick icon follows this index instead of the default flag; rows change
        // only when rebound.
        this.mPosition = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dese_adapter_address_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bound index is kept on the holder because the row click listener is created once in
        // the constructor and reports this value.
        holder.position = position;
        holder.setData(getItemLists().get(position), mContext, mOnAddressViewOnclick, position);
    }

    /**
     * 点击事件回调
     */
    public OnAddressViewOnclick mOnAddressViewOnclick;

    public void setOnAddressViewOnclick(OnAddressViewOnclick onAddressViewOnclick) {
        this.mOnAddressViewOnclick = onAddressViewOnclick;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        int position;
        DeseAdapterAddressItemBinding itemBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            itemBinding = DeseAdapterAddressItemBinding.bind(itemView);
            // Set once per holder; it looks the item up through getAdapterPosition at click time,
            // so the tid belongs to the row's current data.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the holder has no current adapter position, so there is no
                    // item to look up.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The request is the opposite of the current state: an address with isDefault
                    // 1 reports 0 (unset), and any other value reports 1 (set as default).
                    if (getItemLists().get(getAdapterPosition()).getIsDefault() == 1) {
                        if (mOnAddressViewOnclick != null) {
                            // The tid comes from getAdapterPosition while the reported position is
                            // the index stored at bind time, and these can differ if the list
                            // changed without a rebind.
                            mOnAddressViewOnclick.onDefaultPick(0, getItemLists().get(getAdapterPosition()).getTid(), position);
                        }
                    } else {
                        if (mOnAddressViewOnclick != null) {
                            mOnAddressViewOnclick.onDefaultPick(1, getItemLists().get(getAdapterPosition()).getTid(), position);
                        }
                    }
                }
            });
        }

        public void setData(final AddressBean listBean, Context mContext, final OnAddressViewOnclick onAddressViewOnclick, final int position) {
            itemBinding.tvName.setText(listBean.getReceiver());
            itemBinding.tvAddress.setText(listBean.getAddress());
            itemBinding.tvPhone.setText(listBean.getTelephone());
            if (listBean.getIsDefault() == 1) {
                itemBinding.imgDefault.setVisibility(View.VISIBLE);
            } else {
                itemBinding.imgDefault.setVisibility(View.GONE);
            }

            // With mPosition -1, every row with isDefault 1 shows the "use" icon; with mPosition
            // 3, only row 3 shows it, whatever the default flags.
            if (mPosition == -1) {
                itemBinding.imgPick.setImageResource(listBean.getIsDefault() == 1 ? R.mipmap.tv_shangcheng_icon_use : R.mipmap.tv_shangcheng_icon_unuse);
            } else {
                itemBinding.imgPick.setImageResource(mPosition == position ? R.mipmap.tv_shangcheng_icon_use : R.mipmap.tv_shangcheng_icon_unuse);
            }

            // Rebuilt on each bind so it carries this row's bean and position.
            itemBinding.tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onAddressViewOnclick != null) {
                        onAddressViewOnclick.onEdit(listBean.getTid(), position);
                    }
                }
            });

        }
    }

}
