/*
 * Shows a list of top-ranking entries as single text lines, each pairing a data name with either a
 * rank name or a rank value. setDatas replaces the whole list and refreshes all rows, and each
 * holder formats its own entry. The text color marks which variant is shown, yellow for a named
 * rank and white for a plain value.
 */
package com.brimevex.dese.ui.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DeseAdapterItemLiveTophotrankBinding;
import com.brimevex.http.bean.live.LiveTopRanks;

import java.util.ArrayList;
import java.util.List;

public class LiveTopHotRankAdapter extends RecyclerView.Adapter<LiveTopHotRankAdapter.ViewHolder> {

    /**
     * Public and mutable; setDatas clears and refills this same list instead of replacing the
     * reference.
     */
    public List<LiveTopRanks> datas = new ArrayList<>();
    private Context mContext;

    public void setDatas(List<LiveTopRanks> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dese_adapter_item_live_tophotrank, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Cached from each inflated view and passed to holders; setData does not read it.
        mContext = view.getContext();
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(datas.get(position), position, mContext);
    }

    @Override
    public int getItemCount() {
        if (datas == null) {
            return 0;
        } else {
            return datas.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        DeseAdapterItemLiveTophotrankBinding itemBinding;

        /**
         * This field hides the inherited itemView of RecyclerView.ViewHolder with the same view
         * object.
         */
        public View itemView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            itemBinding = DeseAdapterItemLiveTophotrankBinding.bind(itemView);
        }

        public void setData(LiveTopRanks entity, int position, Context mContext) {
            // A non-empty rank name wins over the value; for example, data name "Room" and rank
            // name "Top 1" display as "Room    Top 1" in yellow.
            if(!TextUtils.isEmpty(entity.getRankName())){
                itemBinding.tvContent.setTextColor(Color.parseColor("#FCE612"));
                itemBinding.tvContent.setText(new StringBuffer(entity.getDataName()).append("    ").append(entity.getRankName()).toString());
            }else{
                itemBinding.tvContent.setTextColor(Color.parseColor("#FFFFFF"));
                // Without a rank name, the rank value string follows the same four-space separator
                // in white.
                itemBinding.tvContent.setText(new StringBuffer(entity.getDataName()).append("    ").append(entity.getRankValueStr()).toString());
            }

        }
    }
}
