/*
 * Binds the dialog_pk_honor layout to 20 typed fields. inflate creates the tree and forwards its
 * root to bind, which looks up every child by ID and throws a NullPointerException naming the
 * first missing one before any instance exists. Besides plain views, it holds a ProgressLayout, a
 * RefreshRecyclerView and two DWebView instances, each cast to that exact class during lookup. The
 * binding keeps only these final references and the root, which getRoot returns unchanged.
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

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.cc.weblib.dsbridge.DWebView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.ProgressLayout;

/**
 * PK荣耀排名弹窗 ViewBinding
 */
public final class DialogPkHonorBinding implements ViewBinding {
    /**
     * Set once, from the view passed to bind after its cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * clRankDay and clRankPeriod have TextViews with matching names, tvRankDay and tvRankPeriod,
     * but bind links none of them; each is found on its own under its own ID.
     */
    @NonNull
    public final ConstraintLayout clRankDay;

    @NonNull
    public final ConstraintLayout clRankPeriod;

    @NonNull
    public final ConstraintLayout clRanking;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTopIcon;

    /**
     * Typed as ProgressLayout, so a view of any other class under R.id.progressLayout makes bind
     * fail at its cast.
     */
    @NonNull
    public final ProgressLayout progressLayout;

    /**
     * Stored as RefreshRecyclerView rather than a framework RecyclerView type, so callers reach
     * its own methods without casting.
     */
    @NonNull
    public final RefreshRecyclerView recyclerView;

    @NonNull
    public final Space spaceTopMargin;

    @NonNull
    public final TextView tvAttend;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvRankDay;

    @NonNull
    public final TextView tvRankPeriod;

    @NonNull
    public final TextView tvTitleRanking;

    @NonNull
    public final TextView tvTitleReward;

    @NonNull
    public final TextView tvTitleRule;

    @NonNull
    public final TextView tvTitleSpace;

    /**
     * View fields get no cast in bind, so any view class works under their IDs.
     */
    @NonNull
    public final View viewContentBg;

    @NonNull
    public final View viewRankTitleBg;

    /**
     * The two DWebView fields are separate objects found under wv_reward and wv_rule; both are
     * required, so bind throws if either is taken out of the layout.
     */
    @NonNull
    public final DWebView wvReward;

    @NonNull
    public final DWebView wvRule;

