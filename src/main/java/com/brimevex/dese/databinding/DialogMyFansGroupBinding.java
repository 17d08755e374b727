/*
 * Gives a dialog with a background image, a close icon, a list and a text typed access to those
 * four children under a constraint-layout root. The two inflate overloads build the tree and
 * delegate to bind, which can also be used directly on a view inflated elsewhere. bind resolves
 * the children in a fixed order, stops at the first one that is absent and throws
 * NullPointerException with its field name, so a returned binding never holds a null child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogMyFansGroupBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; it is the same object that was given to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBackground;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView2;

    /**
     * Stores the references without checks; bind guarantees each one is non-null before calling.
     */
    private DialogMyFansGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgBackground, @NonNull ImageView ivClose,
            @NonNull RecyclerView recyclerView, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.imgBackground = imgBackground;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMyFansGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so layout parameters declared on the layout root are not resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMyFansGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent helps build layout parameters while attach stays false, so the layout root,
        // not the parent, is returned and bound.
        View root = inflater.inflate(R.layout.dialog_my_fans_group, parent, false);
        // attachToParent set to true with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMyFansGroupBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is missing.
        String id;
        missingId: {
            // Each id assignment comes before its lookup, so the exception names the failed field;
            // if only the text view is absent, the message ends with "textView2".
            id = "imgBackground";
            ImageView imgBackground = (ImageView) rootView.findViewById(R.id.imgBackground);
            if (imgBackground == null) {
                break missingId;
            }

            id = "ivClose";
            ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            id = "recyclerView";
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = "textView2";
            TextView textView2 = (TextView) rootView.findViewById(R.id.textView2);
            if (textView2 == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new DialogMyFansGroupBinding((ConstraintLayout) rootView, imgBackground, ivClose,
                    recyclerView, textView2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
