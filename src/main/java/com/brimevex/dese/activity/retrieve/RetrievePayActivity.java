/*
 * Takes payment for account retrieval through Alipay and, once paid, fetches the accounts tied to
 * the order and opens the selection screen. The client route gets pay parameters and hands them to
 * AliPayUtil, whose callback reports the result; the H5 route only creates an order and starts H5
 * payment with no callback, so payment is checked when the screen resumes. mIsH5Pay and
 * mAliH5PayOrderId link the H5 launch to that onResume check, and the paths that end the flow
 * clear the flag. Unconfirmed payments get a dialog offering a status query, and a server config
 * flag decides whether the H5 option appears.
 */
package com.brimevex.dese.activity.retrieve;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityRetrievePayBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.utils.AliPayUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.http.bean.RetrievePayBean;
import com.brimevex.http.bean.RetrieveUserBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RetrievePayActivity extends BaseActivity<ActivityRetrievePayBinding> {

    /**
     * Order id of the H5 payment in progress. It is reset to null on each H5 tap, so onResume
     * cannot query an older order before the new one is created.
     */
    private String mAliH5PayOrderId;
    /**
     * True while an H5 payment may be pending; onResume queries the order only while this is set
     * and an order id exists.
     */
    private boolean mIsH5Pay = false;

    @Override
    protected ActivityRetrievePayBinding setViewBinding(ViewGroup parent) {
        return ActivityRetrievePayBinding.inflate(getLayoutInflater(), parent, true);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.text730);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        mBinding.tvPayClient.setText(Html.fromHtml(getString(R.string.long_text13)));
        mBinding.tvPayH5.setText(Html.fromHtml(getString(R.string.long_text14)));
        // The H5 button and its tip keep their layout visibility until the config response shows
        // them.
        getSystemConfig();
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay_client:
                mIsH5Pay = false;
                requestAliPayOrderData();
                break;
            case R.id.tv_pay_h5:
                mIsH5Pay = true;
                mAliH5PayOrderId = null;
                requestAliH5PayOrderData();
                break;
        }
    }

    /**
     * 获取客户端支付宝的订单信息
     */
    private void requestAliPayOrderData() {
        showLoadingTips();
        getHttpData("/ely/aliPay/accountRetrievalByAlipay", new HashMap<>(), new ResultCallback<RetrievePayBean>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, RetrievePayBean bean) {
                // The loading tip stays up until the payment callback returns. A failed result
                // does not end the flow: the confirm dialog still lets the user query the order
                // status.
                new AliPayUtil(RetrievePayActivity.this).requestPay(bean.getAliPayParam(), isResultOk -> {
                    dismissTips();
                    showToast(isResultOk ? R.string.toast21 : R.string.toast22);
                    if (isResultOk) {
                        requestAccountList(bean.getAliOrderId());
                    } else {
                        showPayConfirmDialog(bean.getAliOrderId());
                    }
                });
            }
        });
    }

    /**
     * Fetches the accounts tied to a paid order, reading the list from the response's userList
     * field.
     */
    private void requestAccountList(String aliOrderId) {
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", aliOrderId);
        getHttpData("/ely/deseUserRetrieval/userRetrievalList", params, "userList", new ResultCallback<ArrayList<RetrieveUserBean>>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
                // On failure the confirm dialog is shown again, which leads back here through a
                // status query.
                showPayConfirmDialog(aliOrderId);
            }

            @Override
            public void onResponse(String code, String msg, ArrayList<RetrieveUserBean> userBeanArrayList) {
                // Clearing the flag stops onResume from querying the same H5 order again when the
                // user returns from the next screen.
                mIsH5Pay = false;
                dismissTips();
                // A null or empty list shows a tip and keeps the user on this screen.
                if (userBeanArrayList == null || userBeanArrayList.size() == 0) {
                    TipsDialog tipsDialog = new TipsDialog(RetrievePayActivity.this);
                    tipsDialog.setContentSecond(getString(R.string.toast302));
                    tipsDialog.show();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("RETRIEVE_ORDERNO", aliOrderId);
                bundle.putParcelableArrayList("RETRIEVE_USER_LIST", userBeanArrayList);
                IntentUtil.gotoActivity(RetrievePayActivity.this, RetrieveSelectActivity.class, bundle);
            }
        });
    }

    private void showPayConfirmDialog(String aliOrderId) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setContentSecond(getString(R.string.dialog_text115));
        confirmDialog.setCancelText(getString(R.string.text393));
        confirmDialog.setConfirmText(getString(R.string.text394));
        confirmDialog.setConfirmListener(view -> requestCheckPayState(aliOrderId));
        // Cancelling clears the H5 flag so the next resume sends no query; confirming queries the
        // same order again.
        confirmDialog.setCancelListener(view -> mIsH5Pay = false);
        confirmDialog.show();
    }

    /**
     * 获取H5支付宝的支付单号
     */
    private void requestAliH5PayOrderData() {
        showLoadingTips();
        getHttpData("/ely/aliPay/createOrderByAlipayH5", new HashMap<>(), new ResultCallback<RetrievePayBean>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, RetrievePayBean bean) {
                dismissTips();
                AliPayUtil aliPayUtil = new AliPayUtil(RetrievePayActivity.this);
                // Stored before H5 payment starts, so onResume can query this order when the user
                // returns.
                mAliH5PayOrderId = bean.getAliOrderId();
                aliPayUtil.requestRetrieveH5Pay(mAliH5PayOrderId);
            }
        });
    }

    /**
     * Reads payStatus from the response. Only the string "3" continues to the account list; any
     * other value clears the H5 flag and offers customer service.
     */
    private void requestCheckPayState(String aliPayOrderId) {
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", aliPayOrderId);
        getHttpData("/ely/aliPay/queryAlipayOrder", params, "payStatus", new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
                // A failed query reopens the confirm dialog, so the user can try the query again.
                showPayConfirmDialog(aliPayOrderId);
            }

            @Override
            public void onResponse(String code, String msg, String payStatus) {
                dismissTips();
                if ("3".equals(payStatus)) {
                    requestAccountList(aliPayOrderId);
                } else {
                    mIsH5Pay = false;
                    ConfirmDialog confirmDialog = new ConfirmDialog(RetrievePayActivity.this);
                    confirmDialog.setContentSecond(getString(R.string.dialog_text116));
                    confirmDialog.setCancelText(getString(R.string.text393));
                    confirmDialog.setConfirmText(getString(R.string.text1103));
                    confirmDialog.setConfirmListener(view -> jumpToCustomer());
                    confirmDialog.show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first; before any H5 tap the id is null and nothing
        // is sent. The flag is not cleared here, so each resume queries again until a later path
        // clears it.
        if (mIsH5Pay && !TextUtils.isEmpty(mAliH5PayOrderId)) {
            requestCheckPayState(mAliH5PayOrderId);
        }
    }

    private void getSystemConfig() {
        Map<String, Object> params = new HashMap<>();
        params.put("configKeys", "h5_retrieval_flag");
        getHttpData("/ely/sysConfig/getConfigs", params, "h5_retrieval_flag", new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onResponse(String code, String msg, String str) {
                // Only the exact string "1" reveals the H5 option; errors are ignored, and the
                // option then keeps its layout visibility.
                if (str != null && "1".equals(str)) {
                    mBinding.tvPayH5.setVisibility(View.VISIBLE);
                    mBinding.tvTipsH5.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_retrieve_pay;
    }
}
