/*
 * Runs the paid path to anchor authentication. It shows the charge description and price from a
 * PermissionBean, taken from the extras under "PERMISSION_BEAN" or fetched from
 * "/ely/liveVideo/authStatus". Tapping the pay view opens PayMothodsDialog with the coin amount
 * and price. On success it marks the user as authenticated, asks for a user-info refresh, posts
 * EventAuthSuccess and closes.
 */
package com.brimevex.dese.activity.auth;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.ActivityRechargeAuthBinding;
import com.brimevex.dese.dialog.PayMothodsDialog;
import com.brimevex.dese.event.EventAuthSuccess;
import com.brimevex.dese.fragment.GwRuleFragment;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.bean.PermissionBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;

public class RechargeAuthActivity extends BaseActivity<ActivityRechargeAuthBinding> implements View.OnClickListener {
    /**
     * This stays null until the extras or the status response supply it; pay taps are ignored
     * while it is null.
     */
    private PermissionBean permissionBean;


    @Override
    protected ActivityRechargeAuthBinding setViewBinding(ViewGroup containerView) {
        return ActivityRechargeAuthBinding.inflate(getLayoutInflater(), containerView, true);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text178);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        Bundle extras = getIntent().getExtras();
        // Both missing extras and extras without the bean fall back to the server query.
        if (null == extras) {
            queryPermission();
            return;
        }
        permissionBean = extras.getParcelable("PERMISSION_BEAN");
        if (null == permissionBean) {
            queryPermission();
        } else {
            mBinding.tvDesc.setText(permissionBean.getChargeDesc());
            mBinding.tvPriceDesc.setText(permissionBean.getBtnDesc());
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_recharge_auth;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_ali_pay:
                // A tap before the status response arrives, or after it failed, does nothing.
                if (null != permissionBean) {
                    String keCoin = String.valueOf(permissionBean.getChargePayCoin());
                    String price = String.valueOf(permissionBean.getChargePrice());
                    showPayDialog(keCoin, price);
                }
                break;
            case R.id.tv_agreement:
                final Bundle extras = new Bundle();
                // The rules page is opened with "userRule" under "common" to choose its content.
                extras.putString("common", "userRule");
                BaseFragmentActivity.startCommonActivity(this, GwRuleFragment.class, false, extras);
                break;
        }
    }

    private void queryPermission() {
        HashMap<String, Object> params = new HashMap<>();
        getHttpData("/ely/liveVideo/authStatus", params, new ResultCallback<PermissionBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, PermissionBean resultBean) {
                // Stored so that a later pay tap can read the coin amount and price.
                permissionBean = resultBean;
                mBinding.tvDesc.setText(resultBean.getChargeDesc());
                mBinding.tvPriceDesc.setText(resultBean.getBtnDesc());
            }
        });
    }


    /**
     * 支付弹框
     */
    private void showPayDialog(final String keCoin, final String price) {
        Bundle bundle = new Bundle();
        // The dialog gets a fixed "coins" pay type together with the price and coin strings built
        // in onClick.
        bundle.putString("pay_type", "coins");
        bundle.putString("pay_orderPrice", price);
        bundle.putString("pay_coins", keCoin);
        PayMothodsDialog payMothodsDialog = new PayMothodsDialog();
        payMothodsDialog.setArguments(bundle);
        payMothodsDialog.setPayStateCallBack(new PayMothodsDialog.onPayStateCallBack() {
            @Override
            public void onPaySuccess(boolean isTipmsg, String message) {
                showToast(R.string.toast21);
                // The cached user's auth flag is set to 1 at once, so screens reading it see the
                // change before the requested refresh returns.
                ZhAccount.getInstance().getLoginUserBean().setIsAuth(1);
                ZhAccount.getInstance().refreshUserInfo(context);
                // Listeners for EventAuthSuccess elsewhere in the app are told about the change
                // before this page closes.
                EventBusUtil.getInstance().post(new EventAuthSuccess());
                finish();
            }

            @Override
            public void onPayCancel() {

            }

            @Override
            public void onPayError() {

            }
        });
        payMothodsDialog.show(getSupportFragmentManager(), "PayMothodsDialog");
    }
}
