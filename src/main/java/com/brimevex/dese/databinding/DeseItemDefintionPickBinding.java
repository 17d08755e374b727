/*
 * Binds a layout made of a single TextView root to one field, tvHd, which bind finds by resource
 * ID.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseItemDefintionPickBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvHd;

    private DeseItemDefintionPickBinding(@NonNull TextView rootView, @NonNull TextView tvHd) {
        this.rootView = rootView;
        this.tvHd = tvHd;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DeseItemDefintionPickBinding bind(@NonNull View rootView) {
        // A TextView has no children, so findViewById here returns the root itself only when the
        // root carries tv_hd; tvHd and getRoot() are then the same object.
        TextView tvHd = (TextView) rootView.findViewById(R.id.tv_hd);
        if (tvHd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvHd"));
        }

        return new DeseItemDefintionPickBinding((TextView) rootView, tvHd);
    }
}
