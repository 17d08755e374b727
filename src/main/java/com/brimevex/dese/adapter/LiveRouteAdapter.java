/*
 * Shows a selectable list of live streaming routes, one row per route with its name, a formatted
 * status line, a selection radio, a PK-availability icon and a congestion icon. setListData
 * replaces the whole list and refreshes every row, and a tap on a row is forwarded to the
 * registered ItemViewClick with the holder's adapter position.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ItemLiveRouteBinding;
import com.brimevex.http.bean.live.LiveRouteBean;

import java.util.ArrayList;
import java.util.List;

public class LiveRouteAdapter extends RecyclerView.Adapter<LiveRouteAdapter.ViewHolder> {
    /**
     * The adapter's own list; setListData clears and refills it, and getListData hands out this
     * same list.
     */
    private List<LiveRouteBean> mListData = new ArrayList<>();
    private Context mContext;
    public ItemViewClick mItemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_live_route, parent, false);
        // Captured when a row is inflated and used while binding to format the status string.
        mContext = view.getContext();
        return new ViewHolder(view);
    }

    /**
     * Copies the elements into the adapter's list instead of keeping the caller's reference, then
     * redraws every row.
     */
    public void setListData(List<LiveRouteBean> listData) {
        mListData.clear();
        mListData.addAll(listData);
        notifyDataSetChanged();
    }

    public List<LiveRouteBean> getListData() {
        return mListData;
    }

    public void setItemClickListener(ItemViewClick itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull LiveRouteAdapter.ViewHolder holder, int position) {
        holder.setData(mListData.get(position), position, mContext);
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemLiveRouteBinding itemBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBinding = ItemLiveRouteBinding.bind(itemView);
            // The position is read at tap time, so it reflects the row's current place and can be
            // RecyclerView.NO_POSITION during layout changes.
            itemView.setOnClickListener(v -> {
                if (mItemClickListener != null)
                    mItemClickListener.onItemViewClick(v,getAdapterPosition());
            });
        }

        public void setData(LiveRouteBean data,int position,Context context) {
            itemBinding.tvRoute.setText(data.getLineName());
            itemBinding.tvState.setText(context.getString(R.string.live_rounte_dialog_hint,data.getPkView(),data.getJamView()));
            itemBinding.ivPick.setImageResource(data.getSelect()? R.drawable.ic_live_route_radio_sel : R.drawable.ic_live_route_radio_nor);
            itemBinding.ivPk.setImageResource(data.getPkFlag()? R.drawable.ic_live_route_pk : R.drawable.ic_live_route_disable_pk);
            int jamRate = data.getJamRate();
            int resId;
            // Jam rates 1 and 2 have their own icons; any other value, such as 0 or 3, uses the
            // third icon.
            switch(jamRate){
                case 1: resId = R.drawable.ic_live_route_state_tc;break;
                case 2: resId = R.drawable.ic_live_route_state_yj;break;
                default: resId = R.drawable.ic_live_route_state_fm;break;
            }
            itemBinding.ivNumState.setImageResource(resId);
        }
    }

    public interface ItemViewClick {
        void onItemViewClick(View view,int position);
    }
}
