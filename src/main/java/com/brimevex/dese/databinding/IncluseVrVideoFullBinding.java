/*
 * Gives typed, final access to twelve children of an inflated layout whose root is a
 * ConstraintLayout, among them a MediaVrViewFull and several TextViews and ImageViews. bind is the
 * only way to create an instance. It looks up each ID in a fixed order against the given root,
 * stops at the first one that is absent, and throws a NullPointerException carrying that field's
 * name. If every view is found, the root is cast and all references go to the private constructor,
 * and getRoot returns that root. There is no inflate method, so the layout must be inflated
 * elsewhere first.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.MediaVrViewFull;

public final class IncluseVrVideoFullBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clCountDownFull;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivGlasses;

    @NonNull
    public final ImageView ivGyro;

    /**
     * Declared as the project's MediaVrViewFull type. bind assigns findViewById's result to this
     * type, so a view with that ID that belongs to another class fails with ClassCastException in
     * bind.
     */
    @NonNull
    public final MediaVrViewFull mediaVrViewFull;

    @NonNull
    public final TextView tvCountDownFull;

    @NonNull
    public final TextView tvCountDownTitleFull;

    @NonNull
    public final TextView tvDefault;

    @NonNull
    public final TextView tvDefinition;

    @NonNull
    public final TextView tvFullRoomid;

    @NonNull
    public final TextView tvPriceFull;

    @NonNull
    public final TextView tvTitle;

    private IncluseVrVideoFullBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCountDownFull, @NonNull ImageView ivClose,
            @NonNull ImageView ivGlasses, @NonNull ImageView ivGyro,
            @NonNull MediaVrViewFull mediaVrViewFull, @NonNull TextView tvCountDownFull,
            @NonNull TextView tvCountDownTitleFull, @NonNull TextView tvDefault,
            @NonNull TextView tvDefinition, @NonNull TextView tvFullRoomid,
            @NonNull TextView tvPriceFull, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clCountDownFull = clCountDownFull;
        this.ivClose = ivClose;
        this.ivGlasses = ivGlasses;
        this.ivGyro = ivGyro;
        this.mediaVrViewFull = mediaVrViewFull;
        this.tvCountDownFull = tvCountDownFull;
        this.tvCountDownTitleFull = tvCountDownTitleFull;
        this.tvDefault = tvDefault;
        this.tvDefinition = tvDefinition;
        this.tvFullRoomid = tvFullRoomid;
        this.tvPriceFull = tvPriceFull;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A view that is not this layout's root still finds children anywhere below it, but the final
     * cast requires the passed view itself to be a ConstraintLayout.
     */
    @NonNull
    public static IncluseVrVideoFullBinding bind(@NonNull View rootView) {
        // Set to each field name just before its lookup, so whichever lookup returns null leaves
        // its own name here. For example, if only tv_title is absent, eleven lookups pass and the
        // exception reads "Missing required view with ID: tvTitle".
        String missingId;
        missingId: {
            missingId = "clCountDownFull";
            ConstraintLayout clCountDownFull = rootView.findViewById(R.id.cl_count_down_full);
            if (clCountDownFull == null) {
                break missingId;
            }

            missingId = "ivClose";
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "ivGlasses";
            ImageView ivGlasses = rootView.findViewById(R.id.iv_glasses);
            if (ivGlasses == null) {
                break missingId;
            }

            missingId = "ivGyro";
            ImageView ivGyro = rootView.findViewById(R.id.iv_gyro);
            if (ivGyro == null) {
                break missingId;
            }

            missingId = "mediaVrViewFull";
            MediaVrViewFull mediaVrViewFull = rootView.findViewById(R.id.media_vr_view_full);
            if (mediaVrViewFull == null) {
                break missingId;
            }

            missingId = "tvCountDownFull";
            TextView tvCountDownFull = rootView.findViewById(R.id.tv_count_down_full);
            if (tvCountDownFull == null) {
                break missingId;
            }

            missingId = "tvCountDownTitleFull";
            TextView tvCountDownTitleFull = rootView.findViewById(R.id.tv_count_down_title_full);
            if (tvCountDownTitleFull == null) {
                break missingId;
            }

            missingId = "tvDefault";
            TextView tvDefault = rootView.findViewById(R.id.tv_default);
            if (tvDefault == null) {
                break missingId;
            }

            missingId = "tvDefinition";
            TextView tvDefinition = rootView.findViewById(R.id.tv_definition);
            if (tvDefinition == null) {
                break missingId;
            }

            missingId = "tvFullRoomid";
            TextView tvFullRoomid = rootView.findViewById(R.id.tv_full_roomid);
            if (tvFullRoomid == null) {
                break missingId;
            }

            missingId = "tvPriceFull";
            TextView tvPriceFull = rootView.findViewById(R.id.tv_price_full);
            if (tvPriceFull == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null; the cast here turns a
            // mismatched root type into ClassCastException.
            return new IncluseVrVideoFullBinding((ConstraintLayout) rootView, clCountDownFull,
                    ivClose, ivGlasses, ivGyro, mediaVrViewFull, tvCountDownFull, tvCountDownTitleFull,
                    tvDefault, tvDefinition, tvFullRoomid, tvPriceFull, tvTitle);
        }
        // Reached solely by break, since the block ends in a return; the message names the field,
        // not the resource ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
