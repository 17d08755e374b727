/*
 * Holds typed references to fifteen child views of one layout: two text inputs, two image views,
 * two linear layouts, eight text views and one TitleView. Both inflate overloads end in bind,
 * which resolves the fifteen IDs in a fixed order, stops at the first one missing and otherwise
 * passes them positionally to the private constructor. The instance keeps no state beyond these
 * references, and getRoot returns the exact view bind was given, cast to ConstraintLayout.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.TitleView;

public final class DialogSendRedPackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etCount;

    @NonNull
    public final ImageView ivSelectAtOnce;

    @NonNull
    public final ImageView ivSelectDelay;

    @NonNull
    public final LinearLayout llSelectAtOnce;

    @NonNull
    public final LinearLayout llSelectDelay;

    @NonNull
    public final TextView tvContentTitle;

    @NonNull
    public final TextView tvCountHint;

    @NonNull
    public final TextView tvCountTitle;

    @NonNull
    public final TextView tvCountUnit;

    @NonNull
    public final TextView tvGoldNum;

    @NonNull
    public final TextView tvRedPackHint;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvUseHint;

    /**
     * Declared with the app's own TitleView type, so the view under view_title must be that type
     * or a subclass.
     */
    @NonNull
    public final TitleView viewTitle;

    /**
     * Parameters are positional and mostly share a type, so their order must match the call in
     * bind; swapping two TextView arguments would still compile but bind the wrong views.
     */
    private DialogSendRedPackBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etContent, @NonNull EditText etCount,
            @NonNull ImageView ivSelectAtOnce, @NonNull ImageView ivSelectDelay,
            @NonNull LinearLayout llSelectAtOnce, @NonNull LinearLayout llSelectDelay,
            @NonNull TextView tvContentTitle, @NonNull TextView tvCountHint,
            @NonNull TextView tvCountTitle, @NonNull TextView tvCountUnit,
            @NonNull TextView tvGoldNum, @NonNull TextView tvRedPackHint, @NonNull TextView tvSend,
            @NonNull TextView tvUseHint, @NonNull TitleView viewTitle) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.etCount = etCount;
        this.ivSelectAtOnce = ivSelectAtOnce;
        this.ivSelectDelay = ivSelectDelay;
        this.llSelectAtOnce = llSelectAtOnce;
        this.llSelectDelay = llSelectDelay;
        this.tvContentTitle = tvContentTitle;
        this.tvCountHint = tvCountHint;
        this.tvCountTitle = tvCountTitle;
        this.tvCountUnit = tvCountUnit;
        this.tvGoldNum = tvGoldNum;
        this.tvRedPackHint = tvRedPackHint;
        this.tvSend = tvSend;
        this.tvUseHint = tvUseHint;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSendRedPackBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ attributes are not applied, and the returned root is
        // left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSendRedPackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root while attachToRoot
        // stays false; attaching happens only in addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_send_red_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSendRedPackBinding bind(@NonNull View rootView) {
        // Each view's field name is recorded before its lookup so a missing view can be reported.
        String missingId;
        // Lookup order matches the constructor's parameter order. With et_count and tv_send both
        // missing, etContent is found, the etCount lookup returns null and the message ends in
        // etCount, so tv_send's absence only shows on a later call once et_count exists.
        missingId: {
            missingId = "etContent";
            EditText etContent = rootView.findViewById(R.id.et_content);
            if (etContent == null) {
                break missingId;
            }

            missingId = "etCount";
            EditText etCount = rootView.findViewById(R.id.et_count);
            if (etCount == null) {
                break missingId;
            }

            missingId = "ivSelectAtOnce";
            ImageView ivSelectAtOnce = rootView.findViewById(R.id.iv_select_at_once);
            if (ivSelectAtOnce == null) {
                break missingId;
            }

            missingId = "ivSelectDelay";
            ImageView ivSelectDelay = rootView.findViewById(R.id.iv_select_delay);
            if (ivSelectDelay == null) {
                break missingId;
            }

            missingId = "llSelectAtOnce";
            LinearLayout llSelectAtOnce = rootView.findViewById(R.id.ll_select_at_once);
            if (llSelectAtOnce == null) {
                break missingId;
            }

            missingId = "llSelectDelay";
            LinearLayout llSelectDelay = rootView.findViewById(R.id.ll_select_delay);
            if (llSelectDelay == null) {
                break missingId;
            }

            missingId = "tvContentTitle";
            TextView tvContentTitle = rootView.findViewById(R.id.tv_content_title);
            if (tvContentTitle == null) {
                break missingId;
            }

            missingId = "tvCountHint";
            TextView tvCountHint = rootView.findViewById(R.id.tv_count_hint);
            if (tvCountHint == null) {
                break missingId;
            }

            missingId = "tvCountTitle";
            TextView tvCountTitle = rootView.findViewById(R.id.tv_count_title);
            if (tvCountTitle == null) {
                break missingId;
            }

            missingId = "tvCountUnit";
            TextView tvCountUnit = rootView.findViewById(R.id.tv_count_unit);
            if (tvCountUnit == null) {
                break missingId;
            }

            missingId = "tvGoldNum";
            TextView tvGoldNum = rootView.findViewById(R.id.tv_gold_num);
            if (tvGoldNum == null) {
                break missingId;
            }

            missingId = "tvRedPackHint";
            TextView tvRedPackHint = rootView.findViewById(R.id.tv_red_pack_hint);
            if (tvRedPackHint == null) {
                break missingId;
            }

            missingId = "tvSend";
            TextView tvSend = rootView.findViewById(R.id.tv_send);
            if (tvSend == null) {
                break missingId;
            }

            missingId = "tvUseHint";
            TextView tvUseHint = rootView.findViewById(R.id.tv_use_hint);
            if (tvUseHint == null) {
                break missingId;
            }

            missingId = "viewTitle";
            // A view under view_title of another type fails this assignment with a
            // ClassCastException rather than through the missingId path.
            TitleView viewTitle = rootView.findViewById(R.id.view_title);
            if (viewTitle == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null, which is what lets every
            // field be marked NonNull.
            return new DialogSendRedPackBinding((ConstraintLayout) rootView, etContent, etCount,
                    ivSelectAtOnce, ivSelectDelay, llSelectAtOnce, llSelectDelay, tvContentTitle,
                    tvCountHint, tvCountTitle, tvCountUnit, tvGoldNum, tvRedPackHint, tvSend,
                    tvUseHint, viewTitle);
        }
        // Reached only by a break, so missingId names the field whose lookup returned null;
        // callers get an exception, never a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
