/*
 * Inflates or wraps one layout and keeps typed references to its close image and six text views,
 * so callers use fields instead of repeated ID lookups. Both inflate overloads end in bind, which
 * resolves every child once and builds the instance through the private constructor. Bind can also
 * be called directly on a view inflated elsewhere. Fields never change after construction, and the
 * object holds no state beyond these views.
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
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogRetrieveTypeBinding implements ViewBinding {
    /**
     * Returned by getRoot. Bind casts the given view to ConstraintLayout, so a layout with another
     * root type fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvContactService;

    @NonNull
    public final TextView tvFindTypeAli;

    @NonNull
    public final TextView tvFindTypeMail;

    @NonNull
    public final TextView tvFindTypePhone;

    @NonNull
    public final TextView tvForgetPwd;

    @NonNull
    public final TextView tvOtherType;

    private DialogRetrieveTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull TextView tvContactService, @NonNull TextView tvFindTypeAli,
            @NonNull TextView tvFindTypeMail, @NonNull TextView tvFindTypePhone,
            @NonNull TextView tvForgetPwd, @NonNull TextView tvOtherType) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvContactService = tvContactService;
        this.tvFindTypeAli = tvFindTypeAli;
        this.tvFindTypeMail = tvFindTypeMail;
        this.tvFindTypePhone = tvFindTypePhone;
        this.tvForgetPwd = tvForgetPwd;
        this.tvOtherType = tvOtherType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRetrieveTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params, and the
        // root stays detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRetrieveTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, since attachment happens separately below;
        // attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.dialog_retrieve_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRetrieveTypeBinding bind(@NonNull View rootView) {
        // Each view's field name is recorded before its lookup so a missing view can be reported.
        String missingId;
        // Lookups run in field order, and the first null breaks out of the labeled block; if only
        // tv_find_type_ali is absent, ivClose and tvContactService are found first and the message
        // ends in tvFindTypeAli.
        missingId: {
            missingId = "ivClose";
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "tvContactService";
            TextView tvContactService = rootView.findViewById(R.id.tv_contact_service);
            if (tvContactService == null) {
                break missingId;
            }

            missingId = "tvFindTypeAli";
            TextView tvFindTypeAli = rootView.findViewById(R.id.tv_find_type_ali);
            if (tvFindTypeAli == null) {
                break missingId;
            }

            missingId = "tvFindTypeMail";
            TextView tvFindTypeMail = rootView.findViewById(R.id.tv_find_type_mail);
            if (tvFindTypeMail == null) {
                break missingId;
            }

            missingId = "tvFindTypePhone";
            TextView tvFindTypePhone = rootView.findViewById(R.id.tv_find_type_phone);
            if (tvFindTypePhone == null) {
                break missingId;
            }

            missingId = "tvForgetPwd";
            TextView tvForgetPwd = rootView.findViewById(R.id.tv_forget_pwd);
            if (tvForgetPwd == null) {
                break missingId;
            }

            missingId = "tvOtherType";
            TextView tvOtherType = rootView.findViewById(R.id.tv_other_type);
            if (tvOtherType == null) {
                break missingId;
            }

            return new DialogRetrieveTypeBinding((ConstraintLayout) rootView, ivClose,
                    tvContactService, tvFindTypeAli, tvFindTypeMail, tvFindTypePhone, tvForgetPwd,
                    tvOtherType);
        }
        // Reached only by a break, so missingId is always set; it names the Java field, not the
        // resource ID, and only the first missing view is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
