/*
 * Binds the eight child views of the activity_audit_status layout to typed final fields over a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind. bind looks each
 * child up in a fixed order and builds the binding only when all are present; otherwise it throws
 * a NullPointerException naming the first one absent.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ActivityAuditStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as a TextView, so the view under btn_sub must be a TextView or a subclass of it.
     */
    @NonNull
    public final TextView btnSub;

    /**
     * A ConstraintLayout Group: it draws nothing itself, and changing its visibility applies to
     * every view it references in the layout.
     */
    @NonNull
    public final Group gAplyIn;

    /**
     * Another Group, so toggling its visibility shows or hides all of its referenced views
     * together.
     */
    @NonNull
    public final Group gAuditfail;

    @NonNull
    public final ImageView ivAuditFail;

    @NonNull
    public final ImageView ivAuditIng;

    @NonNull
    public final TextView tvAuditFail;

    @NonNull
    public final TextView tvAuditIng;

    @NonNull
    public final TextView tvCustomer;

    /**
     * Reached only from bind, after all eight lookups have returned non-null views.
     */
    private ActivityAuditStatusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSub,
            @NonNull Group gAplyIn, @NonNull Group gAuditfail, @NonNull ImageView ivAuditFail,
            @NonNull ImageView ivAuditIng, @NonNull TextView tvAuditFail, @NonNull TextView tvAuditIng,
            @NonNull TextView tvCustomer) {
        this.rootView = rootView;
        this.btnSub = btnSub;
        this.gAplyIn = gAplyIn;
        this.gAuditfail = gAuditfail;
        this.ivAuditFail = ivAuditFail;
        this.ivAuditIng = ivAuditIng;
        this.tvAuditFail = tvAuditFail;
        this.tvAuditIng = tvAuditIng;
        this.tvCustomer = tvCustomer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes parent to the inflater but never lets it attach, so the layout params fit parent.
     * Attachment happens through addView only when attachToParent is true, and in that case parent
     * must be non-null.
     */
    @NonNull
    public static ActivityAuditStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_audit_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run from btn_sub to tv_customer, and only the first missing view is reported: if
     * g_aply_in and tv_customer were both absent, the exception would name gAplyIn alone.
     */
    @NonNull
    public static ActivityAuditStatusBinding bind(@NonNull View rootView) {
        // Each missing view records its field name and breaks out to the exception below.
        int id;
        String missingId;
        missingId: {
            id = R.id.btn_sub;
            TextView btnSub = rootView.findViewById(id);
            if (btnSub == null) {
                missingId = "btnSub";
                break missingId;
            }

            id = R.id.g_aply_in;
            Group gAplyIn = rootView.findViewById(id);
            if (gAplyIn == null) {
                missingId = "gAplyIn";
                break missingId;
            }

            id = R.id.g_auditfail;
            Group gAuditfail = rootView.findViewById(id);
            if (gAuditfail == null) {
                missingId = "gAuditfail";
                break missingId;
            }

            id = R.id.iv_audit_fail;
            ImageView ivAuditFail = rootView.findViewById(id);
            if (ivAuditFail == null) {
                missingId = "ivAuditFail";
                break missingId;
            }

            id = R.id.iv_audit_ing;
            ImageView ivAuditIng = rootView.findViewById(id);
            if (ivAuditIng == null) {
                missingId = "ivAuditIng";
                break missingId;
            }

            id = R.id.tv_audit_fail;
            TextView tvAuditFail = rootView.findViewById(id);
            if (tvAuditFail == null) {
                missingId = "tvAuditFail";
                break missingId;
            }

            id = R.id.tv_audit_ing;
            TextView tvAuditIng = rootView.findViewById(id);
            if (tvAuditIng == null) {
                missingId = "tvAuditIng";
                break missingId;
            }

            id = R.id.tv_customer;
            TextView tvCustomer = rootView.findViewById(id);
            if (tvCustomer == null) {
                missingId = "tvCustomer";
                break missingId;
            }

            // Casts the root to ConstraintLayout; a layout with another root type would throw
            // ClassCastException here, even though every child was found.
            return new ActivityAuditStatusBinding((ConstraintLayout) rootView, btnSub, gAplyIn, gAuditfail,
                    ivAuditFail, ivAuditIng, tvAuditFail, tvAuditIng, tvCustomer);
        }
        // Reached only through a break, and each break sets missingId first, so the message always
        // carries a name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
