/*
 * Turns the dialog_pk_box_receive layout into a typed holder of its views. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up each required child by ID and
 * stops with a NullPointerException at the first one it cannot find. The three best-item
 * containers and the two gift rows are not stored as plain views; they are wrapped by
 * ItemPkBoxReceiveBestBinding and ItemPkBoxReceiveGiftBinding, so their inner views are reached
 * through those objects. Once built, the instance keeps only final references, and getRoot returns
 * the same ConstraintLayout that bind was given.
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

/**
 * 对抗盒子领取弹窗 ViewBinding
 */
public final class DialogPkBoxReceiveBinding implements ViewBinding {
    /**
     * Only bind creates an instance, and it passes the view it received cast to ConstraintLayout,
     * so this is always the layout root itself, never a parent container.
     */
    private final ConstraintLayout rootView;

    /**
     * The three best slots share one item binding type, but each wraps a different view found
     * under its own ID, so each is its own binding instance.
     */
    @NonNull
    public final ItemPkBoxReceiveBestBinding clBest1;

    @NonNull
    public final ItemPkBoxReceiveBestBinding clBest2;

    @NonNull
    public final ItemPkBoxReceiveBestBinding clBest3;

    /**
     * Held as a bare ConstraintLayout, unlike the wrapped rows around it, so its children have no
     * fields of their own in this binding.
     */
    @NonNull
    public final ConstraintLayout clMyGift;

    /**
     * The two gift rows, like the best slots, are wrapped item bindings rather than plain views.
     */
    @NonNull
    public final ItemPkBoxReceiveGiftBinding clRow1;

    @NonNull
    public final ItemPkBoxReceiveGiftBinding clRow2;

    @NonNull
    public final ImageView ivBestTitle;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivGiftBig;

    @NonNull
    public final ImageView ivGiftBigBg;

    @NonNull
    public final ImageView ivTopIcon;

    /**
     * Space fields are looked up and stored like any other view, so removing one from the layout
     * makes bind throw even if no code reads it.
     */
    @NonNull
    public final Space spaceCloseMargin;

    @NonNull
    public final Space spaceHelpTopMargin;

    @NonNull
    public final Space spaceTopMargin;

    @NonNull
    public final TextView tvBestTitle;

    @NonNull
    public final TextView tvGiftBig;

    /**
     * Typed as a plain View, so bind does no cast for view_bg_best, and a view of any class under
     * that ID is accepted.
     */
    @NonNull
    public final View viewBgBest;

    @NonNull
    public final View viewLine;

