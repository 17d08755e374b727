/*
 * Binds the activity_lock_setting layout's tips text, LockIndicatorView and LockViewGroup to final
 * fields. inflate builds the tree and calls bind, which looks the three views up in declaration
 * order and throws, naming the first absent one. Otherwise it builds the binding around the root
 * cast to ConstraintLayout.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.lock.LockIndicatorView;
import com.brimevex.dese.widget.lock.LockViewGroup;

public final class ActivityLockSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final LockIndicatorView viewIndicator;
    /**
     * Bound to view_lock, a different id from the view_lock_group used for the same class in the
     * activity_lock binding.
     */
    @NonNull
    public final LockViewGroup viewLock;

    private ActivityLockSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTips,
            @NonNull LockIndicatorView viewIndicator, @NonNull LockViewGroup viewLock) {
        this.rootView = rootView;
        this.tvTips = tvTips;
        this.viewIndicator = viewIndicator;
        this.viewLock = viewLock;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLockSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by the explicit addView below rather than by the inflater, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_lock_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLockSettingBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first, so a missing view is reported by that name.
        String missingId;
        missingId: {
            missingId = "tvTips";
            TextView tvTips = rootView.findViewById(R.id.tv_tips);
            if (tvTips == null) {
                break missingId;
            }

            missingId = "viewIndicator";
            LockIndicatorView viewIndicator = rootView.findViewById(R.id.view_indicator);
            if (viewIndicator == null) {
                break missingId;
            }

            missingId = "viewLock";
            // This check on viewLock is the last; reaching the return means all three fields are
            // non-null.
            LockViewGroup viewLock = rootView.findViewById(R.id.view_lock);
            if (viewLock == null) {
                break missingId;
            }

            return new ActivityLockSettingBinding((ConstraintLayout) rootView, tvTips, viewIndicator,
                    viewLock);
        }
        // Example: a tree holding tv_tips but not view_indicator passes the first check, sets
        // missingId to "viewIndicator" and breaks to here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
