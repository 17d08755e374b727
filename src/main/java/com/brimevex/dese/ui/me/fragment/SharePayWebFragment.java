/*
 * Web page fragment whose title back button and system back both set result code 256 with
 * pay_status true, so the caller receives the same result whichever way the user leaves. When the
 * arguments flag a successful share, it starts the tourist phone binding flow for the account on
 * open.
 */
package com.brimevex.dese.ui.me.fragment;

import android.content.Intent;
import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseWebViewFragment;
import com.brimevex.dese.databinding.DeseWebFragmentBinding;

public class SharePayWebFragment extends BaseWebViewFragment<DeseWebFragmentBinding> {

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The page loading progress is hidden.
        goneProgress();
        titleView.setVisibility(View.VISIBLE);
        // Sets the result, then closes the activity at once.
        titleView.setLeftClickListener(v ->{
            Intent data = new Intent();
            data.putExtra("pay_status", true);
            getActivity().setResult(256, data);
            getActivity().finish();
        });
        // Missing arguments, or a false or absent KEY_SHARE_SUCCESS, skip the binding.
        if (getArguments() != null){
            boolean isShareSuccess = getArguments().getBoolean("KEY_SHARE_SUCCESS", false);
            if (isShareSuccess){
                ZhAccount.getInstance().touristBindPhone(getActivity());
            }
        }
    }

    @Override
    protected DeseWebFragmentBinding setViewBinding() {
        return DeseWebFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean onBackPressedSupport() {
        Intent data = new Intent();
        data.putExtra("pay_status", true);
        // The result is set before delegating, so it is already in place if super lets the
        // activity close.
        getActivity().setResult(256, data);
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_web_fragment;
    }

}
