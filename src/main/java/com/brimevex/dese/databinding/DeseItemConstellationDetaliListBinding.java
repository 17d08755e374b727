/*
 * Binds a layout whose root is a ConstraintLayout to fourteen typed child-view fields, one of them
 * a nested ConstraintLayout named clRoot. bind resolves every field by resource ID on the root, in
 * the order the fields are declared. The first null result ends the lookups and raises a
 * NullPointerException carrying that field's name. When all views are found, the private
 * constructor stores them with the root, and getRoot returns that root.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.MySkinHeadImageView;

public final class DeseItemConstellationDetaliListBinding implements ViewBinding {
    /**
     * Separate from clRoot: this is the view passed to bind, while clRoot is whatever findViewById
     * returned for cl_root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * findViewById also checks the root itself, so if the root carries the cl_root ID, clRoot and
     * getRoot() refer to the same object.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView imgGood;

    @NonNull
    public final ImageView imgLevelMax;

    @NonNull
    public final ImageView imgVip;

    @NonNull
    public final ImageView ivAdd;

    /**
     * MySkinHeadImageView type; a plain ImageView at iv_head would fail the cast in bind.
     */
    @NonNull
    public final MySkinHeadImageView ivHead;

    @NonNull
    public final ImageView ivLine;

    @NonNull
    public final LinearLayout llIcons;

    @NonNull
    public final TextView tvCoins;

    @NonNull
    public final TextView tvContellationTitle;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRank;

    @NonNull
    public final TextView tvTitle;

    /**
     * Receives views that bind has already checked are non-null, and stores them without further
     * checks.
     */
    private DeseItemConstellationDetaliListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull ImageView imgGood, @NonNull ImageView imgLevelMax,
            @NonNull ImageView imgVip, @NonNull ImageView ivAdd, @NonNull MySkinHeadImageView ivHead,
            @NonNull ImageView ivLine, @NonNull LinearLayout llIcons, @NonNull TextView tvCoins,
            @NonNull TextView tvContellationTitle, @NonNull TextView tvMore, @NonNull TextView tvName,
            @NonNull TextView tvRank, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.imgGood = imgGood;
        this.imgLevelMax = imgLevelMax;
        this.imgVip = imgVip;
        this.ivAdd = ivAdd;
        this.ivHead = ivHead;
        this.ivLine = ivLine;
        this.llIcons = llIcons;
        this.tvCoins = tvCoins;
        this.tvContellationTitle = tvContellationTitle;
        this.tvMore = tvMore;
        this.tvName = tvName;
        this.tvRank = tvRank;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The argument must be the top view of the matching layout; passing a child view narrows the
     * search to that child's subtree, so views outside it count as missing.
     */
    @NonNull
    public static DeseItemConstellationDetaliListBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its field name.
        String missingId;
        // Breaking out of this labeled block is the single failure path; the return inside needs
        // all fourteen lookups to succeed.
        missingId: {
            // Updated before each lookup; if tv_more and tv_title were both absent, the lookups
            // stop at tvMore and never reach tvTitle.
            missingId = "clRoot";
            ConstraintLayout clRoot = (ConstraintLayout) rootView.findViewById(R.id.cl_root);
            if (clRoot == null) {
                break missingId;
            }

            missingId = "imgGood";
            ImageView imgGood = (ImageView) rootView.findViewById(R.id.img_good);
            if (imgGood == null) {
                break missingId;
            }

            missingId = "imgLevelMax";
            ImageView imgLevelMax = (ImageView) rootView.findViewById(R.id.img_level_max);
            if (imgLevelMax == null) {
                break missingId;
            }

            missingId = "imgVip";
            ImageView imgVip = (ImageView) rootView.findViewById(R.id.imgVip);
            if (imgVip == null) {
                break missingId;
            }

            missingId = "ivAdd";
            ImageView ivAdd = (ImageView) rootView.findViewById(R.id.iv_add);
            if (ivAdd == null) {
                break missingId;
            }

            missingId = "ivHead";
            MySkinHeadImageView ivHead = (MySkinHeadImageView) rootView.findViewById(R.id.iv_head);
            if (ivHead == null) {
                break missingId;
            }

            missingId = "ivLine";
            ImageView ivLine = (ImageView) rootView.findViewById(R.id.iv_line);
            if (ivLine == null) {
                break missingId;
            }

            missingId = "llIcons";
            LinearLayout llIcons = (LinearLayout) rootView.findViewById(R.id.ll_icons);
            if (llIcons == null) {
                break missingId;
            }

            missingId = "tvCoins";
            TextView tvCoins = (TextView) rootView.findViewById(R.id.tv_coins);
            if (tvCoins == null) {
                break missingId;
            }

            missingId = "tvContellationTitle";
            TextView tvContellationTitle = (TextView) rootView.findViewById(R.id.tv_contellation_title);
            if (tvContellationTitle == null) {
                break missingId;
            }

            missingId = "tvMore";
            TextView tvMore = (TextView) rootView.findViewById(R.id.tv_more);
            if (tvMore == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            missingId = "tvRank";
            TextView tvRank = (TextView) rootView.findViewById(R.id.tv_rank);
            if (tvRank == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast of the root to ConstraintLayout comes after every child check, so a root of
            // another class fails here with ClassCastException.
            return new DeseItemConstellationDetaliListBinding((ConstraintLayout) rootView, clRoot, imgGood,
                    imgLevelMax, imgVip, ivAdd, ivHead, ivLine, llIcons, tvCoins, tvContellationTitle, tvMore, tvName,
                    tvRank, tvTitle);
        }
        // Example: a missing iv_line yields "Missing required view with ID: ivLine".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
