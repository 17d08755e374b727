/*
 * Wraps one layout holding an inner ConstraintLayout, a close image, a refreshable recycler view
 * and a text view, exposing them as final fields. Both inflate overloads funnel into bind, which
 * looks each view up once and builds the binding, or throws naming the first view not found.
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

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;

public final class DialogRoomBarrageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RefreshRecyclerView recyclerView;

    @NonNull
    public final TextView tvEmpty;

    private DialogRoomBarrageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull ImageView ivClose,
            @NonNull RefreshRecyclerView recyclerView, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomBarrageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ attributes are not applied, and the caller must
        // attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomBarrageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so parent only shapes the root's layout params; attachToParent
        // true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_room_barrage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomBarrageBinding bind(@NonNull View rootView) {
        // Each view's field name is recorded before its lookup so a missing view can be reported.
        String missingId;
        // clRoot is checked first, so when several views are missing the message names the
        // earliest in this order; a view under recycler_view of another type fails its assignment
        // with a ClassCastException instead.
        missingId: {
            missingId = "clRoot";
            ConstraintLayout clRoot = rootView.findViewById(R.id.cl_root);
            if (clRoot == null) {
                break missingId;
            }

            missingId = "ivClose";
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "recyclerView";
            RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "tvEmpty";
            TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
            if (tvEmpty == null) {
                break missingId;
            }

            // The root cast runs only after all four lookups succeed, so a wrong root type
            // surfaces here rather than as a missing-view error.
            return new DialogRoomBarrageBinding((ConstraintLayout) rootView, clRoot, ivClose,
                    recyclerView, tvEmpty);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
