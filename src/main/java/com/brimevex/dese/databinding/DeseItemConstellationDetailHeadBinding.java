/*
 * Wraps one inflated layout with a ConstraintLayout root and exposes eleven of its child views as
 * typed, non-null fields. bind looks them up by resource ID in declaration order and stops at the
 * first one that is absent, throwing a NullPointerException that names that field. Otherwise it
 * hands all of them to the private constructor. getRoot returns the root view given to bind.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.MySkinHeadImageView;

public final class DeseItemConstellationDetailHeadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgGood;

    @NonNull
    public final ImageView imgLevelMax;

    @NonNull
    public final ImageView imgVip;

    /**
     * ivAnchor and ivRankOne are both MySkinHeadImageView, while the other image fields are plain
     * ImageView; a different class at those IDs makes the cast in bind throw.
     */
    @NonNull
    public final MySkinHeadImageView ivAnchor;

    @NonNull
    public final ImageView ivJoin;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final MySkinHeadImageView ivRankOne;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final RelativeLayout rlHead;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after confirming each argument is non-null.
     */
    private DeseItemConstellationDetailHeadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgGood,
            @NonNull ImageView imgLevelMax, @NonNull ImageView imgVip, @NonNull MySkinHeadImageView ivAnchor,
            @NonNull ImageView ivJoin, @NonNull ImageView ivLeft, @NonNull MySkinHeadImageView ivRankOne,
            @NonNull ImageView ivRight, @NonNull RelativeLayout rlHead, @NonNull TextView tvNickname,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgGood = imgGood;
        this.imgLevelMax = imgLevelMax;
        this.imgVip = imgVip;
        this.ivAnchor = ivAnchor;
        this.ivJoin = ivJoin;
        this.ivLeft = ivLeft;
        this.ivRankOne = ivRankOne;
        this.ivRight = ivRight;
        this.rlHead = rlHead;
        this.tvNickname = tvNickname;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups cover the root and its whole subtree, so a child with a listed ID anywhere below the
     * root satisfies the check.
     */
    @NonNull
    public static DeseItemConstellationDetailHeadBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its field name.
        String missingId;
        // Any failed lookup breaks out of this block, skipping the return and landing on the
        // throw.
        missingId: {
            // Set before each lookup so it names the lookup that failed; with only iv_join
            // missing, the three earlier lookups pass and the message ends in ivJoin.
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

            missingId = "ivAnchor";
            MySkinHeadImageView ivAnchor = (MySkinHeadImageView) rootView.findViewById(R.id.iv_anchor);
            if (ivAnchor == null) {
                break missingId;
            }

            missingId = "ivJoin";
            ImageView ivJoin = (ImageView) rootView.findViewById(R.id.iv_join);
            if (ivJoin == null) {
                break missingId;
            }

            missingId = "ivLeft";
            ImageView ivLeft = (ImageView) rootView.findViewById(R.id.iv_left);
            if (ivLeft == null) {
                break missingId;
            }

            missingId = "ivRankOne";
            MySkinHeadImageView ivRankOne = (MySkinHeadImageView) rootView.findViewById(R.id.iv_rank_one);
            if (ivRankOne == null) {
                break missingId;
            }

            missingId = "ivRight";
            ImageView ivRight = (ImageView) rootView.findViewById(R.id.iv_right);
            if (ivRight == null) {
                break missingId;
            }

            missingId = "rlHead";
            RelativeLayout rlHead = (RelativeLayout) rootView.findViewById(R.id.rl_head);
            if (rlHead == null) {
                break missingId;
            }

            missingId = "tvNickname";
            TextView tvNickname = (TextView) rootView.findViewById(R.id.tv_nickname);
            if (tvNickname == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast happens last, so a root that is not a ConstraintLayout throws
            // ClassCastException only after every child lookup has passed.
            return new DeseItemConstellationDetailHeadBinding((ConstraintLayout) rootView, imgGood, imgLevelMax,
                    imgVip, ivAnchor, ivJoin, ivLeft, ivRankOne, ivRight, rlHead, tvNickname, tvTitle);
        }
        // The message reports the field name, such as ivRankOne, not the resource name
        // iv_rank_one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
