/*
 * Shows one shop order, loaded by the id passed in the "common" argument, and lets the user
 * finish, delete, cancel or pay for it and copy its order or express number. getOrder fetches the
 * order and hands it to initUI, which stores it in mOrderListBean, fills the views and picks the
 * visible action rows from the status string. Finish, cancel and a successful payment each call
 * getOrder again with isFirst false, so only the list data is swapped; a successful delete closes
 * the activity instead. A main-looper MyHandler shares mCancelTime with the fragment: message 1
 * ticks the unpaid countdown each second, and message 2 reveals the content. onViewClick reads
 * mOrderListBean, so its buttons need a first successful load.
 */
package com.brimevex.dese.ui.me.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseProgressFragment;
import com.brimevex.dese.bean.CustomerServiceUrlBean;
import com.brimevex.dese.databinding.DeseFragmentMeOrderDetailBinding;
import com.brimevex.dese.dialog.PayMothodsDialog;
import com.brimevex.dese.ui.me.adapter.OrderProAdapter;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.http.bean.OrderListBean;
import com.brimevex.http.util.ResultCallback;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class OrderDetailFragment extends BaseProgressFragment<DeseFragmentMeOrderDetailBinding> {
    /**
     * Formats a millisecond count as minutes:seconds; the UTC zone set in the initializer makes it
     * read the value as a plain duration, with no local offset added, so 90000 shows "01:30".
     * Hours are not in the pattern, so 3700000 shows "01:40".
     */
    private SimpleDateFormat minforamt = new SimpleDateFormat("mm:ss");
    {
        minforamt.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    private OrderProAdapter mOrderProAdapter;
    private OrderListBean mOrderListBean;
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Static, holding the fragment only weakly, so queued delayed messages do not keep a closed
     * fragment in memory.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<OrderDetailFragment> weakReference;

        private MyHandler(OrderDetailFragment fragment) {
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Drops the message if the fragment was collected, its activity is gone, finishing or
            // destroyed, or it is no longer added, so mBinding is only touched while the views are
            // live.
            OrderDetailFragment fragment = weakReference.get();
            if (fragment == null) return;
            if (fragment._mActivity == null) return;
            if (fragment._mActivity.isFinishing()) return;
            if (fragment._mActivity.isDestroyed()) return;
            if (!fragment.isAdded()) return;


            switch (msg.what) {
                case 1:
                    // Countdown until the unpaid order is cancelled
                    if (fragment.mCancelTime > 0) {
                        fragment.mCancelTime -= 1000;
                        String mTime = fragment.minforamt.format(fragment.mCancelTime);

                        fragment.mBinding.tvOrderTime.setText(mTime);
                        sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
                case 2:
                    // Sent by initUI one second after each load, so it runs again on every reload.
                    fragment.showContent();
                    break;
            }
        }
    }

    @Override
    protected void initViews(View view) {
        // isFirst true makes initUI set up the RecyclerView; later reloads pass false.
        getOrder(getArguments().getString("common"), true);
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        // btlConnon is shared: for "wait_receive" it confirms receipt, and for every other status
        // that shows it, it deletes. initUI sets its label to match.
        switch (view.getId()) {
            case R.id.btlConnon:
                if ("wait_receive".equals(mOrderListBean.getStatus())) {
                    finishOrder(mOrderListBean.getTid());
                } else {
                    delOrder(mOrderListBean.getTid());
                }
                break;
            case R.id.btnCancel:
                cancelOrder(mOrderListBean.getTid());
                break;
            case R.id.btnBuy:
                showPayPopWindow();
                break;
            case R.id.btnCopy:
                copy(mBinding.tvOrderNo.getText().toString());
                break;
            case R.id.tvOrderExpress:
                copy(mBinding.tvOrderExpress.getText().toString());
                break;
        }
    }

    /**
     * On success it reloads in place; errors only toast, with no loading tip.
     */
    private void finishOrder(final String orderId) {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("orderId", orderId);
        getHttpData("/ely/order/finish", mParams, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                getOrder(orderId, false);
            }
        });
    }

    /**
     * The order no longer exists after a delete, so on success the host activity is closed rather
     * than reloaded.
     */
    private void delOrder(final String orderId) {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("orderId", orderId);
        getHttpData("/ely/order/delete", mParams, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                showToast(R.string.toast2);
                _mActivity.finish();
            }
        });
    }

    /**
     * The loading tip is dismissed on both paths before the toast; a reload follows success so the
     * status rows and countdown follow the server's new state.
     */
    private void cancelOrder(final String orderId) {
        showLoadingTips();
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("orderId", orderId);
        getHttpData("/ely/order/cancel", mParams, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                dismissTips();
                showToast(R.string.toast24);
                getOrder(orderId, false);
            }
        });
    }

    private void showPayPopWindow() {
        aliPayOrder(mOrderListBean.getTid());
    }

    /**
     * Passes "shop" and the order id to the dialog through its arguments. On success it re-fetches
     * by the current mOrderListBean tid, not by payOrderId; cancel and error leave the screen as
     * is.
     */
    private void aliPayOrder(final String orderId) {
        PayMothodsDialog mPayDialog = new PayMothodsDialog();
        Bundle args = new Bundle();
        args.putString("pay_type", "shop");
        args.putString("pay_orderId", orderId);
        mPayDialog.setArguments(args);
        mPayDialog.setPayStateCallBack(new PayMothodsDialog.onPayStateCallBack() {
            @Override
            public void onPaySuccess(boolean success, String payOrderId) {
                getOrder(mOrderListBean.getTid(), false);
            }

            @Override
            public void onPayCancel() {

            }

            @Override
            public void onPayError() {

            }
        });
        mPayDialog.show(_mActivity.getSupportFragmentManager(), "PayMothodsDialog");
    }

    /**
     * Errors only toast; since showContent is reached only through initUI, a failed first load
     * leaves the content unrevealed.
     */
    private void getOrder(String orderId, final boolean isFirst) {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("orderId", orderId);
        getHttpData("/ely/order/getOrder", mParams, "order", new ResultCallback<OrderListBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, OrderListBean data) {
                initUI(data, isFirst);
            }
        });
    }

    private void initUI(OrderListBean orderListBean, boolean isFirst) {
        mOrderListBean = orderListBean;
        // The express row needs both number and company; if either is empty the whole row is
        // hidden.
        if (!TextUtils.isEmpty(orderListBean.getExpressNo()) && !TextUtils.isEmpty(orderListBean.getExpressCompany())) {
            mBinding.llExpress.setVisibility(View.VISIBLE);
            mBinding.tvExpressName.setText(orderListBean.getExpressCompany());
            mBinding.tvOrderExpress.setText(orderListBean.getExpressNo());
        } else {
            mBinding.llExpress.setVisibility(View.GONE);
        }
        // The decoration and layout manager are added only on the first load, because adding the
        // decoration again on each reload would stack dividers. The else branch relies on the
        // adapter created here.
        if (isFirst) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
            mBinding.RecyclerView.addItemDecoration(new DefaultItemDecoration(0xfff4f4f4));
            mBinding.RecyclerView.setLayoutManager(linearLayoutManager);
            if (mOrderProAdapter == null) {
                mOrderProAdapter = new OrderProAdapter();
            }
            mOrderProAdapter.setListData(orderListBean.getDetails());
            mBinding.RecyclerView.setAdapter(mOrderProAdapter);
        } else {
            mOrderProAdapter.setListData(orderListBean.getDetails());
        }
        mBinding.tvOrderState.setText(orderListBean.getStatusName());
        mBinding.llAddress.rlSName.setVisibility(View.VISIBLE);
        mBinding.llAddress.tvName.setText(getString(R.string.with_string_text32, orderListBean.getExpressUser()));
        mBinding.llAddress.tvAddress.setTextColor(Color.parseColor("#333333"));
        mBinding.llAddress.tvAddress.setText(getString(R.string.with_string_text46, orderListBean.getExpressAdress()));
        mBinding.llAddress.tvPhone.setText(orderListBean.getExpressPhone());
        mBinding.llAddress.imgIcon2.setVisibility(View.GONE);
        // Fees are divided by 100f and prefixed with the fullwidth yen sign, so 1250 shows "￥12.5"
        // and 1200 shows "￥12.0".
        mBinding.deseIncludeMarketPrice.tvFreight.setText("\uffe5" + (orderListBean.getExpressFee() / 100f));
        mBinding.deseIncludeMarketPrice.tvProductPrice.setText("\uffe5" + (orderListBean.getProductTotalFee() / 100f));
        mBinding.tvTotalPrice.setText("\uffe5" + (orderListBean.getTotalFee() / 100f));
        mBinding.tvOrderNo.setText(orderListBean.getOrderNo());
        mBinding.tvSubTime.setText(orderListBean.getCreateTime());
        // "finish" and "cancel" show btlConnon with the same label, "wait_receive" shows it with
        // another, and "finish" and "wait_receive" also show the pay time and the customer-service
        // title action. "unpay" shows the pay row and starts the countdown. Any other status hides
        // the action rows and timer but leaves the pay-time row as it was.
        if ("finish".equals(orderListBean.getStatus())) {
            mBinding.llWaitPay.setVisibility(View.GONE);
            mBinding.rlConnon.setVisibility(View.VISIBLE);
            mBinding.btlConnon.setText(getString(R.string.text496));
            mBinding.llPayTime.setVisibility(View.VISIBLE);
            mBinding.llTime.setVisibility(View.GONE);
            initRight();
        } else if ("cancel".equals(orderListBean.getStatus())) {
            mBinding.llWaitPay.setVisibility(View.GONE);
            mBinding.rlConnon.setVisibility(View.VISIBLE);
            mBinding.btlConnon.setText(getString(R.string.text496));
            mBinding.llPayTime.setVisibility(View.GONE);
            mBinding.llTime.setVisibility(View.GONE);
        } else if ("unpay".equals(orderListBean.getStatus())) {
            mBinding.llWaitPay.setVisibility(View.VISIBLE);
            mBinding.rlConnon.setVisibility(View.GONE);
            mBinding.llPayTime.setVisibility(View.GONE);
            mBinding.llTime.setVisibility(View.VISIBLE);
            setTime(orderListBean.getCancelLastSec());
        } else if ("wait_receive".equals(orderListBean.getStatus())) {
            mBinding.llWaitPay.setVisibility(View.GONE);
            mBinding.rlConnon.setVisibility(View.VISIBLE);
            mBinding.btlConnon.setText(getString(R.string.text458));
            mBinding.llPayTime.setVisibility(View.VISIBLE);
            mBinding.llTime.setVisibility(View.GONE);
            initRight();
        } else {
            mBinding.llWaitPay.setVisibility(View.GONE);
            mBinding.rlConnon.setVisibility(View.GONE);
            mBinding.llTime.setVisibility(View.GONE);
        }
        mBinding.tvPayMothod.setText(orderListBean.getPayTypeName());
        mBinding.tvPayTime.setText(orderListBean.getPayTime());
        // Content is revealed one second after the views are filled.
        mHandler.sendEmptyMessageDelayed(2, 1000);
    }

    /**
     * Only the "finish" and "wait_receive" branches add this title action.
     */
    private void initRight() {
        titleView.setVisibility(View.VISIBLE);
        titleView.setRightText(getString(R.string.text606));
        titleView.setRightClickListener(v -> {
            requestCustomerUrl();
        });
    }

    private void requestCustomerUrl() {
        showLoadingTips();
        // Sends empty parameters; on success the URL and client id go to CommonUtil.toCustomer,
        // and a null result only dismisses the tip.
        getHttpData("/ely/index/kf", new HashMap<>(), new ResultCallback<CustomerServiceUrlBean>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, CustomerServiceUrlBean data) {
                dismissTips();
                if (data != null) {
                    CommonUtil.toCustomer(getActivity(), data.getCustomerServiceUrl(), data.getClientId());
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_me_order_detail;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text605);
    }


    @Override
    protected DeseFragmentMeOrderDetailBinding setViewBinding() {
        return DeseFragmentMeOrderDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Remaining milliseconds before the unpaid order is cancelled; set by setTime and decremented
     * by MyHandler.
     */
    private long mCancelTime;

    /**
     * Takes seconds and stores milliseconds. Pending ticks are removed first, so a reload does not
     * start a second chain that would run the countdown twice as fast.
     */
    private void setTime(int time) {
        mCancelTime = time * 1000;
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Clears both countdown ticks and the pending showContent message so neither runs
            // after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void copy(String str) {
        ClipboardManager clipboard = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        clipboard.setText(str.trim());
        showToast(R.string.toast25);
    }

}
