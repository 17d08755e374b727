/*
 * Binds a phone number or an email address to the signed-in account, then signs in again with the
 * stored token. mIsBindPhone picks the mode and decides which input group is checked and sent.
 * Requesting an SMS or email code first needs the image captcha. Its id, mMacId, is renewed each
 * time the captcha image reloads. A successful send starts a 60-second countdown on the get-code
 * button. Submitting calls updateAccount and, on success, verifyUser. verifyUser clears the local
 * account, logs out of NIM, opens TLLoginActivity with the new login info and posts EventLogout.
 * Back and both title buttons go to jumpToMainActivity.
 */
package com.brimevex.dese.activity.retrieve;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityRetrieveBindBinding;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.event.EventLogout;
import com.brimevex.dese.ui.common.activity.CountryPickAcitivity;
import com.brimevex.dese.ui.login.TLLoginActivity;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.SystemUtil;
import com.brimevex.http.bean.LoginInfoBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class RetrieveBindActivity extends BaseActivity<ActivityRetrieveBindBinding> {

    /**
     * Starts in phone mode, and the title set in initViews reads this flag. The tv_switch branch
     * is the only place that flips it.
     */
    private boolean mIsBindPhone = true;

    /**
     * Created lazily on the first successful send and reused after that. It is cancelled when the
     * mode switches and in onDestroy.
     */
    private TimeCount mTimeCount;
    /**
     * Id returned by getVerifyCode when it loads a captcha into ivImageCode. Both code requests
     * send it with the typed image code, so it must belong to the image currently shown.
     */
    private String mMacId;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_retrieve_bind;
    }

    @Override
    protected ActivityRetrieveBindBinding setViewBinding(ViewGroup group) {
        return ActivityRetrieveBindBinding.inflate(getLayoutInflater(), group, true);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getString(mIsBindPhone ? R.string.bind_phone : R.string.set_pwd_8));
        titleView.setRightText(getString(R.string.text189), Color.parseColor("#5AA3FD"));
        // Both the right text and the left button leave the screen the same way as the back key.
        titleView.setRightClickListener(view -> jumpToMainActivity());
        titleView.setLeftClickListener(view -> jumpToMainActivity());

        mMacId = getVerifyCode(mBinding.ivImageCode);
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_switch:
                // Switching mode swaps the visible input group, the title, the code hint and the
                // switch label together, driven by the new flag value.
                mIsBindPhone = !mIsBindPhone;
                mBinding.groupPhoneInput.setVisibility(mIsBindPhone ? View.VISIBLE : View.GONE);
                mBinding.groupEmailInput.setVisibility(mIsBindPhone ? View.GONE : View.VISIBLE);
                titleView.setTitleText(getString(mIsBindPhone ? R.string.bind_phone : R.string.set_pwd_8));
                mBinding.etCode.setHint(getString(mIsBindPhone ? R.string.hint_sms_code : R.string.retrieve_bind_email_code));
                mBinding.tvSwitch.setText(getString(mIsBindPhone ? R.string.retrieve_switch_bind_email : R.string.retrieve_switch_bind_phone));

                // The old captcha text is cleared and a new image loaded, which replaces mMacId.
                mBinding.etImageCode.setText("");
                mMacId = getVerifyCode(mBinding.ivImageCode);

                mBinding.tvEmailTips.setVisibility(View.GONE);

                // CountDownTimer.cancel does not call onFinish, so the button label and
                // clickability are reset here by hand. This lets the new mode request a code right
                // away.
                if (mTimeCount != null) {
                    mTimeCount.cancel();
                    mBinding.tvGetCode.setText(getResources().getString(R.string.text702));
                    mBinding.tvGetCode.setClickable(true);
                }
                break;

            case R.id.tv_get_code:
                sendCode();
                break;

            case R.id.tv_oen_no:
                // Request code 4098 is matched in onActivityResult to receive the picked dial
                // code.
                IntentUtil.gotoActivityForResult(this, CountryPickAcitivity.class, 4098);
                break;

            case R.id.iv_image_code:
                mMacId = getVerifyCode(mBinding.ivImageCode);
                break;

            case R.id.btn_sub:
                requestTranslate();
                break;

            case R.id.tv_email_tips:
                showEmailSmsTips();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                jumpToMainActivity();
                return true;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned intent that has data sets the text. A missing
        // countryNumber extra sets it to null.
        if (requestCode == 4098 && data != null) {
            mBinding.tvOenNo.setText(data.getStringExtra("countryNumber"));
        }
    }

    private void sendCode() {
        String phone = mBinding.etPhone.getText().toString();
        String imgCode = mBinding.etImageCode.getText().toString();

        // Each empty check applies only while its input group is visible. In email mode an empty
        // phone field passes, and the reverse is also true.
        if (TextUtils.isEmpty(phone) && mBinding.groupPhoneInput.getVisibility() == View.VISIBLE) {
            showToast(R.string.toast81);
            return;
        }

        String email = mBinding.etEmail.getText().toString();
        if (TextUtils.isEmpty(email) && mBinding.groupEmailInput.getVisibility() == View.VISIBLE) {
            showToast(R.string.toast79);
            return;
        }

        // The image captcha text is required in both modes before any code is sent.
        if (TextUtils.isEmpty(imgCode)) {
            showToast(R.string.toast89);
            return;
        }

        if (mIsBindPhone) {
            sendSms();
        } else {
            sendEmail();
        }
    }

    private void sendSms() {
        Map<String, Object> params = new HashMap<>();
        params.put("verificationCode", mBinding.etImageCode.getText().toString());
        params.put("telephone", mBinding.etPhone.getText().toString().trim());
        params.put("macid", mMacId);
        params.put("internationalCode", mBinding.tvOenNo.getText().toString().trim());
        params.put("checkUserExist", "1");
        params.put("type", "telephone");

        showLoadingTips();

        getHttpData("/ely/sms/sendSmsCaptcha", params, new ResultCallback<String>() {
            @Override
            public void onError(String errorCode, String message) {
                dismissTips();

                // After error 101004 a new captcha is loaded, giving a new mMacId, before the
                // server message is shown.
                if ("101004".equals(errorCode)) {
                    mMacId = getVerifyCode(mBinding.ivImageCode);
                }
                showToast(message);
            }

            @Override
            public void onResponse(String errorCode, String message, String object) {
                dismissTips();
                showToast(R.string.toast18);
                startTime();
                // The email tips link appears only if the screen is in email mode when the
                // response arrives, so after an SMS send it normally stays hidden.
                mBinding.tvEmailTips.setVisibility(mIsBindPhone ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void sendEmail() {
        Map<String, Object> params = new HashMap<>();
        params.put("verificationCode", mBinding.etImageCode.getText().toString());
        params.put("email", mBinding.etEmail.getText().toString().trim());
        params.put("macid", mMacId);
        params.put("checkUserExist", "1");
        params.put("type", "bind_email");

        showLoadingTips();

        getHttpData("/ely/mail/sendEmailCaptcha", params, new ResultCallback<String>() {
            @Override
            public void onError(String errorCode, String message) {
                dismissTips();

                if ("101004".equals(errorCode)) {
                    mMacId = getVerifyCode(mBinding.ivImageCode);
                }
                showToast(message);
            }

            @Override
            public void onResponse(String errorCode, String message, String object) {
                mBinding.tvEmailTips.setVisibility(mIsBindPhone ? View.GONE : View.VISIBLE);
                dismissTips();
                showToast(R.string.toast18);
                startTime();
            }
        });
    }

    /**
     * account holds the phone number or the email, depending on the mode. internationalCode is
     * added only for phone. A successful update chains into verifyUser.
     */
    private void requestTranslate() {
        showLoadingTips();

        Map<String, Object> params = new HashMap<>();
        params.put("verificationCode", mBinding.etCode.getText().toString().trim());
        if (mIsBindPhone) {
            params.put("account", mBinding.etPhone.getText().toString().trim());
            params.put("internationalCode", mBinding.tvOenNo.getText().toString().trim());
        } else {
            params.put("account", mBinding.etEmail.getText().toString().trim());
        }
        getHttpData("/ely/deseUser/updateAccount", params, new ResultCallback<String>() {
            @Override
            public void onError(String errorCode, String message) {
                dismissTips();
                showToast(message);
            }

            @Override
            public void onResponse(String errorCode, String message, String object) {
                dismissTips();
                verifyUser();
            }
        });
    }

    /**
     * Signs in again with the token and user id held by the ZhAccount singleton, adding the device
     * id, package and build brand.
     */
    private void verifyUser() {
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        params.put("token", ZhAccount.getInstance().getToken());
        params.put("userId", ZhAccount.getInstance().getUserId());
        params.put("loginType", "4");
        params.put("deviceId", SystemUtil.getUniqueID(this));
        params.put("pkg", "com.zhkate.fzzuxb");
        params.put("brand", Build.BRAND);
        getHttpData("/ely/deseUser/login", params, new ResultCallback<LoginInfoBean>() {
            @Override
            public void onError(String errorCode, String message) {
                dismissTips();
                showToast(message);
            }

            @Override
            public void onResponse(String errorCode, String message, LoginInfoBean object) {
                dismissTips();
                // The local account is cleared and the NIM session ended before the login screen
                // opens. The new login info is passed under the "Bundle" key with "common" set to
                // true.
                ZhAccount.getInstance().clearTouristCache();
                ZhAccount.getInstance().logout(RetrieveBindActivity.this);
                //退出
                NIMClient.getService(AuthService.class).logout();
                //用户登录
                Bundle bundle = new Bundle();
                bundle.putBoolean("common", true);
                bundle.putParcelable("Bundle", object);
                Intent intent = new Intent(RetrieveBindActivity.this, TLLoginActivity.class);
                // CLEAR_TOP removes activities above an existing TLLoginActivity in the task, and
                // NEW_TASK allows starting it outside the current task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                startActivity(intent);

                // EventLogout is posted after the login screen starts, then this screen finishes.
                EventBusUtil.getInstance().post(new EventLogout());
                finish();
            }
        });
    }

    /**
     * The button is disabled at once, before the first tick, so a second tap cannot send another
     * request.
     */
    private void startTime() {
        mBinding.tvGetCode.setClickable(false);
        if (null == mTimeCount) {
            mTimeCount = new TimeCount(60000, 1000);
        }
        mTimeCount.start();
    }

    /**
     * Inner class, so it updates this activity's binding directly. Each callback checks
     * isFinishing so it does nothing once the activity is closing.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() { // 计时完毕
            if (!isFinishing()) {
                mBinding.tvGetCode.setText(getResources().getString(R.string.text702));
                mBinding.tvGetCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) { // 计时过程显示
            if (!isFinishing()) {
                mBinding.tvGetCode.setClickable(false);
                // Remaining time is shown in whole seconds using integer division. For example,
                // 42300 ms shows "(42)".
                mBinding.tvGetCode.setText(getResources().getString(R.string.text567) + "(" + millisUntilFinished / 1000 + ")");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so no tick runs after the activity is destroyed.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shows the email code tips text. The confirm listener is empty, so pressing it does nothing
     * beyond what TipsDialog does itself.
     */
    protected void showEmailSmsTips() {
        TipsDialog tipsDialog = new TipsDialog(context);
        tipsDialog.setContentFirst(context.getString(R.string.email_sms_tips_content));
        tipsDialog.setConfirmListener(view -> {
        });
        tipsDialog.show();
    }
}
