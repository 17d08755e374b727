/*
 * Binds one layout holding a close image, an inner ConstraintLayout found by the ID root, a text
 * view and a ViewStub, exposing each as a final field. Both inflate overloads lead to bind, which
 * resolves the four IDs in order and throws naming the first missing one.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogRoomRectificatonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * Looked up by the ID root; getRoot instead returns the view handed to bind, held in rootView.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvToast;

    /**
     * Holds the stub itself. ViewStub.inflate removes the stub from its parent and returns the new
     * view, so the inflated content must be taken from that return value, not from this field.
     */
    @NonNull
    public final ViewStub vsPop;

    private DialogRoomRectificatonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull ConstraintLayout root, @NonNull TextView tvToast,
            @NonNull ViewStub vsPop) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.root = root;
        this.tvToast = tvToast;
        this.vsPop = vsPop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomRectificatonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomRectificatonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; any attachment is the addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_room_rectificaton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomRectificatonBinding bind(@NonNull View rootView) {
        // Each view's field name is recorded before its lookup so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "ivClose";
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "root";
            ConstraintLayout root = rootView.findViewById(R.id.root);
            if (root == null) {
                break missingId;
            }

            missingId = "tvToast";
            TextView tvToast = rootView.findViewById(R.id.tv_toast);
            if (tvToast == null) {
                break missingId;
            }

            missingId = "vsPop";
            ViewStub vsPop = rootView.findViewById(R.id.vs_pop);
            if (vsPop == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed; a root that is not a
            // ConstraintLayout then fails with a ClassCastException.
            return new DialogRoomRectificatonBinding((ConstraintLayout) rootView, ivClose, root,
                    tvToast, vsPop);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
