/*
 * Binds a phone number or an email to the current account, reusing the parent verify screen with
 * check flag "1" and message type "bind_email" or "telephone". Confirm posts the entered code and
 * account to the update endpoint. On success, a non-visitor account just closes the screen. A
 * visitor account logs in again with the stored token, clears local login state, logs out of
 * NIMClient's AuthService and restarts TLLoginActivity with the returned login data.
 */
package com.brimevex.dese.activity.verify;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.event.EventLogout;
import com.brimevex.dese.ui.login.TLLoginActivity;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.SystemUtil;
import com.brimevex.http.bean.LoginInfoBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 绑定手机号码和邮箱 试玩转正
 */
public class VerifyBindActivity extends VerifyBaseActivity {

    @Override
    protected void initViews() {
        super.initViews();
        // Set after super.initViews because the parent decides mIsEmail there and the message type
        // depends on it.
        mCheckUserExist = "1";
        mMsgType = mIsEmail ? "bind_email" : "telephone";

        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getString(mIsEmail ? R.string.set_pwd_8 : R.string.set_pwd_9));
        mBinding.tvBingTips.setVisibility(View.VISIBLE);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onViewClick(View v) {
        // The parent handles the shared views first; only btn_confirm is handled here.
        super.onViewClick(v);
        if (v.getId() == R.id.btn_confirm) {
            requestTranslate();
        }
    }

    private void requestTranslate() {
        String accountPhone = mBinding.etPhone.getText().toString();
        String accountEmail = mBinding.etEmail.getText().toString();
        String phoneCode = mBinding.etCode.getText().toString();
        // This check only shows a toast; the update request below is sent even when the fields are
        // empty.
        checkSubDataFormat(mIsEmail ? accountEmail : accountPhone, phoneCode, mIsEmail);
        String url = "/ely/deseUser/updateAccount";
        Map<String, Object> params = new HashMap<>();
        params.put("verificationCode", phoneCode.trim());
        if (!mIsEmail) {
            params.put("account", accountPhone.trim());
            params.put("internationalCode", mBinding.tvCountryCode.getText().toString().trim());
        } else {
            params.put("account", accountEmail.trim());
        }

        // No loading tip is shown before this request, though both callbacks dismiss one.
        getHttpData(url, params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String result) {
                dismissTips();
                showToast(R.string.bind_success);
                //绑定成功 当前为游客账户则重新登录
                if (ZhAccount.getInstance().getLoginUserBean().isVisitor()) {
                    verifyUser();
                } else { //非游客直接关闭页面
                    finish();
                }
            }
        });
    }

    /**
     * 游客账户绑定手机号、游客直接登录游客账号
     */
    private void verifyUser() {
        showLoadingTips();
        String url = "/ely/deseUser/login";
        Map<String, Object> params = new HashMap<>();
        // Logs in again with the cached token and user ID; loginType, pkg and brand are sent as
        // given.
        params.put("token", ZhAccount.getInstance().getToken());
        params.put("userId", ZhAccount.getInstance().getUserId());
        params.put("loginType", "4");
        params.put("deviceId", SystemUtil.getUniqueID(this));
        params.put("pkg", "com.zhkate.fzzuxb");
        params.put("brand", Build.BRAND);

        getHttpData(url, params, new ResultCallback<LoginInfoBean>() {
            @Override
            public void onError(String code, String error) {
                // Any login error simply closes this screen, since the binding itself already
                // succeeded.
                dismissTips();
                finish();
            }

            @Override
            public void onResponse(String status, String msg, LoginInfoBean result) {
                dismissTips();
                //登录成功后清除游客缓存
                ZhAccount.getInstance().clearTouristCache();
                ZhAccount.getInstance().logout(VerifyBindActivity.this);
                NIMClient.getService(AuthService.class).logout();
                Bundle bundle = new Bundle();
                bundle.putBoolean("common", true);
                bundle.putParcelable("Bundle", result);
                Intent intent = new Intent(VerifyBindActivity.this, TLLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                startActivity(intent);
                EventBusUtil.getInstance().post(new EventLogout());
                finish();
            }
        });
    }
}
