/*
 * Shows a rule image passed in the arguments and offers a customer-service shortcut in the title
 * bar. Tapping the right title text fetches the service link and client ID from the server and
 * hands both to CommonUtil.toCustomer.
 */
package com.brimevex.dese.ui.me.fragment;

import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.bean.CustomerServiceUrlBean;
import com.brimevex.dese.databinding.DeseFragmentMePutforwardruleBinding;
import com.brimevex.dese.setting.KeyConstants;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;

public class PutForwardRuleFragment extends BaseFragment<DeseFragmentMePutforwardruleBinding> {

    @Override
    protected void initViews(View view) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setRightText(getString(R.string.contact_customer_service));
        titleView.setRightClickListener(v -> requestCustomerUrl());

        // Without arguments the image view is left empty and only the title bar works.
        if (getArguments() != null) {
            //加载规则图片
            ImageLoaderUtils.getInstance().load(getArguments().getString(KeyConstants.KEY_IMG), mBinding.ivIncomeIncreaseGuide);
        }

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_me_putforwardrule;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text791);
    }

    @Override
    protected DeseFragmentMePutforwardruleBinding setViewBinding() {
        return DeseFragmentMePutforwardruleBinding.inflate(getLayoutInflater());
    }

    /**
     * 客服链接
     */
    private void requestCustomerUrl() {
        showLoadingTips();
        // The endpoint takes no parameters, so an empty map is sent.
        getHttpData("/ely/index/kf", new HashMap<String, Object>(), new ResultCallback<CustomerServiceUrlBean>() {
            @Override
            public void onError(String code, String resultDes) {
                dismissTips();
                showToast(resultDes);
            }

            @Override
            public void onResponse(String code, String resultDes, CustomerServiceUrlBean response) {
                dismissTips();
                // A null body only dismisses the tips and gives the user no feedback.
                if (response != null) {
                    CommonUtil.toCustomer(getActivity(), response.getCustomerServiceUrl(), response.getClientId());
                }
            }
        });
    }

}
