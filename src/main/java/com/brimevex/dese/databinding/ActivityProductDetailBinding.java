/*
 * Gives callers typed, direct references to the views of the activity_product_detail layout, so
 * they need no lookups of their own. inflate builds the view tree and passes its root to bind.
 * bind resolves sixteen child views by resource ID in a fixed order and throws a
 * NullPointerException at the first one it cannot find. Otherwise it hands the root and every
 * found view to the private constructor. The resulting fields are final and set exactly once, and
 * getRoot returns the same ConstraintLayout that bind received.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.LevelView;
import com.brimevex.dese.widget.HackyViewPager;

public final class ActivityProductDetailBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which is what the ViewBinding interface exposes
     * as the layout's top-level view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ImageView ivFollow;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivVideoCover;

    @NonNull
    public final ImageView ivVideoPlay;

    @NonNull
    public final ImageView ivWaterMark;

    @NonNull
    public final LinearLayout llNameAndLevel;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvIndicate;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvShowCount;

    @NonNull
    public final LevelView viewLevel;

    @NonNull
    public final HackyViewPager viewPagerImage;

    /**
     * Private, so an instance can only come from bind or inflate, which check every argument
     * against the view tree first; the constructor itself checks nothing and only stores each
     * reference.
     */
    private ActivityProductDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTitle,
            @NonNull ImageView ivFollow, @NonNull ImageView ivHead,
            @NonNull ImageView ivVideoCover, @NonNull ImageView ivVideoPlay,
            @NonNull ImageView ivWaterMark, @NonNull LinearLayout llNameAndLevel,
            @NonNull RelativeLayout rlBack, @NonNull TextView tvContent,
            @NonNull TextView tvCreateTime, @NonNull TextView tvIndicate,
            @NonNull TextView tvNickname, @NonNull TextView tvShowCount,
            @NonNull LevelView viewLevel, @NonNull HackyViewPager viewPagerImage) {
        this.rootView = rootView;
        this.clBottom = clBottom;
        this.clTitle = clTitle;
        this.ivFollow = ivFollow;
        this.ivHead = ivHead;
        this.ivVideoCover = ivVideoCover;
        this.ivVideoPlay = ivVideoPlay;
        this.ivWaterMark = ivWaterMark;
        this.llNameAndLevel = llNameAndLevel;
        this.rlBack = rlBack;
        this.tvContent = tvContent;
        this.tvCreateTime = tvCreateTime;
        this.tvIndicate = tvIndicate;
        this.tvNickname = tvNickname;
        this.tvShowCount = tvShowCount;
        this.viewLevel = viewLevel;
        this.viewPagerImage = viewPagerImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout parameters from it, but attachment
        // is always deferred with false and done by hand below; that way the returned root is the
        // inflated layout itself rather than the parent.
        View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
        // A true attachToParent needs a non-null parent, since with a null parent the addView call
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, but lookups start from root, so the result is the
        // same whether or not the view was added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityProductDetailBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first one missing is named in the exception.
        String missingId;
        // The labeled block lets each failed lookup break straight to the throw after it, so
        // reaching the return statement means all sixteen views were found.
        missingId: {
            missingId = "clBottom";
            // findViewById searches the root and all its descendants, so a view with this ID
            // anywhere in the tree passes. The order of these checks decides which name the error
            // reports: if both cl_bottom and tv_content are absent, only clBottom is named.
            ConstraintLayout clBottom = rootView.findViewById(R.id.cl_bottom);
            if (clBottom == null) {
                break missingId;
            }

            missingId = "clTitle";
            ConstraintLayout clTitle = rootView.findViewById(R.id.cl_title);
            if (clTitle == null) {
                break missingId;
            }

            missingId = "ivFollow";
            ImageView ivFollow = rootView.findViewById(R.id.iv_follow);
            if (ivFollow == null) {
                break missingId;
            }

            missingId = "ivHead";
            ImageView ivHead = rootView.findViewById(R.id.iv_head);
            if (ivHead == null) {
                break missingId;
            }

            missingId = "ivVideoCover";
            ImageView ivVideoCover = rootView.findViewById(R.id.iv_video_cover);
            if (ivVideoCover == null) {
                break missingId;
            }

            missingId = "ivVideoPlay";
            ImageView ivVideoPlay = rootView.findViewById(R.id.iv_video_play);
            if (ivVideoPlay == null) {
                break missingId;
            }

            missingId = "ivWaterMark";
            ImageView ivWaterMark = rootView.findViewById(R.id.iv_water_mark);
            if (ivWaterMark == null) {
                break missingId;
            }

            missingId = "llNameAndLevel";
            LinearLayout llNameAndLevel = rootView.findViewById(R.id.ll_name_and_level);
            if (llNameAndLevel == null) {
                break missingId;
            }

            missingId = "rlBack";
            RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
            if (rlBack == null) {
                break missingId;
            }

            missingId = "tvContent";
            TextView tvContent = rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            missingId = "tvCreateTime";
            TextView tvCreateTime = rootView.findViewById(R.id.tv_create_time);
            if (tvCreateTime == null) {
                break missingId;
            }

            missingId = "tvIndicate";
            TextView tvIndicate = rootView.findViewById(R.id.tv_indicate);
            if (tvIndicate == null) {
                break missingId;
            }

            missingId = "tvNickname";
            TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
            if (tvNickname == null) {
                break missingId;
            }

            missingId = "tvShowCount";
            TextView tvShowCount = rootView.findViewById(R.id.tv_show_count);
            if (tvShowCount == null) {
                break missingId;
            }

            missingId = "viewLevel";
            LevelView viewLevel = rootView.findViewById(R.id.view_level);
            if (viewLevel == null) {
                break missingId;
            }

            missingId = "viewPagerImage";
            HackyViewPager viewPagerImage = rootView.findViewById(R.id.view_pager_image);
            if (viewPagerImage == null) {
                break missingId;
            }

            // The cast requires the bound root to be a ConstraintLayout; any other root type fails
            // here with a ClassCastException even after every child lookup has succeeded.
            return new ActivityProductDetailBinding((ConstraintLayout) rootView, clBottom, clTitle,
                    ivFollow, ivHead, ivVideoCover, ivVideoPlay, ivWaterMark, llNameAndLevel,
                    rlBack, tvContent, tvCreateTime, tvIndicate, tvNickname, tvShowCount, viewLevel,
                    viewPagerImage);
        }
        // The message carries the field name rather than the resource name, so a missing
        // R.id.tv_create_time produces "Missing required view with ID: tvCreateTime".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
