/*
 * Maps the dialog_pk_honor_anchor layout onto 22 typed view references. inflate creates the tree
 * from that layout and passes its root to bind. bind finds each child by ID under that root,
 * throws a NullPointerException naming the first field it cannot find, and only then builds the
 * instance through the private constructor. The head containers, RoundImageView heads and nickname
 * texts come as sets numbered 1 to 3, but only the first nickname has its own container,
 * clNickname1. After construction nothing changes: every field is final, and getRoot hands back
 * the root given to bind.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;

/**
 * 主播PK排名与荣誉数据弹窗 ViewBinding
 */
public final class DialogPkHonorAnchorBinding implements ViewBinding {
    /**
     * Always the layout root that bind cast to ConstraintLayout, kept so getRoot can return it
     * without another lookup.
     */
    private final ConstraintLayout rootView;

    /**
     * The three head containers are each found under their own ID, so they are distinct objects
     * even if they look alike in the layout.
     */
    @NonNull
    public final ConstraintLayout clHead1;

    @NonNull
    public final ConstraintLayout clHead2;

    @NonNull
    public final ConstraintLayout clHead3;

    /**
     * Only slot 1 has a nickname container; slots 2 and 3 expose just their TextView, so per-slot
     * code has no clNickname2 or clNickname3 to use.
     */
    @NonNull
    public final ConstraintLayout clNickname1;

    @NonNull
    public final ImageView ivClose;

    /**
     * Held as RoundImageView rather than ImageView, so callers reach that class's own methods
     * without a cast; bind performs the cast when it looks the view up.
     */
    @NonNull
    public final RoundImageView ivHead1;

    @NonNull
    public final RoundImageView ivHead2;

    @NonNull
    public final RoundImageView ivHead3;

    @NonNull
    public final ImageView ivTopIcon;

    /**
     * Stored as a LinearLayout, so bind throws ClassCastException if the view under ll_cancel_sign
     * becomes another container type.
     */
    @NonNull
    public final LinearLayout llCancelSign;

    @NonNull
    public final Space spaceCloseMargin;

    @NonNull
    public final Space spaceTopMargin;

    /**
     * Like every TextView here, this one is required: bind rejects a layout without tv_count_down
     * even if nothing ever sets its text.
     */
    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvLookDetail;

    @NonNull
    public final TextView tvNickname1;

    @NonNull
    public final TextView tvNickname2;

    @NonNull
    public final TextView tvNickname3;

    @NonNull
    public final TextView tvPkValue;

    @NonNull
    public final TextView tvRanking;

    @NonNull
    public final TextView tvRankingTitle;

    @NonNull
    public final TextView tvWinLoseCount;

    /**
     * A plain View, so bind does no cast for view_bg, and any view class under that ID is
     * accepted.
     */
    @NonNull
    public final View viewBg;

