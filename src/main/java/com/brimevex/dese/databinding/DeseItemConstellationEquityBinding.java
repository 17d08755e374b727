/*
 * Gives typed access to an icon ImageView and a description TextView inside a layout whose root is
 * a LinearLayout. bind finds both by resource ID and throws a NullPointerException naming the
 * first one missing. Otherwise it builds the instance, whose getRoot returns that root.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseItemConstellationEquityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDesc;

    private DeseItemConstellationEquityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeseItemConstellationEquityBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its field name.
        String missingId;
        // ivIcon is checked before tvDesc, so if both are absent the message names ivIcon.
        missingId: {
            missingId = "ivIcon";
            ImageView ivIcon = (ImageView) rootView.findViewById(R.id.iv_icon);
            if (ivIcon == null) {
                break missingId;
            }

            missingId = "tvDesc";
            TextView tvDesc = (TextView) rootView.findViewById(R.id.tv_desc);
            if (tvDesc == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both children are found; a root of
            // another class throws ClassCastException.
            return new DeseItemConstellationEquityBinding((LinearLayout) rootView, ivIcon, tvDesc);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
