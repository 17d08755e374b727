/*
 * Shows red packet categories (RedClassBean) in a RecyclerView, each with a selection icon, a name
 * and, except for the code "all", a count in brackets. setListData copies the items and refreshes
 * every row. Each bind attaches a click handler that passes the row's position, selection flag,
 * code and name to ItemViewClick. The adapter never changes selection on a click, so the icons
 * change only after new data is set.
 */
package com.brimevex.dese.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DeseItemMeRedpacketClassBinding;
import com.brimevex.http.bean.redpack.RedClassBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 红包分类
 */
public class RedClassListAdapter extends RecyclerView.Adapter<RedClassListAdapter.ViewHolder> {

    //点击条目监听器
    public ItemViewClick mItemClickListener;
    //接口数据
    private List<RedClassBean> mListData = new ArrayList<>();
    /**
     * Taken from the inflated item view in onCreateViewHolder and passed to each bind.
     */
    private Context mContext;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dese_item_me_redpacket_class, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        mContext = itemView.getContext();
        return viewHolder;
    }

    //更新适配器的数据
    public void setListData(List<RedClassBean> listData) {
        // Copies the contents into the adapter's own list, so later edits to the caller's list
        // have no effect here. notifyDataSetChanged then rebinds every row.
        mListData.clear();
        mListData.addAll(listData);
        notifyDataSetChanged();
    }


    /**
     * 添加点击监听器
     *
     * @param listener
     */
    public void setItemClickListener(ItemViewClick listener) {
        // The listener is handed to holders when they bind, so rows bound earlier keep the
        // listener they were given then.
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

        DeseItemMeRedpacketClassBinding ItemBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            ItemBinding = DeseItemMeRedpacketClassBinding.bind(itemView);
        }

        /**
         * 初始化item数据以及点击事件
         *
         * @param redClassBean
         * @param position
         * @param context
         * @param itemViewClick
         */
        public void setData(final RedClassBean redClassBean, final int position, Context context, final ItemViewClick itemViewClick) {
            // getSelcet() == 1 shows the ic_red_send_null_select icon; any other value shows
            // ic_red_send_se.
            if (redClassBean.getSelcet() == 1) {
                ItemBinding.imgSelcet.setImageResource(R.mipmap.ic_red_send_null_select);
            } else {
                ItemBinding.imgSelcet.setImageResource(R.mipmap.ic_red_send_se);
            }
            ItemBinding.tvClsaaName.setText(redClassBean.getName());
            // The literal is on the left, so a null code goes to the count branch instead of
            // throwing. Code "all" shows no count; any other code shows the count in brackets, for
            // example 3 becomes "(3)".
            if ("all".equals(redClassBean.getCode())) {
                ItemBinding.tvClsaaNum.setText("");
            } else  {
                ItemBinding.tvClsaaNum.setText("(" + redClassBean.getCount() + ")");
            }


            // A new handler replaces the old one on every bind, so a recycled row reports its
            // current item. The null check happens at tap time, so with no listener a tap is
            // ignored.
            ItemBinding.llRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != itemViewClick) {
                        itemViewClick.onItemViewClick(view, position, redClassBean.getSelcet(),redClassBean.getCode(),redClassBean.getName());
                    }
                }
            });
        }
    }

    /**
     * item 点击监听器
     */
    public interface ItemViewClick {
        void onItemViewClick(View view, int position, int isSelcet, String code, String name);
    }
}
