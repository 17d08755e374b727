/*
 * Wraps a layout with a LinearLayout root and exposes four child views: the ImageView imgSelcet,
 * the nested LinearLayout llRootView, and the TextViews tvClsaaName and tvClsaaNum. bind looks
 * each one up by resource ID in that order and throws a NullPointerException naming the first one
 * missing. Otherwise it builds the instance, whose getRoot returns the root passed in.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseItemMeRedpacketClassBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgSelcet;

    /**
     * If the root itself carries the llRootView ID, findViewById returns the root, so this field
     * and getRoot() would be the same object.
     */
    @NonNull
    public final LinearLayout llRootView;

    @NonNull
    public final TextView tvClsaaName;

    @NonNull
    public final TextView tvClsaaNum;

    private DeseItemMeRedpacketClassBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSelcet,
            @NonNull LinearLayout llRootView, @NonNull TextView tvClsaaName, @NonNull TextView tvClsaaNum) {
        this.rootView = rootView;
        this.imgSelcet = imgSelcet;
        this.llRootView = llRootView;
        this.tvClsaaName = tvClsaaName;
        this.tvClsaaNum = tvClsaaNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeseItemMeRedpacketClassBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its field name.
        String missingId;
        // Lookups stop at the first null; if tvClsaaName and tvClsaaNum were both absent, only
        // tvClsaaName is reported.
        missingId: {
            missingId = "imgSelcet";
            ImageView imgSelcet = (ImageView) rootView.findViewById(R.id.imgSelcet);
            if (imgSelcet == null) {
                break missingId;
            }

            missingId = "llRootView";
            LinearLayout llRootView = (LinearLayout) rootView.findViewById(R.id.llRootView);
            if (llRootView == null) {
                break missingId;
            }

            missingId = "tvClsaaName";
            TextView tvClsaaName = (TextView) rootView.findViewById(R.id.tvClsaaName);
            if (tvClsaaName == null) {
                break missingId;
            }

            missingId = "tvClsaaNum";
            TextView tvClsaaNum = (TextView) rootView.findViewById(R.id.tvClsaaNum);
            if (tvClsaaNum == null) {
                break missingId;
            }

            // The root is cast to LinearLayout after all four lookups pass; any other root class
            // throws ClassCastException here.
            return new DeseItemMeRedpacketClassBinding((LinearLayout) rootView, imgSelcet, llRootView, tvClsaaName,
                    tvClsaaNum);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