    /**
     * Private. Only bind calls it, after checking all 20 children, and it stores the 21 arguments
     * without further checks.
     */
    private DialogPkHonorBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ConstraintLayout clRankDay,
                                 @NonNull ConstraintLayout clRankPeriod,
                                 @NonNull ConstraintLayout clRanking,
                                 @NonNull ImageView ivClose,
                                 @NonNull ImageView ivTopIcon,
                                 @NonNull ProgressLayout progressLayout,
                                 @NonNull RefreshRecyclerView recyclerView,
                                 @NonNull Space spaceTopMargin,
                                 @NonNull TextView tvAttend,
                                 @NonNull TextView tvCountDown,
                                 @NonNull TextView tvRankDay,
                                 @NonNull TextView tvRankPeriod,
                                 @NonNull TextView tvTitleRanking,
                                 @NonNull TextView tvTitleReward,
                                 @NonNull TextView tvTitleRule,
                                 @NonNull TextView tvTitleSpace,
                                 @NonNull View viewContentBg,
                                 @NonNull View viewRankTitleBg,
                                 @NonNull DWebView wvReward,
                                 @NonNull DWebView wvRule) {
        this.rootView = rootView;
        this.clRankDay = clRankDay;
        this.clRankPeriod = clRankPeriod;
        this.clRanking = clRanking;
        this.ivClose = ivClose;
        this.ivTopIcon = ivTopIcon;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.spaceTopMargin = spaceTopMargin;
        this.tvAttend = tvAttend;
        this.tvCountDown = tvCountDown;
        this.tvRankDay = tvRankDay;
        this.tvRankPeriod = tvRankPeriod;
        this.tvTitleRanking = tvTitleRanking;
        this.tvTitleReward = tvTitleReward;
        this.tvTitleRule = tvTitleRule;
        this.tvTitleSpace = tvTitleSpace;
        this.viewContentBg = viewContentBg;
        this.viewRankTitleBg = viewRankTitleBg;
        this.wvReward = wvReward;
        this.wvRule = wvRule;
    }

    /**
     * The field is final, so this returns the same object for the binding's whole life.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root gets no container layout params
     * and is left for the caller to place.
     */
    @NonNull
    public static DialogPkHonorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPkHonorBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflating against parent without attaching gives the root its layout params from parent
        // while returning the layout root itself; attaching here would return parent, which bind
        // would then search and try to cast to ConstraintLayout.
        View root = inflater.inflate(R.layout.dialog_pk_honor, parent, false);
        // The root is added only on request, and then parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, the root may already sit in parent from the step above, while no binding
        // is returned to the caller.
        return bind(root);
    }

    /**
     * Resolves the 20 fields in declaration order. The first absent ID ends the call: for example,
     * without wv_rule in the layout, the first 19 lookups succeed and the call throws "Missing
     * required view with ID: wvRule". An ID that exists but holds another class fails its cast
     * with ClassCastException instead of the null check.
     */
    @NonNull
    public static DialogPkHonorBinding bind(@NonNull View rootView) {
        int viewId;

        // clRankDay: ConstraintLayout
        viewId = R.id.cl_rank_day;
        ConstraintLayout clRankDay = (ConstraintLayout) rootView.findViewById(viewId);
        if (clRankDay == null) {
            throw new NullPointerException("Missing required view with ID: " + "clRankDay");
        }

        // clRankPeriod: ConstraintLayout
        viewId = R.id.cl_rank_period;
        ConstraintLayout clRankPeriod = (ConstraintLayout) rootView.findViewById(viewId);
        if (clRankPeriod == null) {
            throw new NullPointerException("Missing required view with ID: " + "clRankPeriod");
        }

        // clRanking: ConstraintLayout
        viewId = R.id.cl_ranking;
        ConstraintLayout clRanking = (ConstraintLayout) rootView.findViewById(viewId);
        if (clRanking == null) {
            throw new NullPointerException("Missing required view with ID: " + "clRanking");
        }

        // ivClose: ImageView
        viewId = R.id.iv_close;
        ImageView ivClose = (ImageView) rootView.findViewById(viewId);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + "ivClose");
        }

        // ivTopIcon: ImageView
        viewId = R.id.iv_top_icon;
        ImageView ivTopIcon = (ImageView) rootView.findViewById(viewId);
        if (ivTopIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + "ivTopIcon");
        }

        // progressLayout: ProgressLayout
        viewId = R.id.progressLayout;
        // Unlike the underscored IDs elsewhere, this resource name is progressLayout, and the
        // reference compiles only while the app's resources define that exact ID.
        ProgressLayout progressLayout = (ProgressLayout) rootView.findViewById(viewId);
        if (progressLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + "progressLayout");
        }

        // recyclerView: RefreshRecyclerView
        viewId = R.id.recycler_view;
        RefreshRecyclerView recyclerView = (RefreshRecyclerView) rootView.findViewById(viewId);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + "recyclerView");
        }

        // spaceTopMargin: Space
        viewId = R.id.space_top_margin;
        Space spaceTopMargin = (Space) rootView.findViewById(viewId);
        if (spaceTopMargin == null) {
            throw new NullPointerException("Missing required view with ID: " + "spaceTopMargin");
        }

        // tvAttend: TextView
        viewId = R.id.tv_attend;
        TextView tvAttend = (TextView) rootView.findViewById(viewId);
        if (tvAttend == null) {
            throw new NullPointerException("Missing required view with ID: " + "tvAttend");
        }

        // tvCountDown: TextView
        viewId = R.id.tv_count_down;
        TextView tvCountDown = (TextView) rootView.findViewById(viewId);
        if (tvCountDown == null) {
            throw new NullPointerException("Missing required view with ID: " + "tvCountDown");
        }

        // tvRankDay: TextView
        viewId = R.id.tv_rank_day;
        TextView tvRankDay = (TextView) rootView.findViewById(viewId);
        if (tvRankDay == null) {
            throw new NullPointerException("Missing required view with ID: " + "tvRankDay");
        }

        // tvRankPeriod: TextView
        viewId = R.id.tv_rank_period;
        TextView tvRankPeriod = (TextView) rootView.findViewById(viewId);
        if (tvRankPeriod == null) {
            throw new NullPointerException("Missing required view with ID: " + "tvRankPeriod");
        }

        // tvTitleRanking: TextView
        viewId = R.id.tv_title_ranking;
        TextView tvTitleRanking = (TextView) rootView.findViewById(viewId);
        if (tvTitleRanking == null) {
            throw new NullPointerException("Missing required view with ID: " + "tvTitleRanking");
        }

        // tvTitleReward: TextView
        viewId = R.id.tv_title_reward;
        TextView tvTitleReward = (TextView) rootView.findViewById(viewId);
        if (tvTitleReward == null) {
            throw new NullPointerException("Missing required view with ID: " + "tvTitleReward");
        }

        // tvTitleRule: TextView
        viewId = R.id.tv_title_rule;
        TextView tvTitleRule = (TextView) rootView.findViewById(viewId);
        if (tvTitleRule == null) {
            throw new NullPointerException("Missing required view with ID: " + "tvTitleRule");
        }

        // tvTitleSpace: TextView
        viewId = R.id.tv_title_space;
        TextView tvTitleSpace = (TextView) rootView.findViewById(viewId);
        if (tvTitleSpace == null) {
            throw new NullPointerException("Missing required view with ID: " + "tvTitleSpace");
        }

        // viewContentBg: View
        viewId = R.id.view_content_bg;
        View viewContentBg = rootView.findViewById(viewId);
        if (viewContentBg == null) {
            throw new NullPointerException("Missing required view with ID: " + "viewContentBg");
        }

        // viewRankTitleBg: View
        viewId = R.id.view_rank_title_bg;
        View viewRankTitleBg = rootView.findViewById(viewId);
        if (viewRankTitleBg == null) {
            throw new NullPointerException("Missing required view with ID: " + "viewRankTitleBg");
        }

        // wvReward: DWebView
        viewId = R.id.wv_reward;
        // The view is only found and cast here; bind does no other set-up on either web view.
        DWebView wvReward = (DWebView) rootView.findViewById(viewId);
        if (wvReward == null) {
            throw new NullPointerException("Missing required view with ID: " + "wvReward");
        }

        // wvRule: DWebView
        viewId = R.id.wv_rule;
        DWebView wvRule = (DWebView) rootView.findViewById(viewId);
        if (wvRule == null) {
            throw new NullPointerException("Missing required view with ID: " + "wvRule");
        }

        // The 20 children follow the root in constructor order. Several share a type, such as the
        // 8 TextViews, so a swap here would still compile and bind the wrong views.
        return new DialogPkHonorBinding((ConstraintLayout) rootView
            , clRankDay
            , clRankPeriod
            , clRanking
            , ivClose
            , ivTopIcon
            , progressLayout
            , recyclerView
            , spaceTopMargin
            , tvAttend
            , tvCountDown
            , tvRankDay
            , tvRankPeriod
            , tvTitleRanking
            , tvTitleReward
            , tvTitleRule
            , tvTitleSpace
            , viewContentBg
            , viewRankTitleBg
            , wvReward
            , wvRule);
    }
}
