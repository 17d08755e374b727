/*
 * Binds a ConstraintLayout-rooted layout with seven children: three ImageViews, three TextViews
 * and one plain View. bind finds each child by ID in field order and throws a NullPointerException
 * naming the first missing one. Otherwise it returns a binding whose final fields keep those
 * references, and getRoot gives back the root it was handed.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

/**
 * Exposes the seven children as public final fields. Instances can only come from bind.
 */
public final class IncludeMarketItemMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCommodity;

    /**
     * Typed as TextView, and bind's local is a TextView as well. The view with ID
     * iv_commodity_name therefore has to be a TextView, or the generic findViewById assignment
     * throws ClassCastException.
     */
    @NonNull
    public final TextView ivCommodityName;

    @NonNull
    public final ImageView ivLabelLeft;

    @NonNull
    public final ImageView ivLabelRight;

    @NonNull
    public final TextView tvCommodityType;

    @NonNull
    public final TextView tvPrice;

    /**
     * A plain View, so bind only checks that it is present.
     */
    @NonNull
    public final View viewBg;

    /**
     * Only bind calls this, after every argument has passed its null check.
     */
    private IncludeMarketItemMoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCommodity, @NonNull TextView ivCommodityName,
            @NonNull ImageView ivLabelLeft, @NonNull ImageView ivLabelRight,
            @NonNull TextView tvCommodityType, @NonNull TextView tvPrice, @NonNull View viewBg) {
        this.rootView = rootView;
        this.ivCommodity = ivCommodity;
        this.ivCommodityName = ivCommodityName;
        this.ivLabelLeft = ivLabelLeft;
        this.ivLabelRight = ivLabelRight;
        this.tvCommodityType = tvCommodityType;
        this.tvPrice = tvPrice;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Runs seven lookups in field order and stops at the first null.
     */
    @NonNull
    public static IncludeMarketItemMoreBinding bind(@NonNull View rootView) {
        // Each lookup records its field name so a missing view is reported by that name.
        String missingId;
        missingId: {
            missingId = "ivCommodity";
            ImageView ivCommodity = rootView.findViewById(R.id.iv_commodity);
            if (ivCommodity == null) {
                break missingId;
            }

            missingId = "ivCommodityName";
            TextView ivCommodityName = rootView.findViewById(R.id.iv_commodity_name);
            if (ivCommodityName == null) {
                break missingId;
            }

            missingId = "ivLabelLeft";
            ImageView ivLabelLeft = rootView.findViewById(R.id.iv_label_left);
            if (ivLabelLeft == null) {
                break missingId;
            }

            missingId = "ivLabelRight";
            ImageView ivLabelRight = rootView.findViewById(R.id.iv_label_right);
            if (ivLabelRight == null) {
                break missingId;
            }

            missingId = "tvCommodityType";
            TextView tvCommodityType = rootView.findViewById(R.id.tv_commodity_type);
            if (tvCommodityType == null) {
                break missingId;
            }

            missingId = "tvPrice";
            TextView tvPrice = rootView.findViewById(R.id.tv_price);
            if (tvPrice == null) {
                break missingId;
            }

            missingId = "viewBg";
            View viewBg = rootView.findViewById(R.id.view_bg);
            if (viewBg == null) {
                break missingId;
            }

            // The cast requires the root itself to be a ConstraintLayout; any other root type
            // throws ClassCastException here, after all the children were found.
            return new IncludeMarketItemMoreBinding((ConstraintLayout) rootView, ivCommodity,
                    ivCommodityName, ivLabelLeft, ivLabelRight, tvCommodityType, tvPrice, viewBg);
        }
        // If tvPrice is absent, the message is "Missing required view with ID: tvPrice" and viewBg
        // is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
