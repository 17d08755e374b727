/*
 * Displays FansListBean items as rows with a circular avatar, user name and level badge. Items
 * come from the base adapter's getItemLists. On each bind the adapter copies its click callback
 * and the row position into the holder, and the holder's row click listener reports that position
 * to the callback.
 */
package com.brimevex.dese.ui.recommend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralravan.refreshlibrary.BaseOldRecyclerAdapter;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.bean.FansListBean;
import com.brimevex.dese.databinding.DeseAdapterItemFansAttentionBinding;
import com.brimevex.dese.utils.LevelImageUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

public class FansAttentionListAdapterOld extends BaseOldRecyclerAdapter<FansListBean, FansAttentionListAdapterOld.ViewHolder> {
    public Context mContext;

    private OnItemClick mOnItemClick;

    /**
     * A callback set after rows are bound reaches those holders only on their next bind.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    public FansAttentionListAdapterOld(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dese_adapter_item_fans_attention, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Copied on every bind because recycled holders are reused for other positions; the click
        // listener reads these fields at click time.
        holder.mOnItemClick = mOnItemClick;
        holder.position = position;
        holder.setData(getItemLists().get(position), mContext, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        DeseAdapterItemFansAttentionBinding itemBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            itemBinding = DeseAdapterItemFansAttentionBinding.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClick != null) {
                        // Reports the bound position, not the adapter position, so it is correct
                        // only while no items shift without a rebind.
                        mOnItemClick.itemClick(position);
                    }
                }
            });
        }

        public OnItemClick mOnItemClick;
        public int position;

        public void setData(FansListBean item, Context mContext, int position) {
            ImageLoaderUtils.getInstance().loadCircle(mContext, item.getHeadPicture(), R.mipmap.head_xdpi, itemBinding.imgHead);
            itemBinding.tvUserName.setText(item.getUsername());
            // getTextSize returns pixels, so the level badge is sized to the rendered height of
            // the name text.
            itemBinding.imgMaxLevel.setTextHeight((int) itemBinding.tvUserName.getTextSize());
            itemBinding.imgMaxLevel.setImageResource(LevelImageUtil.getLevelImageResid(item.getUserLevel(), false));
        }
    }

    public interface OnItemClick {
        void itemClick(int position);
    }
}
