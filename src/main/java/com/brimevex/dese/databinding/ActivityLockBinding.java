/*
 * Binds the five views of the activity_lock layout to final fields; inflate builds the tree from
 * that layout, and bind finds each view by id under the given root. bind checks the ids in
 * declaration order and throws, naming the first field whose view is absent. If all five are
 * found, it casts the root to ConstraintLayout and builds the binding.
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
import com.brimevex.dese.widget.lock.LockViewGroup;

public final class ActivityLockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivFingerprint;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final TextView tvFindPassword;
    @NonNull
    public final TextView tvTips;
    /**
     * Typed as LockViewGroup, so the view under view_lock_group must be of that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LockViewGroup viewLockGroup;

    private ActivityLockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFingerprint,
            @NonNull ImageView ivHead, @NonNull TextView tvFindPassword, @NonNull TextView tvTips,
            @NonNull LockViewGroup viewLockGroup) {
        this.rootView = rootView;
        this.ivFingerprint = ivFingerprint;
        this.ivHead = ivHead;
        this.tvFindPassword = tvFindPassword;
        this.tvTips = tvTips;
        this.viewLockGroup = viewLockGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so root here is the layout root even
        // when parent is given, and parent only supplies layout params. If attachToParent is true,
        // parent must be non-null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLockBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first, so a missing view is reported by that name.
        String missingId;
        missingId: {
            missingId = "ivFingerprint";
            ImageView ivFingerprint = rootView.findViewById(R.id.iv_fingerprint);
            if (ivFingerprint == null) {
                break missingId;
            }

            missingId = "ivHead";
            ImageView ivHead = rootView.findViewById(R.id.iv_head);
            if (ivHead == null) {
                break missingId;
            }

            missingId = "tvFindPassword";
            TextView tvFindPassword = rootView.findViewById(R.id.tv_find_password);
            if (tvFindPassword == null) {
                break missingId;
            }

            missingId = "tvTips";
            // The same tv_tips id is used by other bindings, but the search covers only rootView's
            // subtree, so a same-named view in another tree is never picked up.
            TextView tvTips = rootView.findViewById(R.id.tv_tips);
            if (tvTips == null) {
                break missingId;
            }

            missingId = "viewLockGroup";
            LockViewGroup viewLockGroup = rootView.findViewById(R.id.view_lock_group);
            if (viewLockGroup == null) {
                break missingId;
            }

            return new ActivityLockBinding((ConstraintLayout) rootView, ivFingerprint, ivHead,
                    tvFindPassword, tvTips, viewLockGroup);
        }
        // Reached only by a break. For a tree lacking iv_head, the first check passes and the
        // message ends with ivHead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
