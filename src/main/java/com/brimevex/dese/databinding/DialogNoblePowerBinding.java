/*
 * Provides typed fields for a dialog that shows a background image, a detail image, a name text, a
 * description text and a confirm text under a constraint-layout root. The inflate overloads create
 * the view tree and pass it to bind. bind resolves the five children in a fixed order and
 * constructs the binding only once all of them are found. If one is absent, bind throws
 * NullPointerException naming that field and returns nothing, so every field of an instance is
 * non-null and never reassigned.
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

public final class DialogNoblePowerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivPowerDetail;

    @NonNull
    public final TextView tvKnow;

    @NonNull
    public final TextView tvPowerDesc;

    @NonNull
    public final TextView tvPowerName;

    /**
     * Private so that bind, after its checks, is the only caller.
     */
    private DialogNoblePowerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
            @NonNull ImageView ivPowerDetail, @NonNull TextView tvKnow,
            @NonNull TextView tvPowerDesc, @NonNull TextView tvPowerName) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivPowerDetail = ivPowerDetail;
        this.tvKnow = tvKnow;
        this.tvPowerDesc = tvPowerDesc;
        this.tvPowerName = tvPowerName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that was passed to bind, already cast, so callers can use it as dialog
        // content without another cast.
        return rootView;
    }

    @NonNull
    public static DialogNoblePowerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means nothing is attached and the root's layout parameters are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoblePowerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Forcing attach to false makes the inflater return the layout root, which bind requires;
        // the parent, if given, supplies layout parameters.
        View root = inflater.inflate(R.layout.dialog_noble_power, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoblePowerBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is missing.
        String id;
        missingId: {
            // Lookup order decides which absence is reported: with the background and the name
            // both absent, the message names ivBg, and later views are not searched.
            id = "ivBg";
            ImageView ivBg = (ImageView) rootView.findViewById(R.id.iv_bg);
            if (ivBg == null) {
                break missingId;
            }

            id = "ivPowerDetail";
            ImageView ivPowerDetail = (ImageView) rootView.findViewById(R.id.iv_power_detail);
            if (ivPowerDetail == null) {
                break missingId;
            }

            id = "tvKnow";
            TextView tvKnow = (TextView) rootView.findViewById(R.id.tv_know);
            if (tvKnow == null) {
                break missingId;
            }

            // The message uses field names, so a missing description reads "Missing required view
            // with ID: tvPowerDesc".
            id = "tvPowerDesc";
            TextView tvPowerDesc = (TextView) rootView.findViewById(R.id.tv_power_desc);
            if (tvPowerDesc == null) {
                break missingId;
            }

            id = "tvPowerName";
            TextView tvPowerName = (TextView) rootView.findViewById(R.id.tv_power_name);
            if (tvPowerName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all lookups have succeeded.
            return new DialogNoblePowerBinding((ConstraintLayout) rootView, ivBg, ivPowerDetail,
                    tvKnow, tvPowerDesc, tvPowerName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
