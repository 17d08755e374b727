/*
 * Binds the 22 child views of the activity_calculate layout to typed final fields over a
 * ConstraintLayout root: ten numbered buttons, nine further buttons, an EditText, a TextView and a
 * plain View. inflate creates the tree from the layout and hands its root to bind. bind looks
 * every child up in a fixed order and constructs the binding only once all 22 are found. No
 * listeners or text are set here; the fields only give typed access to the views.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ActivityCalculateBinding implements ViewBinding {
    /**
     * Returned as-is by getRoot; it is the same object passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * btn0 through btn9 map one to one onto the IDs btn_0 through btn_9.
     */
    @NonNull
    public final Button btn0;

    @NonNull
    public final Button btn1;

    @NonNull
    public final Button btn2;

    @NonNull
    public final Button btn3;

    @NonNull
    public final Button btn4;

    @NonNull
    public final Button btn5;

    @NonNull
    public final Button btn6;

    @NonNull
    public final Button btn7;

    @NonNull
    public final Button btn8;

    @NonNull
    public final Button btn9;

    @NonNull
    public final Button btnClear;

    @NonNull
    public final Button btnDel;

    @NonNull
    public final Button btnDivision;

    @NonNull
    public final Button btnEqual;

    @NonNull
    public final Button btnMinus;

    @NonNull
    public final Button btnMultiply;

    @NonNull
    public final Button btnPercent;

    @NonNull
    public final Button btnPoint;

    @NonNull
    public final Button btnPush;

    /**
     * Bound as an EditText, so the view at et_formula must be an EditText or a subclass; a plain
     * TextView there would fail with ClassCastException when assigned in bind.
     */
    @NonNull
    public final EditText etFormula;

    @NonNull
    public final TextView tvResult;

    /**
     * Held only as View, the most general type, so a widget of any class at view_line_v_center
     * satisfies the lookup.
     */
    @NonNull
    public final View viewLineVCenter;

    /**
     * Private; bind is the only caller and passes views already checked non-null, in the same
     * order as the fields.
     */
    private ActivityCalculateBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn0, @NonNull Button btn1,
            @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4, @NonNull Button btn5, @NonNull Button btn6,
            @NonNull Button btn7, @NonNull Button btn8, @NonNull Button btn9, @NonNull Button btnClear,
            @NonNull Button btnDel, @NonNull Button btnDivision, @NonNull Button btnEqual,
            @NonNull Button btnMinus, @NonNull Button btnMultiply, @NonNull Button btnPercent,
            @NonNull Button btnPoint, @NonNull Button btnPush, @NonNull EditText etFormula,
            @NonNull TextView tvResult, @NonNull View viewLineVCenter) {
        this.rootView = rootView;
        this.btn0 = btn0;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.btnClear = btnClear;
        this.btnDel = btnDel;
        this.btnDivision = btnDivision;
        this.btnEqual = btnEqual;
        this.btnMinus = btnMinus;
        this.btnMultiply = btnMultiply;
        this.btnPercent = btnPercent;
        this.btnPoint = btnPoint;
        this.btnPush = btnPush;
        this.etFormula = etFormula;
        this.tvResult = tvResult;
        this.viewLineVCenter = viewLineVCenter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses the three-argument inflate with attaching forced off, so parent still supplies layout
     * params. When attachToParent is true, the root is added with parent.addView, which needs a
     * non-null parent. Either way, the returned binding's getRoot is the inflated root, not
     * parent.
     */
    @NonNull
    public static ActivityCalculateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_calculate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs 22 findViewById calls under rootView in field order, and each search covers rootView
     * and its descendants. The first null stops the block, so later views are never looked up:
     * with btn_7 and tv_result both absent, the search ends at btn_7 and the message is "Missing
     * required view with ID: btn7".
     */
    @NonNull
    public static ActivityCalculateBinding bind(@NonNull View rootView) {
        // Each missing view records its field name and breaks out to the exception below.
        int id;
        String missingId;
        missingId: {
            id = R.id.btn_0;
            Button btn0 = rootView.findViewById(id);
            if (btn0 == null) {
                missingId = "btn0";
                break missingId;
            }

            id = R.id.btn_1;
            Button btn1 = rootView.findViewById(id);
            if (btn1 == null) {
                missingId = "btn1";
                break missingId;
            }

            id = R.id.btn_2;
            Button btn2 = rootView.findViewById(id);
            if (btn2 == null) {
                missingId = "btn2";
                break missingId;
            }

            id = R.id.btn_3;
            Button btn3 = rootView.findViewById(id);
            if (btn3 == null) {
                missingId = "btn3";
                break missingId;
            }

            id = R.id.btn_4;
            Button btn4 = rootView.findViewById(id);
            if (btn4 == null) {
                missingId = "btn4";
                break missingId;
            }

            id = R.id.btn_5;
            Button btn5 = rootView.findViewById(id);
            if (btn5 == null) {
                missingId = "btn5";
                break missingId;
            }

            id = R.id.btn_6;
            Button btn6 = rootView.findViewById(id);
            if (btn6 == null) {
                missingId = "btn6";
                break missingId;
            }

            id = R.id.btn_7;
            Button btn7 = rootView.findViewById(id);
            if (btn7 == null) {
                missingId = "btn7";
                break missingId;
            }

            id = R.id.btn_8;
            Button btn8 = rootView.findViewById(id);
            if (btn8 == null) {
                missingId = "btn8";
                break missingId;
            }

            id = R.id.btn_9;
            Button btn9 = rootView.findViewById(id);
            if (btn9 == null) {
                missingId = "btn9";
                break missingId;
            }

            id = R.id.btn_clear;
            Button btnClear = rootView.findViewById(id);
            if (btnClear == null) {
                missingId = "btnClear";
                break missingId;
            }

            id = R.id.btn_del;
            Button btnDel = rootView.findViewById(id);
            if (btnDel == null) {
                missingId = "btnDel";
                break missingId;
            }

            id = R.id.btn_division;
            Button btnDivision = rootView.findViewById(id);
            if (btnDivision == null) {
                missingId = "btnDivision";
                break missingId;
            }

            id = R.id.btn_equal;
            Button btnEqual = rootView.findViewById(id);
            if (btnEqual == null) {
                missingId = "btnEqual";
                break missingId;
            }

            id = R.id.btn_minus;
            Button btnMinus = rootView.findViewById(id);
            if (btnMinus == null) {
                missingId = "btnMinus";
                break missingId;
            }

            id = R.id.btn_multiply;
            Button btnMultiply = rootView.findViewById(id);
            if (btnMultiply == null) {
                missingId = "btnMultiply";
                break missingId;
            }

            id = R.id.btn_percent;
            Button btnPercent = rootView.findViewById(id);
            if (btnPercent == null) {
                missingId = "btnPercent";
                break missingId;
            }

            id = R.id.btn_point;
            Button btnPoint = rootView.findViewById(id);
            if (btnPoint == null) {
                missingId = "btnPoint";
                break missingId;
            }

            id = R.id.btn_push;
            Button btnPush = rootView.findViewById(id);
            if (btnPush == null) {
                missingId = "btnPush";
                break missingId;
            }

            id = R.id.et_formula;
            EditText etFormula = rootView.findViewById(id);
            if (etFormula == null) {
                missingId = "etFormula";
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = rootView.findViewById(id);
            if (tvResult == null) {
                missingId = "tvResult";
                break missingId;
            }

            // viewLineVCenter is checked like the others even though it is only a View, so an
            // absent view_line_v_center also aborts the whole bind.
            id = R.id.view_line_v_center;
            View viewLineVCenter = rootView.findViewById(id);
            if (viewLineVCenter == null) {
                missingId = "viewLineVCenter";
                break missingId;
            }

            // The arguments follow the constructor's parameter order; since most are Buttons,
            // swapping two would still compile but bind the wrong view to a field. The cast also
            // requires the layout root to be a ConstraintLayout, or ClassCastException is thrown.
            return new ActivityCalculateBinding((ConstraintLayout) rootView, btn0, btn1, btn2, btn3, btn4, btn5, btn6,
                    btn7, btn8, btn9, btnClear, btnDel, btnDivision, btnEqual, btnMinus, btnMultiply, btnPercent,
                    btnPoint, btnPush, etFormula, tvResult, viewLineVCenter);
        }
        // The message carries the camelCase field name chosen before the break; for example, a
        // missing btn_percent is reported as btnPercent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
