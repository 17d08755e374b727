/*
 * Drives the login screen, where the user switches between phone password login, email or ID
 * password login, and quick phone login with image and SMS codes. requestLogin checks the visible
 * fields and asks the server for matching accounts through queryAccountsCallback. One account logs
 * in by token at once and several open a picker; the token, tourist and switched-account logins
 * all report to loginCallback, which goes to the main screen or first checks bound contacts. The
 * login button is made unclickable for each attempt, and the validation and failure paths make it
 * clickable again, so any new branch must restore it too.
 */
package com.brimevex.dese.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.netease.nim.uikit.api.NimUIKit;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.LoginCallback;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.retrieve.RetrieveBindActivity;
import com.brimevex.dese.activity.verify.SendMsgCodeActivity;
import com.brimevex.dese.callback.AndroidPermissionsCallBack;
import com.brimevex.dese.databinding.ActivityLoginBinding;
import com.brimevex.dese.dialog.AccountPickDialog;
import com.brimevex.dese.dialog.RegisterPickDialog;
import com.brimevex.dese.dialog.RetrieveTypeDialog;
import com.brimevex.dese.manager.AppManager;
import com.brimevex.dese.ui.common.activity.CountryPickAcitivity;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.AppPermission;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.AccountsPickBean;
import com.brimevex.http.bean.LoginInfoBean;
import com.brimevex.http.bean.TranslateBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;

public class TLLoginActivity extends SendMsgCodeActivity<ActivityLoginBinding> {

    /**
     * Time in milliseconds of the last back press that only showed the exit hint; a second press
     * within 2000 ms of it exits the app.
     */
    private long beforeBackTime;
    /**
     * Read from the IS_FROM_LOCK_ACTIVITY extra in initViews; it hides registration and
     * third-party login, makes onStop finish the screen, and makes a type 4 login overwrite the
     * stored gesture password.
     */
    private boolean isFromLockActivity;
    /**
     * Set before opening the country picker or customer service so that onStop skips the
     * lock-screen finish for that trip; onResume clears it again.
     */
    private boolean isOpeningInnerPage;
    /**
     * Shared end point for token, tourist and switched-account logins started from this screen.
     */
    private LoginCallback loginCallback = new LoginCallback() {

        @Override
        public void onStart() {
            showLoadingTips();
        }

        @Override
        public void onSuccess(String type) {
            // Type 4 is the type switchAccount passes to savaData and goes straight to the main
            // screen; any other type first asks the server whether an email or phone is bound.
            if ("4".equals(type)) {
                // The chat account is set only when a user bean exists, but navigation goes ahead
                // either way.
                if (ZhAccount.getInstance().getLoginUserBean() != null) {
                    NimUIKit.setAccount(ZhAccount.getInstance().getUserId());
                }
                jumpToMainActivity();
                // After a lock-screen login of this type, GESTURE_PASSWORD is overwritten with an
                // empty string.
                if (isFromLockActivity) {
                    SPUtil.putString(context, "GESTURE_PASSWORD", "");
                }
            } else {
                if (ZhAccount.getInstance().getLoginUserBean() != null) {
                    NimUIKit.setAccount(ZhAccount.getInstance().getUserId());
                }
                requestBindData();
            }
        }

        @Override
        public void onFail(String msg) {
            // Makes the button disabled in requestLogin clickable again so the user can retry.
            dismissTips();
            showToast(msg);
            mBinding.btnLogin.setClickable(true);
        }
    };

    /**
     * Receives the accounts that match the entered credentials from passwordCheck or
     * quickPhoneCheck.
     */
    private ResultCallback queryAccountsCallback = new ResultCallback<List<AccountsPickBean>>() {
        @Override
        public void onError(String code, String msg) {
            mBinding.btnLogin.setClickable(true);
            showToast(msg);
        }

        @Override
        public void onResponse(String code, String msg, List<AccountsPickBean> data) {
            // More than one account opens the picker; with a single account its token goes to
            // tokenLogin, and a blank token shows a hint and makes the button clickable again.
            if (data.size() > 1) {
                showAccountPickDialog(data);
            } else {
                if (TextUtils.isEmpty(data.get(0).getToken())) {
                    showToast(getString(R.string.login_account_token_null));
                    mBinding.btnLogin.setClickable(true);
                } else {
                    ZhAccount.getInstance().tokenLogin(TLLoginActivity.this, data.get(0).getUserId(), data.get(0).getToken(), loginCallback);
                }
            }
        }
    };


