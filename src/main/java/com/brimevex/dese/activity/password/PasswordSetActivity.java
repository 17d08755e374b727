/*
 * Two password fields each get a show or hide toggle, and the submit button hands both texts to
 * subData. subData checks them and calls requestPwd with getPwdUrl, and a successful request ends
 * in onPwdSaved. Subclasses change the screen by overriding these hooks: the modify screen
 * replaces subData and the reset screen replaces getPwdUrl and adds fields in requestPwd.
 */
package com.brimevex.dese.activity.password;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityPasswordBinding;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets the first password of the logged-in account: it is typed twice and both must match. After
 * registration ("common" true) the main screen follows, otherwise the screen closes.
 */
public class PasswordSetActivity extends BaseActivity<ActivityPasswordBinding> {
    /**
     * Both fields start hidden; each flag only changes through the value switchVisible returns.
     */
    private boolean mIsPwdVisible = false;
    private boolean mIsPwdNewVisible = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_password;
    }

    @Override
    protected ActivityPasswordBinding setViewBinding(ViewGroup parent) {
        return ActivityPasswordBinding.inflate(getLayoutInflater(), parent, true);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.set_pwd_6);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        // The lambda stores the returned state, so each tap flips that field's flag.
        mBinding.icPwdIcon.setOnClickListener(v -> mIsPwdVisible = switchVisible(mBinding.etPwd, mBinding.icPwdIcon, mIsPwdVisible));
        mBinding.icPwdNewIcon.setOnClickListener(v -> mIsPwdNewVisible = switchVisible(mBinding.etPwdNew, mBinding.icPwdNewIcon, mIsPwdNewVisible));
        mBinding.btnSub.setOnClickListener(v -> subData(mBinding.etPwd.getText().toString(), mBinding.etPwdNew.getText().toString()));
    }

    /**
     * Shows or hides the typed text and returns the new state.
     */
    private boolean switchVisible(EditText editText, ImageView icon, boolean isVisible) {
        // The icon and the input type follow the new state: a visible field gets the hidden icon
        // and the password variation.
        icon.setImageResource(isVisible ? R.mipmap.ic_look_pwd_hidden : R.mipmap.ic_look_pwd_show);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | (isVisible ? InputType.TYPE_TEXT_VARIATION_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
        return !isVisible;
    }

    protected void subData(String pwd, String pwdAgain) {
        if (TextUtils.isEmpty(pwd)) {
            showToast(getString(R.string.retrieve_pwd_input_frish));
            return;
        }
        if (TextUtils.isEmpty(pwdAgain)) {
            showToast(getString(R.string.retrieve_pwd_input_last));
            return;
        }
        // Compared case-sensitively, and only after both fields are known to be non-empty.
        if (!pwd.equals(pwdAgain)) {
            showToast(getString(R.string.toast218));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("newPassword", pwd);
        // Goes through getPwdUrl and requestPwd, so a subclass that overrides either one changes
        // the endpoint or the params.
        requestPwd(getPwdUrl(), params);
    }

    protected String getPwdUrl() {
        return "/ely/deseUser/initPwd";
    }

    protected void requestPwd(String url, Map<String, Object> params) {
        showLoadingTips();
        // On error the server message is shown and the screen stays open; on success the response
        // data is ignored.
        getHttpData(url, params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                dismissTips();
                onPwdSaved();
            }
        });
    }

    protected void onPwdSaved() {
        // "common" absent or false simply closes the screen.
        if (getIntent().getBooleanExtra("common", false)) {
            jumpToMainActivity();
        } else {
            finish();
        }
    }
}
