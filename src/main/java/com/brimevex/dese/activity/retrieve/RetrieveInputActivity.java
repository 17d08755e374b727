/*
 * Lets the user confirm ownership of one account picked for a retrieval order, either by answering
 * questions or by typing the account's known details. initViews reads the order number and the
 * chosen account from the launching intent's extras and fills the profile header, and every later
 * request reuses both. Submitting details sends them for validation; a passing validation leads
 * straight into a token login, saves the session through ZhAccount, and opens the password screen.
 * The answer route first asks the server whether tries remain, then opens the question screen or a
 * dialog that leads to customer service.
 */
package com.brimevex.dese.activity.retrieve;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.bean.RetrieveAnswerBean;
import com.brimevex.dese.databinding.ActivityRetrieveInputBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.LoginInfoBean;
import com.brimevex.http.bean.RetrieveTryCountBean;
import com.brimevex.http.bean.RetrieveUserBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class RetrieveInputActivity extends BaseActivity<ActivityRetrieveInputBinding> {

    /**
     * Order number read from the RETRIEVE_ORDERNO extra; it is sent as orderNo with every request
     * and forwarded to the next screens.
     */
    private String aliPayId;

    /**
     * Account chosen on the previous screen; it supplies the userId for all requests and decides
     * which contact field is shown and required.
     */
    private RetrieveUserBean userBean;

    @Override
    protected ActivityRetrieveInputBinding setViewBinding(ViewGroup parent) {
        return ActivityRetrieveInputBinding.inflate(getLayoutInflater(), parent, true);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.text428);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);

        mBinding.clPersonalTop.ivArrow.setVisibility(View.GONE);

        // Both extras are optional here: without a bundle or a user bean the method returns early,
        // and the header and input fields keep their layout defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }

        aliPayId = bundle.getString("RETRIEVE_ORDERNO");

        userBean = getIntent().getExtras().getParcelable("RETRIEVE_USER_BEAN");

        if (userBean == null) {
            return;
        }

        mBinding.clPersonalTop.tvNickname.setText(userBean.getUserName());
        mBinding.clPersonalTop.tvUserCode.setText(getString(R.string.with_string_text4, userBean.getUserCode()));


        // A phone or email row is hidden rather than left blank when the account has no value on
        // record; the text is still set below either way.
        mBinding.clPersonalTop.tvPhone.setVisibility(TextUtils.isEmpty(userBean.getTelephone()) ? View.GONE : View.VISIBLE);
        mBinding.clPersonalTop.tvMail.setVisibility(TextUtils.isEmpty(userBean.getEmail()) ? View.GONE : View.VISIBLE);

        mBinding.clPersonalTop.tvPhone.setText(getString(R.string.with_string_text107, userBean.getTelephone()));
        mBinding.clPersonalTop.tvMail.setText(getString(R.string.with_string_text108, userBean.getEmail()));

        mBinding.clPersonalTop.ivVip.setVisibility(userBean.isVIP() ? View.VISIBLE : View.GONE);
        ImageLoaderUtils.getInstance().load(UserResDataHelper.getInstance(this).getVipIconUrl(userBean.getVIPCode()), mBinding.clPersonalTop.ivVip);

        mBinding.clPersonalTop.viewLevel.setUserLevel(userBean.getUserLevel());

        ImageLoaderUtils.getInstance().loadCircle(this, userBean.getAvatarUrl(), R.drawable.ic_head_default, mBinding.clPersonalTop.ivHead);

        // At most one contact field is asked for: the phone field if a phone is bound, otherwise
        // the email field if an email is bound, otherwise neither. For example, with both bound
        // only etPhone shows.
        mBinding.etPhone.setVisibility(userBean.hasBindPhone() ? View.VISIBLE : View.GONE);

        if (userBean.hasBindPhone()) {
            mBinding.etMail.setVisibility(View.GONE);
        } else {
            mBinding.etMail.setVisibility(userBean.hasBindEmail() ? View.VISIBLE : View.GONE);
        }
    }

    public void onViewClick(View v) {

        int viewId = v.getId();
        // tv_answer starts the question route, while tv_submit checks the fields locally before
        // any network call.
        if (viewId == R.id.tv_answer) {
            requestTryCount(userBean);
        } else if (viewId == R.id.tv_submit) {
            if (mBinding.etNickname.getText().length() == 0) {
                showToast(R.string.toast106);
                return;
            }

            // Phone is required only when the account has one bound, which matches the visibility
            // rule in initViews.
            if (userBean.hasBindPhone() && mBinding.etPhone.getText().length() == 0) {
                showToast(R.string.toast108);
                return;
            }

            // The email check uses the field's visibility, so it applies only when no phone is
            // bound but an email is.
            if (mBinding.etMail.getVisibility() == View.VISIBLE && mBinding.etMail.getText().length() == 0) {
                showToast(R.string.toast107);
                return;
            }

            requestFindAccount();
        }
    }

    /**
     * Asks the server about remaining attempts for this order and account. The question screen
     * opens only when both the pay-side and answer-side checks allow another try.
     */
    private void requestTryCount(RetrieveUserBean userBean) {
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", aliPayId);
        params.put("userId", userBean.getUserId());
        getHttpData("/ely/deseUserRetrieval/userValidateDetail", params, new ResultCallback<RetrieveTryCountBean>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, RetrieveTryCountBean countBean) {
                dismissTips();
                // Both flags must be true. If either is false, the dialog pointing to customer
                // service is shown instead.
                if (countBean.canTryPay() && countBean.canTryAnswer()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("RETRIEVE_ORDERNO", aliPayId);
                    bundle.putString("TARGET_USER_ID", userBean.getUserId());
                    IntentUtil.gotoActivityToTop(RetrieveInputActivity.this, RetrieveAnswerActivity.class, bundle);
                } else {
                    showTryFailDialog();
                }
            }
        });
    }

    private void showTryFailDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setContentFirst(getString(R.string.text427));
        confirmDialog.setContentSecond(getString(R.string.text1102));
        confirmDialog.setConfirmText(getString(R.string.text538));
        confirmDialog.setConfirmListener(view -> jumpToCustomer());
        confirmDialog.show();
    }

    /**
     * Sends the typed nickname and both contact fields. A hidden field is still sent, carrying
     * whatever text it holds.
     */
    private void requestFindAccount() {
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", aliPayId);
        params.put("userId", userBean.getUserId());
        params.put("userName", mBinding.etNickname.getText().toString());
        params.put("telephone", mBinding.etPhone.getText().toString());
        params.put("email", mBinding.etMail.getText().toString());

        getHttpData("/ely/deseUserRetrieval/userValidateInfo", params, new ResultCallback<RetrieveAnswerBean>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                // The specific code 100011 gets the same customer-service dialog as exhausted
                // tries; any other error only shows the server message.
                if ("100011".equals(code)) {
                    showTryFailDialog();
                } else {
                    showToast(msg);
                }
            }

            @Override
            public void onResponse(String code, String msg, RetrieveAnswerBean bean) {
                // On success the loading tip stays up, because requestLogin opens none of its own
                // and relies on its callbacks to dismiss it.
                if (bean.isValidateStatus()) {
                    requestLogin(bean.getToken());
                } else {
                    dismissTips();
                    showToast(R.string.text1101);
                }
            }
        });
    }

    /**
     * Exchanges the validation token for a login session; the same loginType value "4" is passed
     * to ZhAccount when the session is saved.
     */
    private void requestLogin(String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("userId", userBean.getUserId());
        params.put("loginType", "4");
        params.put("pkg", "com.zhkate.fzzuxb");
        params.put("brand", Build.BRAND);

        getHttpData("/ely/deseUser/login", params, new ResultCallback<LoginInfoBean>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, LoginInfoBean bean) {
                dismissTips();
                // A response without a user object ends quietly once the tip is dismissed: nothing
                // is saved and no screen opens.
                if (bean == null || bean.getUser() == null) {
                    return;
                }

                // The session is saved before the password screen opens; that screen also receives
                // the order number, user code, user id and the new token.
                ZhAccount.getInstance().savaData(RetrieveInputActivity.this, bean, null, "4");
                Bundle bundle = new Bundle();
                bundle.putString("RETRIEVE_ORDERNO", aliPayId);
                bundle.putString("USER_CODE", bean.getUser().getUserCode());
                bundle.putString("USER_ID", bean.getUser().getUserId());
                bundle.putString("USER_TOKEN", bean.getToken());
                IntentUtil.gotoActivity(RetrieveInputActivity.this, RetrieveSetPwdActivity.class, bundle);
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_retrieve_input;
    }
}
