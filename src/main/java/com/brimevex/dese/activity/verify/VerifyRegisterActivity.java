/*
 * Registers a new account by phone or email. checkAccount validates the input and asks
 * passwordCheck whether existing accounts match. If they do, a dialog lets the user stop or
 * continue; otherwise requestRegister runs directly. A successful registration is followed by a
 * token login through ZhAccount, and only when that succeeds does the screen move on to
 * PasswordSetActivity. mCheckUserExist is set here and sent with the register request.
 */
package com.brimevex.dese.activity.verify;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.LoginCallback;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.password.PasswordSetActivity;
import com.brimevex.dese.dialog.RegisterHintDialog;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.framework.util.SystemUtil;
import com.brimevex.http.bean.AccountsPickBean;
import com.brimevex.http.bean.RegisterBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手机号/邮箱注册页
 */

public class VerifyRegisterActivity extends VerifyBaseActivity {

    @Override
    protected void initViews() {
        super.initViews();
        // The agreement hint is a string resource parsed as HTML, and the view is made visible
        // only on this screen. Tapping it goes to toAgreement.
        mBinding.tvAgreement.setText(Html.fromHtml(getString(R.string.login_agreement_hint)));
        mBinding.tvAgreement.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getString(mIsEmail ? R.string.text468 : R.string.text464));
        // "1" is sent as checkUserExist in requestRegister; the modify and reset screens set "0"
        // instead.
        mCheckUserExist = "1";
        mMsgType = "register";
    }

    @Override
    public void onViewClick(View v) {
        // Base click handling always runs first, then the two buttons specific to registration are
        // handled.
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_agreement:
                toAgreement();
                break;
            case R.id.btn_confirm:
                checkAccount();
                break;
            default:
                break;
        }
    }


    /**
     * 注册前账号检验，通过再下一步
     */
    private void checkAccount() {
        String account = mIsEmail?mBinding.etEmail.getText().toString():mBinding.etPhone.getText().toString();
        checkSubDataFormat(account, mBinding.etCode.getText().toString(), mIsEmail);
        // Both the phone and email fields and the country code are passed whatever the mode, along
        // with a fixed password string and true. The callback decides whether to register or to
        // ask first.
        passwordCheck(mBinding.etPhone.getText().toString(), mBinding.etEmail.getText().toString(), "HeNingShuoSuiBianChuang", mBinding.tvCountryCode.getText().toString(), true, new ResultCallback<List<AccountsPickBean>>() {
            @Override
            public void onError(String code, String msg) {
                // Error code 101001 is treated as a go-ahead and registration proceeds; any other
                // error only shows its message.
                if ("101001".equals(code)) {
                    requestRegister();
                } else {
                    showToast(msg);
                }
            }

            @Override
            public void onResponse(String code, String msg, List<AccountsPickBean> data) {
                // A null or empty list means no matching accounts, so registration runs without
                // asking.
                if (data != null && data.size() > 0) {
                    showRegisterHintDialog(data);
                } else {
                    requestRegister();
                }
            }
        });

    }

    /**
     * 显示账号已存在对话框
     *
     * @param data 已存在的账号列表
     */
    private void showRegisterHintDialog(List<AccountsPickBean> data) {
        RegisterHintDialog registerHintDialog = new RegisterHintDialog(this);
        registerHintDialog.show();
        registerHintDialog.setData(data);
        registerHintDialog.setOnClickCallBack(new RegisterHintDialog.OnClickCallBack() {
            @Override
            public void onLogin() {//直接登录，关闭注册页
                registerHintDialog.dismiss();
                finish();
            }

            @Override
            public void onContinueRegister() {
                registerHintDialog.dismiss();
                requestRegister();
            }
        });
    }

    /**
     * 通过邮箱或手机号注册账号请求
     */
    private void requestRegister() {
        // Validation repeats here because this method is also entered from the dialog and from the
        // 101001 branch.
        String account =mIsEmail?mBinding.etEmail.getText().toString():mBinding.etPhone.getText().toString();
        String verifyCode = mBinding.etCode.getText().toString();
        checkSubDataFormat(account, verifyCode, mIsEmail);
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        map.put("verificationCode", verifyCode.trim());
        map.put("account", account.trim());
        if (!mIsEmail) {
            // Unlike the modify screen, the country code is sent untrimmed here.
            map.put("internationalCode", mBinding.tvCountryCode.getText().toString());
        }
        map.put("checkUserExist", mCheckUserExist);
        // A device ID and the Android SDK level are sent alongside, and otherInfo is put
        // explicitly as null.
        map.put("deviceId", SystemUtil.getUniqueID(this));
        map.put("appVersion", "6.9.3.2");
        map.put("sysType", "android");
        map.put("sysVersion", String.valueOf(Build.VERSION.SDK_INT));
        map.put("otherInfo", null);
        getHttpData("/ely/deseUser/saveRegister", map, new ResultCallback<RegisterBean>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, RegisterBean data) {
                dismissTips();
                showToast(getString(R.string.toast7));
                // The returned user id and token feed straight into the token login.
                login(data);
            }
        });
    }

    /**
     * 注册成功后登录
     *
     * @param bean 注册返回值
     */
    private void login(RegisterBean bean) {
        ZhAccount.getInstance().tokenLogin(this,bean.getUserId(), bean.getToken(), new LoginCallback() {
            @Override
            public void onStart() {
                // The loading tip, dismissed after registration, is shown again for the login
                // phase.
                showLoadingTips();
            }

            @Override
            public void onSuccess(String msg) {
                dismissTips();
                Bundle bundle = new Bundle();
                // The password page receives a boolean common set to true, and this activity is
                // passed in to be finished by the helper.
                bundle.putBoolean("common",true);
                IntentUtil.gotoActivityAndFinish(VerifyRegisterActivity.this, PasswordSetActivity.class,bundle);
            }

            @Override
            public void onFail(String msg) {
                dismissTips();
                showToast(msg);
            }
        });
    }

}
