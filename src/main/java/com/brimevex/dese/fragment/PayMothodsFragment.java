/*
 * Shows a two-row payment-method picker inside PayMothodsDialog and starts the chosen payment
 * through AliPayUtil. A row tap reads the order fields from the fragment arguments. The "app" row
 * calls toPay directly, while the "H5" row first requests a trade number from the server, stores
 * it in mAliPayOrder, and then calls toPay. toPay hands the route flag and trade number to
 * AliPayUtil and dispatches on pay_type, and mPayResultListener forwards each outcome to the
 * dialog's pay-state callback and dismisses the dialog. When the fragment becomes visible again
 * after an H5 payment, requestPayState asks the server for the status, while mIsClick blocks new
 * taps until a flow ends.
 */
package com.brimevex.dese.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralravan.refreshlibrary.DividerItemDecoration;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.PayMothodsDialogAdapter;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.bean.PayMothodsPickBean;
import com.brimevex.dese.databinding.FragmentPayMothodsBinding;
import com.brimevex.dese.dialog.PayMothodsDialog;
import com.brimevex.dese.utils.AliPayUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Describe pay select
 */
public class PayMothodsFragment extends BaseFragment<FragmentPayMothodsBinding> implements View.OnClickListener {
    /**
     * Created lazily on the first toPay call, reused for later payments, and dropped in onDestroy.
     */
    private AliPayUtil mAliPayUtil = null;
    /**
     * Rebuilt in initViews in adapter order, so a click position indexes straight into this list.
     */
    private List<PayMothodsPickBean> mList;
    private PayMothodsDialogAdapter mPayMothodsDialogAdapter;
    private PayMothodsDialog mPayMothodsDialog;
    /**
     * Set from the last tapped row; read by toPay, by the result callbacks and by
     * onSupportVisible.
     */
    private boolean mIsH5Pay = false;
    /**
     * Written only from a non-empty order-creation response and kept afterwards, so
     * onSupportVisible can still query the status of that trade.
     */
    private String mAliPayOrder;//alipay out_trade_no
    /**
     * Tap guard that a tap clears; it is set back to true on an order error, on an empty trade
     * number and on every pay result.
     */
    private boolean mIsClick = true;

    /**
     * Owner dialog, used for dismissing and for reaching its pay-state callback; while it is null,
     * results are dropped without notice.
     */
    public void setPayMothodsDialog(PayMothodsDialog payMothodsDialog) {
        mPayMothodsDialog = payMothodsDialog;
    }

    @Override
    protected FragmentPayMothodsBinding setViewBinding() {
        return FragmentPayMothodsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_pay_mothods;
    }

