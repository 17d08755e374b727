/*
 * Gives callers typed, final references to the child views of an already inflated layout whose
 * root is a ConstraintLayout, so they need not look each view up by ID. The static bind method is
 * the only way to build an instance. It searches the given root for each ID in a fixed order,
 * stops at the first one that is absent, and throws with that field's name. Otherwise it hands the
 * found views and the cast root to the private constructor, and getRoot later returns that root.
 * There is no inflate method here, so the layout must be inflated elsewhere before bind is called.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.MyMediaCtrlView;
import com.brimevex.dese.widget.MyTextView;

/**
 * Every field is final and set once, so an instance stays tied to the view tree that was passed to
 * bind. Binding another inflation of the layout needs a new instance.
 */
public final class IncludeReplayNarrowBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; its type is ConstraintLayout because bind
     * casts the supplied view to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clCountDownNarrow;

    @NonNull
    public final ConstraintLayout clNarrowDialog;

    @NonNull
    public final ImageView ivMoreNarrow;

    /**
     * Declared as the project's MyMediaCtrlView type. Because bind assigns findViewById's generic
     * result to this type, a view with this ID that belongs to another class fails with
     * ClassCastException inside bind.
     */
    @NonNull
    public final MyMediaCtrlView mediaCtrlViewNarrow;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final Space spaceTitle;

    @NonNull
    public final TextView tvAppType;

    @NonNull
    public final TextView tvCountDownNarrow;

    @NonNull
    public final TextView tvCountDownTitleNarrow;

    @NonNull
    public final MyTextView tvEditTipsNarrow;

    @NonNull
    public final TextView tvNarrowBtnBack;

    @NonNull
    public final TextView tvNarrowBtnConfirm;

    @NonNull
    public final TextView tvNarrowDialogPrice;

    @NonNull
    public final TextView tvNarrowDialogTitle;

    @NonNull
    public final TextView tvPriceNarrow;

    @NonNull
    public final TextView tvSmallRoomid;

    /**
     * Private, so only bind creates instances; it does no checks of its own and relies on bind
     * having found every argument non-null.
     */
    private IncludeReplayNarrowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCountDownNarrow, @NonNull ConstraintLayout clNarrowDialog,
            @NonNull ImageView ivMoreNarrow, @NonNull MyMediaCtrlView mediaCtrlViewNarrow,
            @NonNull RelativeLayout rlBack, @NonNull Space spaceTitle,
            @NonNull TextView tvAppType, @NonNull TextView tvCountDownNarrow,
            @NonNull TextView tvCountDownTitleNarrow, @NonNull MyTextView tvEditTipsNarrow,
            @NonNull TextView tvNarrowBtnBack, @NonNull TextView tvNarrowBtnConfirm,
            @NonNull TextView tvNarrowDialogPrice, @NonNull TextView tvNarrowDialogTitle,
            @NonNull TextView tvPriceNarrow, @NonNull TextView tvSmallRoomid) {
        this.rootView = rootView;
        this.clCountDownNarrow = clCountDownNarrow;
        this.clNarrowDialog = clNarrowDialog;
        this.ivMoreNarrow = ivMoreNarrow;
        this.mediaCtrlViewNarrow = mediaCtrlViewNarrow;
        this.rlBack = rlBack;
        this.spaceTitle = spaceTitle;
        this.tvAppType = tvAppType;
        this.tvCountDownNarrow = tvCountDownNarrow;
        this.tvCountDownTitleNarrow = tvCountDownTitleNarrow;
        this.tvEditTipsNarrow = tvEditTipsNarrow;
        this.tvNarrowBtnBack = tvNarrowBtnBack;
        this.tvNarrowBtnConfirm = tvNarrowBtnConfirm;
        this.tvNarrowDialogPrice = tvNarrowDialogPrice;
        this.tvNarrowDialogTitle = tvNarrowDialogTitle;
        this.tvPriceNarrow = tvPriceNarrow;
        this.tvSmallRoomid = tvSmallRoomid;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Pass the layout's own root. findViewById also matches the view itself and searches all of
     * its descendants, so an ancestor holding every ID would still find the children, but the cast
     * at the end would fail unless that ancestor is itself a ConstraintLayout.
     */
    @NonNull
    public static IncludeReplayNarrowBinding bind(@NonNull View rootView) {
        // Holds the field name of the lookup in progress. Each step overwrites it before
        // searching, so when a break leaves the labelled block it names exactly the view that was
        // not found.
        String missingId;
        missingId: {
            missingId = "clCountDownNarrow";
            // Lookups run in declaration order and only the first absent ID is reported. For
            // example, if cl_narrow_dialog and tv_price_narrow are both missing, the exception
            // names clNarrowDialog and the later one is never checked.
            ConstraintLayout clCountDownNarrow = rootView.findViewById(R.id.cl_count_down_narrow);
            if (clCountDownNarrow == null) {
                break missingId;
            }

            missingId = "clNarrowDialog";
            ConstraintLayout clNarrowDialog = rootView.findViewById(R.id.cl_narrow_dialog);
            if (clNarrowDialog == null) {
                break missingId;
            }

            missingId = "ivMoreNarrow";
            ImageView ivMoreNarrow = rootView.findViewById(R.id.iv_more_narrow);
            if (ivMoreNarrow == null) {
                break missingId;
            }

            missingId = "mediaCtrlViewNarrow";
            MyMediaCtrlView mediaCtrlViewNarrow = rootView.findViewById(R.id.media_ctrl_view_narrow);
            if (mediaCtrlViewNarrow == null) {
                break missingId;
            }

            missingId = "rlBack";
            RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
            if (rlBack == null) {
                break missingId;
            }

            missingId = "spaceTitle";
            Space spaceTitle = rootView.findViewById(R.id.space_title);
            if (spaceTitle == null) {
                break missingId;
            }

            missingId = "tvAppType";
            TextView tvAppType = rootView.findViewById(R.id.tv_app_type);
            if (tvAppType == null) {
                break missingId;
            }

            missingId = "tvCountDownNarrow";
            TextView tvCountDownNarrow = rootView.findViewById(R.id.tv_count_down_narrow);
            if (tvCountDownNarrow == null) {
                break missingId;
            }

            missingId = "tvCountDownTitleNarrow";
            TextView tvCountDownTitleNarrow = rootView.findViewById(R.id.tv_count_down_title_narrow);
            if (tvCountDownTitleNarrow == null) {
                break missingId;
            }

            missingId = "tvEditTipsNarrow";
            MyTextView tvEditTipsNarrow = rootView.findViewById(R.id.tv_edit_tips_narrow);
            if (tvEditTipsNarrow == null) {
                break missingId;
            }

            missingId = "tvNarrowBtnBack";
            TextView tvNarrowBtnBack = rootView.findViewById(R.id.tv_narrow_btn_back);
            if (tvNarrowBtnBack == null) {
                break missingId;
            }

            missingId = "tvNarrowBtnConfirm";
            TextView tvNarrowBtnConfirm = rootView.findViewById(R.id.tv_narrow_btn_confirm);
            if (tvNarrowBtnConfirm == null) {
                break missingId;
            }

            missingId = "tvNarrowDialogPrice";
            TextView tvNarrowDialogPrice = rootView.findViewById(R.id.tv_narrow_dialog_price);
            if (tvNarrowDialogPrice == null) {
                break missingId;
            }

            missingId = "tvNarrowDialogTitle";
            TextView tvNarrowDialogTitle = rootView.findViewById(R.id.tv_narrow_dialog_title);
            if (tvNarrowDialogTitle == null) {
                break missingId;
            }

            missingId = "tvPriceNarrow";
            TextView tvPriceNarrow = rootView.findViewById(R.id.tv_price_narrow);
            if (tvPriceNarrow == null) {
                break missingId;
            }

            missingId = "tvSmallRoomid";
            TextView tvSmallRoomid = rootView.findViewById(R.id.tv_small_roomid);
            if (tvSmallRoomid == null) {
                break missingId;
            }

            // The root is cast only after every child has been found. A root that is not a
            // ConstraintLayout therefore fails with ClassCastException here, not with the
            // NullPointerException below.
            return new IncludeReplayNarrowBinding((ConstraintLayout) rootView, clCountDownNarrow,
                    clNarrowDialog, ivMoreNarrow, mediaCtrlViewNarrow, rlBack, spaceTitle,
                    tvAppType, tvCountDownNarrow, tvCountDownTitleNarrow, tvEditTipsNarrow,
                    tvNarrowBtnBack, tvNarrowBtnConfirm, tvNarrowDialogPrice, tvNarrowDialogTitle,
                    tvPriceNarrow, tvSmallRoomid);
        }
        // Reachable only through a break, because the labelled block ends in a return. The message
        // uses the camel-case field name, not the resource name: a missing tv_small_roomid is
        // reported as "Missing required view with ID: tvSmallRoomid".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
