/*
 * Lays out a market screen with three view types chosen purely by position: the head layout at
 * position 0, the more layout in a MoreHolder at position 1, and the same more layout in a
 * LessHolder at any later position. getItemCount returns 1, so RecyclerView only asks for position
 * 0 and shows the head cell alone. Holders wire their click listeners once in their constructors.
 * onBindViewHolder sets no content, so each cell shows its inflated layout as it is.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.IncludeMarketItemMoreBinding;
import com.brimevex.dese.databinding.ItemMarketHeadBinding;
import com.brimevex.dese.databinding.ItemMarketMoreBinding;

public class MarketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    public MarketAdapter(Context context) {
        this.context = context;
    }

    /**
     * The values 0, 1 and 2 must match the cases in onCreateViewHolder, so a new type needs a case
     * in both places.
     */
    @Override
    public int getItemViewType(int position) {
        int itemType;
        switch (position) {
            case 0:
                itemType = 0;
                break;
            case 1:
                itemType = 1;
                break;
            default:
                itemType = 2;
                break;
        }
        return itemType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new HeadHolder(LayoutInflater.from(context).inflate(R.layout.item_market_head, parent, false));
            case 1:
                return new MoreHolder(LayoutInflater.from(context).inflate(R.layout.item_market_more, parent, false));
            default:
                // Type 2 inflates the same layout as type 1, but LessHolder binds none of its
                // views.
                return new LessHolder(LayoutInflater.from(context).inflate(R.layout.item_market_more, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // With a fixed count of 1 only position 0 exists, so only type 0 and a HeadHolder are
        // created.
        return 1;
    }

    /**
     * Binds the head layout once and registers the holder as listener on seven icon and text
     * pairs, so a tap on either view of a pair reaches the same onClick; the binding stays local
     * and is not kept on the holder.
     */
    private class HeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private HeadHolder(View itemView) {
            super(itemView);
            ItemMarketHeadBinding binding = ItemMarketHeadBinding.bind(itemView);
            binding.ivIcon1.setOnClickListener(this);
            binding.tvText1.setOnClickListener(this);

            binding.ivIcon2.setOnClickListener(this);
            binding.tvText2.setOnClickListener(this);

            binding.ivIcon3.setOnClickListener(this);
            binding.tvText3.setOnClickListener(this);

            binding.ivIcon4.setOnClickListener(this);
            binding.tvText4.setOnClickListener(this);

            binding.ivIcon5.setOnClickListener(this);
            binding.tvText5.setOnClickListener(this);

            binding.ivIcon6.setOnClickListener(this);
            binding.tvText6.setOnClickListener(this);

            binding.ivIcon7.setOnClickListener(this);
            binding.tvText7.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            v.getId();
        }
    }

    private class MoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private MoreHolder(View itemView) {
            super(itemView);

            // Each clItem is an included layout with its own IncludeMarketItemMoreBinding; one
            // RefreshHelper is built per item and held only in locals.
            ItemMarketMoreBinding marketBinding = ItemMarketMoreBinding.bind(itemView);
            RefreshHelper helper1 = new RefreshHelper(marketBinding.clItem1);
            RefreshHelper helper2 = new RefreshHelper(marketBinding.clItem2);
            RefreshHelper helper3 = new RefreshHelper(marketBinding.clItem3);
            RefreshHelper helper4 = new RefreshHelper(marketBinding.clItem4);
            RefreshHelper helper5 = new RefreshHelper(marketBinding.clItem5);
            RefreshHelper helper6 = new RefreshHelper(marketBinding.clItem6);

            // Clicks are taken on the root of each of the six included items, not on their inner
            // views.
            marketBinding.clItem1.getRoot().setOnClickListener(this);
            marketBinding.clItem2.getRoot().setOnClickListener(this);
            marketBinding.clItem3.getRoot().setOnClickListener(this);
            marketBinding.clItem4.getRoot().setOnClickListener(this);
            marketBinding.clItem5.getRoot().setOnClickListener(this);
            marketBinding.clItem6.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            v.getId();
        }

        private class RefreshHelper {

            private RefreshHelper(IncludeMarketItemMoreBinding binding) {

            }

        }

    }

    private class LessHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LessHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {
            v.getId();
        }
    }
}
