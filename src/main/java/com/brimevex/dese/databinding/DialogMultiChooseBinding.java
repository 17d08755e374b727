/*
 * Binds a two-option chooser layout: a content container, two option texts and a cancel text, all
 * inside a linear-layout root. Callers inflate through either overload, which passes the new root
 * to bind. bind resolves the four children in order and either returns a binding with every field
 * set or throws NullPointerException naming the first absent field. The binding keeps only view
 * references and holds no other state.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogMultiChooseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContent1;

    @NonNull
    public final TextView tvContent2;

    /**
     * Private: instances exist only after bind has confirmed that each view is present.
     */
    private DialogMultiChooseBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContent, @NonNull TextView tvCancel,
            @NonNull TextView tvContent1, @NonNull TextView tvContent2) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.tvCancel = tvCancel;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMultiChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout parameters are not resolved against any container
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMultiChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false here so the inflater returns the layout root; the parent still
        // lets it build fitting layout parameters.
        View root = inflater.inflate(R.layout.dialog_multi_choose, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMultiChooseBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is missing.
        String id;
        missingId: {
            id = "llContent";
            LinearLayout llContent = (LinearLayout) rootView.findViewById(R.id.ll_content);
            if (llContent == null) {
                break missingId;
            }

            id = "tvCancel";
            TextView tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
            if (tvCancel == null) {
                break missingId;
            }

            // Reported names follow the fields, so a missing first option text yields "Missing
            // required view with ID: tvContent1".
            id = "tvContent1";
            TextView tvContent1 = (TextView) rootView.findViewById(R.id.tv_content_1);
            if (tvContent1 == null) {
                break missingId;
            }

            id = "tvContent2";
            TextView tvContent2 = (TextView) rootView.findViewById(R.id.tv_content_2);
            if (tvContent2 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a LinearLayout.
            return new DialogMultiChooseBinding((LinearLayout) rootView, llContent, tvCancel,
                    tvContent1, tvContent2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
