/*
 * First step of account deletion: on start it fetches the user's bound contact details and
 * switches the input between phone mode and email mode depending on whether a phone is bound.
 * Tapping next compares the typed value with the stored phone or email in translateBean, and only
 * on a match posts it to the check endpoint. On success it opens LogOffEndActivity with the same
 * bean and closes this screen. translateBean is null until the first fetch succeeds, so the next
 * button does nothing before then.
 */
package com.brimevex.dese.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityLogOffStartBinding;
import com.brimevex.dese.ui.common.activity.CountryPickAcitivity;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.http.bean.TranslateBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 注销第一步：提交校验信息
 */
public class LogOffStartActivity extends BaseActivity<ActivityLogOffStartBinding> implements
        View.OnClickListener {

    /**
     * Filled only by a successful getAccount response; if that request fails it stays null and the
     * next button stays inert.
     */
    private TranslateBean translateBean;

    @Override
    protected String getTitleText() {
        return getString(R.string.text4240);
    }

    @Override
    protected ActivityLogOffStartBinding setViewBinding(ViewGroup root) {
        return ActivityLogOffStartBinding.inflate(getLayoutInflater(), root, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_log_off_start;
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);

        // The only call to the bind-data fetch, so there is no automatic retry after onError.
        requestBindData();
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.tv_country_code) {
            // Request code 0x1002 is matched in onActivityResult to read the chosen country.
            IntentUtil.gotoActivityForResult(this, CountryPickAcitivity.class, 0x1002);
        } else if (vid == R.id.tv_next) {
            if (translateBean == null) {
                return;
            }

            if (translateBean.getTeleponeBind() == 1) {
                if (!mBinding.etInput.getText().toString()
                        .equals(translateBean.getTelepone())) {
                    showToast(R.string.text1228);
                    return;
                }
            } else {
                if (!mBinding.etInput.getText().toString()
                        .equals(translateBean.getEmail())) {
                    showToast(R.string.text1229);
                    return;
                }
            }
            requestSendCode();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned Intent for this request replaces the shown
        // code.
        if (requestCode == 0x1002) {
            if (data != null) {
                String countryNumber = data.getStringExtra("countryNumber");
                mBinding.tvCountryCode.setText(countryNumber);
            }
        }
    }

    /**
     * 获取绑定信息
     */
    private void requestBindData() {
        getHttpData("/ely/deseUser/getAccount", new HashMap<>(), new ResultCallback<TranslateBean>() {

            @Override
            public void onError(String code, String desc) {
                dismissTips();
                showToast(desc);
            }

            @Override
            public void onResponse(String code, String desc, TranslateBean response) {
                dismissTips();
                translateBean = response;

                // ID and nickname come from the locally logged-in account, not from the response.
                mBinding.tvId.setText(getString(R.string.with_string_text122,
                        ZhAccount.getInstance().getLoginUserBean().getUserCode()));
                mBinding.tvNickname.setText(getString(R.string.with_string_text123,
                        ZhAccount.getInstance().getLoginUserBean().getUserName()));

                // The same teleponeBind == 1 test chooses phone mode (country code shown, phone
                // keyboard, phone hint) or email mode (email icon, email keyboard). Only the
                // masked value is displayed, so the user must type the full phone or email.
                mBinding.ivEmail.setVisibility(response.getTeleponeBind() == 1 ? View.GONE : View.VISIBLE);
                mBinding.tvCountryCode.setVisibility(response.getTeleponeBind() == 1 ? View.VISIBLE : View.GONE);
                mBinding.etInput.setHint(response.getTeleponeBind() == 1 ? R.string.toast108 : R.string.toast107);
                mBinding.etInput.setInputType(response.getTeleponeBind() == 1 ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                if (response.getTeleponeBind() == 1) {
                    mBinding.tvCountryCode.setText(response.getInternationalCode());
                    mBinding.tvBindInfo.setText(getString(R.string.with_string_text124,
                            response.getHideTelepone()));
                } else {
                    mBinding.tvBindInfo.setText(getString(R.string.with_string_text125,
                            response.getHideEmail()));
                }
            }
        });
    }

    private void requestSendCode() {
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        // Sends whatever country code is currently shown, which may be one picked by the user
        // rather than the bound internationalCode.
        if (translateBean.getTeleponeBind() == 1) {
            params.put("internationalCode", mBinding.tvCountryCode.getText().toString());
            params.put("phone", mBinding.etInput.getText().toString());
        } else {
            params.put("email", mBinding.etInput.getText().toString());
        }
        getHttpData("/ely/pDeer/user/logOffCheckPhone", params, new ResultCallback<String>() {

            @Override
            public void onError(String code, String desc) {
                dismissTips();
                showToast(desc);
            }

            @Override
            public void onResponse(String code, String desc, String response) {
                dismissTips();
                Bundle bundle = new Bundle();
                // The bean travels under the key "Parcelable" to the next step; finish() drops
                // this step from the back stack.
                bundle.putParcelable("Parcelable", translateBean);
                IntentUtil.gotoActivity(context, LogOffEndActivity.class, bundle);
                finish();
            }
        });
    }

}
