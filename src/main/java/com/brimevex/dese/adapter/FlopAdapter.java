/*
 * Shows a set of flip cards, each drawn face down or face up from its FlopBean poker state. The
 * card art depends on the type string: "truth" selects one image set, and any other value, null
 * included, selects the other. setListData replaces the contents and redraws every card, while
 * setFlopType only takes effect at the next bind. Tapping a card image reports the item view and
 * its layout position to the ItemViewClick listener.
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
import com.brimevex.dese.bean.FlopBean;
import com.brimevex.dese.databinding.DeseAdapterLiveFlopBinding;

import java.util.ArrayList;
import java.util.List;

public class FlopAdapter extends RecyclerView.Adapter<FlopAdapter.ViewHolder> {
    /**
     * Taken from the inflated view in onCreateViewHolder and passed into each bind for string
     * lookup.
     */
    private Context mContext;

    private List<FlopBean> mListData = new ArrayList<>();
    private ItemViewClick mItemClickListener;
    private String mFlopType;

    public void setFlopType(String flopType) {
        this.mFlopType = flopType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.dese_adapter_live_flop,
                parent, false);
        ViewHolder holder = new ViewHolder(view);
        mContext = view.getContext();

        return holder;
    }

    public void setListData(List<FlopBean> listData) {
        this.mListData.clear();
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // are not seen until the next call.
        this.mListData.addAll(listData);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemViewClick listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(mListData.get(position), position, mContext, mFlopType);
    }

    @Override
    public int getItemCount() {
        return null == mListData ? 0 : mListData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        DeseAdapterLiveFlopBinding itemBinding;

        public ViewHolder(View view) {
            super(view);
            itemBinding = DeseAdapterLiveFlopBinding.bind(view);
            itemBinding.ivBlueBack.setOnClickListener(v -> {
                if (null != mItemClickListener) {
                    // Reports the whole item view, not the tapped image, together with the layout
                    // position.
                    mItemClickListener.onItemViewClick(view, getLayoutPosition());
                }
            });
        }

        public void setData(FlopBean taskBean, int pos, Context context, String type) {
            if ("truth".equals(type)) {
                // State 0 shows the reverse image; any other state shows the front.
                itemBinding.ivBlueBack.setImageResource(taskBean.getPokerState() == 0 ? R.drawable.truthordare_image_truth_reverse : R.drawable.truthordare_image_truth_positive);
            } else {
                itemBinding.ivBlueBack.setImageResource(taskBean.getPokerState() == 0 ? R.drawable.truthordare_image_dare_reverse : R.drawable.truthordare_image_dare_positive);
            }
            // The title appears only when the state is not 0. Empty content falls back to a
            // default string.
            itemBinding.tvTitle.setVisibility(taskBean.getPokerState() == 0 ? View.GONE : View.VISIBLE);
            itemBinding.tvTitle.setText(TextUtils.isEmpty(taskBean.getContent()) ? context.getString(R.string.text1054) : taskBean.getContent());
            // The edit hint needs content, state exactly 1 and position 5. For example, pos 5 with
            // state 1 and content "x" is visible, while the same card with empty content shows
            // tvHint instead.
            int visibility = (!TextUtils.isEmpty(taskBean.getContent()) && taskBean.getPokerState() == 1 && pos == 5) ? View.VISIBLE : View.GONE;
            itemBinding.tvEditHint.setVisibility(visibility);
            // This hint is for a face-up card with no content, so it never shows together with the
            // edit hint.
            itemBinding.tvHint.setVisibility((TextUtils.isEmpty(taskBean.getContent()) && taskBean.getPokerState() == 1) ? View.VISIBLE : View.GONE);
        }
    }

    public interface ItemViewClick {
        void onItemViewClick(View view, int position);
    }
}
