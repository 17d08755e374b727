/*
 * Lists RedPackBean items from the base adapter's item list. Each row has an icon, a message,
 * expiry text and one action button whose colour and label reflect the pack's state. The owner
 * registers an ItemViewClick through setItemClickListener. onBindViewHolder passes that listener,
 * the position and the context into setData, and the button's listener forwards the pack's id,
 * message and period to it.
 */
package com.brimevex.dese.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralravan.refreshlibrary.BaseOldRecyclerAdapter;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DeseItemRedpackListBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.redpack.RedPackBean;

public class HomeRedListAdapterOld extends BaseOldRecyclerAdapter<RedPackBean, HomeRedListAdapterOld.ViewHolder> {

    private Context mContext;
    public ItemViewClick mItemClickListener;
    public HomeRedListAdapterOld(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public HomeRedListAdapterOld.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dese_item_redpack_list, viewGroup, false);
        return new HomeRedListAdapterOld.ViewHolder(convertView);
    }

    public void setItemClickListener(ItemViewClick itemClickListener){
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeRedListAdapterOld.ViewHolder holder, int position) {
            holder.setData(getItemLists().get(position),position,mContext,mItemClickListener);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        DeseItemRedpackListBinding itemBinding;
        public ViewHolder(View itemView) {
            super(itemView);
            itemBinding = DeseItemRedpackListBinding.bind(itemView);
        }

        /**
         * Expiry is checked before receipt, so an expired pack shows the expired label and its
         * time line even when hasReceive() is true. An unexpired pack first gets the active button
         * colour. A received pack then overrides that with the expired colour and the received
         * label, and its time line is hidden.
         */
        public void setData(final RedPackBean redPackBean, final int position, final Context mContext, final ItemViewClick itemViewClick) {
            if(redPackBean.hasExpire()){
                itemBinding.llBtn.setBackgroundColor(Color.parseColor("#8894A8"));
                itemBinding.tvReciveHint.setText(mContext.getString(R.string.text162));
                itemBinding.tvReciveTime.setVisibility(View.VISIBLE);
            }else {
                itemBinding.llBtn.setBackgroundColor(Color.parseColor("#FF9933"));
                if(redPackBean.hasReceive()){
                    itemBinding.tvReciveHint.setText(mContext.getString(R.string.text2016));
                    itemBinding.tvReciveTime.setVisibility(View.GONE);
                    itemBinding.llBtn.setBackgroundColor(Color.parseColor("#8894A8"));
                }else {
                    itemBinding.tvReciveHint.setText(mContext.getString(R.string.text2024));
                    itemBinding.tvReciveTime.setVisibility(View.GONE);
                }
            }
            itemBinding.tvRedDesc.setText(redPackBean.getSystemMsg());
            // The string resource formats the expire day count into the row's time text.
            itemBinding.tvRedTime.setText(mContext.getString(R.string.with_int_text46,redPackBean.getExpireDay()));
            ImageLoaderUtils.getInstance().load(mContext,redPackBean.getImgPath(), itemBinding.imgIcon);
            itemBinding.llBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position and the bean are captured at bind time, and the period day is
                    // turned into a string before it is passed on. With no listener set, the tap
                    // is ignored.
                    if(itemViewClick != null)
                        itemViewClick.onItemViewClick(v,position,redPackBean.getId(),redPackBean.getSystemMsg(),""+redPackBean.getPeriodDay());
                }
            });
        }
    }

    /**
     * Receives the tapped button, its position, the pack id, the system message and the period day
     * as text.
     */
    public interface ItemViewClick{
        void onItemViewClick(View v , int position , String id , String content,String periodDay);
    }
}
