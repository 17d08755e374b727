/*
 * Drives a two-stage rebind flow that is keyed on mState. In state 0, the stored phone or email is
 * fetched, shown masked and locked, and a code sent to it is exchanged for an update token.
 * resetActivity then unlocks and clears the inputs and sets mState to 1, after which confirm
 * submits the new account together with that token. onViewClick routes the get-code and confirm
 * buttons by mState, so toVerify must succeed before requestModify can be reached. mTranslateBean
 * is shared by the get-code and verify paths, and both return silently while it is null.
 */
package com.brimevex.dese.activity.verify;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zhkate.fzzuxb.R;
import com.brimevex.http.bean.TranslateBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改绑定页：先验证原手机/原邮箱，验证完成后输入新邮箱/手机号并修改绑定
 */

public class VerifyModifyBindActivity extends VerifyBaseActivity {

    /**
     * Token returned by the verify step and sent as updateToken by requestModify. It is set only
     * in resetActivity, so it stays null while in state 0.
     */
    private String mUpdateToken;

    private int mState; //验证页状态，0：验证原账号，1：原账号验证成功后，修改绑定账号
    private TranslateBean mTranslateBean;

    @Override
    protected void initViews() {
        super.initViews();
        mCheckUserExist = "0";
        // mMsgType is also sent as the type field of the token request in toVerify.
        mMsgType = "update_token";
        requestTranslate();
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getString(mIsEmail ? R.string.bind_verfiy_email_title : R.string.bind_verfiy_phone_title));
        mState = 0;
        // The clear icons stay disabled while the original account is locked in state 0; a
        // successful toVerify re-enables them.
        mBinding.ivClearEmail.setClickable(false);
        mBinding.ivClearPhone.setClickable(false);
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.tv_get_code) {
            // In state 0 the code is sent to the unmasked phone and email held in mTranslateBean,
            // not to what the masked inputs display. If the account fetch has not returned yet,
            // the tap does nothing.
            if (mState == 0) {
                if (mTranslateBean == null) {
                    return;
                }
                sendCode(mTranslateBean.getTelepone(), mTranslateBean.getEmail());
            } else {
                sendCode();
            }
        } else {
            // The base class handles the click first. Confirm then checks the code against the
            // original account in state 0, or submits the new account in state 1.
            super.onViewClick(v);
            if (v.getId() == R.id.btn_confirm) {
                if (mState == 1) {
                    requestModify();
                } else {
                    toVerify();
                }
            }
        }
    }

    /**
     * 进入页面后的获取原手机号原邮箱请求
     */
    private void requestTranslate() {
        showLoadingTips();
        getHttpData("/ely/deseUser/getAccount", new HashMap<>(), new ResultCallback<TranslateBean>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, TranslateBean data) {
                dismissTips();
                // When data is null, mTranslateBean stays null, which keeps both get-code and
                // confirm inert in state 0.
                if (data != null) {
                    mTranslateBean = data;
                    // Only the field in use is filled with the masked value and made non-focusable
                    // and grey. For phone, the country-code picker is also locked and greyed.
                    if (mIsEmail) {
                        mBinding.etEmail.setText(data.getHideEmail());
                        editTextState(mBinding.etEmail, false);
                    } else {
                        mBinding.etPhone.setText(data.getHideTelepone());
                        editTextState(mBinding.etPhone, false);
                        mBinding.tvCountryCode.setClickable(false);
                        mBinding.tvCountryCode.setTextColor(getResources().getColor(R.color.color_999999));
                    }
                }

            }
        });
    }

    /**
     * 验证原手机号或邮箱请求
     */
    private void toVerify() {
        // The account sent is the unmasked value from mTranslateBean, and for phone its stored
        // international code is added too.
        if (mTranslateBean == null) {
            return;
        }
        if (TextUtils.isEmpty(mBinding.etCode.getText().toString())) {
            showToast(R.string.toast82);
            return;
        }
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        map.put("verificationCode", mBinding.etCode.getText().toString().trim());
        map.put("account", mIsEmail ? mTranslateBean.getEmail() : mTranslateBean.getTelepone());
        if (!mIsEmail) {
            map.put("internationalCode", mTranslateBean.getInternationalCode());
        }
        map.put("type", mMsgType);
        // The callback's data string is what resetActivity stores as the update token.
        getHttpData("/ely/deseUser/getUpdateAccountToken", map, "token", new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                dismissTips();
                showToast(getString(mIsEmail ? R.string.bind_verfiy_email_success_hint : R.string.bind_verfiy_phone_success_hint));
                resetActivity(data);

                mBinding.ivClearEmail.setClickable(true);
                mBinding.ivClearPhone.setClickable(true);
            }
        });
    }

    /**
     * 验证原手机号框或邮箱成功后，重置上方标题，验证按钮等文字，清空输入框，相关类属性重新赋值
     * @param updateToken 成功后返回的属性
     */
    private void resetActivity(String updateToken){
        // Undoes the locks applied by requestTranslate and refreshes the image code. It then drops
        // every pending handler message and restores the get-code label and colour so a new code
        // can be requested at once. Finally it clears all inputs so the user types the new
        // account.
        editTextState(mIsEmail ? mBinding.etEmail : mBinding.etPhone, true);
        mBinding.tvCountryCode.setClickable(true);
        setImageCode(mBinding.ivImageCode);
        handler.removeCallbacksAndMessages(null);
        mBinding.tvGetCode.setText(getString(R.string.text702));
        mBinding.tvGetCode.setClickable(true);
        mBinding.tvGetCode.setTextColor(Color.parseColor("#549BFC"));
        titleView.setTitleText(mIsEmail ? getString(R.string.bind_modify_email_title) : getString(R.string.bind_modify_phone_title));
        mBinding.btnConfirm.setText(mIsEmail ? getString(R.string.bind_modify_email_title) : getString(R.string.bind_modify_phone_title));
        mBinding.tvCountryCode.setTextColor(getResources().getColor(R.color.color_333333));
        mBinding.etEmail.setText("");
        mBinding.etImageCode.setText("");
        mBinding.etCode.setText("");
        mBinding.etPhone.setText("");
        // State switches last, so onViewClick routes to requestModify only after everything above
        // has been reset.
        mUpdateToken = updateToken;
        mState = 1;
    }

    /**
     * 修改邮箱或手机号请求
     */
    private void requestModify() {
        // The account comes from the now editable field and the country code from tvCountryCode as
        // displayed, unlike toVerify, which used the stored values.
        String phone = mBinding.etPhone.getText().toString();
        String email = mBinding.etEmail.getText().toString();
        String code = mBinding.etCode.getText().toString();
        checkSubDataFormat(mIsEmail ? email : phone, code, mIsEmail);
        Map<String, Object> map = new HashMap<>();
        map.put("verificationCode", code.trim());
        map.put("account", mIsEmail ? email.trim() : phone.trim());
        if (!mIsEmail) {
            map.put("internationalCode", mBinding.tvCountryCode.getText().toString().trim());
        }
        // Ties the change to the earlier verification of the original account.
        map.put("updateToken", mUpdateToken);
        getHttpData("/ely/deseUser/updateAccount", map, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                dismissTips();
                // Success closes the screen without showing a message.
                finish();
            }
        });

    }

    /**
     * Passing true makes the field editable with dark text. Passing false blocks focus, both by
     * touch and otherwise, and greys the text, which is how the masked original account is shown
     * read-only.
     */
    private void editTextState(EditText view, boolean state) {
        view.setFocusable(state);
        view.setFocusableInTouchMode(state);
        view.setTextColor(getResources().getColor(state ? R.color.color_333333 : R.color.color_999999));
    }
}