    /**
     * Private, so the only path to an instance is bind, which has already rejected nulls; the 20
     * parameters are stored exactly as given.
     */
    private DialogPkBoxReceiveBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ItemPkBoxReceiveBestBinding clBest1,
                                      @NonNull ItemPkBoxReceiveBestBinding clBest2,
                                      @NonNull ItemPkBoxReceiveBestBinding clBest3,
                                      @NonNull ConstraintLayout clMyGift,
                                      @NonNull ItemPkBoxReceiveGiftBinding clRow1,
                                      @NonNull ItemPkBoxReceiveGiftBinding clRow2,
                                      @NonNull ImageView ivBestTitle,
                                      @NonNull ImageView ivBg,
                                      @NonNull ImageView ivClose,
                                      @NonNull ImageView ivGiftBig,
                                      @NonNull ImageView ivGiftBigBg,
                                      @NonNull ImageView ivTopIcon,
                                      @NonNull Space spaceCloseMargin,
                                      @NonNull Space spaceHelpTopMargin,
                                      @NonNull Space spaceTopMargin,
                                      @NonNull TextView tvBestTitle,
                                      @NonNull TextView tvGiftBig,
                                      @NonNull View viewBgBest,
                                      @NonNull View viewLine) {
        this.rootView = rootView;
        this.clBest1 = clBest1;
        this.clBest2 = clBest2;
        this.clBest3 = clBest3;
        this.clMyGift = clMyGift;
        this.clRow1 = clRow1;
        this.clRow2 = clRow2;
        this.ivBestTitle = ivBestTitle;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivGiftBig = ivGiftBig;
        this.ivGiftBigBg = ivGiftBigBg;
        this.ivTopIcon = ivTopIcon;
        this.spaceCloseMargin = spaceCloseMargin;
        this.spaceHelpTopMargin = spaceHelpTopMargin;
        this.spaceTopMargin = spaceTopMargin;
        this.tvBestTitle = tvBestTitle;
        this.tvGiftBig = tvGiftBig;
        this.viewBgBest = viewBgBest;
        this.viewLine = viewLine;
    }

    /**
     * Returns the view inflated from dialog_pk_box_receive, not the parent it may have been added
     * to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root's XML width and height are
     * not turned into layout params, and the root is left unattached for the caller to place.
     */
    @NonNull
    public static DialogPkBoxReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPkBoxReceiveBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent while still returning the layout root; inflating with true would return
        // parent instead, and bind would then search from parent and cast it to ConstraintLayout.
        View root = inflater.inflate(R.layout.dialog_pk_box_receive, parent, false);
        // Attaching is done here by hand and only on request; attachToParent true with a null
        // parent throws NullPointerException before any binding is built.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, the addView above has already happened, so parent keeps the new root
        // even though no binding is returned.
        return bind(root);
    }

    /**
     * Resolves the 19 children in a fixed order, one ID at a time, with findViewById searching
     * rootView and its descendants. The first missing ID aborts the whole call. For example, if
     * view_line were absent, the 18 earlier lookups would succeed, the exception message would end
     * in "viewLine", and no binding would exist. A view found under an ID but of another class
     * fails its cast with ClassCastException instead.
     */
    @NonNull
    public static DialogPkBoxReceiveBinding bind(@NonNull View rootView) {
        // Each block writes its resource ID here just before its lookup; the error messages use
        // the field name, not this value.
        int viewId;

        // clBest1: ItemPkBoxReceiveBestBinding
        viewId = R.id.cl_best_1;
        View clBest1View = rootView.findViewById(viewId);
        if (clBest1View == null) {
            throw new NullPointerException("Missing required view with ID: " + "clBest1");
        }
        // The container found here is handed to the item binding's own bind, which receives this
        // view rather than rootView.
        ItemPkBoxReceiveBestBinding clBest1 = ItemPkBoxReceiveBestBinding.bind(clBest1View);

        // clBest2: ItemPkBoxReceiveBestBinding
        viewId = R.id.cl_best_2;
        View clBest2View = rootView.findViewById(viewId);
        if (clBest2View == null) {
            throw new NullPointerException("Missing required view with ID: " + "clBest2");
        }
        ItemPkBoxReceiveBestBinding clBest2 = ItemPkBoxReceiveBestBinding.bind(clBest2View);

        // clBest3: ItemPkBoxReceiveBestBinding
        viewId = R.id.cl_best_3;
        View clBest3View = rootView.findViewById(viewId);
        if (clBest3View == null) {
            throw new NullPointerException("Missing required view with ID: " + "clBest3");
        }
        ItemPkBoxReceiveBestBinding clBest3 = ItemPkBoxReceiveBestBinding.bind(clBest3View);

        // clMyGift: ConstraintLayout
        viewId = R.id.cl_my_gift;
        // Unlike the item containers, this view is cast and kept directly.
        ConstraintLayout clMyGift = (ConstraintLayout) rootView.findViewById(viewId);
        if (clMyGift == null) {
            throw new NullPointerException("Missing required view with ID: " + "clMyGift");
        }

        // clRow1: ItemPkBoxReceiveGiftBinding
        viewId = R.id.cl_row1;
        View clRow1View = rootView.findViewById(viewId);
        if (clRow1View == null) {
            throw new NullPointerException("Missing required view with ID: " + "clRow1");
        }
        // Same pattern as the best slots: the row view is checked for null here, then handed to
        // ItemPkBoxReceiveGiftBinding.bind.
        ItemPkBoxReceiveGiftBinding clRow1 = ItemPkBoxReceiveGiftBinding.bind(clRow1View);

        // clRow2: ItemPkBoxReceiveGiftBinding
        viewId = R.id.cl_row2;
        View clRow2View = rootView.findViewById(viewId);
        if (clRow2View == null) {
            throw new NullPointerException("Missing required view with ID: " + "clRow2");
        }
        ItemPkBoxReceiveGiftBinding clRow2 = ItemPkBoxReceiveGiftBinding.bind(clRow2View);

        // ivBestTitle: ImageView
        viewId = R.id.iv_best_title;
        ImageView ivBestTitle = (ImageView) rootView.findViewById(viewId);
        if (ivBestTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + "ivBestTitle");
        }

        // ivBg: ImageView
        viewId = R.id.iv_bg;
        ImageView ivBg = (ImageView) rootView.findViewById(viewId);
        if (ivBg == null) {
            throw new NullPointerException("Missing required view with ID: " + "ivBg");
        }

        // ivClose: ImageView
        viewId = R.id.iv_close;
        ImageView ivClose = (ImageView) rootView.findViewById(viewId);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + "ivClose");
        }

        // ivGiftBig: ImageView
        viewId = R.id.iv_gift_big;
        ImageView ivGiftBig = (ImageView) rootView.findViewById(viewId);
        if (ivGiftBig == null) {
            throw new NullPointerException("Missing required view with ID: " + "ivGiftBig");
        }

        // ivGiftBigBg: ImageView
        viewId = R.id.iv_gift_big_bg;
        ImageView ivGiftBigBg = (ImageView) rootView.findViewById(viewId);
        if (ivGiftBigBg == null) {
            throw new NullPointerException("Missing required view with ID: " + "ivGiftBigBg");
        }

        // ivTopIcon: ImageView
        viewId = R.id.iv_top_icon;
        ImageView ivTopIcon = (ImageView) rootView.findViewById(viewId);
        if (ivTopIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + "ivTopIcon");
        }

        // spaceCloseMargin: Space
        viewId = R.id.space_close_margin;
        Space spaceCloseMargin = (Space) rootView.findViewById(viewId);
        if (spaceCloseMargin == null) {
            throw new NullPointerException("Missing required view with ID: " + "spaceCloseMargin");
        }

        // spaceHelpTopMargin: Space
        viewId = R.id.space_help_top_margin;
        Space spaceHelpTopMargin = (Space) rootView.findViewById(viewId);
        if (spaceHelpTopMargin == null) {
            throw new NullPointerException("Missing required view with ID: " + "spaceHelpTopMargin");
        }

        // spaceTopMargin: Space
        viewId = R.id.space_top_margin;
        Space spaceTopMargin = (Space) rootView.findViewById(viewId);
        if (spaceTopMargin == null) {
            throw new NullPointerException("Missing required view with ID: " + "spaceTopMargin");
        }

        // tvBestTitle: TextView
        viewId = R.id.tv_best_title;
        TextView tvBestTitle = (TextView) rootView.findViewById(viewId);
        if (tvBestTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + "tvBestTitle");
        }

        // tvGiftBig: TextView
        viewId = R.id.tv_gift_big;
        TextView tvGiftBig = (TextView) rootView.findViewById(viewId);
        if (tvGiftBig == null) {
            throw new NullPointerException("Missing required view with ID: " + "tvGiftBig");
        }

        // viewBgBest: View
        viewId = R.id.view_bg_best;
        View viewBgBest = rootView.findViewById(viewId);
        if (viewBgBest == null) {
            throw new NullPointerException("Missing required view with ID: " + "viewBgBest");
        }

        // viewLine: View
        viewId = R.id.view_line;
        View viewLine = rootView.findViewById(viewId);
        if (viewLine == null) {
            throw new NullPointerException("Missing required view with ID: " + "viewLine");
        }

        // The cast of rootView to ConstraintLayout runs only after all 19 lookups have passed, so
        // a root of another class fails here with ClassCastException.
        return new DialogPkBoxReceiveBinding((ConstraintLayout) rootView
            , clBest1
            , clBest2
            , clBest3
            , clMyGift
            , clRow1
            , clRow2
            , ivBestTitle
            , ivBg
            , ivClose
            , ivGiftBig
            , ivGiftBigBg
            , ivTopIcon
            , spaceCloseMargin
            , spaceHelpTopMargin
            , spaceTopMargin
            , tvBestTitle
            , tvGiftBig
            , viewBgBest
            , viewLine);
    }
}
