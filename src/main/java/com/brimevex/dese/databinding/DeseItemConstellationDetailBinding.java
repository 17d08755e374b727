/*
 * Holds typed references to child views of one inflated layout whose root is a ConstraintLayout,
 * so callers read fields instead of repeating lookups. The constructor is private, so the static
 * bind method is the only way to get an instance. bind looks up each of the fourteen child views
 * by resource ID on the given root, in field order, and passes them with the root to the
 * constructor. If any lookup returns null, no instance is made and a NullPointerException names
 * the missing field. Once built, every field refers to a view found at bind time, and getRoot
 * returns the same root that was passed in.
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

public final class DeseItemConstellationDetailBinding implements ViewBinding {
    /**
     * The view passed to bind, kept so getRoot can return it; unlike the public fields, it is not
     * looked up by ID.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgGood;

    @NonNull
    public final ImageView imgLevelMax;

    @NonNull
    public final ImageView imgVip;

    /**
     * Typed as MySkinHeadImageView, so the layout must place that class at iv_head or the cast in
     * bind fails.
     */
    @NonNull
    public final MySkinHeadImageView ivHead;

    @NonNull
    public final ImageView ivRank;

    @NonNull
    public final LinearLayout llIcons;

    @NonNull
    public final TextView tvAnchorCoin;

    @NonNull
    public final TextView tvAnchorTitle;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvRankNum;

    @NonNull
    public final TextView tvRankTitle;

    @NonNull
    public final TextView tvRankZw;

    /**
     * Plain View type: bind does no cast for this one, so any view class at that ID is accepted.
     */
    @NonNull
    public final View view;

    /**
     * Private, so each instance comes from bind, which has already checked that none of these
     * arguments is null.
     */
    private DeseItemConstellationDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgGood,
            @NonNull ImageView imgLevelMax, @NonNull ImageView imgVip, @NonNull MySkinHeadImageView ivHead,
            @NonNull ImageView ivRank, @NonNull LinearLayout llIcons, @NonNull TextView tvAnchorCoin,
            @NonNull TextView tvAnchorTitle, @NonNull TextView tvCoin, @NonNull TextView tvNickname,
            @NonNull TextView tvRankNum, @NonNull TextView tvRankTitle, @NonNull TextView tvRankZw, @NonNull View view) {
        this.rootView = rootView;
        this.imgGood = imgGood;
        this.imgLevelMax = imgLevelMax;
        this.imgVip = imgVip;
        this.ivHead = ivHead;
        this.ivRank = ivRank;
        this.llIcons = llIcons;
        this.tvAnchorCoin = tvAnchorCoin;
        this.tvAnchorTitle = tvAnchorTitle;
        this.tvCoin = tvCoin;
        this.tvNickname = tvNickname;
        this.tvRankNum = tvRankNum;
        this.tvRankTitle = tvRankTitle;
        this.tvRankZw = tvRankZw;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Expects the root of the matching layout, because findViewById searches only that view and
     * its descendants.
     */
    @NonNull
    public static DeseItemConstellationDetailBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its field name.
        String missingId;
        // The labeled block lets any failed lookup jump straight to the throw below; the return
        // inside is reached only when all fourteen lookups succeed.
        missingId: {
            // Set before each lookup so that a failed lookup already holds the name to report; if
            // both imgVip and tvCoin were absent, the message would name imgVip, because lookups
            // run in this order.
            missingId = "imgGood";
            // An explicit cast like this throws ClassCastException, not the NullPointerException
            // below, if the view at this ID has an unexpected class.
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

            missingId = "ivHead";
            MySkinHeadImageView ivHead = (MySkinHeadImageView) rootView.findViewById(R.id.iv_head);
            if (ivHead == null) {
                break missingId;
            }

            missingId = "ivRank";
            ImageView ivRank = (ImageView) rootView.findViewById(R.id.iv_rank);
            if (ivRank == null) {
                break missingId;
            }

            missingId = "llIcons";
            LinearLayout llIcons = (LinearLayout) rootView.findViewById(R.id.ll_icons);
            if (llIcons == null) {
                break missingId;
            }

            missingId = "tvAnchorCoin";
            TextView tvAnchorCoin = (TextView) rootView.findViewById(R.id.tv_anchor_coin);
            if (tvAnchorCoin == null) {
                break missingId;
            }

            missingId = "tvAnchorTitle";
            TextView tvAnchorTitle = (TextView) rootView.findViewById(R.id.tv_anchor_title);
            if (tvAnchorTitle == null) {
                break missingId;
            }

            missingId = "tvCoin";
            TextView tvCoin = (TextView) rootView.findViewById(R.id.tv_coin);
            if (tvCoin == null) {
                break missingId;
            }

            missingId = "tvNickname";
            TextView tvNickname = (TextView) rootView.findViewById(R.id.tv_nickname);
            if (tvNickname == null) {
                break missingId;
            }

            missingId = "tvRankNum";
            TextView tvRankNum = (TextView) rootView.findViewById(R.id.tv_rank_num);
            if (tvRankNum == null) {
                break missingId;
            }

            missingId = "tvRankTitle";
            TextView tvRankTitle = (TextView) rootView.findViewById(R.id.tv_rank_title);
            if (tvRankTitle == null) {
                break missingId;
            }

            missingId = "tvRankZw";
            TextView tvRankZw = (TextView) rootView.findViewById(R.id.tv_rank_zw);
            if (tvRankZw == null) {
                break missingId;
            }

            missingId = "view";
            View view = rootView.findViewById(R.id.view);
            if (view == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after every child was found, so a
            // root of another class fails with ClassCastException even when all children are
            // present.
            return new DeseItemConstellationDetailBinding((ConstraintLayout) rootView, imgGood, imgLevelMax, imgVip,
                    ivHead, ivRank, llIcons, tvAnchorCoin, tvAnchorTitle, tvCoin, tvNickname, tvRankNum, tvRankTitle,
                    tvRankZw, view);
        }
        // Reached only through a break; for example, a missing tv_rank_zw gives the message
        // "Missing required view with ID: tvRankZw".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
