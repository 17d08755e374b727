/*
 * Wraps an inflated layout whose root is a RelativeLayout and keeps its two ImageView children in
 * final fields. bind checks imgPClose before ivRoomCover, throws a NullPointerException naming the
 * first one that is absent, and otherwise builds the binding around the cast root.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class IncludeRoomLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgPClose;

    @NonNull
    public final ImageView ivRoomCover;

    private IncludeRoomLoadingBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgPClose, @NonNull ImageView ivRoomCover) {
        this.rootView = rootView;
        this.imgPClose = imgPClose;
        this.ivRoomCover = ivRoomCover;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeRoomLoadingBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "imgPClose";
            ImageView imgPClose = rootView.findViewById(R.id.img_p_close);
            if (imgPClose == null) {
                break missingId;
            }

            missingId = "ivRoomCover";
            ImageView ivRoomCover = rootView.findViewById(R.id.iv_room_cover);
            if (ivRoomCover == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root that is not a
            // RelativeLayout raises ClassCastException here instead of the missing-ID error.
            return new IncludeRoomLoadingBinding((RelativeLayout) rootView, imgPClose, ivRoomCover);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
