/*
 * Binds the five views of the dialog_register_account_restrict layout to typed final fields.
 * inflate creates the tree, and bind looks each view up by ID before constructing the instance,
 * throwing NullPointerException for the first one not found. One field is named RecyclerView,
 * exactly like its type.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogRegisterAccountRestrictBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field shares its name with its type. Wherever this name is in scope, a qualified name
     * starting with RecyclerView resolves to the variable first, so nested types of the class need
     * the fully qualified androidx name there.
     */
    @NonNull
    public final RecyclerView RecyclerView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after checking every argument for null; tvContinue and tvTitle share a
     * type, so their order must match bind's call.
     */
    private DialogRegisterAccountRestrictBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView RecyclerView, @NonNull Button btnLogin, @NonNull ImageView ivClose,
            @NonNull TextView tvContinue, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.RecyclerView = RecyclerView;
        this.btnLogin = btnLogin;
        this.ivClose = ivClose;
        this.tvContinue = tvContinue;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root under which all five views were found.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRegisterAccountRestrictBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from its layout_ attributes at
        // this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRegisterAccountRestrictBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's root instead of the parent, which is
        // the view bind needs.
        View root = inflater.inflate(R.layout.dialog_register_account_restrict, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, starting with the RecyclerView, and the first null ends the
     * block so that only that name is reported.
     */
    @NonNull
    public static DialogRegisterAccountRestrictBinding bind(@NonNull View rootView) {
        // Each lookup records the field name reported if that view is missing.
        String missingId;
        missingId: {
            missingId = "RecyclerView";
            RecyclerView RecyclerView = rootView.findViewById(R.id.RecyclerView);
            if (RecyclerView == null) {
                break missingId;
            }

            missingId = "btnLogin";
            Button btnLogin = rootView.findViewById(R.id.btn_login);
            if (btnLogin == null) {
                break missingId;
            }

            missingId = "ivClose";
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "tvContinue";
            TextView tvContinue = rootView.findViewById(R.id.tv_continue);
            if (tvContinue == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all five views were found; the cast throws ClassCastException for
            // a root that is not a ConstraintLayout.
            return new DialogRegisterAccountRestrictBinding((ConstraintLayout) rootView,
                    RecyclerView, btnLogin, ivClose, tvContinue, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
