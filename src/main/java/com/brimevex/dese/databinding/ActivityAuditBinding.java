/*
 * Binds the views of the activity_audit layout to typed final fields so callers can reach them
 * without their own lookups. inflate builds the view tree from the layout and hands its root to
 * bind. bind looks up each of the ten child views by resource ID in a fixed order and constructs
 * the binding only once every lookup succeeds. A caller that already has an inflated tree can call
 * bind directly. The root must be a ConstraintLayout, and getRoot returns that same object.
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
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ActivityAuditBinding implements ViewBinding {
    /**
     * The view passed to bind, kept private and exposed only through getRoot to meet the
     * ViewBinding contract.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAuditAndEssence;

    @NonNull
    public final Button btnAuditFail;

    @NonNull
    public final Button btnAuditSuccess;

    @NonNull
    public final Button btnChangeToBan;

    @NonNull
    public final Button btnSetEssence;

    /**
     * A ConstraintLayout found inside the root, separate from rootView itself.
     */
    @NonNull
    public final ConstraintLayout clBtn;

    @NonNull
    public final ImageView ivAuditReasonArrowDown;

    @NonNull
    public final TextView tvAuditReason;

    @NonNull
    public final TextView tvAuditState;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that instances come only from bind, which has already confirmed that every
     * argument was found and is non-null.
     */
    private ActivityAuditBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAuditAndEssence,
            @NonNull Button btnAuditFail, @NonNull Button btnAuditSuccess, @NonNull Button btnChangeToBan,
            @NonNull Button btnSetEssence, @NonNull ConstraintLayout clBtn,
            @NonNull ImageView ivAuditReasonArrowDown, @NonNull TextView tvAuditReason,
            @NonNull TextView tvAuditState, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAuditAndEssence = btnAuditAndEssence;
        this.btnAuditFail = btnAuditFail;
        this.btnAuditSuccess = btnAuditSuccess;
        this.btnChangeToBan = btnChangeToBan;
        this.btnSetEssence = btnSetEssence;
        this.clBtn = clBtn;
        this.ivAuditReasonArrowDown = ivAuditReasonArrowDown;
        this.tvAuditReason = tvAuditReason;
        this.tvAuditState = tvAuditState;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attaching forced off and attaches afterwards by hand; passing parent still
     * lets the inflater create layout params that match that parent. When attachToParent is true,
     * parent must not be null, because addView is called on it directly.
     */
    @NonNull
    public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_audit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each child under rootView with findViewById, which searches rootView and all its
     * descendants. Lookups run top to bottom, so if several views are absent only the first is
     * named: with btn_audit_fail and tv_title both missing, the message is "Missing required view
     * with ID: btnAuditFail".
     */
    @NonNull
    public static ActivityAuditBinding bind(@NonNull View rootView) {
        // Each missing view records its field name and breaks out to the exception below.
        int id;
        String missingId;
        missingId: {
            id = R.id.btn_audit_and_essence;
            Button btnAuditAndEssence = rootView.findViewById(id);
            if (btnAuditAndEssence == null) {
                missingId = "btnAuditAndEssence";
                break missingId;
            }

            id = R.id.btn_audit_fail;
            Button btnAuditFail = rootView.findViewById(id);
            if (btnAuditFail == null) {
                missingId = "btnAuditFail";
                break missingId;
            }

            id = R.id.btn_audit_success;
            Button btnAuditSuccess = rootView.findViewById(id);
            if (btnAuditSuccess == null) {
                missingId = "btnAuditSuccess";
                break missingId;
            }

            id = R.id.btn_change_to_ban;
            Button btnChangeToBan = rootView.findViewById(id);
            if (btnChangeToBan == null) {
                missingId = "btnChangeToBan";
                break missingId;
            }

            id = R.id.btn_set_essence;
            Button btnSetEssence = rootView.findViewById(id);
            if (btnSetEssence == null) {
                missingId = "btnSetEssence";
                break missingId;
            }

            id = R.id.cl_btn;
            ConstraintLayout clBtn = rootView.findViewById(id);
            if (clBtn == null) {
                missingId = "clBtn";
                break missingId;
            }

            id = R.id.iv_audit_reason_arrow_down;
            ImageView ivAuditReasonArrowDown = rootView.findViewById(id);
            if (ivAuditReasonArrowDown == null) {
                missingId = "ivAuditReasonArrowDown";
                break missingId;
            }

            id = R.id.tv_audit_reason;
            TextView tvAuditReason = rootView.findViewById(id);
            if (tvAuditReason == null) {
                missingId = "tvAuditReason";
                break missingId;
            }

            id = R.id.tv_audit_state;
            TextView tvAuditState = rootView.findViewById(id);
            if (tvAuditState == null) {
                missingId = "tvAuditState";
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                missingId = "tvTitle";
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type fails
            // here with a ClassCastException, even after every child was found.
            return new ActivityAuditBinding((ConstraintLayout) rootView, btnAuditAndEssence, btnAuditFail,
                    btnAuditSuccess, btnChangeToBan, btnSetEssence, clBtn, ivAuditReasonArrowDown, tvAuditReason,
                    tvAuditState, tvTitle);
        }
        // The reported name is the Java field name, not the XML ID; for example, a missing
        // btn_set_essence is reported as btnSetEssence.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
