/*
 * Binds the thirteen child views of the activity_chat_price_set layout to typed final fields over
 * a ConstraintLayout root: a nested ConstraintLayout, two EditTexts, three ImageViews and seven
 * TextViews. inflate builds the tree and passes its root to bind. bind looks each child up in
 * declaration order and builds the binding only if none is missing.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ActivityChatPriceSetBinding implements ViewBinding {
    /**
     * The view handed to bind, returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout inside the root, distinct from rootView; bind finds it by cl_switch like
     * any other child.
     */
    @NonNull
    public final ConstraintLayout clSwitch;

    /**
     * etPrice and etReplyCustom are both EditTexts, so the views at et_price and et_reply_custom
     * must be EditText or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EditText etPrice;

    @NonNull
    public final EditText etReplyCustom;

    @NonNull
    public final ImageView ivClearPrice;

    @NonNull
    public final ImageView ivGoldIcon;

    @NonNull
    public final ImageView ivSwitch;

    /**
     * tvPrice1 to tvPrice3 map to tv_price_1 through tv_price_3; the IDs have an underscore before
     * each digit, while the field names have none.
     */
    @NonNull
    public final TextView tvPrice1;

    @NonNull
    public final TextView tvPrice2;

    @NonNull
    public final TextView tvPrice3;

    @NonNull
    public final TextView tvPriceTips;

    @NonNull
    public final TextView tvPriceTitle;

    @NonNull
    public final TextView tvReplyTitle;

    @NonNull
    public final TextView tvRuleTips;

    /**
     * Private; only bind constructs instances, after confirming that all thirteen views exist.
     */
    private ActivityChatPriceSetBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSwitch,
            @NonNull EditText etPrice, @NonNull EditText etReplyCustom, @NonNull ImageView ivClearPrice,
            @NonNull ImageView ivGoldIcon, @NonNull ImageView ivSwitch, @NonNull TextView tvPrice1,
            @NonNull TextView tvPrice2, @NonNull TextView tvPrice3, @NonNull TextView tvPriceTips,
            @NonNull TextView tvPriceTitle, @NonNull TextView tvReplyTitle, @NonNull TextView tvRuleTips) {
        this.rootView = rootView;
        this.clSwitch = clSwitch;
        this.etPrice = etPrice;
        this.etReplyCustom = etReplyCustom;
        this.ivClearPrice = ivClearPrice;
        this.ivGoldIcon = ivGoldIcon;
        this.ivSwitch = ivSwitch;
        this.tvPrice1 = tvPrice1;
        this.tvPrice2 = tvPrice2;
        this.tvPrice3 = tvPrice3;
        this.tvPriceTips = tvPriceTips;
        this.tvPriceTitle = tvPriceTitle;
        this.tvReplyTitle = tvReplyTitle;
        this.tvRuleTips = tvRuleTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates against parent without attaching, so parent only shapes the layout params.
     * Attachment is a separate addView call, made only when attachToParent is true, and then
     * parent must be non-null.
     */
    @NonNull
    public static ActivityChatPriceSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_chat_price_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants for each ID in field order, stopping at the first
     * absent one. If iv_gold_icon and tv_rule_tips were both missing, the exception would read
     * "Missing required view with ID: ivGoldIcon", and tv_rule_tips would never be searched.
     */
    @NonNull
    public static ActivityChatPriceSetBinding bind(@NonNull View rootView) {
        // Each missing view records its field name and breaks out to the exception below.
        int id;
        String missingId;
        missingId: {
            id = R.id.cl_switch;
            ConstraintLayout clSwitch = rootView.findViewById(id);
            if (clSwitch == null) {
                missingId = "clSwitch";
                break missingId;
            }

            id = R.id.et_price;
            EditText etPrice = rootView.findViewById(id);
            if (etPrice == null) {
                missingId = "etPrice";
                break missingId;
            }

            id = R.id.et_reply_custom;
            EditText etReplyCustom = rootView.findViewById(id);
            if (etReplyCustom == null) {
                missingId = "etReplyCustom";
                break missingId;
            }

            id = R.id.iv_clear_price;
            ImageView ivClearPrice = rootView.findViewById(id);
            if (ivClearPrice == null) {
                missingId = "ivClearPrice";
                break missingId;
            }

            id = R.id.iv_gold_icon;
            ImageView ivGoldIcon = rootView.findViewById(id);
            if (ivGoldIcon == null) {
                missingId = "ivGoldIcon";
                break missingId;
            }

            id = R.id.iv_switch;
            ImageView ivSwitch = rootView.findViewById(id);
            if (ivSwitch == null) {
                missingId = "ivSwitch";
                break missingId;
            }

            id = R.id.tv_price_1;
            TextView tvPrice1 = rootView.findViewById(id);
            if (tvPrice1 == null) {
                missingId = "tvPrice1";
                break missingId;
            }

            id = R.id.tv_price_2;
            TextView tvPrice2 = rootView.findViewById(id);
            if (tvPrice2 == null) {
                missingId = "tvPrice2";
                break missingId;
            }

            id = R.id.tv_price_3;
            TextView tvPrice3 = rootView.findViewById(id);
            if (tvPrice3 == null) {
                missingId = "tvPrice3";
                break missingId;
            }

            id = R.id.tv_price_tips;
            TextView tvPriceTips = rootView.findViewById(id);
            if (tvPriceTips == null) {
                missingId = "tvPriceTips";
                break missingId;
            }

            id = R.id.tv_price_title;
            TextView tvPriceTitle = rootView.findViewById(id);
            if (tvPriceTitle == null) {
                missingId = "tvPriceTitle";
                break missingId;
            }

            id = R.id.tv_reply_title;
            TextView tvReplyTitle = rootView.findViewById(id);
            if (tvReplyTitle == null) {
                missingId = "tvReplyTitle";
                break missingId;
            }

            id = R.id.tv_rule_tips;
            TextView tvRuleTips = rootView.findViewById(id);
            if (tvRuleTips == null) {
                missingId = "tvRuleTips";
                break missingId;
            }

            // The arguments must stay in constructor order; the three ImageViews and seven
            // TextViews share types, so a swap would compile yet bind the wrong view. The cast
            // also requires the layout root to be a ConstraintLayout.
            return new ActivityChatPriceSetBinding((ConstraintLayout) rootView, clSwitch, etPrice, etReplyCustom,
                    ivClearPrice, ivGoldIcon, ivSwitch, tvPrice1, tvPrice2, tvPrice3, tvPriceTips, tvPriceTitle,
                    tvReplyTitle, tvRuleTips);
        }
        // Reachable only through a break, and each break sets missingId just before it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
