/*
 * Holds typed references to the views of the activity_live_over_audience layout, so callers can
 * reach each view without repeated lookups. inflate builds the view tree from that layout and
 * hands it to bind, and bind can also be called directly with a tree that already exists. bind
 * looks up forty views by id in a fixed order inside one labeled block. If all of them are found,
 * it passes them to the private constructor; otherwise it leaves the block at the first null and
 * throws. Every field is final, so a binding keeps pointing at the same view objects for its whole
 * life.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;

public final class ActivityLiveOverAudienceBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, and typed as ConstraintLayout because bind
     * casts the root it is given to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The fields ending in 1, 2 and 3 form parallel sets: recommend container, recommend image,
     * room type, live time, popularity icon and text, comment icon and text, and space. The digit
     * in each field matches the digit at the end of the id it is bound to, so slot n of one set is
     * found under the same n in every other set.
     */
    @NonNull
    public final ConstraintLayout clRecommend1;
    @NonNull
    public final ConstraintLayout clRecommend2;
    @NonNull
    public final ConstraintLayout clRecommend3;
    @NonNull
    public final ImageView ivAnchorHead;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivComment1;
    @NonNull
    public final ImageView ivComment2;
    @NonNull
    public final ImageView ivComment3;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivPopularity1;
    @NonNull
    public final ImageView ivPopularity2;
    @NonNull
    public final ImageView ivPopularity3;
    /**
     * These are typed as RoundImageView rather than ImageView, so a view of another class under
     * these ids fails with a ClassCastException when bind assigns it.
     */
    @NonNull
    public final RoundImageView ivRecommend1;
    @NonNull
    public final RoundImageView ivRecommend2;
    @NonNull
    public final RoundImageView ivRecommend3;
    @NonNull
    public final ImageView ivRoomType1;
    @NonNull
    public final ImageView ivRoomType2;
    @NonNull
    public final ImageView ivRoomType3;
    /**
     * Unlike the other numbered fields, these are bound to ids that put an underscore before the
     * digit: space_1, space_2 and space_3.
     */
    @NonNull
    public final Space space1;
    @NonNull
    public final Space space2;
    @NonNull
    public final Space space3;
    @NonNull
    public final TextView tvAnchorName;
    @NonNull
    public final TextView tvAttentionAnchor;
    @NonNull
    public final TextView tvAttentionAnchorTitle;
    @NonNull
    public final TextView tvAudienceNum;
    @NonNull
    public final TextView tvAudienceNumTitle;
    @NonNull
    public final TextView tvComment1;
    @NonNull
    public final TextView tvComment2;
    @NonNull
    public final TextView tvComment3;
    @NonNull
    public final TextView tvLiveTime;
    @NonNull
    public final TextView tvLiveTime1;
    @NonNull
    public final TextView tvLiveTime2;
    @NonNull
    public final TextView tvLiveTime3;
    @NonNull
    public final TextView tvLiveTimeTitle;
    @NonNull
    public final TextView tvOverReason;
    @NonNull
    public final TextView tvPopularity1;
    @NonNull
    public final TextView tvPopularity2;
    @NonNull
    public final TextView tvPopularity3;
    @NonNull
    public final TextView tvRecommendTitle;
    @NonNull
    public final TextView tvTitle;

    private ActivityLiveOverAudienceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRecommend1, @NonNull ConstraintLayout clRecommend2,
            @NonNull ConstraintLayout clRecommend3, @NonNull ImageView ivAnchorHead,
            @NonNull ImageView ivClose, @NonNull ImageView ivComment1,
            @NonNull ImageView ivComment2, @NonNull ImageView ivComment3,
            @NonNull ImageView ivCover, @NonNull ImageView ivPopularity1,
            @NonNull ImageView ivPopularity2, @NonNull ImageView ivPopularity3,
            @NonNull RoundImageView ivRecommend1, @NonNull RoundImageView ivRecommend2,
            @NonNull RoundImageView ivRecommend3, @NonNull ImageView ivRoomType1,
            @NonNull ImageView ivRoomType2, @NonNull ImageView ivRoomType3, @NonNull Space space1,
            @NonNull Space space2, @NonNull Space space3, @NonNull TextView tvAnchorName,
            @NonNull TextView tvAttentionAnchor, @NonNull TextView tvAttentionAnchorTitle,
            @NonNull TextView tvAudienceNum, @NonNull TextView tvAudienceNumTitle,
            @NonNull TextView tvComment1, @NonNull TextView tvComment2,
            @NonNull TextView tvComment3, @NonNull TextView tvLiveTime,
            @NonNull TextView tvLiveTime1, @NonNull TextView tvLiveTime2,
            @NonNull TextView tvLiveTime3, @NonNull TextView tvLiveTimeTitle,
            @NonNull TextView tvOverReason, @NonNull TextView tvPopularity1,
            @NonNull TextView tvPopularity2, @NonNull TextView tvPopularity3,
            @NonNull TextView tvRecommendTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clRecommend1 = clRecommend1;
        this.clRecommend2 = clRecommend2;
        this.clRecommend3 = clRecommend3;
        this.ivAnchorHead = ivAnchorHead;
        this.ivClose = ivClose;
        this.ivComment1 = ivComment1;
        this.ivComment2 = ivComment2;
        this.ivComment3 = ivComment3;
        this.ivCover = ivCover;
        this.ivPopularity1 = ivPopularity1;
        this.ivPopularity2 = ivPopularity2;
        this.ivPopularity3 = ivPopularity3;
        this.ivRecommend1 = ivRecommend1;
        this.ivRecommend2 = ivRecommend2;
        this.ivRecommend3 = ivRecommend3;
        this.ivRoomType1 = ivRoomType1;
        this.ivRoomType2 = ivRoomType2;
        this.ivRoomType3 = ivRoomType3;
        this.space1 = space1;
        this.space2 = space2;
        this.space3 = space3;
        this.tvAnchorName = tvAnchorName;
        this.tvAttentionAnchor = tvAttentionAnchor;
        this.tvAttentionAnchorTitle = tvAttentionAnchorTitle;
        this.tvAudienceNum = tvAudienceNum;
        this.tvAudienceNumTitle = tvAudienceNumTitle;
        this.tvComment1 = tvComment1;
        this.tvComment2 = tvComment2;
        this.tvComment3 = tvComment3;
        this.tvLiveTime = tvLiveTime;
        this.tvLiveTime1 = tvLiveTime1;
        this.tvLiveTime2 = tvLiveTime2;
        this.tvLiveTime3 = tvLiveTime3;
        this.tvLiveTimeTitle = tvLiveTimeTitle;
        this.tvOverReason = tvOverReason;
        this.tvPopularity1 = tvPopularity1;
        this.tvPopularity2 = tvPopularity2;
        this.tvPopularity3 = tvPopularity3;
        this.tvRecommendTitle = tvRecommendTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Satisfies ViewBinding by returning the root that bind received; every other field was found
     * by searching from this view, so all of them sit in its tree.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
     * false, because the attach branch calls parent.addView without a null check.
     */
    @NonNull
    public static ActivityLiveOverAudienceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always passed as false. LayoutInflater still uses a non-null parent to
        // build layout params for the root, but attaching is left to the explicit addView below,
        // so the inflater returns the layout root itself rather than the parent.
        View root = inflater.inflate(R.layout.activity_live_over_audience, parent, false);
        if (attachToParent) {
            // addView with no params keeps the layout params that inflation set on root, so the
            // view is sized the way the parent's type expects.
            parent.addView(root);
        }
        // Binding runs after any attach; findViewById searches only root and its descendants, so
        // the result is the same whether or not root was added to parent.
        return bind(root);
    }

    /**
     * Accepts any already inflated view whose tree holds this layout's ids. The root itself must
     * be a ConstraintLayout, because the final constructor call casts it; a root of another class
     * throws ClassCastException after all lookups have passed.
     */
    @NonNull
    public static ActivityLiveOverAudienceBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first, so a missing view is reported by that name.
        String missingId;
        // The label lets each failed check jump straight past the return to the throw, skipping
        // all later lookups. The block never ends normally, because its last statement is a
        // return.
        missingId: {
            missingId = "clRecommend1";
            // findViewById returns the view as this local's type, so a view of an incompatible
            // class under this id throws ClassCastException here instead of reaching the null
            // check.
            ConstraintLayout clRecommend1 = rootView.findViewById(R.id.cl_recommend1);
            if (clRecommend1 == null) {
                break missingId;
            }

            missingId = "clRecommend2";
            ConstraintLayout clRecommend2 = rootView.findViewById(R.id.cl_recommend2);
            if (clRecommend2 == null) {
                break missingId;
            }

            missingId = "clRecommend3";
            ConstraintLayout clRecommend3 = rootView.findViewById(R.id.cl_recommend3);
            if (clRecommend3 == null) {
                break missingId;
            }

            // Lookups run in the same order as the fields are declared. When several views are
            // missing, only the first in that order is reported, and restoring it may reveal the
            // next.
            missingId = "ivAnchorHead";
            ImageView ivAnchorHead = rootView.findViewById(R.id.iv_anchor_head);
            if (ivAnchorHead == null) {
                break missingId;
            }

            missingId = "ivClose";
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "ivComment1";
            ImageView ivComment1 = rootView.findViewById(R.id.iv_comment1);
            if (ivComment1 == null) {
                break missingId;
            }

            missingId = "ivComment2";
            ImageView ivComment2 = rootView.findViewById(R.id.iv_comment2);
            if (ivComment2 == null) {
                break missingId;
            }

            missingId = "ivComment3";
            ImageView ivComment3 = rootView.findViewById(R.id.iv_comment3);
            if (ivComment3 == null) {
                break missingId;
            }

            missingId = "ivCover";
            // Example: if the layout lacks iv_cover but has the eight ids before it, the first
            // eight checks pass and missingId becomes "ivCover". This check then breaks out, and
            // bind throws with a message ending in ivCover, the field name, not the id iv_cover.
            ImageView ivCover = rootView.findViewById(R.id.iv_cover);
            if (ivCover == null) {
                break missingId;
            }

            missingId = "ivPopularity1";
            ImageView ivPopularity1 = rootView.findViewById(R.id.iv_popularity1);
            if (ivPopularity1 == null) {
                break missingId;
            }

            missingId = "ivPopularity2";
            ImageView ivPopularity2 = rootView.findViewById(R.id.iv_popularity2);
            if (ivPopularity2 == null) {
                break missingId;
            }

            missingId = "ivPopularity3";
            ImageView ivPopularity3 = rootView.findViewById(R.id.iv_popularity3);
            if (ivPopularity3 == null) {
                break missingId;
            }

            missingId = "ivRecommend1";
            RoundImageView ivRecommend1 = rootView.findViewById(R.id.iv_recommend1);
            if (ivRecommend1 == null) {
                break missingId;
            }

            missingId = "ivRecommend2";
            RoundImageView ivRecommend2 = rootView.findViewById(R.id.iv_recommend2);
            if (ivRecommend2 == null) {
                break missingId;
            }

            missingId = "ivRecommend3";
            RoundImageView ivRecommend3 = rootView.findViewById(R.id.iv_recommend3);
            if (ivRecommend3 == null) {
                break missingId;
            }

            missingId = "ivRoomType1";
            ImageView ivRoomType1 = rootView.findViewById(R.id.iv_room_type1);
            if (ivRoomType1 == null) {
                break missingId;
            }

            missingId = "ivRoomType2";
            ImageView ivRoomType2 = rootView.findViewById(R.id.iv_room_type2);
            if (ivRoomType2 == null) {
                break missingId;
            }

            missingId = "ivRoomType3";
            ImageView ivRoomType3 = rootView.findViewById(R.id.iv_room_type3);
            if (ivRoomType3 == null) {
                break missingId;
            }

            missingId = "space1";
            // Looks up space_1, not space1, so renaming the id in the layout needs a matching
            // change here.
            Space space1 = rootView.findViewById(R.id.space_1);
            if (space1 == null) {
                break missingId;
            }

            missingId = "space2";
            Space space2 = rootView.findViewById(R.id.space_2);
            if (space2 == null) {
                break missingId;
            }

            missingId = "space3";
            Space space3 = rootView.findViewById(R.id.space_3);
            if (space3 == null) {
                break missingId;
            }

            missingId = "tvAnchorName";
            TextView tvAnchorName = rootView.findViewById(R.id.tv_anchor_name);
            if (tvAnchorName == null) {
                break missingId;
            }

            missingId = "tvAttentionAnchor";
            TextView tvAttentionAnchor = rootView.findViewById(R.id.tv_attention_anchor);
            if (tvAttentionAnchor == null) {
                break missingId;
            }

            missingId = "tvAttentionAnchorTitle";
            TextView tvAttentionAnchorTitle = rootView.findViewById(R.id.tv_attention_anchor_title);
            if (tvAttentionAnchorTitle == null) {
                break missingId;
            }

            missingId = "tvAudienceNum";
            TextView tvAudienceNum = rootView.findViewById(R.id.tv_audience_num);
            if (tvAudienceNum == null) {
                break missingId;
            }

            missingId = "tvAudienceNumTitle";
            TextView tvAudienceNumTitle = rootView.findViewById(R.id.tv_audience_num_title);
            if (tvAudienceNumTitle == null) {
                break missingId;
            }

            missingId = "tvComment1";
            TextView tvComment1 = rootView.findViewById(R.id.tv_comment1);
            if (tvComment1 == null) {
                break missingId;
            }

            missingId = "tvComment2";
            TextView tvComment2 = rootView.findViewById(R.id.tv_comment2);
            if (tvComment2 == null) {
                break missingId;
            }

            missingId = "tvComment3";
            TextView tvComment3 = rootView.findViewById(R.id.tv_comment3);
            if (tvComment3 == null) {
                break missingId;
            }

            missingId = "tvLiveTime";
            // tv_live_time is looked up separately from the numbered live time ids below, so
            // removing either kind from the layout makes binding throw.
            TextView tvLiveTime = rootView.findViewById(R.id.tv_live_time);
            if (tvLiveTime == null) {
                break missingId;
            }

            missingId = "tvLiveTime1";
            TextView tvLiveTime1 = rootView.findViewById(R.id.tv_live_time1);
            if (tvLiveTime1 == null) {
                break missingId;
            }

            missingId = "tvLiveTime2";
            TextView tvLiveTime2 = rootView.findViewById(R.id.tv_live_time2);
            if (tvLiveTime2 == null) {
                break missingId;
            }

            missingId = "tvLiveTime3";
            TextView tvLiveTime3 = rootView.findViewById(R.id.tv_live_time3);
            if (tvLiveTime3 == null) {
                break missingId;
            }

            missingId = "tvLiveTimeTitle";
            TextView tvLiveTimeTitle = rootView.findViewById(R.id.tv_live_time_title);
            if (tvLiveTimeTitle == null) {
                break missingId;
            }

            missingId = "tvOverReason";
            TextView tvOverReason = rootView.findViewById(R.id.tv_over_reason);
            if (tvOverReason == null) {
                break missingId;
            }

            missingId = "tvPopularity1";
            TextView tvPopularity1 = rootView.findViewById(R.id.tv_popularity1);
            if (tvPopularity1 == null) {
                break missingId;
            }

            missingId = "tvPopularity2";
            TextView tvPopularity2 = rootView.findViewById(R.id.tv_popularity2);
            if (tvPopularity2 == null) {
                break missingId;
            }

            missingId = "tvPopularity3";
            TextView tvPopularity3 = rootView.findViewById(R.id.tv_popularity3);
            if (tvPopularity3 == null) {
                break missingId;
            }

            missingId = "tvRecommendTitle";
            TextView tvRecommendTitle = rootView.findViewById(R.id.tv_recommend_title);
            if (tvRecommendTitle == null) {
                break missingId;
            }

            missingId = "tvTitle";
            // This is the last of the forty lookups; passing this check means every field will be
            // non-null.
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. The root is cast to
            // ConstraintLayout here, the only point where its class is checked.
            return new ActivityLiveOverAudienceBinding((ConstraintLayout) rootView, clRecommend1,
                    clRecommend2, clRecommend3, ivAnchorHead, ivClose, ivComment1, ivComment2,
                    ivComment3, ivCover, ivPopularity1, ivPopularity2, ivPopularity3, ivRecommend1,
                    ivRecommend2, ivRecommend3, ivRoomType1, ivRoomType2, ivRoomType3, space1,
                    space2, space3, tvAnchorName, tvAttentionAnchor, tvAttentionAnchorTitle,
                    tvAudienceNum, tvAudienceNumTitle, tvComment1, tvComment2, tvComment3,
                    tvLiveTime, tvLiveTime1, tvLiveTime2, tvLiveTime3, tvLiveTimeTitle,
                    tvOverReason, tvPopularity1, tvPopularity2, tvPopularity3, tvRecommendTitle,
                    tvTitle);
        }
        // Reached only through a break, with missingId holding the field name of the first view
        // that was null. A NullPointerException is thrown even though nothing was dereferenced,
        // and its message carries that field name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
