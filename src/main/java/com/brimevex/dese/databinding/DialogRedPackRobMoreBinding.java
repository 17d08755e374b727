/*
 * Gives typed, final references to the views of the dialog_red_pack_rob_more layout. Both inflate
 * overloads build the tree and pass its root to bind. bind looks up all seven views by ID and
 * builds the binding only when every one is found; otherwise it throws, naming the first missing
 * field. No state exists beyond these references, so an instance stays tied to the one tree it was
 * bound from.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;

public final class DialogRedPackRobMoreBinding implements ViewBinding {
    /**
     * The same view that was passed to bind, already cast to ConstraintLayout; every public field
     * below was found inside this tree.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clClose;

    @NonNull
    public final Guideline guideLineList;

    @NonNull
    public final Guideline guideLineTop;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final RefreshRecyclerView recyclerView;

    @NonNull
    public final TextView tvLookDetail;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has checked each argument for null before
     * calling this.
     */
    private DialogRedPackRobMoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clClose, @NonNull Guideline guideLineList,
            @NonNull Guideline guideLineTop, @NonNull ImageView ivBg,
            @NonNull RefreshRecyclerView recyclerView, @NonNull TextView tvLookDetail,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clClose = clClose;
        this.guideLineList = guideLineList;
        this.guideLineTop = guideLineTop;
        this.ivBg = ivBg;
        this.recyclerView = recyclerView;
        this.tvLookDetail = tvLookDetail;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root of the bound tree, the view to place in a dialog or parent; the child
     * fields stay valid only while this tree is in use.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRedPackRobMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has nothing to resolve the root's layout_ attributes
        // against, so the root gets no layout params from the XML until someone adds it to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRedPackRobMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here even when a parent exists still lets the parent supply layout params,
        // and makes the call return the inflated root rather than the parent, which is the view
        // bind must receive.
        View root = inflater.inflate(R.layout.dialog_red_pack_rob_more, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; with null this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and stop at the first null. For example, a tree without
     * R.id.guide_line_list fails with a message ending in guideLineList, even if later views are
     * also absent.
     */
    @NonNull
    public static DialogRedPackRobMoreBinding bind(@NonNull View rootView) {
        // Each lookup records the field name reported if that view is missing.
        String missingId;
        missingId: {
            missingId = "clClose";
            ConstraintLayout clClose = rootView.findViewById(R.id.cl_close);
            if (clClose == null) {
                break missingId;
            }

            missingId = "guideLineList";
            Guideline guideLineList = rootView.findViewById(R.id.guide_line_list);
            if (guideLineList == null) {
                break missingId;
            }

            missingId = "guideLineTop";
            Guideline guideLineTop = rootView.findViewById(R.id.guide_line_top);
            if (guideLineTop == null) {
                break missingId;
            }

            missingId = "ivBg";
            ImageView ivBg = rootView.findViewById(R.id.iv_bg);
            if (ivBg == null) {
                break missingId;
            }

            missingId = "recyclerView";
            RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "tvLookDetail";
            TextView tvLookDetail = rootView.findViewById(R.id.tv_look_detail);
            if (tvLookDetail == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new DialogRedPackRobMoreBinding((ConstraintLayout) rootView, clClose,
                    guideLineList, guideLineTop, ivBg, recyclerView, tvLookDetail, tvTitle);
        }
        // Reachable only through a break, so missingId always holds the name of the field whose
        // view was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
