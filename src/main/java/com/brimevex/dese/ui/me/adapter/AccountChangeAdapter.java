/*
 * Shows a list of logged-in accounts, each with its user name and a circular avatar. One row is
 * marked with a visible pick icon, chosen by mPickPosition, and edit mode reveals a delete icon on
 * every row. Row taps and delete taps go to the ItemViewClick listener with the position the row
 * was bound at. setPickPosition and setEdit only store values, so they show up only after the next
 * rebind, for example through the notifyDataSetChanged call that setListData makes.
 */
package com.brimevex.dese.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DeseItemSettingAccountChangeBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.LoginInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心-我的-设置-多账号
 * AccountChangeAdapter
 */
public class AccountChangeAdapter extends RecyclerView.Adapter<AccountChangeAdapter.ViewHolder> {
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 列表数据集合
     */
    private List<LoginInfoBean> mListData = new ArrayList<>();
    /**
     * 当前点击的或当前使用的账号
     */
    private int mPickPosition = 0;
    /**
     * 删除模式
     */
    private boolean mIsEdit = false;

    /**
     * 设置当前选中的账号位置
     *
     * @param pickPosition pickPosition
     */
    public void setPickPosition(int pickPosition) {
        // Rows already on screen keep their pick icon until the caller notifies the adapter.
        this.mPickPosition = pickPosition;
    }

    /**
     * 获取当前选中的账号位置
     *
     * @return mPickPosition
     */
    public int getPickPosition() {
        return mPickPosition;
    }

    /**
     * 设置编辑删除模式
     *
     * @param isEdit isEdit
     */
    public void setEdit(boolean isEdit) {
        this.mIsEdit = isEdit;
    }

    @Override
    public AccountChangeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dese_item_setting_account_change, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The context is taken from the inflated view and replaced on every holder creation, so it
        // stays null until the first holder exists.
        this.mContext = view.getContext();
        return viewHolder;
    }

    /**
     * 设置数据
     *
     * @param listData listData
     */
    public void setListData(List<LoginInfoBean> listData) {
        //0.验证数据
        if (listData != null) {
            // A null list is ignored and the previous rows stay; otherwise the items are copied,
            // so later changes to the caller's list don't reach the adapter until the next call.
            mListData.clear();
            mListData.addAll(listData);
            notifyDataSetChanged();
        }
    }

    /**
     * 返回列表数据集合
     *
     * @return 数据集合
     */
    public List<LoginInfoBean> getListData() {
        // This returns the backing list itself, so edits through it change the rows without any
        // notification.
        return mListData;
    }

    /**
     * item  view 点击事件
     */
    public interface ItemViewClick {
        /**
         * item view 点击事件
         *
         * @param view     view
         * @param position 位置
         */
        void onItemViewClick(View view, int position);

        /**
         * 删除点击事件
         *
         * @param view     view
         * @param position 位置
         */
        void onDelViewClick(View view, int position);
    }

    /**
     * 点击事件回调接口
     */
    public ItemViewClick mItemClickListener;

    public void setItemClickListener(ItemViewClick itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final AccountChangeAdapter.ViewHolder holder, final int position) {
        // For example, with mPickPosition 2 only row 2 shows ivPickAccount, and the flags are set
        // on every bind because holders are recycled between rows.
        holder.updataPickPosition(position, mPickPosition);
        holder.updataEditState(mIsEdit);
        holder.setData(mListData.get(position), position, mContext, mIsEdit, mItemClickListener);
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        DeseItemSettingAccountChangeBinding itemBinding;

        public ViewHolder(View view) {
            super(view);
            itemView = view;
            itemBinding = DeseItemSettingAccountChangeBinding.bind(view);
        }

        /**
         * 切换账号按钮可视属性切换
         *
         * @param nowPosition 当前item 位置
         * @param pickPosition 当前使用的用户
         */
        public void updataPickPosition(int nowPosition, int pickPosition) {
            // INVISIBLE rather than GONE keeps the icon's space, so rows stay aligned whether or
            // not they are picked.
            itemBinding.ivPickAccount.setVisibility(pickPosition == nowPosition ? View.VISIBLE : View.INVISIBLE);
        }

        /**
         * 刷新编辑状态
         *
         * @param isEdit 编辑状态
         */
        public void updataEditState(boolean isEdit) {
            // GONE in normal mode removes the delete icon from the layout entirely.
            itemBinding.ivDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        }

        public void setData(LoginInfoBean bean, final int position, Context mContext, boolean isEdit
                , final ItemViewClick itemClickListener) {
            // This expects getUser() to be non-null for every account.
            itemBinding.tvAccount.setText(bean.getUser().getUserName());
            ImageLoaderUtils.getInstance().loadCircle(bean.getUser().getAvatarUrl(), R.mipmap.head_xdpi, itemBinding.ivHead);
            // The listeners are rebuilt on each bind so they carry this bind's position, and they
            // call itemClickListener without a null check, so a listener must be set before rows
            // can be tapped.
            itemBinding.rlAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemViewClick(view, position);
                }
            });
            itemBinding.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onDelViewClick(view, position);
                }
            });
        }
    }

}
