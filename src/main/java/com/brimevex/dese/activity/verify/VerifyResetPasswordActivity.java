/*
 * Verifies a phone or email code before a password reset, then forwards a user id and token to
 * PasswordResetActivity. toVerify validates the input and calls the base phone or email check with
 * mIsLogin. The shared mQueryAccountsCallBack hands the returned accounts to changePassword. That
 * method uses the logged-in session's credentials, takes the single match, or lets the user choose
 * among several in AccountPickDialog.
 */
package com.brimevex.dese.activity.verify;

import android.os.Bundle;
import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.password.PasswordResetActivity;
import com.brimevex.dese.dialog.AccountPickDialog;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.http.bean.AccountsPickBean;
import com.brimevex.http.util.ResultCallback;

import java.util.List;

/**
 * 重置密码验证页
 */

public class VerifyResetPasswordActivity extends VerifyBaseActivity {

    /**
     * Read once in initViews. It decides both what the check request receives and whether
     * changePassword uses the returned list or the current session.
     */
    private boolean mIsLogin = false;

    @Override
    protected void initViews() {
        super.initViews();
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getString(mIsEmail ? R.string.text429 : R.string.text729));
        mIsLogin = ZhAccount.getInstance().hasLogin(this);
        mCheckUserExist = "0";
        mMsgType = "update_password";
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.btn_confirm) {
            toVerify();
        }
    }

    /**
     * 验证
     */
    private void toVerify() {
        String phone = mBinding.etPhone.getText().toString();
        String code = mBinding.etCode.getText().toString();
        String email = mBinding.etEmail.getText().toString();
        String countryCode = mBinding.tvCountryCode.getText().toString();
        checkSubDataFormat(mIsEmail ? email : phone,code, mIsEmail);
        if (mIsEmail) {
            // A country code is needed only for phone, and both paths share one callback.
            quickEmailCheck(email, code, mIsLogin, mQueryAccountsCallBack);
        } else {
            quickPhoneCheck(phone, countryCode, code, mIsLogin, mQueryAccountsCallBack);
        }
    }


    private ResultCallback mQueryAccountsCallBack = new ResultCallback<List<AccountsPickBean>>() {
        @Override
        public void onError(String code, String msg) {
            showToast(msg);
        }

        @Override
        public void onResponse(String code, String msg, List<AccountsPickBean> data) {
            changePassword(data);

        }
    };

    /**
     * 改变密码：通过验证后重置密码
     *
     * @param data userId和token
     */
    private void changePassword(List<AccountsPickBean> data) {
        // When logged in, the returned list is ignored and the session's token and user id are
        // used instead.
        if (!mIsLogin) {//未登录情况下
            // When nothing matched, it returns without a message, leaving the user on this page.
            if (data == null || data.isEmpty()) {
                return;
            }
            if (data.size() > 1) {//查询到多个账号，弹框供选择
                showAccountPickDialog(data);
            } else {
                // With exactly one account, index 0 is the only entry, so no dialog is shown.
                toChangePassword(data.get(0).getToken(), data.get(0).getUserId());
            }
        } else {
            toChangePassword(ZhAccount.getInstance().getToken(), ZhAccount.getInstance().getUserId());
        }
    }

    /**
     * 通过验证后重置密码
     *
     * @param token  token
     * @param userId userId
     */
    private void toChangePassword(String token, String userId) {
        Bundle bundle = new Bundle();
        // PasswordResetActivity gets a mode string plus USER_ID and TOKEN, and this page is
        // finished in the same step.
        bundle.putString("common", "reset_Password");
        bundle.putString("USER_ID", userId);
        bundle.putString("TOKEN", token);
        IntentUtil.gotoActivityAndFinish(VerifyResetPasswordActivity.this, PasswordResetActivity.class, bundle);
    }

    /**
     * 查询到多个账号弹框，供选择修改密码的账号
     *
     * @param data list
     */
    private void showAccountPickDialog(List<AccountsPickBean> data) {
        AccountPickDialog dialog = new AccountPickDialog(this);
        dialog.show();
        dialog.setTitle(getString(R.string.forget_password_hint));
        dialog.setData(data);
        // Picking any account leads to the same reset launch, using that account's token and user
        // id.
        dialog.setOnAccountPickCallBack(bean -> toChangePassword(bean.getToken(), bean.getUserId()));
    }
}
