/*
 * Shows the recharge screen. It loads pay configuration from the server, fills a list of recharge
 * packages and a list of pay methods, and sends the chosen package price and coin count to the
 * chosen pay route. requestPayData is the single refresh path. It runs on every onStart, after a
 * successful web pay result, on a pay-type change event and after an Alipay success, and its
 * callback rebuilds both lists and resets each selection to its first item. The current package
 * and pay type live in fields that requestOrder reads. A main-thread handler re-enables the pay
 * button and paces the red-packet polling that follows an Alipay success.
 */
package com.brimevex.dese.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.bean.AliPayBean;
import com.brimevex.dese.bean.AliResult;
import com.brimevex.dese.bean.ShareRedPackBean;
import com.brimevex.dese.databinding.DeseFragmentPayBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.event.EventAuthSuccess;
import com.brimevex.dese.event.EventNotBindPhone;
import com.brimevex.dese.event.EventRechargeSuccess;
import com.brimevex.dese.event.EventRefPayType;
import com.brimevex.dese.event.EventWXPaySuccess;
import com.brimevex.dese.ui.me.adapter.PayMealAdapter;
import com.brimevex.dese.ui.me.adapter.PayMethodAdapter;
import com.brimevex.dese.ui.me.bean.PayMethodBean;
import com.brimevex.dese.ui.me.fragment.CdKeyFragment;
import com.brimevex.dese.ui.me.fragment.ExchangeFragment;
import com.brimevex.dese.ui.me.fragment.PremiumAccountFragment;
import com.brimevex.dese.ui.me.fragment.QQPayFragment;
import com.brimevex.dese.ui.me.fragment.SharePayWebFragment;
import com.brimevex.dese.ui.me.fragment.TranslateFragment;
import com.brimevex.dese.utils.AliPayUtil;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.JsonUtils;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.bean.PayMealBean;
import com.brimevex.http.bean.PayTotalBean;
import com.brimevex.http.util.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity<DeseFragmentPayBinding> {

    private PayMealAdapter payMealAdapter;
    private PayMethodAdapter payTypeAdapter;
    /**
     * Price string of the selected package. It is shown on the pay button and sent as the order
     * amount, and requestOrder returns early while it is empty.
     */
    private String currentMealPrice; //当前选中的充值金额
    /**
     * Coin count of the selected package, sent together with the price as deseCoins on every pay
     * route.
     */
    private int currentMealTotalGold; //当前选中的充值金额对应的德币金额
    /**
     * Code of the selected pay method, matched in requestOrder; "h5" marks the extra entry that is
     * appended after the server's codes.
     */
    private String currentPayType;//支付方式
    /**
     * Reused and cleared on each load, so the item listener, which reads it by position, always
     * sees the list currently shown.
     */
    private List<PayMethodBean> payTypeList;

    private MyHandler handler;
    /**
     * Last successful config response. The pay routes read their URLs and limits from it, so
     * ordering only works after the first load succeeds.
     */
    private PayTotalBean mPayTotalBean;
    /**
     * Delay in ms before the next red-packet query. It grows by 1000 each time the handler takes a
     * message, and polling stops once it passes 5000.
     */
    private int mRedPackRequestTime = 1000;
    /**
     * Activity code from the FROM_CODE_H5 extra. It is appended as actCode to every pay URL and
     * passed to the Alipay call, and stays null when the extra is absent.
     */
    private String fromCodeH5;

    @Override
    protected String getTitleText() {
        return getString(R.string.text486);
    }

    @Override
    protected DeseFragmentPayBinding setViewBinding(ViewGroup parent) {
        return DeseFragmentPayBinding.inflate(getLayoutInflater(), parent, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_pay;
    }

    @Override
    protected void initViews() {
        mBinding.DeseOuterScrollView.smoothScrollTo(0, 20);
        // Registered here and unregistered in onDestroy, so the event subscribers below only run
        // while this screen exists.
        EventBusUtil.getInstance().register(this);
        // Created before any click can reach requestOrder, which posts to this handler.
        handler = new MyHandler(this);

        titleView.setVisibility(View.VISIBLE);
        titleView.setRightText(getString(R.string.contact_customer_service));
        titleView.setRightClickListener(v -> jumpToCustomer());

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromCodeH5 = bundle.getString("FROM_CODE_H5");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart refreshes the balance and both lists whenever the screen becomes
        // visible again, for example on return from the premium, CD-KEY or exchange screens.
        requestPayData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().unregister(this);
        // Drops the pending button re-enable and red-packet messages so none of them fire after
        // the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 256 is the request code used by jumpToWebView and by h5Pay's in-app web page; results
        // with any other code are ignored.
        if (requestCode == 256 && data != null) {
            boolean payStatus = data.getBooleanExtra("pay_status", false);
            if (payStatus) {//支付成功
                //H5支付成功并绑定手机号的，更新本地数据
                ZhAccount.getInstance().touristBindPhone(this);
                requestPayData();
            }
        }
    }

    //微信支付成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventWXPaySuccess event) {
        // These guards skip the event when the screen is already closing; the same check is used
        // by the other two subscribers.
        if (event != null && !isFinishing() && !isDestroyed()) {
            finish();
        }
    }

    //支付方式改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventRefPayType event) {
        if (event != null && !isFinishing() && !isDestroyed()) {
            requestPayData();
        }
    }

    //没有绑定手机号的前往绑定
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventNotBindPhone event) {
        if (event != null && !isFinishing() && !isDestroyed()) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setContentFirst(getString(R.string.pay_bind_title));
            confirmDialog.setContentSecond(getString(R.string.pay_bind_content));
            confirmDialog.setConfirmText(getString(R.string.pay_bind_tobind));
            confirmDialog.setConfirmListener(v -> {
                BaseFragmentActivity.startCommonActivity(this, TranslateFragment.class, false, null);
            });
            confirmDialog.show();
        }
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnPay:  //支付
                requestOrder();
                break;
            case R.id.rl_premium:  //高级号码充值
                // The premium screen needs the nice-id type from the loaded config, so the click
                // is ignored until a load has succeeded.
                if (mPayTotalBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("common", mPayTotalBean.getNiceIdType());
                    BaseFragmentActivity.startCommonActivity(this, PremiumAccountFragment.class, false, bundle);
                }
                break;
            case R.id.rlCdKey:  //CD-KEY兑换
                BaseFragmentActivity.startCommonActivity(this, CdKeyFragment.class, false, null);
                break;
            case R.id.rlExchange: //收益兑换
                BaseFragmentActivity.startCommonActivity(this, ExchangeFragment.class, false, null);
                break;
            case R.id.imgPremium: //高级号码活动领取入口
                if (mPayTotalBean != null && !TextUtils.isEmpty(mPayTotalBean.getNiceAdH5Url())) {
                    jumpToWebView(mPayTotalBean.getNiceAdH5Url());
                }
                break;
            case R.id.imgPayProject:  //代付资源广告位
                if (mPayTotalBean != null && !TextUtils.isEmpty(mPayTotalBean.getPayHelpAdUrl())) {
                    jumpToWebView(mPayTotalBean.getPayHelpAdUrl());
                }
                break;
            case R.id.tvCustomer:  //联系客服
                jumpToCustomer();
                break;
            default:
                break;
        }
    }

    private void jumpToWebView(String webUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", webUrl);
        // Opened for result with code 256, so a successful payment inside the web page reaches
        // onActivityResult and triggers a reload.
        BaseFragmentActivity.startCommonActivity(this, SharePayWebFragment.class, false, bundle, 256);
    }

    /**
     * 请求支付相关数据
     */
    private void requestPayData() {
        // The pay-method label shows a loading text here; onError replaces it with the failure
        // text and setPayMethod with the normal label.
        showLoadingTips();
        mBinding.tvPayMothod.setText(getString(R.string.text1507));
        getHttpData("/ely/sysConfig/queryPayType", new HashMap<>(), new ResultCallback<PayTotalBean>() {
            @Override
            public void onError(String code, String message) {
                dismissTips();
                showToast(message);
                mBinding.tvPayMothod.setText(getString(R.string.toast49));
            }

            @Override
            public void onResponse(String code, String message, PayTotalBean response) {
                dismissTips();
                // Stored before the views are filled, because setPayMethod reads the H5 entry's
                // name and icon from this field rather than from its argument.
                mPayTotalBean = response;
                //端内支付显示金额
                mBinding.tvBalance.setText(String.valueOf(response.getCurrentGoldNum()));
                //高级号码充值显示
                mBinding.rlPremium.getRoot().setVisibility(response.isShowNiceReceive() ? View.VISIBLE : View.GONE);
                //CD-KEY兑换显示 | 德币兑换显示
                mBinding.rlCdKey.setVisibility(response.isShowCDKeyChange() ? View.VISIBLE : View.GONE);
                mBinding.rlExchange.setVisibility(response.isShowIncomeChange() ? View.VISIBLE : View.GONE);

                //德币兑换显示金额
                mBinding.tvExchange.setText(getString(R.string.with_string_text55, String.valueOf(response.getIncomeChangeGold())));
                //高级号码活动图片显示
                ImageLoaderUtils.getInstance().load(context, response.getNiceAdImageUrl(), mBinding.imgPremium);
                //充值列表
                setPayMealData(response.getPayMealList());
                //支付方式
                setPayMethod(response);

                initOtherPayText(response);
            }
        });
    }

    private void initOtherPayText(PayTotalBean response) {
        // The row is shown only when the config has link text. The tips text is followed by that
        // link text in colour, and clicking it opens the href in an external viewer only when the
        // href is non-empty.
        if (response == null || CommonUtil.isNull(response.getOfficialUrlView())) {
            mBinding.tvOtherPay.setVisibility(View.GONE);
        } else {
            mBinding.tvOtherPay.setVisibility(View.VISIBLE);
            MySpanBuilder builder = new MySpanBuilder(response.getOfficialTips());
            builder.appendColorAndClick_(response.getOfficialUrlView(), context.getResources().getColor(R.color.c_31b2ee), new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (!TextUtils.isEmpty(response.getOfficialUrlHref())) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(response.getOfficialUrlHref());
                        intent.setData(content_url);
                        context.startActivity(intent);
                    }
                }
            });
            mBinding.tvOtherPay.setText(builder);
            // LinkMovementMethod is what routes touches on the text to the ClickableSpan; without
            // it the link does not react.
            mBinding.tvOtherPay.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 设置充值列表
     */
    private void setPayMealData(List<PayMealBean> list) {
        // With no packages, the old adapter contents and the selection fields stay as they were
        // and only the header text changes.
        if (list.isEmpty()) {
            mBinding.tvMeal.setText(getString(R.string.load_fail));
            return;
        }
        if (payMealAdapter == null) {
            payMealAdapter = new PayMealAdapter(this);
        }
        // The adapter is kept across reloads; each load gives it the new list and attaches it
        // again.
        payMealAdapter.setData(list);
        mBinding.ListView.setAdapter(payMealAdapter);
        // Each load resets the selection to the first package. For a list of 6, 30 and 98, the
        // button shows 6 after a reload even if 30 had been picked.
        currentMealPrice = list.get(0).getPrice();
        currentMealTotalGold = list.get(0).getTotalCoin();
        mBinding.btnPay.setText(getString(R.string.with_string_text50, currentMealPrice));
        payMealAdapter.setNum(0);
        payMealAdapter.notifyDataSetChanged();
        mBinding.ListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The listener captures this call's list, so a position always indexes the list the
        // adapter was given.
        mBinding.ListView.setOnItemClickListener((parent, view, position, id) -> {//点击充值项目
            currentMealPrice = list.get(position).getPrice(); //获取当前选中的充值对应的充值金额
            currentMealTotalGold = list.get(position).getTotalCoin(); //当前选中的充值金额对应的德币金额
            mBinding.btnPay.setText(getString(R.string.with_string_text50, currentMealPrice)); //设置支付按钮金额
            payMealAdapter.setNum(position); //设置当前选中的充值项目索引
            payMealAdapter.notifyDataSetChanged(); //更新布局
        });
    }

    /**
     * 设置支付方式
     */
    private void setPayMethod(PayTotalBean response) {
        // On an empty list the earlier methods and currentPayType stay in place and only a toast
        // appears.
        if (response.getPayTypeList().isEmpty()) {
            showToast(getString(R.string.toast49));
            return;
        }
        if (payTypeAdapter == null) {
            payTypeAdapter = new PayMethodAdapter(this);
        }
        if (payTypeList == null) {
            payTypeList = new ArrayList<>();
        }
        mBinding.tvPayMothod.setText(getString(R.string.text776));
        payTypeList.clear();
        // Known server codes map to a label and an icon, and unknown codes are skipped, so the
        // shown order follows the server's order.
        for (String payType : response.getPayTypeList()) {
            switch (payType) {
                case "4"://支付宝
                    payTypeList.add(new PayMethodBean(getString(R.string.pay_app_title), R.mipmap.dese_ic_zhifubao_xhdpi, null, payType));
                    break;
                case "8"://QQ钱包
                    payTypeList.add(new PayMethodBean(getString(R.string.text2000), R.mipmap.dese_ic_qq_xhdpi, null, payType));
                    break;
                case "9"://微信
                    payTypeList.add(new PayMethodBean(getString(R.string.text213), R.mipmap.dese_ic_wechatzhifu_xhdpi, null, payType));
                    break;
                case "10"://支付宝H5
                    payTypeList.add(new PayMethodBean(getString(R.string.text215), R.mipmap.dese_ic_zhifubao_xhdpi, null, payType));
                    break;
                case "13"://stripe支付
                    payTypeList.add(new PayMethodBean(getString(R.string.stripe), R.mipmap.zhifu_icon_stripe, null, payType));
                    break;
                default:
                    break;
            }
        }
        // The H5 entry uses a remote icon URL instead of a drawable, plus the code "h5", which
        // requestOrder checks against amount limits.
        if (response.isShowH5pay()) { //H5支付单独加到底部
            payTypeList.add(new PayMethodBean(mPayTotalBean.getH5PayName(), 0, mPayTotalBean.getH5PayIconUrl(), "h5"));
        }
        payTypeAdapter.setData(payTypeList);
        mBinding.ListViewPay.setAdapter(payTypeAdapter);
        mBinding.ListViewPay.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // As with packages, every load selects the first method again.
        currentPayType = payTypeList.get(0).getPayType();
        payTypeAdapter.setNum(0);
        payTypeAdapter.notifyDataSetChanged();
        mBinding.ListViewPay.setOnItemClickListener((parent, view, position, id) -> {//点击支付方式
            currentPayType = payTypeList.get(position).getPayType(); //获取当前选中的支付方式
            payTypeAdapter.setNum(position); //设置当前选中的支付方式索引
            payTypeAdapter.notifyDataSetChanged(); //更新布局
        });
    }

    /**
     * 立即下单
     */
    private void requestOrder() {
        // Both checks return before the button is disabled, so a missing selection leaves the
        // button clickable.
        if (TextUtils.isEmpty(currentMealPrice)) {//未选择充值项目
            return;
        }
        if (TextUtils.isEmpty(currentPayType)) {//未选择支付方式
            return;
        }
        // Disabled to block repeat orders. Routes that open another screen enable it again at
        // once, while the Alipay route waits for message 1 sent at the end.
        mBinding.btnPay.setEnabled(false);
        switch (currentPayType) {
            case "4": //阿里APP支付
                aliPayOrder(currentMealTotalGold, currentMealPrice);
                break;
            case "8"://qq支付
                requestQQPayH5URL(currentMealTotalGold, currentMealPrice);
                mBinding.btnPay.setEnabled(true);
                break;
            case "10": //阿里H5支付
                aLiWap(currentMealTotalGold, currentMealPrice);
                mBinding.btnPay.setEnabled(true);
                break;
            case "9": //微信H5支付
                wxWap(currentMealTotalGold, currentMealPrice);
                mBinding.btnPay.setEnabled(true);
                break;
            case "h5":
                // The price is parsed as a double and must lie in [min, max). With a min of 10 and
                // a max of 500, 9.9 and 500 are refused with a toast, while 10 up to 499.99 go on
                // to h5Pay.
                if (Double.parseDouble(currentMealPrice) < mPayTotalBean.getH5PayMinAmount()) {//判断最低充值
                    showToast(getString(R.string.with_int_text77, mPayTotalBean.getH5PayMinAmount()));
                    mBinding.btnPay.setEnabled(true);
                    return;
                } else if (Double.parseDouble(currentMealPrice) >= mPayTotalBean.getH5PayMaxAmount()) {//判断最高充值
                    showToast(getString(R.string.pay_text, mPayTotalBean.getH5PayMaxAmount()));
                    mBinding.btnPay.setEnabled(true);
                    return;
                } else {
                    h5Pay(currentMealTotalGold, currentMealPrice);
                    mBinding.btnPay.setEnabled(true);
                }
                break;
            default:
                break;
        }
        // Sent for every route that reaches here; message 1 re-enables the pay button after one
        // second. The early returns in the h5 branch skip it, but they have already re-enabled the
        // button.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    private void requestQQPayH5URL(int deseCoins, String amount) {
        showLoadingTips();
        Map<String, Object> body = new HashMap<>();
        body.put("amount", amount);
        body.put("deseCoins", String.valueOf(deseCoins));
        getHttpData("/ely/ddzf/wappay", body, "outPayUrl", new ResultCallback<String>() {
            @Override
            public void onError(String code, String message) {
                dismissTips();
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, String outPayUrl) {
                if (!TextUtils.isEmpty(outPayUrl)) {
                    // Chooses ? or & depending on whether the returned URL already has a query
                    // before actCode is added.
                    String separate = outPayUrl.contains("?") ? "&" : "?";
                    outPayUrl += separate + "&actCode=" + fromCodeH5;
                    Bundle bundle = new Bundle();
                    bundle.putString("webUrl", outPayUrl);
                    BaseFragmentActivity.startCommonActivity(context, QQPayFragment.class, false, bundle);
                    dismissTips();
                    // The screen closes right after the web page opens, so the result of the QQ
                    // payment never comes back here.
                    finish();
                } else {
                    dismissTips();
                    showToast(getString(R.string.load_fail));
                }
            }
        });
    }

    /**
     * 微信H5支付
     */
    private void wxWap(int deseCoins, String amount) {
        // Builds the WeChat H5 URL from the configured base URL plus user id, coins, price and
        // actCode. The page opens in QQPayFragment and this screen closes.
        String sourceUrl = mPayTotalBean.getWXH5Url()
                + "?userId=" + ZhAccount.getInstance().getUserId()
                + "&deseCoins=" + deseCoins
                + "&orderPrice=" + amount
                + "&actCode=" + fromCodeH5;
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", sourceUrl);
        BaseFragmentActivity.startCommonActivity(this, QQPayFragment.class, false, bundle);
        dismissTips();
        finish();
    }

    /**
     * 阿里H5支付
     */
    private void aLiWap(int deseCoins, String amount) {
        // Same flow as wxWap, but with the Alipay H5 base URL from the config.
        String sourceUrl = mPayTotalBean.getAliH5Url()
                + "?userId=" + ZhAccount.getInstance().getUserId()
                + "&deseCoins=" + deseCoins
                + "&orderPrice=" + amount
                + "&actCode=" + fromCodeH5;
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", sourceUrl);
        BaseFragmentActivity.startCommonActivity(this, QQPayFragment.class, false, bundle);
        dismissTips();
        finish();
    }

    /**
     * H5支付
     */
    private void h5Pay(int deseCoins, String amount) {
        // The result lies in 1000..9999. nextInt gives 0..9999 and values up to 1000 are raised by
        // 1000, so 0 becomes 1000 and 1000 becomes 2000.
        int success = new Random().nextInt(10000);
        if (success <= 1000) {
            success += 1000;
        }
        //进行h5跳转支付
        String url = mPayTotalBean.getH5PayUrl()
                + "?userId=" + ZhAccount.getInstance().getUserId()
                + "&deseCoins=" + deseCoins
                + "&orderPrice=" + amount
                + "&sourceType=android"
                + "&returnUrl=index&success=" + success
                + "&actCode=" + fromCodeH5;
        // With the browser option the page runs outside the app and no result comes back.
        // Otherwise StripeWebActivity opens with request code 256, which feeds onActivityResult.
        if (mPayTotalBean.isH5UseBrowser()) { //调用系统浏览器跳转
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("WEB_VIEW_URL", url);
            IntentUtil.gotoActivityForResult(this, StripeWebActivity.class, bundle, 256);
        }
        dismissTips();
    }

    /**
     * 支付宝支付
     */
    private void aliPayOrder(int deseCoins, String amount) {
        // The coin count is passed as a string with the price and actCode, and the listener is
        // told the outcome; cancel and error are ignored, leaving the button to message 1.
        new AliPayUtil(this).payCoin(String.valueOf(deseCoins), amount, fromCodeH5, new AliPayUtil.PayResultListener() {
            @Override
            public void onPaySuccess(Object object) {
                // The balance reloads straight away; the cast below treats the success object as
                // an AliPayBean.
                requestPayData(); //支付成功后刷新一次数据
                AliPayBean bean = (AliPayBean) object;
                // An isLucky of 1 starts the red-packet poll: a loading tip is shown and the first
                // query is queued after mRedPackRequestTime ms.
                if (bean.getIsLucky() == 1) {//需要领取红包
                    showLoadingTips();
                    setMessage(object);
                }
                EventBusUtil.getInstance().post(new EventRechargeSuccess());
                //支付后设置isAuth为1
                ZhAccount.getInstance().getLoginUserBean().setIsAuth(1);
                ZhAccount.getInstance().refreshUserInfo(context);
                EventBusUtil.getInstance().post(new EventAuthSuccess());
            }

            @Override
            public void onPayCancel() {
            }

            @Override
            public void onPayError() {
            }
        });
    }

    /**
     * Queues message 0, carrying the pay bean, after the current mRedPackRequestTime delay.
     */
    private void setMessage(Object arg) {
        Message msg = new Message();
        msg.what = 0;
        msg.obj = arg;
        handler.sendMessageDelayed(msg, mRedPackRequestTime);
    }

    /**
     * Static and holding the activity through a WeakReference, so delayed messages don't keep a
     * closed screen in memory. It runs on the main looper, so handleMessage can touch views.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<PayActivity> weakReference;

        private MyHandler(PayActivity payActivity) {
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(payActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages for an activity that is collected, finishing or destroyed are dropped.
            PayActivity payActivity = weakReference.get();
            if (payActivity == null) {
                return;
            }
            if (payActivity.isFinishing()) {
                // Activity is finishing, just do nothing
                return;
            }
            if (payActivity.isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0://领取红包，累计次数
                    // Traced from the start value of 1000: the first message waits 1000 ms and
                    // raises the value to 2000, and each unclaimed reply then waits the current
                    // value and raises it again. Queries run at 2000, 3000, 4000 and 5000, and the
                    // message that reaches 6000 ends the poll without a query.
                    payActivity.mRedPackRequestTime += 1000;
                    if (payActivity.mRedPackRequestTime <= 5000) {
                        payActivity.requestShareRedPack((AliPayBean) msg.obj);
                    }
                    break;
                case 1:
                    payActivity.mBinding.btnPay.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 查询支付宝订单的红包领取状态，未领取则继续轮询
     */
    private void requestShareRedPack(AliPayBean bean) {
        // The pay result JSON kept under "result" in the bean's map is parsed to get the order's
        // out trade number.
        String result = (String) bean.getMap().get("result");
        AliResult aliResult = JsonUtils.shareJsonUtils().parseJson2Obj(result, AliResult.class);
        // If parsing yields null, no query is made and no message is queued, so the poll ends
        // here.
        if (aliResult != null) {
            Map<String, Object> body = new HashMap<>();
            body.put("outTradeNo", aliResult.getAlipay_trade_app_pay_response().getOut_trade_no());
            getHttpData("/ely/deseShareRedPacket/getSelfChangeRedPacket", body, new ResultCallback<ShareRedPackBean>() {
                @Override
                public void onError(String code, String message) {
                    dismissTips();
                    showToast(message);
                }

                @Override
                public void onResponse(String code, String message, ShareRedPackBean response) {
                    dismissTips();
                    // A claimed packet stops polling by clearing every queued message; any other
                    // value queues the next check with the longer delay.
                    if (response.getHasRedPacket() == 1) {//已经领取红包
                        dismissTips();
                        handler.removeCallbacksAndMessages(null);
                    } else {
                        setMessage(bean);
                    }
                }
            });
        }
    }

}
