/*
 * Wraps the views of one dialog layout so callers reach each child through a typed final field.
 * Either inflate overload builds the view tree and hands its root to bind. bind finds all eight
 * children by resource ID in a fixed order and only then calls the private constructor, so a
 * binding is either complete or never created. The root view is kept privately and exposed through
 * getRoot, while the children are public, and no field changes after construction.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.MySVGAImageView;

public final class DialogLivePresentBinding implements ViewBinding {
    /**
     * Holds the same object that was passed to bind, cast to ConstraintLayout; getRoot returns it
     * as the view to place in the dialog.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final MySVGAImageView ivSvga;

    @NonNull
    public final Space space1;

    @NonNull
    public final Space space2;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final View viewBg;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; it stores the
     * references without checking them.
     */
    private DialogLivePresentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull Guideline guideLine,
            @NonNull MySVGAImageView ivSvga, @NonNull Space space1, @NonNull Space space2,
            @NonNull TextView tvContent, @NonNull TextView tvSend, @NonNull View viewBg) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.guideLine = guideLine;
        this.ivSvga = ivSvga;
        this.space1 = space1;
        this.space2 = space2;
        this.tvContent = tvContent;
        this.tvSend = tvSend;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLivePresentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout parameters declared on the layout root are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLivePresentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root;
        // attach stays false so the call returns the layout's own root, not the parent, which bind
        // needs in order to cast it.
        View root = inflater.inflate(R.layout.dialog_live_present, parent, false);
        // When attachToParent is true the parent must be non-null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLivePresentBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is missing.
        String id;
        // Each step records the Java field name in id before its lookup, so the message names the
        // field rather than the resource; for example, if the guideline is absent the exception
        // reads "Missing required view with ID: guideLine".
        missingId: {
            id = "clRoot";
            ConstraintLayout clRoot = (ConstraintLayout) rootView.findViewById(R.id.cl_root);
            if (clRoot == null) {
                break missingId;
            }

            id = "guideLine";
            Guideline guideLine = (Guideline) rootView.findViewById(R.id.guide_line);
            if (guideLine == null) {
                break missingId;
            }

            id = "ivSvga";
            MySVGAImageView ivSvga = (MySVGAImageView) rootView.findViewById(R.id.iv_svga);
            if (ivSvga == null) {
                break missingId;
            }

            id = "space1";
            Space space1 = (Space) rootView.findViewById(R.id.space_1);
            if (space1 == null) {
                break missingId;
            }

            id = "space2";
            Space space2 = (Space) rootView.findViewById(R.id.space_2);
            if (space2 == null) {
                break missingId;
            }

            id = "tvContent";
            TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            id = "tvSend";
            TextView tvSend = (TextView) rootView.findViewById(R.id.tv_send);
            if (tvSend == null) {
                break missingId;
            }

            id = "viewBg";
            // Looked up as a plain View, so any view class carrying this ID is accepted without a
            // cast.
            View viewBg = rootView.findViewById(R.id.view_bg);
            if (viewBg == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException when the passed view is not a
            // ConstraintLayout, even if all children were found.
            return new DialogLivePresentBinding((ConstraintLayout) rootView, clRoot, guideLine,
                    ivSvga, space1, space2, tvContent, tvSend, viewBg);
        }
        // Reached only by a break, so id holds the name of the lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
