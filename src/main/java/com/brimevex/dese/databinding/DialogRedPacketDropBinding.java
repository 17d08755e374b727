/*
 * Gives typed access to the six views of the dialog_red_packet_drop layout. inflate builds the
 * tree, and bind resolves each view by ID within it, building the binding only when all six are
 * present. A missing ID ends the search at once with NullPointerException naming that field.
 * getRoot returns the outer ConstraintLayout that holds every bound view.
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

public final class DialogRedPacketDropBinding implements ViewBinding {
    /**
     * The outer root passed to bind; it is a different view from clDropRedPacket, which bind finds
     * inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clDropRedPacket;

    @NonNull
    public final ImageView imgCloseRed;

    @NonNull
    public final ImageView imgRedGoldCoinBg;

    @NonNull
    public final ImageView imgRedPackBg;

    @NonNull
    public final ImageView imgRedPackOpen;

    @NonNull
    public final TextView tvRedText;

    /**
     * Reachable only through bind, which supplies non-null references in this exact order;
     * imgRedGoldCoinBg, imgRedPackBg and imgRedPackOpen share a type, so a swap among them would
     * still compile.
     */
    private DialogRedPacketDropBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDropRedPacket, @NonNull ImageView imgCloseRed,
            @NonNull ImageView imgRedGoldCoinBg, @NonNull ImageView imgRedPackBg,
            @NonNull ImageView imgRedPackOpen, @NonNull TextView tvRedText) {
        this.rootView = rootView;
        this.clDropRedPacket = clDropRedPacket;
        this.imgCloseRed = imgCloseRed;
        this.imgRedGoldCoinBg = imgRedGoldCoinBg;
        this.imgRedPackBg = imgRedPackBg;
        this.imgRedPackOpen = imgRedPackOpen;
        this.tvRedText = tvRedText;
    }

    /**
     * Gives the outer root rather than the inner clDropRedPacket container, so it is the view to
     * use as the dialog's content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRedPacketDropBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root is inflated without layout params derived from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRedPacketDropBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false, so the return value is the inflated root itself, which bind requires,
        // while a non-null parent still shapes its layout params.
        View root = inflater.inflate(R.layout.dialog_red_packet_drop, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the six IDs in field order and breaks at the first miss, so only that field is
     * reported; a view of the wrong class under one of these IDs raises ClassCastException
     * instead.
     */
    @NonNull
    public static DialogRedPacketDropBinding bind(@NonNull View rootView) {
        // Each lookup records the field name reported if that view is missing.
        String missingId;
        missingId: {
            missingId = "clDropRedPacket";
            ConstraintLayout clDropRedPacket = rootView.findViewById(R.id.cl_drop_red_packet);
            if (clDropRedPacket == null) {
                break missingId;
            }

            missingId = "imgCloseRed";
            ImageView imgCloseRed = rootView.findViewById(R.id.img_close_red);
            if (imgCloseRed == null) {
                break missingId;
            }

            missingId = "imgRedGoldCoinBg";
            ImageView imgRedGoldCoinBg = rootView.findViewById(R.id.img_red_gold_coin_bg);
            if (imgRedGoldCoinBg == null) {
                break missingId;
            }

            missingId = "imgRedPackBg";
            ImageView imgRedPackBg = rootView.findViewById(R.id.img_red_pack_bg);
            if (imgRedPackBg == null) {
                break missingId;
            }

            missingId = "imgRedPackOpen";
            ImageView imgRedPackOpen = rootView.findViewById(R.id.img_red_pack_open);
            if (imgRedPackOpen == null) {
                break missingId;
            }

            missingId = "tvRedText";
            TextView tvRedText = rootView.findViewById(R.id.tv_red_text);
            if (tvRedText == null) {
                break missingId;
            }

            // Only reached with all six views found; a root that is not a ConstraintLayout throws
            // ClassCastException in the cast.
            return new DialogRedPacketDropBinding((ConstraintLayout) rootView, clDropRedPacket,
                    imgCloseRed, imgRedGoldCoinBg, imgRedPackBg, imgRedPackOpen, tvRedText);
        }
        // Every break follows an assignment to missingId, so the message always names the absent
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
