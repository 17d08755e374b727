/*
 * Renewal reward dialog with a close icon and two buttons, all routed to onClick. The close icon
 * and left button only dismiss; the right button dismisses first and then passes the click, with
 * the tapped view, to the listener set by setOnReceiveListener. setData fills the hint text and is
 * skipped while the binding is not yet inflated.
 */
package com.brimevex.dese.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DeseWidgetMeRenewReceiveDialogBinding;

/**
 * 会员续费领取弹窗
 */
public class VipRenewReceiveDialog extends BaseDialog implements View.OnClickListener {
    private DeseWidgetMeRenewReceiveDialogBinding binding;
    /**
     * Optional; when null, the right button just closes the dialog.
     */
    private View.OnClickListener onReceiveListener;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DeseWidgetMeRenewReceiveDialogBinding.inflate(getLayoutInflater());
        return binding;
    }

    public VipRenewReceiveDialog(Context mContext) {
        super(mContext, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.imgClose.setOnClickListener(this);
        binding.tvDialogLeft.setOnClickListener(this);
        binding.tvDialogRight.setOnClickListener(this);
    }

    /**
     * 设置数据
     */
    public void setData(String hint) {
        if (binding != null) {
            if (binding.tvDialogHint != null) {
                binding.tvDialogHint.setText(hint);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgClose:
            // Falls through to the same dismiss as the close icon.
            case R.id.tvDialogLeft:
                dismiss();
                break;
            case R.id.tvDialogRight:
                dismiss();
                // The listener receives the right button's view as its argument.
                if (onReceiveListener != null) {
                    onReceiveListener.onClick(v);
                }
                break;
        }
    }

    public void setOnReceiveListener(View.OnClickListener onReceiveListener) {
        this.onReceiveListener = onReceiveListener;
    }
}
