/*
 * Shows a non-cancelable notice for the PK pool with one button to leave the pool and one to
 * minimize. Each button closes the dialog and then calls the listener the caller set for it, and
 * the dialog itself sends no request.
 */
package com.brimevex.dese.dialog.pk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogPkStatePoolEnterBinding;

public class PKPoolTipsDialog extends BaseDialog implements View.OnClickListener {
    private DialogPkStatePoolEnterBinding binding;
    private View.OnClickListener onExitPoolClickListener, onMinimizeClickListener;

    @Override
    protected ViewBinding getViewBinding() {
        return binding = DialogPkStatePoolEnterBinding.inflate(getLayoutInflater());
    }

    public PKPoolTipsDialog(Context context) {
        super(context, R.style.default_dialog_style);
        // Only the two buttons or an external dismiss close it, because back presses and outside
        // touches are ignored.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getWindow() != null) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Window features are requested before super.onCreate, as Android requires, and the
        // binding is read only after it.
        super.onCreate(savedInstanceState);
        binding.tvCancelPk.setOnClickListener(this);
        binding.tvMinimize.setOnClickListener(this);
    }

    public void setOnExitPoolClickListener(View.OnClickListener onExitPoolClickListener) {
        this.onExitPoolClickListener = onExitPoolClickListener;
    }

    public void setOnMinimizeClickListener(View.OnClickListener onMinimizeClickListener) {
        this.onMinimizeClickListener = onMinimizeClickListener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the switch closes the dialog for either button before its listener
        // runs. If no listener is set, the tap just closes the dialog.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_cancel_pk:
                if (onExitPoolClickListener != null) {
                    onExitPoolClickListener.onClick(v);
                }
                break;
            case R.id.tv_minimize:
                if (onMinimizeClickListener != null) {
                    onMinimizeClickListener.onClick(v);
                }
                break;
        }
    }
}
