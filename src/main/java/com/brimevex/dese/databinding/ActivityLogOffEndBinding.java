/*
 * Binds the five views of the activity_log_off_end layout, one EditText and four TextViews, to
 * final fields. inflate builds the tree from that layout and passes it to bind. bind searches the
 * root by id in declaration order and throws, naming the first field whose view is absent;
 * otherwise it builds the binding with the root cast to ConstraintLayout.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ActivityLogOffEndBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Typed as EditText, so a view under et_code that is only a TextView fails with
     * ClassCastException in bind.
     */
    @NonNull
    public final EditText etCode;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvLogOff;
    @NonNull
    public final TextView tvResend;
    @NonNull
    public final TextView tvTips;

    private ActivityLogOffEndBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
            @NonNull TextView tvContent, @NonNull TextView tvLogOff, @NonNull TextView tvResend,
            @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.etCode = etCode;
        this.tvContent = tvContent;
        this.tvLogOff = tvLogOff;
        this.tvResend = tvResend;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogOffEndBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to the addView below, so the inflater's result is the
        // layout root. parent, when given, only supplies layout params, and it must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_log_off_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogOffEndBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first, so a missing view is reported by that name.
        String missingId;
        missingId: {
            missingId = "etCode";
            // et_code is checked first, so a layout missing both it and tv_tips reports etCode.
            EditText etCode = rootView.findViewById(R.id.et_code);
            if (etCode == null) {
                break missingId;
            }

            missingId = "tvContent";
            TextView tvContent = rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            missingId = "tvLogOff";
            TextView tvLogOff = rootView.findViewById(R.id.tv_log_off);
            if (tvLogOff == null) {
                break missingId;
            }

            missingId = "tvResend";
            TextView tvResend = rootView.findViewById(R.id.tv_resend);
            if (tvResend == null) {
                break missingId;
            }

            missingId = "tvTips";
            TextView tvTips = rootView.findViewById(R.id.tv_tips);
            if (tvTips == null) {
                break missingId;
            }

            return new ActivityLogOffEndBinding((ConstraintLayout) rootView, etCode, tvContent,
                    tvLogOff, tvResend, tvTips);
        }
        // Reached only through a break. missingId then holds the field name, such as "tvResend"
        // for a tree without tv_resend, not the id itself.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
