/*
 * Shared logic for a verify screen whose single layout shows either the phone group or the email
 * group. Email mode is chosen only when the "common" intent extra equals "enter_type_email".
 * Tapping the get-code view reads the fields and sends a phone or email code through the parent
 * class, using mMsgType and mCheckUserExist, which subclasses set after super.initViews. A
 * successful send restarts the parent's handler countdown, whose ticks come back to
 * handlerCountDownCallBack to relabel the get-code view each second until zero. A TextWatcher
 * keeps the confirm button clickable only while the code, the image code and the account field are
 * all non-empty.
 */
package com.brimevex.dese.activity.verify;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ActivityVerifyBinding;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.ui.common.activity.CountryPickAcitivity;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.framework.util.LogUtil;

import java.util.Objects;

/**
 * @Description: 邮箱和手机号验证码接口调用
 */
public abstract class VerifyBaseActivity extends SendMsgCodeActivity<ActivityVerifyBinding> {
    /**
     * Set once in initViews from the intent extra; every field and group choice branches on it.
     */
    protected boolean mIsEmail;
    /**
     * Filled by subclasses after super.initViews. sendCode only logs when this or mCheckUserExist
     * is empty and still sends the request.
     */
    protected String mMsgType;
    protected String mCheckUserExist;

    @Override
    protected ActivityVerifyBinding setViewBinding(ViewGroup container) {
        // attachToRoot is true, so the inflated view is added to the container here.
        return ActivityVerifyBinding.inflate(getLayoutInflater(),container,true);
    }

