/*
 * Shows whether the account has a phone number and an email bound, and routes a tap on either row
 * to changing the existing binding or to verifying a new one. Each onStart fetches the account,
 * and initUI caches the result in mTranslateBean and fills both text views. onViewClick reads only
 * that cached bean. toChange hands the whole bean plus a type code to ChangeTranslateFragment
 * through the shared host activity, while toTranslater passes just a type string to
 * VerifyBindActivity.
 */
package com.brimevex.dese.ui.me.fragment;

import android.os.Bundle;
import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.verify.VerifyBindActivity;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.DeseFragmentMeTranslateBinding;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.http.bean.TranslateBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class TranslateFragment extends BaseFragment<DeseFragmentMeTranslateBinding> {

    /**
     * Last successful account response; null until request() succeeds, and set back to null in
     * onDestroy.
     */
    private TranslateBean  mTranslateBean;
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTranslateBean != null) {
            mTranslateBean = null;
        }
    }

    @Override
    protected void initViews(View view){
        titleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetching here rather than in initViews re-reads the binding state every time the
        // fragment starts again, for example after coming back from a screen opened by toChange or
        // toTranslater.
        request();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text529);
    }

    @Override
    protected DeseFragmentMeTranslateBinding setViewBinding() {
        return DeseFragmentMeTranslateBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        int vId = v.getId();
        switch (vId) {
            case R.id.rlEmail:
                // A tap before the first successful response is ignored. A bind flag of exactly 1
                // means the email is bound and opens the change screen; any other value starts
                // verification.
                if (mTranslateBean != null) {
                    if (mTranslateBean.getEmailBind() == 1) {
                        toChange(2);
                    } else {
                        toTranslater(true);
                    }
                }
                break;
            case R.id.rlPhone:
                if (mTranslateBean != null) {
                    if (mTranslateBean.getTeleponeBind() == 1) {
                        toChange(1);
                    } else {
                        toTranslater(false);
                    }
                }
                break;
        }
    }

    /**
     * 请求
     */
    private void request() {
        Map<String, Object> map = new HashMap<>();
        // The request sends an empty parameter map. On error only a toast is shown, so the text
        // views and the cached bean keep their previous values.
        getHttpData("/ely/deseUser/getAccount", map, new ResultCallback<TranslateBean>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, TranslateBean translateBean) {
                // A null bean leaves both the UI and mTranslateBean untouched, so clicks stay
                // inert if nothing was ever cached.
                if (translateBean != null) {
                    initUI(translateBean);
                }
            }
        });
    }

    /**
     * 跳转
     * 1 phone  2 email
     */
    private void toChange(int type) {
        Bundle mBundle = new Bundle();
        // "common" carries the whole cached bean and "Bundle" carries the type: 1 for phone, 2 for
        // email, matching the calls in onViewClick.
        mBundle.putParcelable("common", mTranslateBean);
        mBundle.putInt("Bundle", type);
        BaseFragmentActivity.startCommonActivity(_mActivity, ChangeTranslateFragment.class, false, mBundle);
    }

    /**
     * 跳转到验证  true 邮箱  false 手机
     */
    private void toTranslater(boolean isTranslate) {
        Bundle mBundle = new Bundle();
        // true maps to "enter_type_email" and false to "enter_type_phone".
        mBundle.putString("common", isTranslate ? "enter_type_email" : "enter_type_phone");
        IntentUtil.gotoActivity(_mActivity, VerifyBindActivity.class, mBundle);
    }

    private void initUI(TranslateBean translateBean) {
        //存下数据
        mTranslateBean = translateBean;

        // Any flag other than 1 counts as unbound and shows the same placeholder string used for
        // email. The bound text is the international code joined directly to the masked number,
        // e.g. "+1" and "***1234" give "+1***1234".
        if (translateBean.getTeleponeBind() == 1) {
            mBinding.tvPhone.setText(translateBean.getInternationalCode() + translateBean.getHideTelepone());
        } else {
            mBinding.tvPhone.setText(getString(R.string.text443));
        }
        if (translateBean.getEmailBind() == 1) {
            mBinding.tvEmail.setText(translateBean.getHideEmail());
        } else {
            mBinding.tvEmail.setText(getString(R.string.text443));
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_me_translate;
    }
}
