/*
 * Binds the activity_recharge_auth layout to typed fields. inflate creates the tree and delegates
 * to bind, which looks up five child views by ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. On success, the root ConstraintLayout
 * and the five views go into final fields, and getRoot returns that root.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ActivityRechargeAuthBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAliPay;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvPriceDesc;

    /**
     * Typed as a plain View, so only View methods are available through this field; anything more
     * specific needs a cast that matches the layout.
     */
    @NonNull
    public final View viewAliPay;

    private ActivityRechargeAuthBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAliPay, @NonNull TextView tvAgreement, @NonNull TextView tvDesc,
            @NonNull TextView tvPriceDesc, @NonNull View viewAliPay) {
        this.rootView = rootView;
        this.ivAliPay = ivAliPay;
        this.tvAgreement = tvAgreement;
        this.tvDesc = tvDesc;
        this.tvPriceDesc = tvPriceDesc;
        this.viewAliPay = viewAliPay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRechargeAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_recharge_auth, parent, false);
        // As in the other bindings, a true attachToParent with a null parent fails at addView with
        // a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRechargeAuthBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first one missing is named in the exception.
        String missingId;
        missingId: {
            missingId = "ivAliPay";
            ImageView ivAliPay = rootView.findViewById(R.id.iv_ali_pay);
            if (ivAliPay == null) {
                break missingId;
            }

            missingId = "tvAgreement";
            TextView tvAgreement = rootView.findViewById(R.id.tv_agreement);
            if (tvAgreement == null) {
                break missingId;
            }

            missingId = "tvDesc";
            TextView tvDesc = rootView.findViewById(R.id.tv_desc);
            if (tvDesc == null) {
                break missingId;
            }

            missingId = "tvPriceDesc";
            TextView tvPriceDesc = rootView.findViewById(R.id.tv_price_desc);
            if (tvPriceDesc == null) {
                break missingId;
            }

            missingId = "viewAliPay";
            View viewAliPay = rootView.findViewById(R.id.view_ali_pay);
            if (viewAliPay == null) {
                break missingId;
            }

            // The root passed to bind must be a ConstraintLayout, or this cast throws a
            // ClassCastException.
            return new ActivityRechargeAuthBinding((ConstraintLayout) rootView, ivAliPay,
                    tvAgreement, tvDesc, tvPriceDesc, viewAliPay);
        }
        // For example, if R.id.tv_desc is absent after ivAliPay and tvAgreement were found, the
        // message ends in "tvDesc" and later views are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