    /**
     * Private. The 23 parameters, the root first and then the 22 children in field order, are
     * copied into final fields with no checks, because bind has already rejected nulls.
     */
    private DialogPkHonorAnchorBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout clHead1,
                                       @NonNull ConstraintLayout clHead2,
                                       @NonNull ConstraintLayout clHead3,
                                       @NonNull ConstraintLayout clNickname1,
                                       @NonNull ImageView ivClose,
                                       @NonNull RoundImageView ivHead1,
                                       @NonNull RoundImageView ivHead2,
                                       @NonNull RoundImageView ivHead3,
                                       @NonNull ImageView ivTopIcon,
                                       @NonNull LinearLayout llCancelSign,
                                       @NonNull Space spaceCloseMargin,
                                       @NonNull Space spaceTopMargin,
                                       @NonNull TextView tvCountDown,
                                       @NonNull TextView tvLookDetail,
                                       @NonNull TextView tvNickname1,
                                       @NonNull TextView tvNickname2,
                                       @NonNull TextView tvNickname3,
                                       @NonNull TextView tvPkValue,
                                       @NonNull TextView tvRanking,
                                       @NonNull TextView tvRankingTitle,
                                       @NonNull TextView tvWinLoseCount,
                                       @NonNull View viewBg) {
        this.rootView = rootView;
        this.clHead1 = clHead1;
        this.clHead2 = clHead2;
        this.clHead3 = clHead3;
        this.clNickname1 = clNickname1;
        this.ivClose = ivClose;
        this.ivHead1 = ivHead1;
        this.ivHead2 = ivHead2;
        this.ivHead3 = ivHead3;
        this.ivTopIcon = ivTopIcon;
        this.llCancelSign = llCancelSign;
        this.spaceCloseMargin = spaceCloseMargin;
        this.spaceTopMargin = spaceTopMargin;
        this.tvCountDown = tvCountDown;
        this.tvLookDetail = tvLookDetail;
        this.tvNickname1 = tvNickname1;
        this.tvNickname2 = tvNickname2;
        this.tvNickname3 = tvNickname3;
        this.tvPkValue = tvPkValue;
        this.tvRanking = tvRanking;
        this.tvRankingTitle = tvRankingTitle;
        this.tvWinLoseCount = tvWinLoseCount;
        this.viewBg = viewBg;
    }

    /**
     * The field is final, so repeated calls return the same ConstraintLayout that bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): nothing is attached, and without a parent the root's
     * XML width and height are not applied as layout params until it is added somewhere.
     */
    @NonNull
    public static DialogPkHonorAnchorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPkHonorAnchorBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // parent is passed only so the inflater can build the root's layout params. attachToRoot
        // stays false so that the call returns the layout root rather than parent, which is what
        // bind needs in order to find these IDs and cast the root to ConstraintLayout.
        View root = inflater.inflate(R.layout.dialog_pk_honor_anchor, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException; with false, parent may be null and the tree stays detached.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, the addView above has already run, so parent keeps the new root even
        // though no binding is returned.
        return bind(root);
    }

    /**
     * Looks up the 22 children under rootView in field order. Example: a layout lacking
     * tv_win_lose_count passes the first 20 lookups, then fails with "Missing required view with
     * ID: tvWinLoseCount"; the viewBg lookup and the constructor are never reached. Because
     * findViewById returns the first match in a depth-first search, an ID used twice in the tree
     * binds only its first occurrence.
     */
    @NonNull
    public static DialogPkHonorAnchorBinding bind(@NonNull View rootView) {
        // Holds the resource ID only for the call right after it; each block overwrites it.
        int viewId;

        // clHead1: ConstraintLayout
        viewId = R.id.cl_head1;
        ConstraintLayout clHead1 = (ConstraintLayout) rootView.findViewById(viewId);
        if (clHead1 == null) {
            throw new NullPointerException("Missing required view with ID: " + "clHead1");
        }

        // clHead2: ConstraintLayout
        viewId = R.id.cl_head2;
        ConstraintLayout clHead2 = (ConstraintLayout) rootView.findViewById(viewId);
        if (clHead2 == null) {
            throw new NullPointerException("Missing required view with ID: " + "clHead2");
        }

        // clHead3: ConstraintLayout
        viewId = R.id.cl_head3;
        ConstraintLayout clHead3 = (ConstraintLayout) rootView.findViewById(viewId);
        if (clHead3 == null) {
            throw new NullPointerException("Missing required view with ID: " + "clHead3");
        }

        // clNickname1: ConstraintLayout
        viewId = R.id.cl_nickname1;
        ConstraintLayout clNickname1 = (ConstraintLayout) rootView.findViewById(viewId);
        if (clNickname1 == null) {
            throw new NullPointerException("Missing required view with ID: " + "clNickname1");
        }

        // ivClose: ImageView
        viewId = R.id.iv_close;
        ImageView ivClose = (ImageView) rootView.findViewById(viewId);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + "ivClose");
        }

        // ivHead1: RoundImageView
        viewId = R.id.iv_head1;
        // If iv_head1 exists but is a plain ImageView, this cast fails with ClassCastException
        // rather than reaching the null check.
        RoundImageView ivHead1 = (RoundImageView) rootView.findViewById(viewId);
        if (ivHead1 == null) {
            throw new NullPointerException("Missing required view with ID: " + "ivHead1");
        }

        // ivHead2: RoundImageView
        viewId = R.id.iv_head2;
        RoundImageView ivHead2 = (RoundImageView) rootView.findViewById(viewId);
        if (ivHead2 == null) {
            throw new NullPointerException("Missing required view with ID: " + "ivHead2");
        }

        // ivHead3: RoundImageView
        viewId = R.id.iv_head3;
        RoundImageView ivHead3 = (RoundImageView) rootView.findViewById(viewId);
        if (ivHead3 == null) {
            throw new NullPointerException("Missing required view with ID: " + "ivHead3");
        }

        // ivTopIcon: ImageView
        viewId = R.id.iv_top_icon;
        ImageView ivTopIcon = (ImageView) rootView.findViewById(viewId);
        if (ivTopIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + "ivTopIcon");
        }

        // llCancelSign: LinearLayout
        viewId = R.id.ll_cancel_sign;
        LinearLayout llCancelSign = (LinearLayout) rootView.findViewById(viewId);
        if (llCancelSign == null) {
            throw new NullPointerException("Missing required view with ID: " + "llCancelSign");
        }

        // spaceCloseMargin: Space
        viewId = R.id.space_close_margin;
        Space spaceCloseMargin = (Space) rootView.findViewById(viewId);
        if (spaceCloseMargin == null) {
            throw new NullPointerException("Missing required view with ID: " + "spaceCloseMargin");
        }

        // spaceTopMargin: Space
        viewId = R.id.space_top_margin;
        Space spaceTopMargin = (Space) rootView.findViewById(viewId);
        if (spaceTopMargin == null) {
            throw new NullPointerException("Missing required view with ID: " + "spaceTopMargin");
        }

        // tvCountDown: TextView
        viewId = R.id.tv_count_down;
        TextView tvCountDown = (TextView) rootView.findViewById(viewId);
        if (tvCountDown == null) {
            throw new NullPointerException("Missing required view with ID: " + "tvCountDown");
        }

        // tvLookDetail: TextView
        viewId = R.id.tv_look_detail;
        TextView tvLookDetail = (TextView) rootView.findViewById(viewId);
        if (tvLookDetail == null) {
            throw new NullPointerException("Missing required view with ID: " + "tvLookDetail");
        }

        // tvNickname1: TextView
        viewId = R.id.tv_nickname1;
        TextView tvNickname1 = (TextView) rootView.findViewById(viewId);
        if (tvNickname1 == null) {
            throw new NullPointerException("Missing required view with ID: " + "tvNickname1");
        }

        // tvNickname2: TextView
        viewId = R.id.tv_nickname2;
        TextView tvNickname2 = (TextView) rootView.findViewById(viewId);
        if (tvNickname2 == null) {
            throw new NullPointerException("Missing required view with ID: " + "tvNickname2");
        }

        // tvNickname3: TextView
        viewId = R.id.tv_nickname3;
        TextView tvNickname3 = (TextView) rootView.findViewById(viewId);
        if (tvNickname3 == null) {
            throw new NullPointerException("Missing required view with ID: " + "tvNickname3");
        }

        // tvPkValue: TextView
        viewId = R.id.tv_pk_value;
        TextView tvPkValue = (TextView) rootView.findViewById(viewId);
        if (tvPkValue == null) {
            throw new NullPointerException("Missing required view with ID: " + "tvPkValue");
        }

        // tvRanking: TextView
        viewId = R.id.tv_ranking;
        TextView tvRanking = (TextView) rootView.findViewById(viewId);
        if (tvRanking == null) {
            throw new NullPointerException("Missing required view with ID: " + "tvRanking");
        }

        // tvRankingTitle: TextView
        viewId = R.id.tv_ranking_title;
        TextView tvRankingTitle = (TextView) rootView.findViewById(viewId);
        if (tvRankingTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + "tvRankingTitle");
        }

        // tvWinLoseCount: TextView
        viewId = R.id.tv_win_lose_count;
        TextView tvWinLoseCount = (TextView) rootView.findViewById(viewId);
        if (tvWinLoseCount == null) {
            throw new NullPointerException("Missing required view with ID: " + "tvWinLoseCount");
        }

        // viewBg: View
        viewId = R.id.view_bg;
        View viewBg = rootView.findViewById(viewId);
        if (viewBg == null) {
            throw new NullPointerException("Missing required view with ID: " + "viewBg");
        }

        // The arguments must follow the constructor's parameter order exactly. Several share a
        // type, such as the 9 TextViews, so swapping two here would still compile and bind the
        // wrong views.
        return new DialogPkHonorAnchorBinding((ConstraintLayout) rootView
            , clHead1
            , clHead2
            , clHead3
            , clNickname1
            , ivClose
            , ivHead1
            , ivHead2
            , ivHead3
            , ivTopIcon
            , llCancelSign
            , spaceCloseMargin
            , spaceTopMargin
            , tvCountDown
            , tvLookDetail
            , tvNickname1
            , tvNickname2
            , tvNickname3
            , tvPkValue
            , tvRanking
            , tvRankingTitle
            , tvWinLoseCount
            , viewBg);
    }
}
