/*
 * Shows constellation equity rows, each made of an icon and a description. The rows come from an
 * internal list that setListData refills by copying. onCreateViewHolder records the inflated
 * view's context, and onBindViewHolder passes it to the holder along with the bean and its
 * position.
 */
package com.brimevex.dese.adapter.constellation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.bean.ConstellationEquityBean;
import com.brimevex.dese.databinding.DeseItemConstellationEquityBinding;

import java.util.ArrayList;
import java.util.List;

public class ConstellationEquityeAdapter extends RecyclerView.Adapter<ConstellationEquityeAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Owned by the adapter and never null. setListData copies elements into it, so later changes
     * to the caller's list are not seen.
     */
    private List<ConstellationEquityBean> mListData = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dese_item_constellation_equity, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Holds the context of the most recently inflated row view.
        mContext = view.getContext();
        return holder;
    }

    public void setListData(List<ConstellationEquityBean> data) {
        // A null argument is ignored and the current rows are kept. An empty list clears every
        // row.
        if (data != null) {
            mListData.clear();
            mListData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(mListData.get(position), position, mContext);
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        DeseItemConstellationEquityBinding itemBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            itemBinding = DeseItemConstellationEquityBinding.bind(itemView);
        }

        public void setData(ConstellationEquityBean equityBean, int position, Context mContext) {
            // The bean stores a resource id, which is set directly as the icon image.
            itemBinding.ivIcon.setImageResource(equityBean.getRedsid());
            itemBinding.tvDesc.setText(equityBean.getDesc());
        }
    }
}
