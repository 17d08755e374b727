/*
 * Asks the user to recharge. The OK button opens PayActivity and then dismisses the dialog; the
 * close text only dismisses it. Both buttons go through one onClick switch keyed on view id.
 */
package com.brimevex.dese.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.PayActivity;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DeseDialogLiveRechargeBinding;
import com.brimevex.dese.utils.IntentUtil;

public class RechargeDialog extends BaseDialog implements View.OnClickListener {
    private DeseDialogLiveRechargeBinding binding;
    @Override
    protected ViewBinding getViewBinding() {
        binding = DeseDialogLiveRechargeBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * Cancel behaviour is set in the constructor, before show, so the back key and taps outside
     * close the dialog from its first appearance.
     */
    public RechargeDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.tvClose.setOnClickListener(this);
        binding.btnOK.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvClose:
                dismiss();
                break;
            case R.id.btnOK:
                // The payment screen is started from the dialog's context, and the dialog closes
                // afterwards so it does not remain over the payment flow.
                IntentUtil.gotoActivity(context, PayActivity.class);
                dismiss();
                break;
            default: break;
        }
    }
}
