/*
 * Exposes three child views of a layout with a LinearLayout root: a head ImageView, a nested
 * LinearLayout and a name TextView. bind looks them up by resource ID in that order. It either
 * builds the instance or throws a NullPointerException naming the first one that is absent.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseItemMeContactUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Plain ImageView here, so any ImageView subclass at iv_head passes the cast.
     */
    @NonNull
    public final ImageView ivHead;

    /**
     * Found by ID like the other fields, so if the root itself carries ll_rootView, this field and
     * getRoot() are the same object.
     */
    @NonNull
    public final LinearLayout llRootView;

    @NonNull
    public final TextView tvName;

    private DeseItemMeContactUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
            @NonNull LinearLayout llRootView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.llRootView = llRootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeseItemMeContactUserBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its field name.
        String missingId;
        missingId: {
            missingId = "ivHead";
            ImageView ivHead = (ImageView) rootView.findViewById(R.id.iv_head);
            if (ivHead == null) {
                break missingId;
            }

            missingId = "llRootView";
            LinearLayout llRootView = (LinearLayout) rootView.findViewById(R.id.ll_rootView);
            if (llRootView == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            // The root cast to LinearLayout happens last and throws ClassCastException for any
            // other root class.
            return new DeseItemMeContactUserBinding((LinearLayout) rootView, ivHead, llRootView, tvName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
