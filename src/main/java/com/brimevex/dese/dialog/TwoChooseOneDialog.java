/*
 * A bottom-anchored, full-width dialog that offers two choices and a cancel row. The setters store
 * the texts and click listeners in fields. show pushes the stored texts into the views, and the
 * text setters also update the views directly once the binding exists. Each tap first dismisses
 * the dialog; for either choice it then forwards the tapped view to the matching listener if one
 * is set.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogTwoChooseOneBinding;

/**
 * 二选一的dialog
 */
public class TwoChooseOneDialog extends BaseDialog implements View.OnClickListener {
    /**
     * The texts are kept in fields so that text set before the views exist is still applied in
     * show.
     */
    private CharSequence chooseText1;
    private CharSequence chooseText2;
    private View.OnClickListener chooseListener1;
    private View.OnClickListener chooseListener2;
    private DialogTwoChooseOneBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        // Stored in a field because onCreate, show and the setters all reach the views through it;
        // it stays null until this method runs.
        binding = DialogTwoChooseOneBinding.inflate(getLayoutInflater());
        return binding;
    }

    public TwoChooseOneDialog(Context context) {
        super(context, R.style.default_dialog_style);

        // Both the back key and a tap outside close the dialog without calling either choice
        // listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getWindow can return null. MATCH_PARENT width with BOTTOM gravity makes the dialog span
        // the screen at the bottom edge, and onWindowAttributesChanged applies the edited params.
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            onWindowAttributesChanged(lp);
        }

        // All three rows send their taps to onClick on this instance, which branches on the view
        // id.
        binding.tvChoose1.setOnClickListener(this);
        binding.tvChoose2.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first display, so binding exists when the texts are
        // applied below; a null text leaves the view empty.
        super.show();
        binding.tvChoose1.setText(chooseText1);
        binding.tvChoose2.setText(chooseText2);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // dismiss comes before the callback, so the listener runs while the dialog is already
        // closing; with a null listener the choice just closes the dialog.
        if (id == R.id.tv_choose1) {
            dismiss();
            if (chooseListener1 != null) {
                chooseListener1.onClick(v);
            }
        } else if (id == R.id.tv_choose2) {
            dismiss();
            if (chooseListener2 != null) {
                chooseListener2.onClick(v);
            }
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    public void setChooseText1(CharSequence chooseText1) {
        this.chooseText1 = chooseText1;
        // Before the first show, binding is null, so only the field changes and show applies the
        // text later.
        if (binding != null) {
            TextView tvChoose1 = binding.tvChoose1;
            if (tvChoose1 != null) {
                tvChoose1.setText(chooseText1);
            }
        }
    }

    public void setChooseText2(CharSequence chooseText2) {
        this.chooseText2 = chooseText2;
        if (binding != null) {
            TextView tvChoose2 = binding.tvChoose2;
            if (tvChoose2 != null) {
                tvChoose2.setText(chooseText2);
            }
        }
    }

    /**
     * The listener is read only at click time, so it can be set or replaced before or during
     * display.
     */
    public void setChooseListener1(View.OnClickListener chooseListener1) {
        this.chooseListener1 = chooseListener1;
    }

    public void setChooseListener2(View.OnClickListener chooseListener2) {
        this.chooseListener2 = chooseListener2;
    }
}
