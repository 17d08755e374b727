/*
 * Exposes two children of an inflated layout rooted at a ConstraintLayout: a nested
 * ConstraintLayout and a plain View. The second is typed only as View, so a view of any class with
 * that ID is accepted. bind looks up clLookRealCommodity and then viewLine, throws a
 * NullPointerException naming the first one that is absent, and otherwise casts the root and
 * builds the binding.
 */
package com.brimevex.dese.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class IncludeTreasureDetailBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clLookRealCommodity;

    @NonNull
    public final View viewLine;

    private IncludeTreasureDetailBottomBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clLookRealCommodity, @NonNull View viewLine) {
        this.rootView = rootView;
        this.clLookRealCommodity = clLookRealCommodity;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeTreasureDetailBottomBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "clLookRealCommodity";
            ConstraintLayout clLookRealCommodity = rootView.findViewById(R.id.cl_look_real_commodity);
            if (clLookRealCommodity == null) {
                break missingId;
            }

            missingId = "viewLine";
            View viewLine = rootView.findViewById(R.id.view_line);
            if (viewLine == null) {
                break missingId;
            }

            // The root cast comes after both lookups, so a root of another type fails here with
            // ClassCastException.
            return new IncludeTreasureDetailBottomBinding((ConstraintLayout) rootView,
                    clLookRealCommodity, viewLine);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
