/*
 * Binds the four views of the activity_lock_mode layout, two framework Switch widgets and two
 * TextViews, to final fields. inflate builds the tree from that layout and hands it to bind. bind
 * finds each view by id in declaration order and throws, naming the first field whose view is
 * missing.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ActivityLockModeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * These are android.widget.Switch, so the layout must use that class or a subclass under these
     * ids. A switch widget not derived from it throws ClassCastException in bind.
     */
    @NonNull
    public final Switch switchFingerprint;
    @NonNull
    public final Switch switchGesture;
    @NonNull
    public final TextView tvFingerprintTitle;
    @NonNull
    public final TextView tvGestureTitle;

    private ActivityLockModeBinding(@NonNull ConstraintLayout rootView,
            @NonNull Switch switchFingerprint, @NonNull Switch switchGesture,
            @NonNull TextView tvFingerprintTitle, @NonNull TextView tvGestureTitle) {
        this.rootView = rootView;
        this.switchFingerprint = switchFingerprint;
        this.switchGesture = switchGesture;
        this.tvFingerprintTitle = tvFingerprintTitle;
        this.tvGestureTitle = tvGestureTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLockModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the returned root is the layout root, not parent; the explicit
        // addView below does the attaching, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_lock_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLockModeBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first, so a missing view is reported by that name.
        String missingId;
        missingId: {
            missingId = "switchFingerprint";
            // Assigning to Switch fixes the type findViewById returns. A null result means the id
            // is absent from rootView and its descendants.
            Switch switchFingerprint = rootView.findViewById(R.id.switch_fingerprint);
            if (switchFingerprint == null) {
                break missingId;
            }

            missingId = "switchGesture";
            Switch switchGesture = rootView.findViewById(R.id.switch_gesture);
            if (switchGesture == null) {
                break missingId;
            }

            missingId = "tvFingerprintTitle";
            TextView tvFingerprintTitle = rootView.findViewById(R.id.tv_fingerprint_title);
            if (tvFingerprintTitle == null) {
                break missingId;
            }

            missingId = "tvGestureTitle";
            TextView tvGestureTitle = rootView.findViewById(R.id.tv_gesture_title);
            if (tvGestureTitle == null) {
                break missingId;
            }

            // Every check has passed here. The root cast is the last condition: the tree's top
            // view must be a ConstraintLayout.
            return new ActivityLockModeBinding((ConstraintLayout) rootView, switchFingerprint,
                    switchGesture, tvFingerprintTitle, tvGestureTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
