/*
 * Shows the current user's withdrawal records in a paged AbnerRecyclerView, together with a total
 * amount. The list asks mOnRecyclerViewListener for pages, and the listener forwards each request
 * to requestList. requestList posts to myDraws with a one-based page, writes the total into
 * tvTotalPick and passes the records with the adapter to refreshListDatas. The retry button on the
 * error view requests the first page again.
 */
package com.brimevex.dese.ui.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseProgressFragment;
import com.brimevex.dese.databinding.DeseFragmentMePayWithdrawBinding;
import com.brimevex.dese.ui.me.adapter.WithdrawAdapterOld;
import com.brimevex.http.bean.PickRecordTotalBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class WithdrawFragment extends BaseProgressFragment<DeseFragmentMePayWithdrawBinding> {

    private WithdrawAdapterOld mWithdrawAdapter;

    @Override
    protected DeseFragmentMePayWithdrawBinding setViewBinding() {
        return DeseFragmentMePayWithdrawBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(View view) {

        // The adapter is created only once and reused if initViews runs again while the fragment
        // instance survives.
        if (mWithdrawAdapter == null) {
            mWithdrawAdapter = new WithdrawAdapterOld(getActivity());
        }
        mBinding.AbnerRecyclerView.setRecyclerViewLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mBinding.AbnerRecyclerView.setVertucalItemDecoration(_mActivity,R.drawable.list_divider);
        mBinding.AbnerRecyclerView.setRecyclerListener(mOnRecyclerViewListener);
        // requestFristPage is the list widget's own method name; it starts loading through
        // onRequest.
        mBinding.AbnerRecyclerView.requestFristPage();
        setErrorButtonClick(v -> mBinding.AbnerRecyclerView.requestFristPage());
    }

    /**
     * 请求数据
     */
    private void requestList(final int page, final int pageSize) {
        Map<String, Object> map = new HashMap<>();
        // The list's page index is zero-based, and the server expects one-based pages, e.g. index
        // 0 is sent as page 1.
        map.put("page", page + 1);
        map.put("pageSize", pageSize);

        getHttpData("/ely/deseUserDrawMoney/myDraws", map, new ResultCallback<PickRecordTotalBean>() {
            @Override
            public void onError(String code, String message) {
                // A failure on the first page shows the error view, while later pages only show a
                // toast and keep the rows already loaded.
                if (page == 0) {
                    showError(message);
                } else {
                    showToast(message);
                }
            }

            @Override
            public void onResponse(String code, String message, PickRecordTotalBean pickRecordTotalBean) {
                showContent();
                // The total text is overwritten on every page response, not only on the first
                // page.
                mBinding.tvTotalPick.setText(getString(R.string.with_string_text115, pickRecordTotalBean.getTotalPick()));
                mBinding.AbnerRecyclerView.refreshListDatas(pickRecordTotalBean.getPickRecordList(), mWithdrawAdapter);//完成数据处理
            }

        });
    }

    /**
     * 列表数据监听
     */
    private AbnerRecyclerView.OnRecyclerViewListener mOnRecyclerViewListener = new AbnerRecyclerView.OnRecyclerViewListener() {
        @Override
        public void onRequest(int page, int pageSize, boolean isRefresh) {
            requestList(page, pageSize);
        }

        @Override
        public void onDataEmptyCallback(boolean loadMore) {
            // Only an empty first load shows the empty-state error; an empty later page adds no
            // message.
            if (!loadMore) {
                showError(getString(R.string.text90));
            }
        }
    };

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_me_pay_withdraw;
    }
}
