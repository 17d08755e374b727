/*
 * Shows RedSystemReceive entries held in the adapter's own list. Each row sets an image, an added
 * amount and a type text in the dese_item_system_receive_all layout. Callers replace the whole
 * list through setListData, which redraws every row.
 */
package com.brimevex.dese.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DeseItemSystemReceiveAllBinding;
import com.brimevex.dese.ui.home.bean.RedSystemReceive;

import java.util.ArrayList;
import java.util.List;

public class RedReceiveAdapter extends RecyclerView.Adapter<RedReceiveAdapter.ViewHolder> {

    private Context mContext;
    private List<RedSystemReceive> mListData = new ArrayList<>();
    public ItemViewClick mItemClickListener;
    @NonNull
    @Override
    public RedReceiveAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dese_item_system_receive_all, parent, false);
        RedReceiveAdapter.ViewHolder vh = new ViewHolder(convertView);
        // The context is taken from the inflated view, and onCreateViewHolder always runs for a
        // holder before onBindViewHolder uses this field.
        mContext = convertView.getContext();
        return vh;
    }
    /**
     * Copies the given elements into the adapter's own list instead of keeping the caller's list.
     * A null argument makes addAll throw NullPointerException.
     */
    public void setListData( List<RedSystemReceive> list) {
        this.mListData.clear();
        this.mListData.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull RedReceiveAdapter.ViewHolder holder, int position) {
        holder.setData(mListData.get(position),position,mContext,mItemClickListener);
    }

    @Override
    public int getItemCount() {
        // mListData is created with the field and is only refilled afterwards, so the count is its
        // size, and an empty list shows no rows.
        return  mListData == null ? 0:mListData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        DeseItemSystemReceiveAllBinding itemBinding;
        public ViewHolder(View itemView) {
            super(itemView);
            itemBinding = DeseItemSystemReceiveAllBinding.bind(itemView);
        }

        public void setData(final RedSystemReceive redPackBean, final int position, final Context mContext, final ItemViewClick itemViewClick) {
            // The value from getRedId() is used as a drawable resource id for the image.
            itemBinding.imgProp.setImageResource(redPackBean.getRedId());
            itemBinding.tvTopRedAddProp.setText(redPackBean.getAddNum());
            itemBinding.tvTopRedDescProp.setText(redPackBean.getRedType());

        }
    }

    public interface ItemViewClick{
    }
}
