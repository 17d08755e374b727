/*
 * Lists monthly income records page by page and links to the received-gifts screen. initViews sets
 * up the title bar, creates the adapter and asks the AbnerRecyclerView for its first page. The
 * list listener forwards each page request to requestList, which posts to the month-income
 * endpoint. The result either refreshes the adapter or shows the empty layout, and pull-to-load is
 * switched off on the list.
 */
package com.brimevex.dese.ui.me.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.FragmentProfitDetailBinding;
import com.brimevex.dese.ui.me.adapter.ProfitDetailAdapterOld;
import com.brimevex.http.bean.WithdrawDetailBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ProfitDetailFragment extends BaseFragment<FragmentProfitDetailBinding> {

    private ProfitDetailAdapterOld mProfitDetailAdapter;

    private LinkedList<WithdrawDetailBean> mLinkedList;

    /**
     * onDataEmptyCallback toasts only when the empty result comes from a refresh, not from a
     * load-more.
     */
    private AbnerRecyclerView.OnRecyclerViewListener mOnRecyclerViewListener = new AbnerRecyclerView.OnRecyclerViewListener() {
        @Override
        public void onRequest(final int pageIndex, final int pageSize, final boolean isRefresh) {
            requestList(pageIndex, pageSize);
        }

        @Override
        public void onDataEmptyCallback(final boolean isLoadMore) {
            if (!isLoadMore) {
                showToast(getString(R.string.toast210));
            }
        }
    };

    @Override
    protected void initViews(View view) {

        initHeader();

        mProfitDetailAdapter = new ProfitDetailAdapterOld(getActivity());

        mBinding.recyclerView.setRecyclerViewLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setRecyclerListener(mOnRecyclerViewListener);
        // Turns off the pull-to-load gesture; the first page is still requested explicitly below.
        mBinding.recyclerView.setPullLoadEnable(false);
        mBinding.recyclerView.requestFristPage();//触发自动加载下拉刷新
    }

    private void initHeader() {
        titleView.setVisibility(View.VISIBLE);
        titleView.setRightText(getString(R.string.text490));
        // Opens MeGiftFragment in the common host activity with gift_type set to
        // "receive_goft_type".
        titleView.setRightClickListener(view -> {
            //跳转到礼物列表
            Bundle bundle = new Bundle();
            bundle.putString("gift_type", "receive_goft_type");
            BaseFragmentActivity.startCommonActivity(_mActivity, MeGiftFragment.class, false, bundle);
        });
    }

    private void requestList(int pageIndex, int pageSize) {
        // Skips the request when the fragment is not attached, since the loading tips and the
        // callbacks below need a host.
        if (!isAdded()){
            return;
        }
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        // The zero-based list index becomes a one-based "page" parameter, e.g. index 0 is sent as
        // page 1.
        params.put("page", pageIndex + 1);
        params.put("pageSize", pageSize);
        getHttpData("/ely/deseUserDrawMoney/monthIncomeList", params, "monthIncomeList", new ResultCallback<List<WithdrawDetailBean>>() {

            @Override
            public void onError(String code, String resultDes) {
                dismissTips();
                // Only a failed first page shows the empty layout; later failures just toast and
                // keep the existing rows.
                if (pageIndex == 0) {
                    mBinding.rlEmptyRoot.setVisibility(View.VISIBLE);
                } else {
                    showToast(resultDes);
                }
            }

            @Override
            public void onResponse(String code, String resultDes, List<WithdrawDetailBean> dataList) {
                dismissTips();
                if (dataList != null && dataList.size() > 0) {
                    // The empty layout is hidden whenever a page has data, since an earlier
                    // failure may have shown it.
                    mBinding.rlEmptyRoot.setVisibility(View.GONE);
                    mBinding.recyclerView.refreshListDatas(dataList, mProfitDetailAdapter);
                    mLinkedList = mProfitDetailAdapter.getItemLists();

                } else {
                    // An empty later page changes nothing on screen.
                    if (pageIndex == 0) {
                        mBinding.rlEmptyRoot.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text491);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_profit_detail;
    }

    @Override
    protected FragmentProfitDetailBinding setViewBinding() {
        return FragmentProfitDetailBinding.inflate(getLayoutInflater());
    }

}
