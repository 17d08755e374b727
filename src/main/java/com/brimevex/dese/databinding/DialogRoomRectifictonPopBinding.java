/*
 * Wraps an already inflated view with a ConstraintLayout root and exposes four text views from it
 * as final fields. Only bind is offered, so inflation is left to the caller; bind checks the four
 * IDs in order and throws naming the first absent field.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogRoomRectifictonPopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private DialogRoomRectifictonPopBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvBtn, @NonNull TextView tvClose, @NonNull TextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvBtn = tvBtn;
        this.tvClose = tvClose;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * For a view lacking only tv_content, tvBtn and tvClose are found, then the break leads to a
     * message ending in tvContent.
     */
    @NonNull
    public static DialogRoomRectifictonPopBinding bind(@NonNull View rootView) {
        // Each view's field name is recorded before its lookup so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "tvBtn";
            TextView tvBtn = rootView.findViewById(R.id.tv_btn);
            if (tvBtn == null) {
                break missingId;
            }

            missingId = "tvClose";
            TextView tvClose = rootView.findViewById(R.id.tv_close);
            if (tvClose == null) {
                break missingId;
            }

            missingId = "tvContent";
            TextView tvContent = rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast runs after the four lookups, so a root of another type with every child
            // present fails here with a ClassCastException.
            return new DialogRoomRectifictonPopBinding((ConstraintLayout) rootView, tvBtn, tvClose,
                    tvContent, tvTitle);
        }
        // The exception carries the field name, not the resource ID name, and reports only the
        // first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
