/*
 * Runs Alipay payments in two steps: first it asks the server for the payment host, then it either
 * creates an order and hands it to the Alipay SDK, or opens a browser page that pays through H5.
 * The public pay, payCoin, payVip, payRedPacket, payShop and payDeposit methods each store the
 * listener and build a parameter map. They then go through requectCreateOrder, whose result is
 * handled by aliPay on a worker thread and then by MyHandler on the main looper, which reports to
 * the listener through handlerPayResult. Call setH5PayData before paying if the H5 path is wanted,
 * because the flag and order number it sets are read once the host lookup returns. requestPay is a
 * separate path that takes an already signed order string and reports a plain boolean.
 */
package com.brimevex.dese.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.bean.AliPayBean;
import com.brimevex.dese.bean.AliPayPathBean;
import com.brimevex.dese.ui.me.bean.AliPayResult;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class AliPayUtil {

    /**
     * Each entry point overwrites this field, so if two payments overlap on one instance, both
     * outcomes go to the listener set last.
     */
    private PayResultListener mPayResultListener = null;
    /**
     * Held weakly so that pending HTTP callbacks and payment threads do not keep the Activity
     * alive; every use calls get() again because it may return null later.
     */
    private WeakReference<Activity> mActivity;

    public AliPayUtil(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    /**
     * 获取阿里支付的域名和Api路径
     *
     */
    public void getAliPayHostAndApiPath(ResultCallback<AliPayPathBean> resultCallback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("deseCoins", "2100");
        // The caller's callback is reached only with non-null data; an error or an empty body ends
        // here in a toast and never reaches resultCallback.onError.
        HttpUtil.getInstance().post(mActivity.get(), "/ely/aliPay/payOfDomain", paramMap, new ResultCallback<AliPayPathBean>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastUtil.show(mActivity.get(), errorMsg);
            }

            @Override
            public void onResponse(String serverTime, String retMsg, AliPayPathBean data) {
                if (data != null) {
                    resultCallback.onResponse(serverTime, retMsg, data);
                } else {
                    ToastUtil.show(mActivity.get(), R.string.toast22);
                }
            }
        });
    }

    /**
     * 充值符综合方法
     *
     * @param url               创建订单的接口路径
     * @param paramMap          请求参数
     * @param payResultListener 支付回调
     */
    public void pay(String url, Map paramMap, PayResultListener payResultListener) {
        this.mPayResultListener = payResultListener;
        // urlPath is only used on the SDK branch, where it is appended to the host from the
        // lookup; the H5 branch ignores it.
        requectCreateOrder(url, paramMap);
    }


    /**
     * 充值普通方法（用于充值界面充值使用）
     */
    public void payCoin(String deseCoins, String orderPrice, PayResultListener payResultListener) {
        this.mPayResultListener = payResultListener;
        aliPayOrderCoin(deseCoins, orderPrice);
    }


    public void payCoin(String deseCoins, String orderPrice, String actCode, PayResultListener payResultListener) {
        this.mPayResultListener = payResultListener;
        aliPayOrderCoin(deseCoins, orderPrice, actCode);
    }


    /**
     * 充值
     *
     * @param deseCoins
     * @param orderPrice
     */
    private void aliPayOrderCoin( String deseCoins, String orderPrice) {
        // Passing an empty string means the request map always has an actCode key, even when there
        // is no activity code.
        aliPayOrderCoin(deseCoins, orderPrice, "");
    }


    /**
     * 充值普通方法（用于充值界面充值使用）
     *
     * @param actCode 活动CODE 或 1 元秒杀
     */
    private void aliPayOrderCoin(String deseCoins, String orderPrice, String actCode) {

        // The map is handed to requectCreateOrder, which on the H5 path also adds token and
        // outTradeNo entries to it.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userId", ZhAccount.getInstance().getUserId());
        paramMap.put("orderPrice", orderPrice);
        paramMap.put("deseCoins", deseCoins);
        paramMap.put("actCode", actCode);
        if (mIsH5Pay) {
            requectCreateOrder("/aliPay/createOrder", paramMap);
        } else {
            requectCreateOrder("/aliPay/createOrder", paramMap);
        }
    }


    /**
     * 支付VIP
     *
     * @param orderPrice 支付金额
     */
    public void payVip(String orderPrice, String productionNo, PayResultListener payResultListener) {
        this.mPayResultListener = payResultListener;
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userId", ZhAccount.getInstance().getUserId());
        paramMap.put("orderPrice", orderPrice);
        // Unlike the coin request, this map has no deseCoins or actCode; productionNo comes from
        // the caller.
        paramMap.put("productionNo", productionNo);
        requectCreateOrder("/aliPay/createOrder", paramMap);
    }


    /**
     * 红包
     */
    public void payRedPacket(String orderId, PayResultListener payResultListener) {
        this.mPayResultListener = payResultListener;
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userId", ZhAccount.getInstance().getUserId());
        paramMap.put("orderId", orderId);
        // The fixed productionNo values here and in payShop and payDeposit are what separate these
        // orders from each other, because all of them post to the same createOrder path.
        paramMap.put("productionNo", "redPacket");

        requectCreateOrder("/aliPay/createOrder", paramMap);
    }

    /**
     * 商品
     */
    public void payShop(String orderId, PayResultListener payResultListener) {
        this.mPayResultListener = payResultListener;
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userId", ZhAccount.getInstance().getUserId());
        paramMap.put("orderId", orderId);
        paramMap.put("productionNo", "shop");

        requectCreateOrder("/aliPay/createOrder", paramMap);
    }

    /**
     * 主播申请保证金
     * @param orderPrice 金额
     */
    public void payDeposit(String orderPrice,String username,String idcard, PayResultListener payResultListener) {
        this.mPayResultListener = payResultListener;
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userId", ZhAccount.getInstance().getUserId());
        paramMap.put("orderPrice", orderPrice);
        paramMap.put("productionNo", "anchorAuthMoney");
        paramMap.put("username", username);
        paramMap.put("idcard", idcard);

        requectCreateOrder("/aliPay/createOrder", paramMap);
    }



    /**
     * Always runs the host lookup first; the order request, or the browser hand-off, starts only
     * from inside that lookup's successful response.
     */
    private void requectCreateOrder(String urlPath, Map paramMap) {
        //创建订单之前，先获取阿里支付的域名和API
        getAliPayHostAndApiPath(new ResultCallback<AliPayPathBean>() {
            @Override
            public void onResponse(String serverTime, String retMsg, AliPayPathBean data) {

                //aliPay on H5
                if (mIsH5Pay) {
                    // The H5 URL is built from the returned server URL plus a fixed path. The
                    // return stops the SDK order request from also being sent.
                    requestH5Pay(paramMap, data.getServerUrl() + "/aliPay/payOrderH5");
                    return;
                }
                //aliPay on SDK
                HttpUtil.getInstance().post(mActivity.get(), data.getServerUrl()+ urlPath, paramMap, new ResultCallback<AliPayBean>() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        ToastUtil.show(mActivity.get(), errorMsg);
                        if (null != mPayResultListener) {
                            mPayResultListener.onPayError();
                        }
                    }

                    @Override
                    public void onResponse(String serverTime, String retMsg, AliPayBean result) {
                        // There is no null check on result, so whatever the HTTP layer delivers is
                        // passed straight to aliPay.
                        aliPay(result);
                    }
                });
            }

            // getAliPayHostAndApiPath never forwards onError to its callback, so this body is not
            // reached; failures show up only as that method's toast.
            @Override
            public void onError(String errorCode, String errorMsg) {

            }
        });
    }


    /**
     * The default of false selects the SDK path. Only setH5PayData changes it, and it stays in
     * effect for every later payment on this instance.
     */
    private boolean mIsH5Pay = false;
    /**
     * If setH5PayData was never called, this is null, and aliH5Pay writes it into the URL as the
     * text "null" through String.valueOf.
     */
    private String mAliPayOrder;

    public void setH5PayData(boolean isH5Pay, String aliPayOrder) {
        mIsH5Pay = isH5Pay;
        mAliPayOrder = aliPayOrder;
    }

    private void requestH5Pay(Map<String, Object> paramMap, String urlPath) {
        if (null == mActivity.get()) {
            return;
        }
        // These entries go into the caller's own map object, so a map reused for another call
        // keeps them.
        paramMap.put("token", ZhAccount.getInstance().getToken());
        paramMap.put("outTradeNo", mAliPayOrder);
        aliH5Pay(paramMap, urlPath);
    }


    /**
     * 服务端未输入游戏密码，h5页支付宝充值
     *
     * @param orderNo
     */
    public void requestRetrieveH5Pay(String orderNo) {

        Context context = mActivity.get();
        if (null == context) {
            return;
        }
        // This URL is built from HttpUtil's base address and skips the host lookup that the order
        // methods use.
        String url = HttpUtil.getInstance().getUrlHead(context) + "/ely/aliPay/accountRetrievalByAlipayH5";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderNo", orderNo);
        // Puts the current time in milliseconds into the query, so each call produces a different
        // URL.
        paramMap.put("temptime", System.currentTimeMillis());

        aliH5Pay(paramMap, url);
    }

    private void aliH5Pay(Map<String, Object> paramMap, String urlPath) {

        StringBuilder stringBuilder = new StringBuilder(urlPath);
        stringBuilder.append("?encClose=true&");
        for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
            String key = Uri.encode(entry.getKey());
            String value = Uri.encode(String.valueOf(entry.getValue()));
            stringBuilder.append(key + "=" + value + "&");

        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri
                .parse(stringBuilder.toString());
        intent.setData(content_url);
        mActivity.get().startActivity(intent);

    }


    /**
     * Independent of the order flow: no listener and no toast. The callback is skipped when it is
     * null or when the Activity is gone by the time payV2 returns, and it runs on the UI thread
     * with success true only for status "9000".
     */
    public void requestPay(final String orderInfo, final PayResultCallback callback) {
        new Thread(() -> {
            PayTask alipay = new PayTask(mActivity.get());
            // payV2 blocks until the Alipay flow ends, which is why it runs on a new thread
            // instead of the main thread.
            Map<String, String> result = alipay.payV2(orderInfo, true);
            AliPayResult aliPayResult = new AliPayResult(result);
            String resultStatus = aliPayResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (null == callback) {
                return;
            }
            Activity activity = mActivity.get();
            if (null == activity) {
                return;
            }
            activity.runOnUiThread(() -> {
                boolean success = TextUtils.equals("9000", resultStatus);
                callback.onResult(success);
            });
        }).start();
    }



    /**
     * One handler per instance. It is bound to the main looper, so handlerPayResult always runs on
     * the UI thread, whichever thread sent the message.
     */
    private MyHandler mHandler = new MyHandler(this);

    private void aliPay(final AliPayBean aliPayBean) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity.get());
                String orderInfo = aliPayBean.getOrderString();
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // The SDK result map is stored back into the bean so that a single message object
                // carries both the order and its outcome.
                aliPayBean.setMap(result);
                Message msg = new Message();
                // 0 is the only what value that MyHandler acts on.
                msg.what = 0;
                msg.obj = aliPayBean;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * The class is static and holds a weak reference, so a queued message does not keep AliPayUtil
     * alive; if the instance has been collected, the result is dropped without notice.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<AliPayUtil> weakReference;

        private MyHandler(AliPayUtil aliPayUtil) {
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(aliPayUtil);
        }

        @Override
        public void handleMessage(Message msg) {
            AliPayUtil aliPayUtil = weakReference.get();
            if (null == aliPayUtil) {
                return;
            }
            if (msg.what == 0) {
                AliPayBean aliPayBean = (AliPayBean) msg.obj;
                aliPayUtil.handlerPayResult(aliPayBean);
            }
        }
    }


    /**
     * Maps the SDK status onto the listener. "9000" shows a toast if the Activity still exists,
     * then calls onPaySuccess with the bean. "8000" calls onPayError. Any other status, null
     * included, calls onPayCancel, because TextUtils.equals treats null as unequal.
     */
    private void handlerPayResult(AliPayBean aliPayBean) {
        AliPayResult payResult = new AliPayResult(aliPayBean.getMap());
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            Activity activity = mActivity.get();
            if (null != activity) {
                ToastUtil.show(activity, activity.getString(R.string.toast21));
            }
            if (null != mPayResultListener) {
                mPayResultListener.onPaySuccess(aliPayBean);
            }
        } else if (TextUtils.equals(resultStatus, "8000")) {
            if (null != mPayResultListener) {
                mPayResultListener.onPayError();
            }
        } else {
            if (null != mPayResultListener) {
                mPayResultListener.onPayCancel();
            }
        }
    }


    /**
     * The callback type for requestPay only; it gets true just when the SDK status equals "9000".
     */
    @FunctionalInterface
    public interface PayResultCallback {
        void onResult(boolean success);
    }


    /**
     * onPaySuccess receives the AliPayBean typed as Object; onPayError is also called when the SDK
     * order request fails over HTTP.
     */
    public interface PayResultListener {
        void onPaySuccess(Object bean);

        void onPayError();

        void onPayCancel();

    }
}
