/*
 * Binds the eighteen views of the dialog_red_pack_use layout to typed fields, among them two
 * EditText fields, two clickable LinearLayout rows with their ImageView markers, and a TitleView.
 * Either inflate overload creates the tree and hands its root to bind, the only path to the
 * private constructor. bind checks each ID in turn and throws NullPointerException naming the
 * first absent view, so a binding never holds a null reference. The fields are final and there is
 * no other state, so a caller reads input or changes these views through the binding for as long
 * as the tree is in use.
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

public final class DialogRedPackUseBinding implements ViewBinding {
    /**
     * Holds the view that bind was called with, cast to ConstraintLayout; getRoot exposes the same
     * instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The binding only exposes these EditText views; reading or checking their text is left to the
     * caller.
     */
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
    public final TextView tvPersonHint;

    @NonNull
    public final TextView tvPresentFrom;

    @NonNull
    public final TextView tvReceiveGroup;

    @NonNull
    public final TextView tvReceiveGroupTitle;

    @NonNull
    public final TextView tvRedPackHint;

    @NonNull
    public final TextView tvSend;

    /**
     * Declared as TitleView from the app's base package; bind's lookup assigns into this type, so
     * the view under view_title must be a TitleView.
     */
    @NonNull
    public final TitleView viewTitle;

    /**
     * Nineteen parameters, fourteen of them TextView or EditText, whose order decides which view
     * lands in which field. A swap between two same-typed arguments in bind's call still compiles
     * and silently binds the wrong view, so the call and this list must change together.
     */
    private DialogRedPackUseBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent,
            @NonNull EditText etCount, @NonNull ImageView ivSelectAtOnce,
            @NonNull ImageView ivSelectDelay, @NonNull LinearLayout llSelectAtOnce,
            @NonNull LinearLayout llSelectDelay, @NonNull TextView tvContentTitle,
            @NonNull TextView tvCountHint, @NonNull TextView tvCountTitle,
            @NonNull TextView tvCountUnit, @NonNull TextView tvGoldNum,
            @NonNull TextView tvPersonHint, @NonNull TextView tvPresentFrom,
            @NonNull TextView tvReceiveGroup, @NonNull TextView tvReceiveGroupTitle,
            @NonNull TextView tvRedPackHint, @NonNull TextView tvSend,
            @NonNull TitleView viewTitle) {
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
        this.tvPersonHint = tvPersonHint;
        this.tvPresentFrom = tvPresentFrom;
        this.tvReceiveGroup = tvReceiveGroup;
        this.tvReceiveGroupTitle = tvReceiveGroupTitle;
        this.tvRedPackHint = tvRedPackHint;
        this.tvSend = tvSend;
        this.viewTitle = viewTitle;
    }

    /**
     * Returns the root that every field was found under; show this view, not any single field, as
     * the dialog's content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRedPackUseBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout_ attributes are not turned into layout params at
        // inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRedPackUseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here; keeping attach false makes inflate
        // return the layout's root, which is what bind expects.
        View root = inflater.inflate(R.layout.dialog_red_pack_use, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All eighteen lookups search rootView and its descendants in field order, and the block is
     * left at the first null. For example, if tv_count_unit were missing, etContent through
     * tvCountTitle would already have been found, and the error would name tvCountUnit. Because
     * findViewById's result is assigned to a typed local, a view of the wrong class under an ID
     * fails with ClassCastException rather than being reported as missing.
     */
    @NonNull
    public static DialogRedPackUseBinding bind(@NonNull View rootView) {
        // Each lookup records the field name reported if that view is missing.
        String missingId;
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

            missingId = "tvPersonHint";
            TextView tvPersonHint = rootView.findViewById(R.id.tv_person_hint);
            if (tvPersonHint == null) {
                break missingId;
            }

            missingId = "tvPresentFrom";
            TextView tvPresentFrom = rootView.findViewById(R.id.tv_present_from);
            if (tvPresentFrom == null) {
                break missingId;
            }

            missingId = "tvReceiveGroup";
            TextView tvReceiveGroup = rootView.findViewById(R.id.tv_receive_group);
            if (tvReceiveGroup == null) {
                break missingId;
            }

            missingId = "tvReceiveGroupTitle";
            TextView tvReceiveGroupTitle = rootView.findViewById(R.id.tv_receive_group_title);
            if (tvReceiveGroupTitle == null) {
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

            missingId = "viewTitle";
            TitleView viewTitle = rootView.findViewById(R.id.view_title);
            if (viewTitle == null) {
                break missingId;
            }

            // Reached only if no break occurred, meaning all eighteen views exist. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new DialogRedPackUseBinding((ConstraintLayout) rootView, etContent, etCount,
                    ivSelectAtOnce, ivSelectDelay, llSelectAtOnce, llSelectDelay, tvContentTitle,
                    tvCountHint, tvCountTitle, tvCountUnit, tvGoldNum, tvPersonHint, tvPresentFrom,
                    tvReceiveGroup, tvReceiveGroupTitle, tvRedPackHint, tvSend, viewTitle);
        }
        // missingId is always set when control gets here, since each break follows an assignment
        // naming the view being looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
