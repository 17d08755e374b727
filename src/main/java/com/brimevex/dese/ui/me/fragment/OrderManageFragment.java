/*
 * Lists the user's orders page by page for one status filter and runs the same order actions from
 * each row. AbnerRecyclerView calls onRequest, getOrder posts that page with mStatus, and the
 * result is handed back through refreshListDatas together with mOrderManageAdapter. Successful
 * actions, setStatus and an EventAddressPick event all restart from the first page. Tapping a row
 * opens OrderDetailFragment with the order id under "common". The fragment registers with the
 * event bus in initViews and unregisters in onDestroy.
 */
package com.brimevex.dese.ui.me.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.DeseFragmentMeOrderManageBinding;
import com.brimevex.dese.dialog.PayMothodsDialog;
import com.brimevex.dese.event.EventAddressPick;
import com.brimevex.dese.ui.me.adapter.OrderManageAdapterOld;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.bean.OrderListBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单
 */
public class OrderManageFragment extends BaseFragment<DeseFragmentMeOrderManageBinding> {

    private OrderManageAdapterOld mOrderManageAdapter;
    /**
     * Sent as the "status" parameter on each page request; "all" until setStatus changes it.
     */
    private String mStatus = "all";

    /**
     * Before the views exist only the value is stored, and the first request in initViews then
     * uses it.
     */
    public void setStatus(String status) {
        this.mStatus = status;
        if (mBinding != null) {
            if (mBinding.AbnerRecyclerView != null) {
                mBinding.AbnerRecyclerView.requestFristPage();
            }
        }
    }

    @Override
    protected void initViews(View view) {
        EventBusUtil.getInstance().register(this);
        // The adapter is created before onClick so its listener has something to attach to.
        if (mOrderManageAdapter == null) {
            mOrderManageAdapter = new OrderManageAdapterOld(_mActivity);
        }
        mBinding.AbnerRecyclerView.setRecyclerViewLayoutManager(new LinearLayoutManager(_mActivity));
        mBinding.AbnerRecyclerView.setRecyclerListener(mOnRecyclerViewListener);
        mBinding.AbnerRecyclerView.requestFristPage();
        onClick();
    }

    @Override
    protected DeseFragmentMeOrderManageBinding setViewBinding() {
        return DeseFragmentMeOrderManageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_me_order_manage;
    }

    /**
     * onDataEmptyCallback shows the error tip only for an empty first page, not for an empty
     * load-more.
     */
    private AbnerRecyclerView.OnRecyclerViewListener mOnRecyclerViewListener = new AbnerRecyclerView.OnRecyclerViewListener() {
        @Override
        public void onRequest(int pageIndex, int pageSize, boolean isRefresh) {
            getOrder(pageIndex, pageSize);
        }

        @Override
        public void onDataEmptyCallback(boolean isLoadMore) {
            if (!isLoadMore) {
                showErrorTips(getString(R.string.toast210));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventAddressPick event) {
        // Any non-null event reloads from the first page; its contents are not read.
        if (event != null) {
            mBinding.AbnerRecyclerView.requestFristPage();
        }
    }

    private void onClick() {
        if (mOrderManageAdapter != null) {
            mOrderManageAdapter.setOrderViewOnclick(new OrderManageAdapterOld.OnOrderViewOnclick() {
                @Override
                public void OnRightClick(String name, String state, String orderId, int pos) {
                    // The right button pays for "unpay" and confirms receipt for "wait_receive";
                    // other states do nothing.
                    if ("unpay".equals(state)) {
                        showPayPopWindow(orderId, name);
                    } else if ("wait_receive".equals(state)) {
                        finishOrder(orderId);
                    }
                }

                @Override
                public void OnLeftClick(String state, String orderId, int pos) {
                    // The left button deletes finished, cancelled or closed orders and cancels
                    // unpaid ones; other states do nothing.
                    if ("finish".equals(state) || "cancel".equals(state)
                            || "close".equals(state)) {
                        delOrder(orderId);
                    } else if ("unpay".equals(state)) {
                        cancelOrder(orderId);
                    }
                }

                @Override
                public void OnItemClick(OrderListBean orderListBean, int pos) {
                    Bundle bundle = new Bundle();
                    bundle.putString("common", orderListBean.getTid());
                    BaseFragmentActivity.startCommonActivity(_mActivity, OrderDetailFragment.class, false, bundle);
                }
            });
        }
    }

    private void showPayPopWindow(String orderId, String name) {
        aliPayOrder(orderId);
    }

    /**
     * On success the list reloads from the first page; cancel and error do nothing.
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
                mBinding.AbnerRecyclerView.requestFristPage();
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
     * On success the list reloads with no toast, unlike cancelOrder.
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
                mBinding.AbnerRecyclerView.requestFristPage();
            }
        });
    }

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
                mBinding.AbnerRecyclerView.requestFristPage();
            }
        });
    }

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
                mBinding.AbnerRecyclerView.requestFristPage();
            }
        });
    }

    private void getOrder(final int pager, final int pagerSize) {
        Map<String, Object> mParams = new HashMap<>();
        // The list's page index is zero-based and the server's is one-based, so pageIndex 0 is
        // sent as page 1.
        mParams.put("page", pager + 1);
        mParams.put("pageSize", pagerSize);
        mParams.put("status", mStatus);
        getHttpData("/ely/order/list", mParams, "list", new ResultCallback<List<OrderListBean>>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, List<OrderListBean> data) {
                // A non-empty page hides the empty view; an empty result shows it only when it is
                // the first page, so an empty load-more leaves it hidden.
                if (data != null && data.size() > 0) {
                    mBinding.rlNull.setVisibility(View.GONE);
                    mBinding.AbnerRecyclerView.refreshListDatas(data, mOrderManageAdapter);
                }else {
                    if (pager == 0) {
                        mBinding.rlNull.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

}
