/*
 * Lists payment methods for a pick dialog, showing each method's title, optional description and a
 * recommend tag. setListData copies the given list into the adapter's own list and redraws. The
 * context is captured from the first inflated row and passed to each bind. A tap reports the row
 * view and its layout position to the listener, and leaves any selection handling to the listener.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.bean.PayMothodsPickBean;
import com.brimevex.dese.databinding.ItemPaymothodsPickBinding;

import java.util.ArrayList;
import java.util.List;

public class PayMothodsDialogAdapter extends RecyclerView.Adapter<PayMothodsDialogAdapter.ViewHolder> {

    /**
     * Owned by the adapter and only cleared and refilled, so it is never null in practice.
     */
    private List<PayMothodsPickBean> mListData = new ArrayList<>();
    private Context mContext;
    private ItemViewClick mItemClickListener;

    @NonNull
    @Override
    public PayMothodsDialogAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paymothods_pick, parent, false);
        PayMothodsDialogAdapter.ViewHolder viewHolder = new PayMothodsDialogAdapter.ViewHolder(inflate);
        // Captured when a holder is created, which always happens before that holder's first bind,
        // so mContext is set by the time setData runs.
        mContext = inflate.getContext();
        return viewHolder;
    }

    /**
     * @param list 支付方式列表
     */
    public void setListData(List<PayMothodsPickBean> list) {
        mListData.clear();
        mListData.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemPaymothodsPickBinding itemBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            itemBinding = ItemPaymothodsPickBinding.bind(itemView);
            itemView.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    // Uses the layout position, that is, the row as last laid out on screen.
                    mItemClickListener.onItemViewClick(itemView, getLayoutPosition());
                }
            });
        }

        public void setData(PayMothodsPickBean bean, int layoutPosition, Context context) {
            // The tag shows only when the recommend flag equals 1; INVISIBLE keeps its space so
            // titles line up across rows.
            itemBinding.tvRecommend.setVisibility(bean.getPayRecommend() == 1 ? View.VISIBLE : View.INVISIBLE);
            itemBinding.tvRecommend.setVisibility(bean.getPayRecommend() == 1 ? View.VISIBLE : View.INVISIBLE);
            itemBinding.tvTitle.setText(bean.getPayTitle());
            itemBinding.tvDesc.setText(bean.getPayDesc());
            // TextUtils.isEmpty also treats null as empty, so a missing description removes the
            // view and its space entirely.
            itemBinding.tvDesc.setVisibility(TextUtils.isEmpty(bean.getPayDesc()) ? View.GONE : View.VISIBLE);
        }
    }

    public void setItemClickListener(ItemViewClick listener) {
        this.mItemClickListener = listener;
    }

    public interface ItemViewClick {
        /**
         * item点击
         *
         * @param view     点击的view
         * @param position 点击的位置
         */
        void onItemViewClick(View view, int position);
    }

    @Override
    public void onBindViewHolder(@NonNull PayMothodsDialogAdapter.ViewHolder holder, int position) {
        holder.setData(mListData.get(position), position, mContext);
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

}
