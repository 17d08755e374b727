/*
 * Wraps a dialog layout with an animated image view, an OK text, a tips text and a spacer view
 * into typed final fields. Either inflate overload creates the tree and hands it to bind. bind
 * resolves the four children in order and only then constructs the binding. A missing child aborts
 * binding with NullPointerException naming its field, so callers never see a partly filled
 * instance.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.MySVGAImageView;

public final class DialogNobleChangeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MySVGAImageView ivSvga;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTips;

    /**
     * Typed as plain View, so the layout may use any view class for this ID.
     */
    @NonNull
    public final View viewSpace;

    private DialogNobleChangeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MySVGAImageView ivSvga, @NonNull TextView tvOk, @NonNull TextView tvTips,
            @NonNull View viewSpace) {
        this.rootView = rootView;
        this.ivSvga = ivSvga;
        this.tvOk = tvOk;
        this.tvTips = tvTips;
        this.viewSpace = viewSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNobleChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent nothing is attached, and the root's layout parameters are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNobleChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the layout root that bind casts; the parent
        // only supplies layout parameters.
        View root = inflater.inflate(R.layout.dialog_noble_change, parent, false);
        // Needs a non-null parent when attaching, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNobleChangeBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is missing.
        String id;
        missingId: {
            // When both the image and the OK text are absent, only the first is reported: "Missing
            // required view with ID: ivSvga".
            id = "ivSvga";
            MySVGAImageView ivSvga = (MySVGAImageView) rootView.findViewById(R.id.iv_svga);
            if (ivSvga == null) {
                break missingId;
            }

            id = "tvOk";
            TextView tvOk = (TextView) rootView.findViewById(R.id.tv_ok);
            if (tvOk == null) {
                break missingId;
            }

            id = "tvTips";
            TextView tvTips = (TextView) rootView.findViewById(R.id.tv_tips);
            if (tvTips == null) {
                break missingId;
            }

            id = "viewSpace";
            // No cast is applied, so this lookup fails only when no view carries the ID.
            View viewSpace = rootView.findViewById(R.id.view_space);
            if (viewSpace == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogNobleChangeBinding((ConstraintLayout) rootView, ivSvga, tvOk, tvTips,
                    viewSpace);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