    @Override
    protected void initViews(View view) {
        // The adapter survives view recreation, but mList is rebuilt and handed to it again on
        // every call.
        if (mPayMothodsDialogAdapter == null) {
            mPayMothodsDialogAdapter = new PayMothodsDialogAdapter();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.RecyclerView.addItemDecoration(new DividerItemDecoration(_mActivity, 1, R.drawable.list_divider));
        mBinding.RecyclerView.setHasFixedSize(true);
        mBinding.RecyclerView.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        // The type strings "app" and "H5" are what the click handler compares to choose the flow;
        // the last argument marks the "app" row with 1 and the H5 row with 0.
        mList.add(getPayMothodsPickBean("app", getString(R.string.text215), "", "", 1));
        mList.add(getPayMothodsPickBean("H5", getString(R.string.pay_web_title), getString(R.string.pay_mothods_desc), "", 0));
        mPayMothodsDialogAdapter.setListData(mList);
        mBinding.RecyclerView.setAdapter(mPayMothodsDialogAdapter);
        // Attached after the adapter is guaranteed non-null, because onItemClick silently skips a
        // null adapter.
        onItemClick();
        mBinding.tvCancel.setOnClickListener(this);
    }

    /**
     * Both rows pass an empty image string, which is stored through setPayUrl.
     */
    private PayMothodsPickBean getPayMothodsPickBean(String type, String title, String desc, String imge, int payRecommend) {
        PayMothodsPickBean bean = new PayMothodsPickBean();
        bean.setPayType(type);
        bean.setPayTitle(title);
        bean.setPayDesc(desc);
        bean.setPayUrl(imge);
        bean.setPayRecommend(payRecommend);
        return bean;
    }

    @Override
    public void onClick(View v) {
        // Cancel only dismisses the dialog, so no pay-state callback fires for it.
        if (v.getId() == R.id.tv_cancel) {
            if (mPayMothodsDialog != null) {
                mPayMothodsDialog.dismiss();
            }
        }
    }

    private void onItemClick() {
        if (mPayMothodsDialogAdapter != null) {
            mPayMothodsDialogAdapter.setItemClickListener(new PayMothodsDialogAdapter.ItemViewClick() {
                @Override
                public void onItemViewClick(View itemView, int position) {
                    // Ignores repeated taps while an order request or payment is in flight.
                    if (!mIsClick) {
                        return;
                    }
                    mIsClick = false;
                    PayMothodsPickBean bean = mList.get(position);
                    // Only the exact type "H5" takes the server-order route; any other type pays
                    // in-app.
                    mIsH5Pay = "H5".equals(bean.getPayType());
                    //pay_type: productionNo
                    String pay_type = getArguments().getString("pay_type");
                    // Bundle.getString returns null for a missing key, so any of these may be null
                    // when passed on.
                    String pay_orderId = getArguments().getString("pay_orderId");
                    String pay_orderPrice = getArguments().getString("pay_orderPrice");
                    String pay_name = getArguments().getString("pay_name");
                    String pay_idcare = getArguments().getString("pay_idcare");
                    String pay_coins = getArguments().getString("pay_coins");
                    // The H5 route needs a server trade number before paying; the app route uses
                    // whatever mAliPayOrder already holds.
                    if (mIsH5Pay) {
                        requestCreateOrder(pay_type, pay_orderId, pay_orderPrice, pay_name, pay_idcare, pay_coins);
                    } else {
                        toPay(pay_type, pay_orderId, pay_orderPrice, pay_name, pay_idcare, pay_coins);
                    }
                }
            });
        }
    }

    /**
     * Creates an H5 order first, then starts the payment with the returned out_trade_no.
     *
     * @param productionNo  type
     * @param orderID       order
     * @param orderPrice    price
     */
    private void requestCreateOrder(String productionNo, String orderID, String orderPrice, String name, String idcard, String coins) {
        // productionNo is always sent, but each other field is added only when non-empty, so for
        // example an empty coins value is left out of the request.
        Map<String, Object> params = new HashMap<>();
        params.put("productionNo", productionNo);
        if (!TextUtils.isEmpty(orderID)) {
            params.put("orderId", orderID);
        }
        if (!TextUtils.isEmpty(orderPrice)) {
            params.put("orderPrice", orderPrice);
        }
        if (!TextUtils.isEmpty(name)) {
            params.put("username", name);
        }
        if (!TextUtils.isEmpty(idcard)) {
            params.put("idcard", idcard);
        }
        if (!TextUtils.isEmpty(coins)) {
            params.put("deseCoins", coins);
        }
        getHttpData("/ely/aliPay/createOrderPre", params, "outTradeNo", new ResultCallback<String>() {
            @Override
            public void onError(String errorNo, String msg) {
                // On failure the server message is shown, taps are re-enabled and the dialog
                // closes without any pay-state callback.
                showToast(msg);
                mIsClick = true;
                if (mPayMothodsDialog != null) {
                    mPayMothodsDialog.dismiss();
                }
            }

            @Override
            public void onResponse(String code, String msg, String oidOutTradeNo) {
                // An empty trade number starts no payment and only re-enables taps, leaving the
                // dialog open.
                if (!TextUtils.isEmpty(oidOutTradeNo)) {
                    mAliPayOrder = oidOutTradeNo;
                    // The trade number is stored first so that toPay's setH5PayData call receives
                    // it.
                    toPay(productionNo, orderID, orderPrice, name, idcard, coins);
                } else {
                    mIsClick = true;
                }
            }
        });
    }

    /**
     * Dispatches the payment by product type.
     */
    private void toPay(String pay_type, String pay_orderId, String pay_orderPrice, String pay_name, String pay_idcard, String pay_coins) {
        if (mAliPayUtil == null) {
            mAliPayUtil = new AliPayUtil(_mActivity);
        }
        // Runs before every dispatch so AliPayUtil always sees the current route and trade number.
        mAliPayUtil.setH5PayData(mIsH5Pay, mAliPayOrder);
        // Each case passes only the fields its method needs: "redPacket" and "shop" use the order
        // id, "coins" uses coins and price, and the three vip types pass price plus the type
        // itself. A type matching no case starts no payment.
        switch (pay_type) {
            case "anchorAuthMoney":
                mAliPayUtil.payDeposit(pay_orderPrice, pay_name, pay_idcard, mPayResultListener);
                break;
            case "redPacket":
                mAliPayUtil.payRedPacket(pay_orderId, mPayResultListener);
                break;
            case "vip_platinum":
            case "vip_diamonds":
            case "vip_gold":
                mAliPayUtil.payVip(pay_orderPrice, pay_type, mPayResultListener);
                break;
            case "shop":
                mAliPayUtil.payShop(pay_orderId, mPayResultListener);
                break;
            case "coins":
                mAliPayUtil.payCoin(pay_coins, pay_orderPrice, mPayResultListener);
                break;
        }
    }

    /**
     * Shared by every payment method; each outcome re-enables taps, notifies the dialog's callback
     * if one is set, and then dismisses the dialog.
     */
    private AliPayUtil.PayResultListener mPayResultListener = new AliPayUtil.PayResultListener() {
        @Override
        public void onPaySuccess(Object resultObj) {
            mIsClick = true;
            if (mPayMothodsDialog != null) {
                if (mPayMothodsDialog.getOnPayStateCallBack() != null) {
                    // Success reports the route flag and trade number so the receiver can tell
                    // which order was paid.
                    mPayMothodsDialog.getOnPayStateCallBack().onPaySuccess(mIsH5Pay, mAliPayOrder);
                }
            }
            if (mPayMothodsDialog != null) {
                mPayMothodsDialog.dismiss();
            }
        }

        @Override
        public void onPayError() {
            mIsClick = true;
            if (mPayMothodsDialog != null) {
                if (mPayMothodsDialog.getOnPayStateCallBack() != null) {
                    mPayMothodsDialog.getOnPayStateCallBack().onPayError();
                }
            }
            if (mPayMothodsDialog != null) {
                mPayMothodsDialog.dismiss();
            }
        }

        @Override
        public void onPayCancel() {
            mIsClick = true;
            if (mPayMothodsDialog != null) {
                if (mPayMothodsDialog.getOnPayStateCallBack() != null) {
                    mPayMothodsDialog.getOnPayStateCallBack().onPayCancel();
                }
            }
            // Unlike the other two outcomes, a cancel skips the dismiss once the fragment is
            // detached.
            if (mPayMothodsDialog != null && !isDetached()) {
                mPayMothodsDialog.dismiss();
            }
        }
    };

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Checks only when a trade number exists, the last route was H5 and the dialog is still
        // showing, which is the case when the user returns from the H5 payment page.
        if (!TextUtils.isEmpty(mAliPayOrder) && mIsH5Pay && mPayMothodsDialog != null && mPayMothodsDialog.isVisible()) {
            requestPayState();
        }
    }

    /**
     * @Describe request pay state
     */
    private void requestPayState() {
        // The loading tip is removed in both callbacks.
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        params.put("outTradeNo", mAliPayOrder);
        getHttpData("/ely/aliPay/payInfo", params, "payStatus", new ResultCallback<String>() {
            @Override
            public void onError(String errorNo, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String payStatus) {
                dismissTips();
                // Only the exact status "3" reports success and closes the dialog; any other
                // status leaves the dialog open without a message.
                if ("3".equals(payStatus)) {
                    if (mPayMothodsDialog != null && mPayMothodsDialog.getOnPayStateCallBack() != null) {
                        mPayMothodsDialog.getOnPayStateCallBack().onPaySuccess(mIsH5Pay, mAliPayOrder);
                    }
                    if (mPayMothodsDialog != null) {
                        mPayMothodsDialog.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops references on destroy; the list is also emptied because the adapter was given the
        // same list.
        if (mAliPayUtil != null) {
            mAliPayUtil = null;
        }
        if (mList != null) {
            mList.clear();
            mList = null;
        }
        mPayMothodsDialog = null;
    }

}