    @Override
    protected ActivityLoginBinding setViewBinding(ViewGroup container) {
        return ActivityLoginBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // May start a login at once when the screen was opened from an account switch.
        switchAccount();
        mBinding.tvAgreement.setText(Html.fromHtml(getString(R.string.login_agreement_hint)));
        // Loads the first image code, which the quick-login SMS request and its validation rely
        // on.
        setImageCode(mBinding.ivImageCode);
        // Each watcher shows the paired clear button only while its field holds text.
        editTextWatcher(mBinding.etPhone, mBinding.rlClearPhone);//手机号
        editTextWatcher(mBinding.etPwd, mBinding.groupPwdContentClear);//密码
        editTextWatcher(mBinding.etEmail, mBinding.rlClearEmail);//其他方式
        // Without extras the lock-screen flag stays false and every entry point stays visible.
        if (getIntent().getExtras() != null) {
            isFromLockActivity = getIntent().getExtras().getBoolean("IS_FROM_LOCK_ACTIVITY");
           mBinding.tvRegister.setVisibility(isFromLockActivity ?View.INVISIBLE:View.VISIBLE);
            mBinding.tvThirdTitle.setVisibility(isFromLockActivity ? View.GONE : View.VISIBLE);
            mBinding.clThird.setVisibility(isFromLockActivity ? View.GONE : View.VISIBLE);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on each return so that the next hide from a lock-screen login finishes the
        // screen again.
        isOpeningInnerPage = false;
    }
    @Override
    protected void onStop() {
        super.onStop();
        // When opened from the lock screen, the screen closes as soon as it is hidden, unless it
        // opened one of its own screens, so it is not left behind in the back stack.
        if (isFromLockActivity && !isOpeningInnerPage) {
            finish();
        }
    }
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left://密码登陆、免密登陆
                switchLeft();
                break;
            case R.id.tv_right://邮箱、手机登陆
                switchRight();
                break;
            case R.id.tv_agreement://用户协议
                toAgreement();
                break;
            case R.id.btn_login://登陆
                requestLogin();
                break;
            case R.id.tv_register://注册
                //如果当前界面是手势密码过来的话就不弹 注册方式
                if (isFromLockActivity) return;
                showRegisterDialog(10);
                break;
            case R.id.iv_user://游客登陆
                touristLogin();
                break;
            case R.id.tv_get_code:
                // Sends a login SMS with the phone, image code and country code exactly as typed;
                // this branch checks none of them first.
                sendPhoneMsgCode(
                        mBinding.etPhone.getText().toString(),
                        mBinding.etImageCode.getText().toString(),
                        mBinding.tvCountryCode.getText().toString(),
                        "0",
                        "login");
                break;
            case R.id.tv_country_code:
                // Marks the trip as internal so a lock-screen login is not finished while the
                // picker is open; 4098 matches the check in onActivityResult.
                isOpeningInnerPage = true;
                IntentUtil.gotoActivityForResult(this, CountryPickAcitivity.class, 4098);
                break;
            case R.id.iv_image_code://刷新图片验证码
                setImageCode(mBinding.ivImageCode);
                break;
            case R.id.tv_forget_pwd://忘记密码
                showForgetPwdDialog();
                break;
            case R.id.iv_kf://客服
                toCustomer();
                break;
            case R.id.iv_icon://DEBUG 版本
                showDebugDialog();
                break;
            case R.id.rl_clear_phone:
                mBinding.etPhone.setText("");
                break;
            case R.id.rl_clear_email:
                mBinding.etEmail.setText("");
                break;
            case R.id.iv_pwd_clear:
                mBinding.etPwd.setText("");
                break;
            default:
                break;
        }
    }

    private void showDebugDialog() {
    }

    private void showRegisterDialog(int enterType) {
        RegisterPickDialog dialog = new RegisterPickDialog(this);
        dialog.show();
        dialog.setEnterType(enterType);
    }

    private void showForgetPwdDialog() {
        RetrieveTypeDialog dialog = new RetrieveTypeDialog(this);
        // The contact option goes through toCustomer so the inner-page flag is set as well.
        dialog.setOnContactClickListener(v -> toCustomer());
        dialog.show();

    }

    private void toCustomer() {
        isOpeningInnerPage = true;
        jumpToCustomer();
    }

    /**
     * When the extras carry common set to true and a LoginInfoBean under "Bundle", the bean is
     * saved with type 4, which onSuccess handles as a direct entry to the main screen.
     */
    private void switchAccount() {
        if (getIntent().getExtras() != null) {
            boolean isFromSwitch = getIntent().getExtras().getBoolean("common", false);
            LoginInfoBean bean = getIntent().getExtras().getParcelable("Bundle");
            if (isFromSwitch && bean != null) {
                ZhAccount.getInstance().savaData(this, bean, loginCallback, "4");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and non-null data are checked, not the result code, so any
        // returned intent updates the country code from its countryNumber extra.
        if (requestCode == 4098 && data != null) {
            mBinding.tvCountryCode.setText(data.getStringExtra("countryNumber"));
        }
    }

    @Override
    protected void handlerCountDownCallBack(int arg) {
        super.handlerCountDownCallBack(arg);
        if (arg <= 0) {
            mBinding.tvGetCode.setClickable(true);
            mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.white));
            mBinding.tvGetCode.setText(getString(R.string.text567));
        } else {
            mBinding.tvGetCode.setClickable(false);
            mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.color_999999));
            mBinding.tvGetCode.setText(getString(R.string.with_int_text107, arg));
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Validates only the fields whose containers are visible, so which checks run depends on the
     * mode last set by switchPhone, switchEmail or switchQuickPhone.
     */
    private void requestLogin() {
        mBinding.btnLogin.setClickable(false);
        String phone = mBinding.etPhone.getText().toString().trim();
        String email = mBinding.etEmail.getText().toString().trim();
        String pwd = mBinding.etPwd.getText().toString().trim();
        // Stays null in both password modes and is read from the SMS field only when the SMS row
        // is shown.
        String code = null;
        if (TextUtils.isEmpty(phone) && mBinding.clPhone.getVisibility() == View.VISIBLE) {
            showToast(R.string.toast81);
            mBinding.btnLogin.setClickable(true);
            return;
        }
        if (TextUtils.isEmpty(email) && mBinding.clMailOrId.getVisibility() == View.VISIBLE) {
            showToast(R.string.toast79);
            mBinding.btnLogin.setClickable(true);
            return;
        }
        // With the SMS row shown, both the image code and the SMS code are required; otherwise
        // only a password is.
        if (mBinding.clCodeSms.getVisibility() == View.VISIBLE) {
            code = mBinding.etCode.getText().toString();
            if (TextUtils.isEmpty(mBinding.etImageCode.getText().toString())) {
                showToast(R.string.toast89);
                mBinding.btnLogin.setClickable(true);
                return;
            }
            if (TextUtils.isEmpty(code)) {
                showToast(R.string.toast82);
                mBinding.btnLogin.setClickable(true);
                return;
            }
        } else {
            if (TextUtils.isEmpty(pwd)) {
                showToast(R.string.toast75);
                mBinding.btnLogin.setClickable(true);
                return;
            }

        }
        if (code != null) code = code.trim();
        showLoadingTips();
        // A visible image-code row marks quick mode, which sends the phone and SMS code; the other
        // modes send phone, email and password together, and the mode switches clear the field
        // they hide.
        if (mBinding.clCodeImage.getVisibility() == View.VISIBLE) {
            quickPhoneCheck(phone, mBinding.tvCountryCode.getText().toString(), code, false, queryAccountsCallback);
        } else {
            passwordCheck(phone, email, pwd, mBinding.tvCountryCode.getText().toString(), false, queryAccountsCallback);
        }
    }

    // 多个账号时选择要登录的账号
    private void showAccountPickDialog(List<AccountsPickBean> pickDatas) {
        AccountPickDialog dialog = new AccountPickDialog(this);
        dialog.show();
        dialog.setTitle(getString(R.string.login_account_pick));
        dialog.setData(pickDatas);
        // A pick with a blank token shows a hint and leaves the dialog open; a valid pick logs in
        // by token and closes it.
        dialog.setOnAccountPickCallBack(data -> {
            if (TextUtils.isEmpty(data.getToken())) {
                showToast(getString(R.string.accounts_pick_fail_hint));
            } else {
                ZhAccount.getInstance().tokenLogin(this, data.getUserId(), data.getToken(), loginCallback);
                dialog.dismiss();
            }
        });

        // Any dismissal, after a pick or a cancel, makes the login button clickable again.
        dialog.setOnDismissListener(dismissedDialog -> mBinding.btnLogin.setClickable(true));
    }

    /**
     * File permission is requested first; the guest login starts only if it is granted, and a
     * denial only shows a toast.
     */
    private void touristLogin() {
        applyPermissions(true, new AndroidPermissionsCallBack() {
            @Override
            public void applySuccess() {
                showLoadingTips();
                ZhAccount.getInstance().touristLogin(TLLoginActivity.this, loginCallback);
            }

            @Override
            public void applyFail() {
                showToast(R.string.text111);
            }
        }, AppPermission.FILE);
    }

    /**
     * Both bind flags at 0 send the user to the binding screen; every other outcome, including an
     * error and a null body, shows the same toast and opens the main screen.
     */
    private void requestBindData() {
        getHttpData("/ely/deseUser/getAccount", new HashMap(), new ResultCallback<TranslateBean>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(R.string.toast6);
                jumpToMainActivity();
            }

            @Override
            public void onResponse(String code, String msg, TranslateBean data) {
                dismissTips();
                if (data != null) {
                    if (data.getEmailBind() == 0 && data.getTeleponeBind() == 0) {
                        showBindHintDialog();
                    } else {
                        showToast(R.string.toast6);
                        jumpToMainActivity();
                    }
                } else {
                    showToast(R.string.toast6);
                    jumpToMainActivity();
                }
            }
        });
    }

    private void showBindHintDialog() {
        IntentUtil.gotoActivityAndFinish(this, RetrieveBindActivity.class);
    }

    @Override
    protected void sendMsgSuccess() {
        // Pending tick messages are removed before the first tick is posted, so a resend restarts
        // one 60-second countdown instead of running two.
        handler.setCountDownSeconds(60);
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void sendMsgFail(String code, String error) {
        // Code 101004 reloads the image code; other failure codes leave the screen as it is.
        if ("101004".equals(code)) {
            setImageCode(mBinding.ivImageCode);
       }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Toggles between quick phone login and phone password login, reading the current mode from
     * the image-code row; the right tab always goes back to its email or ID label.
     */
    private void switchLeft() {
        boolean left = mBinding.clCodeImage.getVisibility() == View.VISIBLE;
        mBinding.tvLeft.setText(left ? R.string.quick_login : R.string.text772);
        mBinding.tvRight.setText(getString(R.string.login_email_userid));
        if (left) {
            switchPhone();
        } else {
            switchQuickPhone();
        }
    }

    /**
     * Toggles between email or ID password login and phone password login, reading the current
     * mode from the email row; the left tab always goes back to its quick-login label.
     */
    private void switchRight() {
        boolean right = mBinding.clMailOrId.getVisibility() == View.VISIBLE;
        mBinding.tvRight.setText(right ? R.string.login_email_userid : R.string.text772);
        mBinding.tvLeft.setText(getString(R.string.quick_login));
        if (right) {

            switchPhone();
        } else {
            switchEmail();
        }
    }

    /**
     * Keeps the phone text as it is, so the phone clear button follows the current text while the
     * other clear buttons are hidden.
     */
    private void switchQuickPhone() {

        mBinding.clPwd.setVisibility(View.GONE);//密码验证码
        mBinding.clMailOrId.setVisibility(View.GONE);//邮箱或者id
        mBinding.clCodeImage.setVisibility(View.VISIBLE);//图片验证码
        mBinding.clCodeSms.setVisibility(View.VISIBLE);//短信验证码
        mBinding.clPhone.setVisibility(View.VISIBLE);//电话
        mBinding.tvAutoRegisterTips.setVisibility(View.VISIBLE);
        mBinding.rlClearEmail.setVisibility(View.GONE);
        mBinding.groupPwdContentClear.setVisibility(View.GONE);
        mBinding.rlClearPhone.setVisibility(!TextUtils.isEmpty(mBinding.etPhone.getText().toString()) ? ViewGroup.VISIBLE : ViewGroup.GONE);
    }

    private void switchEmail() {
        // The phone and password fields are cleared before the rows change, so the clear-button
        // checks below read empty text for both.
        mBinding.etPwd.setText("");
        mBinding.etPhone.setText("");
        mBinding.clPwd.setVisibility(View.VISIBLE);//密码验证码
        mBinding.clMailOrId.setVisibility(View.VISIBLE);//邮箱或id
        mBinding.clCodeImage.setVisibility(View.GONE);//图片验证码
        mBinding.clCodeSms.setVisibility(View.GONE);//短信验证码
        mBinding.clPhone.setVisibility(View.GONE);//电话
        mBinding.tvAutoRegisterTips.setVisibility(View.GONE);
        mBinding.rlClearPhone.setVisibility(View.GONE);
        mBinding.rlClearEmail.setVisibility(TextUtils.isEmpty(mBinding.etEmail.getText().toString()) ? View.GONE : View.VISIBLE);
        mBinding.groupPwdContentClear.setVisibility(TextUtils.isEmpty(mBinding.etPwd.getText().toString()) ? View.GONE : View.VISIBLE);
    }

    private void switchPhone() {
        // The password and email fields are cleared, and the phone text is kept, so only the phone
        // clear button can remain visible.
        mBinding.etPwd.setText("");
        mBinding.etEmail.setText("");
        mBinding.clPwd.setVisibility(View.VISIBLE);
        mBinding.clPhone.setVisibility(View.VISIBLE);
        mBinding.clMailOrId.setVisibility(View.GONE);
        mBinding.clCodeImage.setVisibility(View.GONE);
        mBinding.clCodeSms.setVisibility(View.GONE);
        mBinding.tvAutoRegisterTips.setVisibility(View.GONE);
        mBinding.rlClearEmail.setVisibility(View.GONE);
        mBinding.rlClearPhone.setVisibility(TextUtils.isEmpty(mBinding.etPhone.getText().toString()) ? View.GONE : View.VISIBLE);
        mBinding.groupPwdContentClear.setVisibility(TextUtils.isEmpty(mBinding.etPwd.getText().toString()) ? View.GONE : View.VISIBLE);

    }

    /**
     * Ties a clear button to a field; only afterTextChanged acts, and it also fires for text set
     * in code, such as the setText("") calls in the mode switches.
     */
    private void editTextWatcher(EditText mEditText, View view) {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes every back press: the first shows a hint and records the time, and a second
        // press within 2000 ms removes pending countdown ticks and exits the app. For example,
        // presses at 0 and 1500 ms exit, but presses at 0 and 2500 ms only show the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - beforeBackTime < 2000) {
                handler.removeMessages(0);
                AppManager.getAppManager().AppExit(TLLoginActivity.this);

            } else {
                beforeBackTime = System.currentTimeMillis();
                showToast(getString(R.string.text935));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
