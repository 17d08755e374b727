/*
 * Displays routes as equally sized chips, highlighting the one at the pick position, which starts
 * at 0, so the first route is selected until the caller changes it. setDataList copies the given
 * list into the adapter's own list, so later changes to the caller's list do not show. Clicks are
 * only reported to the listener; selection changes only when the caller calls setPickPosition,
 * which redraws every row so the old highlight is cleared.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ItemPktargetlistHeadBinding;
import com.brimevex.http.bean.live.LiveRouteBean;

import java.util.ArrayList;
import java.util.List;

public class PKTargetListHeadAdapter extends RecyclerView.Adapter<PKTargetListHeadAdapter.ViewHolder> {

    private Context context;
    /**
     * Owned by the adapter and never replaced, only cleared and refilled.
     */
    private List<LiveRouteBean> dataList = new ArrayList<>();
    private int mPickPosition = 0;
    public OnItemClick mOnItemClick;


    public PKTargetListHeadAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears before adding, so calling it twice with the same list does not duplicate rows.
     */
    public void setDataList(List<LiveRouteBean> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 改变选中的数据
     *
     * @param position 选中位置
     */
    public void setPickPosition(int position) {
        this.mPickPosition = position;
        notifyDataSetChanged();
    }

    public int getListSize() {
        return dataList.size();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pktargetlist_head, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PKTargetListHeadAdapter.ViewHolder holder, int position) {
        LiveRouteBean bean = dataList.get(position);
        holder.itemBinding.tvRouteName.setText(bean.getLineName());
        // Each bind recomputes both tint and text color from mPickPosition, so a recycled chip
        // never keeps an old highlight.
        holder.itemBinding.rlRootView.setBackgroundTintList(ColorStateList.valueOf(position == mPickPosition ? Color.BLACK : 0x1F000000));
        holder.itemBinding.tvRouteName.setTextColor(Color.parseColor(position == mPickPosition ? "#FFFFFF" : "#666666"));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemPktargetlistHeadBinding itemBinding;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBinding = ItemPktargetlistHeadBinding.bind(itemView);
            itemBinding.rlRootView.setOnClickListener(this);

            // Each chip is sized from the screen rather than the parent, so its width does not
            // depend on the list's own width.
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
            ViewGroup.LayoutParams layoutParams = itemBinding.rlRootView.getLayoutParams();
            // Scales against a 375-wide by 666-tall design: on a 1080 by 2220 pixel screen, width
            // is 1080*75/375 = 216 and height is 2220*26/666 = 86.67, truncated to 86.
            layoutParams.width = (int) (screenWidth * 75 / 375.0f);
            layoutParams.height = (int) (screenHeight * 26 / 666.0f);
            itemBinding.rlRootView.setLayoutParams(layoutParams);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClick != null) {
                mOnItemClick.onItemClick(v, getAdapterPosition());
            }
        }
    }


    public interface OnItemClick {
        void onItemClick(View v, int position);
    }
}
