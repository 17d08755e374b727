/*
 * Offers ways to recover an account: a phone or email password reset, a RetrievePayActivity route,
 * or contacting support through a listener the caller may set. Each navigation option opens its
 * activity and then dismisses. The close button only dismisses. The contact option acts only when
 * a listener is present. The dialog is 70% of the screen width and can be cancelled by back or an
 * outside tap.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.retrieve.RetrievePayActivity;
import com.brimevex.dese.activity.verify.VerifyResetPasswordActivity;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogRetrieveTypeBinding;
import com.brimevex.dese.utils.IntentUtil;

public class RetrieveTypeDialog extends BaseDialog implements View.OnClickListener {
    private DialogRetrieveTypeBinding binding;
    private View.OnClickListener onContactClickListener;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogRetrieveTypeBinding.inflate(getLayoutInflater());
        return binding;
    }

    public RetrieveTypeDialog(Context context) {
        super(context, R.style.default_dialog_style);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow()
                    .getAttributes();
            // For example, a 1080 px wide screen gives 756 px. The height wraps the content.
            layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(layoutParams);
        }

        binding.ivClose.setOnClickListener(this);
        binding.tvFindTypePhone.setOnClickListener(this);
        binding.tvFindTypeMail.setOnClickListener(this);
        binding.tvFindTypeAli.setOnClickListener(this);

        binding.tvContactService.setOnClickListener(this);
    }

    public void setOnContactClickListener(View.OnClickListener onContactClickListener) {
        this.onContactClickListener = onContactClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_find_type_phone:
                Bundle bundle = new Bundle();
                // Uses the same "common" key and values as RegisterPickDialog's reset flow, so
                // both paths open the reset screen the same way.
                bundle.putString("common", "enter_type_phone");
                IntentUtil.gotoActivity(context, VerifyResetPasswordActivity.class, bundle);
                dismiss();
                break;
            case R.id.tv_find_type_mail:
                bundle = new Bundle();
                bundle.putString("common", "enter_type_email");
                IntentUtil.gotoActivity(context, VerifyResetPasswordActivity.class, bundle);
                dismiss();
                break;
            case R.id.tv_find_type_ali:
                IntentUtil.gotoActivity(context, RetrievePayActivity.class);
                dismiss();
                break;
            case R.id.tv_contact_service:
                // With no listener, the tap does nothing and the dialog stays open. Dismissal
                // happens only after the listener has run.
                if (null != onContactClickListener) {
                    onContactClickListener.onClick(v);
                    dismiss();
                }
                break;
        }
    }
}
