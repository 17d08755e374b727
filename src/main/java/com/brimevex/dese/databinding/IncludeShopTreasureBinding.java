/*
 * Binds the children of an inflated layout rooted at a ConstraintLayout into final, typed fields:
 * three ImageViews, a ProgressBar and six TextViews. bind is the sole factory. It resolves ten IDs
 * one after another against the supplied root, and the first null result skips the constructor and
 * throws with that field's name. Nothing here sets text, images or progress values; callers read
 * the public fields and fill them after bind returns.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class IncludeShopTreasureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBuy;

    @NonNull
    public final ImageView ivCommodityValueTitle;

    @NonNull
    public final ImageView ivPrice;

    /**
     * Only the reference is stored; its range and current value are left as the layout declares
     * them until a caller changes them.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvCommodityValue;

    @NonNull
    public final TextView tvCommodityValueTitle;

    @NonNull
    public final TextView tvHasJoinNum;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRemainderNum;

    @NonNull
    public final TextView tvTotalNum;

    private IncludeShopTreasureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBuy,
            @NonNull ImageView ivCommodityValueTitle, @NonNull ImageView ivPrice,
            @NonNull ProgressBar progressBar, @NonNull TextView tvCommodityValue,
            @NonNull TextView tvCommodityValueTitle, @NonNull TextView tvHasJoinNum,
            @NonNull TextView tvPrice, @NonNull TextView tvRemainderNum,
            @NonNull TextView tvTotalNum) {
        this.rootView = rootView;
        this.ivBuy = ivBuy;
        this.ivCommodityValueTitle = ivCommodityValueTitle;
        this.ivPrice = ivPrice;
        this.progressBar = progressBar;
        this.tvCommodityValue = tvCommodityValue;
        this.tvCommodityValueTitle = tvCommodityValueTitle;
        this.tvHasJoinNum = tvHasJoinNum;
        this.tvPrice = tvPrice;
        this.tvRemainderNum = tvRemainderNum;
        this.tvTotalNum = tvTotalNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Pass the layout's own root. Because findViewById also matches the view itself, an ancestor
     * containing all ten IDs would still find them, but the final cast fails unless that ancestor
     * is itself a ConstraintLayout.
     */
    @NonNull
    public static IncludeShopTreasureBinding bind(@NonNull View rootView) {
        // Overwritten before each lookup with the name of the field about to be searched, so at a
        // break it names the view that returned null. For example, if only tv_price is absent, the
        // first seven lookups pass and the message ends in "tvPrice".
        String missingId;
        missingId: {
            missingId = "ivBuy";
            ImageView ivBuy = rootView.findViewById(R.id.iv_buy);
            if (ivBuy == null) {
                break missingId;
            }

            missingId = "ivCommodityValueTitle";
            ImageView ivCommodityValueTitle = rootView.findViewById(R.id.iv_commodity_value_title);
            if (ivCommodityValueTitle == null) {
                break missingId;
            }

            missingId = "ivPrice";
            ImageView ivPrice = rootView.findViewById(R.id.iv_price);
            if (ivPrice == null) {
                break missingId;
            }

            missingId = "progressBar";
            ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
            if (progressBar == null) {
                break missingId;
            }

            missingId = "tvCommodityValue";
            TextView tvCommodityValue = rootView.findViewById(R.id.tv_commodity_value);
            if (tvCommodityValue == null) {
                break missingId;
            }

            missingId = "tvCommodityValueTitle";
            TextView tvCommodityValueTitle = rootView.findViewById(R.id.tv_commodity_value_title);
            if (tvCommodityValueTitle == null) {
                break missingId;
            }

            missingId = "tvHasJoinNum";
            TextView tvHasJoinNum = rootView.findViewById(R.id.tv_has_join_num);
            if (tvHasJoinNum == null) {
                break missingId;
            }

            missingId = "tvPrice";
            TextView tvPrice = rootView.findViewById(R.id.tv_price);
            if (tvPrice == null) {
                break missingId;
            }

            missingId = "tvRemainderNum";
            TextView tvRemainderNum = rootView.findViewById(R.id.tv_remainder_num);
            if (tvRemainderNum == null) {
                break missingId;
            }

            missingId = "tvTotalNum";
            TextView tvTotalNum = rootView.findViewById(R.id.tv_total_num);
            if (tvTotalNum == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The root is cast here, so a root of
            // another type throws ClassCastException rather than the NullPointerException below.
            return new IncludeShopTreasureBinding((ConstraintLayout) rootView, ivBuy,
                    ivCommodityValueTitle, ivPrice, progressBar, tvCommodityValue,
                    tvCommodityValueTitle, tvHasJoinNum, tvPrice, tvRemainderNum, tvTotalNum);
        }
        // Runs only after a break, since the block otherwise ends in a return; the message names
        // the field, not the resource ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