    @Override
    protected void sendMsgSuccess() {
        // Order matters. The count is reset to 60, any pending tick is dropped so two countdown
        // chains never overlap, and then an immediate tick shows 59.
        handler.setCountDownSeconds(60);
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
        if (mIsEmail) {
            mBinding.tvEmailTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void sendMsgFail(String code,String msg) {
        // Server code "101004" loads a new image code. Every failure then recomputes whether
        // confirm is clickable from the three fields, leaving its tint as it was.
        if ("101004".equals(code)) {
            setImageCode(mBinding.ivImageCode);
        }
        mBinding.btnConfirm.setClickable(mBinding.etCode.length() > 0 && mBinding.etImageCode.length() > 0
                && (mIsEmail ? mBinding.etEmail : mBinding.etPhone).length() > 0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // requireNonNull throws when the activity starts with no extras at all. A missing or empty
        // "common" value instead shows a toast and returns before the image code, groups and
        // watchers are set up.
        String pageType = Objects.requireNonNull(getIntent().getExtras()).getString("common", "");
        if (TextUtils.isEmpty(pageType)) {
            showToast(R.string.load_fail);
            return;
        }
        // Any value other than "enter_type_email" selects phone mode.
        mIsEmail = pageType.equals("enter_type_email");
        //生成验证码
        setImageCode(mBinding.ivImageCode);

        mBinding.groupPhone.setVisibility(mIsEmail ? View.GONE : View.VISIBLE);
        mBinding.groupEmail.setVisibility(mIsEmail ? View.VISIBLE : View.GONE);
        // One watcher serves all three fields. Only the account field of the chosen mode is
        // watched, so edits in the hidden field leave the button alone.
        TextChange textChange = new TextChange();
        textChange.setEditText(mIsEmail ? mBinding.etEmail : mBinding.etPhone, mIsEmail ? mBinding.ivClearEmail : mBinding.ivClearPhone);

        if (mIsEmail) {
            mBinding.etEmail.addTextChangedListener(textChange);
        } else {
            mBinding.etPhone.addTextChangedListener(textChange);
        }
        mBinding.etCode.addTextChangedListener(textChange);
        mBinding.etImageCode.addTextChangedListener(textChange);
        // Starts off non-clickable; only the watcher or sendMsgFail makes it clickable.
        mBinding.btnConfirm.setClickable(false);
    }

    @SuppressLint("NonConstantResourceId")
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_phone:
                mBinding.etPhone.setText("");
                break;
            case R.id.iv_clear_email:
                mBinding.etEmail.setText("");
                break;
            case R.id.iv_image_code:
                setImageCode(mBinding.ivImageCode);
                break;
            case R.id.tv_email_tips:
                showEmailSmsTips();
                break;
            case R.id.tv_country_code:
                // 4098 is the request code that onActivityResult matches to read the picked
                // country number.
                IntentUtil.gotoActivityForResult(VerifyBaseActivity.this, CountryPickAcitivity.class,
                        4098);
                break;
            case R.id.tv_get_code:
                sendCode();
                break;
        }
    }

    /**
     * 邮箱验证码实名认证提示
     */
    protected void showEmailSmsTips() {
        TipsDialog messageDialog = new TipsDialog(context);
        messageDialog.setContentFirst(context.getString(R.string.email_sms_tips_content));
        messageDialog.setConfirmListener(view -> {
        });
        messageDialog.show();
    }


    /**
     * 发送手机短信验证码和邮箱验证码
     *
     * @param phone 手机号
     * @param email 邮箱
     */
    public void sendCode(String phone, String email) {
        String imageCode = mBinding.etImageCode.getText().toString();
        // The international code is read from the label's current text, which onActivityResult
        // sets.
        String internationalCode = mBinding.tvCountryCode.getText().toString();
        // The helper only shows a toast, so the same emptiness test is repeated on the next line
        // to actually stop.
        checkSendMsgDataFormat(mIsEmail ? email : phone, imageCode, mIsEmail);
        if (TextUtils.isEmpty(mIsEmail ? email : phone) || TextUtils.isEmpty(imageCode)) {
            return;
        }
        // Empty type values are only logged; the request still goes out with them.
        if (TextUtils.isEmpty(mMsgType) || TextUtils.isEmpty(mCheckUserExist)) {
            LogUtil.e("MsgType or heckUserExist init fail");
        }
        if (mIsEmail) {
            sendEmailMsgCode(email, imageCode, mCheckUserExist, mMsgType);
        } else {
            sendPhoneMsgCode(phone, imageCode, internationalCode, mCheckUserExist, mMsgType);
        }
    }


    /**
     * 发送手机短信验证码和邮箱验证码
     */
    public void sendCode() {
        String phone = mBinding.etPhone.getText().toString();
        String email = mBinding.etEmail.getText().toString();
        sendCode(phone, email);
    }

    @Override
    protected void handlerCountDownCallBack(int countDownSeconds) {
        super.handlerCountDownCallBack(countDownSeconds);
        // Zero or below makes the get-code view clickable again and ends the chain. A positive
        // value shows the remaining seconds and posts the next tick after 1000 ms, so 59 becomes
        // 58 a second later.
        if (countDownSeconds <= 0) {
            mBinding.tvGetCode.setClickable(true);
            mBinding.tvGetCode.setTextColor(Color.parseColor("#549BFC"));
            mBinding.tvGetCode.setText(getString(R.string.text567));
        } else {
            mBinding.tvGetCode.setClickable(false);
            mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.color_999999));
            mBinding.tvGetCode.setText(getString(R.string.msg_time, countDownSeconds));
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any non-null data for request 4098 replaces the label text.
        if (requestCode == 4098 && data != null) {
            mBinding.tvCountryCode.setText(data.getStringExtra("countryNumber"));
        }
    }

    private class TextChange implements TextWatcher {
        private EditText mAccountEdittext;
        private ImageView mIvClearView;

        public TextChange() {
        }

        public void setEditText(EditText accountEdittext, ImageView ivClear) {
            mAccountEdittext = accountEdittext;
            mIvClearView = ivClear;

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // All three fields are read on every change, whichever one changed, so the button
            // always matches the current contents. setEditText must run before the first edit, or
            // mAccountEdittext is null here.
            int codeLength = mBinding.etCode.getText().toString().length();
            int imageCodeLength = mBinding.etImageCode.getText().toString().length();
            int accountLength = mAccountEdittext.getText().toString().length();

            if (codeLength > 0 && imageCodeLength > 0 && accountLength > 0) {
                mBinding.btnConfirm.setClickable(true);
                mBinding.btnConfirm.setBackgroundTintList(ColorStateList.valueOf(0xFF333333));
            } else {
                mBinding.btnConfirm.setClickable(false);
                mBinding.btnConfirm.setBackgroundTintList(ColorStateList.valueOf(0xFFD0D0D0));
            }
            // The clear icon follows only the current mode's account field.
            mIvClearView.setVisibility(mAccountEdittext.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_verify;
    }
}
