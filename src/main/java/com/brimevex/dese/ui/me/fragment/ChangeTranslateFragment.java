/*
 * Shows the masked phone number or email from a TranslateBean passed in the arguments, along with
 * a matching title. Any click forwards to VerifyModifyBindActivity with the chosen mode and closes
 * this screen.
 */
package com.brimevex.dese.ui.me.fragment;

import android.os.Bundle;
import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.verify.VerifyModifyBindActivity;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.DeseFragmentMeChangetranslateBinding;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.http.bean.TranslateBean;

/**
 * 更换认证方式     ChangeTranslateFragment
 * 点击后跳转至VerifyModifyBindActivity界面
 */
public class ChangeTranslateFragment extends BaseFragment<DeseFragmentMeChangetranslateBinding> {

    private TranslateBean mTranslateBean;
    private int mEnterType = -1;
    @Override
    protected void initViews(View view) {
        // Both argument keys are required. getInt returns 0 when "Bundle" is missing, and any
        // value other than 1 selects the email mode.
        mTranslateBean = getArguments().getParcelable("common");
        mEnterType = getArguments().getInt("Bundle");
        mBinding.tvAccount.setText(mEnterType ==1?mTranslateBean.getHideTelepone():mTranslateBean.getHideEmail());
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getString(mEnterType ==1?R.string.bind_modify_phone_title:R.string.bind_modify_email_title));
    }

    @Override
    protected DeseFragmentMeChangetranslateBinding setViewBinding() {
        return DeseFragmentMeChangetranslateBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        // The view id isn't checked, so any click routed here starts the change flow.
        // "enter_type_phone" is sent when mEnterType is 1, otherwise "enter_type_email".
        Bundle bundle = new Bundle();
        bundle.putString("common",mEnterType ==1?"enter_type_phone":"enter_type_email");
        IntentUtil.gotoActivity(_mActivity, VerifyModifyBindActivity.class, bundle);
        _mActivity.finish();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_me_changetranslate;
    }
}
