/*
 * Lists definition formats, showing the HD or UHD label for those codes and the SD label for any
 * other code. The entry whose raw format equals the current definition is colored orange. Taps are
 * only forwarded with their adapter position to ItemViewClick. The caller updates the current
 * format through setVrDefinition, which does not refresh rows by itself.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.bean.DefintionPickBean;
import com.brimevex.dese.databinding.DeseItemDefintionPickBinding;

import java.util.ArrayList;
import java.util.List;

public class DefinitionPickAdapter extends RecyclerView.Adapter<DefinitionPickAdapter.ViewHolder> {
    private List<DefintionPickBean> mListData = new ArrayList<>();

    private String mVrDefinition;

    public void setVrDefinition(String mVrDefinition) {
        this.mVrDefinition = mVrDefinition;
    }

    /**
     * Taken from the first inflated view and used when binding, which RecyclerView always runs
     * after onCreateViewHolder.
     */
    private Context mContext;

    @Override
    public DefinitionPickAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dese_item_defintion_pick, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        mContext = view.getContext();
        return viewHolder;
    }

    public void setListData(List<DefintionPickBean> listData) {
        // A null list is ignored and the old rows stay; an empty list clears them.
        if (listData != null) {
            mListData.clear();
            mListData.addAll(listData);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the internal list itself, so edits made through it change the data without notifying
     * the adapter.
     */
    public List<DefintionPickBean> getListData() {
        return mListData;
    }

    public ItemViewClick mItemClickListener;

    public void setItemClickListener(ItemViewClick mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface ItemViewClick {
        void onItemViewClick(View v, int position);
    }

    @Override
    public void onBindViewHolder(DefinitionPickAdapter.ViewHolder holder, int position) {
        DefintionPickBean defintionPickBean = mListData.get(position);
        String format = defintionPickBean.getFormat();
        String label;
        // The format must be non-null, because a switch on a null String throws
        // NullPointerException.
        switch (format) {
            case "HD":
                label =
                        mContext.getString(R.string.definition_hd);
                break;
            case "UHD":
                label =
                        mContext.getString(R.string.definition_uhd);
                break;
            // Any code other than "HD" or "UHD", including lowercase variants, falls back to the
            // SD label.
            default:
                label =
                        mContext.getString(R.string.definition_sd);
                break;
        }
        // Compares the raw format, not the label: with mVrDefinition "UHD", only the UHD row turns
        // #FF6000 and the rest stay white. A null mVrDefinition highlights nothing.
        holder.itemBinding.tvHd.setTextColor(Color.parseColor(defintionPickBean.getFormat().equals(mVrDefinition) ? "#FF6000" : "#ffffff"));
        holder.itemBinding.tvHd.setText(label);

    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        DeseItemDefintionPickBinding itemBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            itemBinding = DeseItemDefintionPickBinding.bind(itemView);
            itemBinding.tvHd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION appears while a row is being removed or awaiting layout, so such
                    // taps are dropped rather than reporting -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemViewClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
