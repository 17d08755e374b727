/*
 * Lets the user redeem a CD key. On start it loads page info that supplies a link name and URL,
 * shown as an underlined tvCdKey link; tapping the link opens that URL in a web page. The btn
 * click reads the entered key and sends it to the exchange endpoint. The result message is shown
 * in a TipsDialog, and the activity closes only after a success.
 */
package com.brimevex.dese.ui.me.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.bean.CdKeyBean;
import com.brimevex.dese.databinding.DeseFragmentMeCdkeyBinding;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 兑换CD概述---- CdKeyFragment
 * R.id.tvCdKey -- 超链接，跳转至webView
 */
public class CdKeyFragment extends BaseFragment<DeseFragmentMeCdkeyBinding> {

    /**
     * Stays null until the page-info response arrives, so tapping the link before then passes a
     * null webUrl.
     */
    private String mUrl = null;

    @Override
    protected DeseFragmentMeCdkeyBinding setViewBinding() {
        return DeseFragmentMeCdkeyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(View view) {
        titleView.setVisibility(View.VISIBLE);
        getCdKeyData();
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.btn:
                exchangeCDKey(view);
                break;
            case R.id.tvCdKey:
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", mUrl);
                BaseFragmentActivity.startCommonActivity(_mActivity, CommonBannerWebFragment.class, false, bundle);
                break;
        }
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text2021);
    }

    private void getCdKeyData() {
        Map<String, Object> map = new HashMap<>();
        getHttpData("/ely/deseUserCdkey/exchangePageInfo", map, new ResultCallback<CdKeyBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, CdKeyBean data) {
                if (data != null) {
                    // Paint.setFlags replaces every paint flag with the underline flag alone, so
                    // anti-aliasing has to be switched back on afterwards.
                    mBinding.tvCdKey.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    mBinding.tvCdKey.getPaint().setAntiAlias(true);
                    mBinding.tvCdKey.setText(data.getLinkName());
                    mUrl = data.getLinkUrl();
                }
            }
        });
    }

    private void exchangeCDKey(View button) {
        // Nothing is trimmed, so only completely empty input is rejected here.
        String CdKey = mBinding.etCdKey.getText().toString();
        if (TextUtils.isEmpty(CdKey)) {
            showToast(getString(R.string.toast80));
            return;
        }
        showLoadingTips();
        // The button stays disabled while the request is in flight so repeated taps can't submit
        // the same key twice. Both callbacks turn it back on.
        button.setEnabled(false);
        Map<String, Object> map = new HashMap<>();
        map.put("cdkey", CdKey);
        getHttpData("/ely/deseUserCdkey/appExchange", map, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                button.setEnabled(true);
                // false means confirming the dialog only closes it, and the user stays on the page
                // to correct the key.
                showDialog(msg, false);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                button.setEnabled(true);
                dismissTips();
                showDialog(msg, true);
            }
        });
    }

    private void showDialog(String msg, boolean success) {
        TipsDialog mTipsDialog = new TipsDialog(_mActivity);
        mTipsDialog.setContentFirst(getString(R.string.text551));
        mTipsDialog.setContentSecond(msg);
        // Confirming closes the activity only after a successful exchange.
        mTipsDialog.setConfirmListener(v -> {
            if (success) {
                _mActivity.finish();
            }
        });
        mTipsDialog.show();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_me_cdkey;
    }
}
