/*
 * Lets the user choose email or phone for one of three flows, chosen through setEnterType. That
 * call sets the title and the two labels, and later taps route through toActivityPick to the
 * matching screen. Register opens VerifyRegisterActivity. Bind opens TranslateFragment whichever
 * choice is tapped. Reset password opens VerifyResetPasswordActivity straight away when not logged
 * in. When logged in, it first asks the server which contacts are bound and continues only if the
 * chosen one is. Otherwise it shows a toast and stays open. Any other type, including the default,
 * leaves the texts empty, and a tap just dismisses.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.verify.VerifyRegisterActivity;
import com.brimevex.dese.activity.verify.VerifyResetPasswordActivity;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.DeseWidgetDialogRegusterBinding;
import com.brimevex.dese.ui.me.fragment.TranslateFragment;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.http.bean.TranslateBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class RegisterPickDialog extends BaseDialog implements View.OnClickListener {
    private DeseWidgetDialogRegusterBinding binding;

    // 10: register, 11: reset password, 12: bind
    private int mEnterType = -1;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DeseWidgetDialogRegusterBinding.inflate(getLayoutInflater());
        return binding;
    }

    public RegisterPickDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press and outside taps close the dialog, including while an account lookup is still
        // pending.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.binding.imgEmail.setOnClickListener(this);
        this.binding.imgPhone.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgEmail:
                toActivityPick(true);
                break;
            case R.id.imgPhone:
                toActivityPick(false);
                break;
        }
    }

    /**
     * This writes into binding, so it has to be called after the dialog has been created. For an
     * unknown type, all three texts are set to empty strings.
     */
    public void setEnterType(int type) {
        this.mEnterType = type;
        String text = "";
        String phone = "";
        String email = "";
        switch (type) {
            case 10:
                text = context.getString(R.string.text500);
                phone = context.getString(R.string.text463);
                email = context.getString(R.string.text467);
                break;
            case 11:
                text = context.getString(R.string.text499);
                phone = context.getString(R.string.text466);
                email = context.getString(R.string.text470);
                break;
            case 12:
                text = context.getString(R.string.set_pwd_7);
                phone = context.getString(R.string.set_pwd_9);
                email = context.getString(R.string.set_pwd_8);
                break;
        }
        binding.tv.setText(text);
        binding.tvPhone.setText(phone);
        binding.tvEmail.setText(email);
    }

    /**
     * Every branch except the logged-in reset falls through to dismiss. That also covers an enter
     * type that matches no case.
     */
    private void toActivityPick(boolean postEmail) {

        switch (mEnterType) {
            case 10:
                toRegister(postEmail);
                break;
            case 11:
                if (ZhAccount.getInstance().hasLogin(context)) {
                    // the dialog stays open until the account lookup returns
                    requestTranslate(postEmail);
                    return;
                } else {
                    toChangePassword(postEmail);
                }
                break;
            case 12:
                toBind();
                break;
        }

        dismiss();
    }


    private void toRegister(boolean postEmail) {
        Bundle bundle = new Bundle();
        // The "common" extra carries the chosen channel. It uses the same key and values as
        // toChangePassword and RetrieveTypeDialog.
        bundle.putString("common", postEmail ? "enter_type_email" : "enter_type_phone");
        IntentUtil.gotoActivity(context, VerifyRegisterActivity.class, bundle);
    }

    private void toChangePassword(boolean postEmail) {
        Bundle bundle = new Bundle();
        bundle.putString("common", postEmail ? "enter_type_email" : "enter_type_phone");
        IntentUtil.gotoActivity(context, VerifyResetPasswordActivity.class, bundle);

    }

    private void toBind() {
        // The email or phone choice is not passed on, so both buttons open the same screen.
        BaseFragmentActivity.startCommonActivity(context, TranslateFragment.class, false, null);
    }


    private void requestTranslate(final boolean postEmail) {
        Map<String, Object> map = new HashMap<>();
        // An empty parameter map is sent. The reply only tells the code which contacts are bound
        // to the logged-in account.
        getHttpData("/ely/deseUser/getAccount", map, new ResultCallback<TranslateBean>() {
            @Override
            public void onError(String code, String msg) {
                // On failure, only a toast is shown and the dialog stays open, so the user can tap
                // again.
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, TranslateBean translateBean) {
                // If the user closed the dialog before the reply arrived, or the body is null, the
                // reply is ignored.
                if (isShowing() && context != null && translateBean != null) {
                    // Each bind flag must equal exactly 1, and it must match the chosen channel.
                    // For example, if phone is chosen and the phone flag is 1, the phone reset
                    // opens. If email is chosen and the email flag is 0, the no-email hint is
                    // shown.
                    if (translateBean.getTeleponeBind() == 1 && !postEmail) {
                        toChangePassword(false);
                        dismiss();
                    } else if (translateBean.getEmailBind() == 1 && postEmail) {
                        toChangePassword(true);
                        dismiss();
                    } else {
                        showToast(postEmail ? context.getString(R.string.bind_no_email_hint) : context.getString(R.string.bind_no_phone_hint));
                    }
                }

            }
        });
    }
}
