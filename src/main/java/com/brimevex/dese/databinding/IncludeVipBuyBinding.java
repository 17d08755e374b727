/*
 * Binds a LinearLayout-rooted layout that has four TextViews, and can also inflate that layout
 * itself. inflate builds the view tree, optionally adds it to the parent, then hands it to bind.
 * bind looks up each child in order and throws a NullPointerException naming the first one
 * missing. The resulting binding keeps final references to the root and its children.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class IncludeVipBuyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDiscountPrice;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvOrdinaryPrice;

    @NonNull
    public final TextView tvVipName;

    private IncludeVipBuyBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDiscountPrice, @NonNull TextView tvDuration,
            @NonNull TextView tvOrdinaryPrice, @NonNull TextView tvVipName) {
        this.rootView = rootView;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvDuration = tvDuration;
        this.tvOrdinaryPrice = tvOrdinaryPrice;
        this.tvVipName = tvVipName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeVipBuyBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false still lets the inflater create layout params
        // suited to that parent. The returned root is the layout's own root, not the parent.
        View root = inflater.inflate(R.layout.include_vip_buy, parent, false);
        if (attachToParent) {
            // Attaching through addView rather than through the inflater keeps root pointing at
            // the new view, which bind needs for its LinearLayout cast.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeVipBuyBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "tvDiscountPrice";
            TextView tvDiscountPrice = rootView.findViewById(R.id.tv_discount_price);
            if (tvDiscountPrice == null) {
                break missingId;
            }

            missingId = "tvDuration";
            TextView tvDuration = rootView.findViewById(R.id.tv_duration);
            if (tvDuration == null) {
                break missingId;
            }

            missingId = "tvOrdinaryPrice";
            TextView tvOrdinaryPrice = rootView.findViewById(R.id.tv_ordinary_price);
            if (tvOrdinaryPrice == null) {
                break missingId;
            }

            missingId = "tvVipName";
            TextView tvVipName = rootView.findViewById(R.id.tv_vip_name);
            if (tvVipName == null) {
                break missingId;
            }

            // The root is cast after all four lookups, so a root of another type throws
            // ClassCastException here.
            return new IncludeVipBuyBinding((LinearLayout) rootView, tvDiscountPrice, tvDuration,
                    tvOrdinaryPrice, tvVipName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
