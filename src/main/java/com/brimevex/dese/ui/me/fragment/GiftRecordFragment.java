/*
 * Lists the gifts the user has sent, one page at a time, through AbnerRecyclerView. The list calls
 * onRequest with a zero-based page index, and requestList turns it into a one-based "page"
 * request. The "gifts" array from the response is handed to refreshListDatas together with the
 * shared adapter. An empty first page shows the error view, and its button asks the list for the
 * first page again.
 */
package com.brimevex.dese.ui.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseProgressFragment;
import com.brimevex.dese.bean.MsgGiftBean;
import com.brimevex.dese.databinding.DeseFragmentMePayGiftBinding;
import com.brimevex.dese.ui.me.adapter.GiftRecordAdapterOld;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftRecordFragment extends BaseProgressFragment<DeseFragmentMePayGiftBinding> {
    private GiftRecordAdapterOld mGiftRecordAdapter;
    private AbnerRecyclerView.OnRecyclerViewListener mOnRecyclerViewListener = new AbnerRecyclerView.OnRecyclerViewListener() {
        @Override
        public void onRequest(int pageIndex, int pageSize, boolean isRefreshRequest) {
            requestList(pageIndex);
        }

        @Override
        public void onDataEmptyCallback(boolean isLoadMore) {
            // Only an empty first load shows the error view; an empty load-more leaves the
            // existing rows in place.
            if (!isLoadMore) {
                showError(getString(R.string.text91));
            }
        }
    };

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_me_pay_gift;
    }

    @Override
    protected void initViews(View view) {
        // Created once and kept, so a re-created view reuses the same adapter.
        if (mGiftRecordAdapter == null)
            mGiftRecordAdapter = new GiftRecordAdapterOld(getActivity());
        mBinding.AbnerRecyclerView.setRecyclerViewLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mBinding.AbnerRecyclerView.setVertucalItemDecoration(_mActivity, R.drawable.list_divider);
        mBinding.AbnerRecyclerView.setRecyclerListener(mOnRecyclerViewListener);
        mBinding.AbnerRecyclerView.requestFristPage();
        setRefresh();
    }

    @Override
    protected DeseFragmentMePayGiftBinding setViewBinding() {
        return DeseFragmentMePayGiftBinding.inflate(getLayoutInflater());
    }

    /**
     * 获取送出的消息数据
     */
    private void requestList(int page) {
        Map<String, Object> param = new HashMap<>();
        // Converts the list's zero-based index, so index 0 requests page 1.
        param.put("page", page + 1);
        // Always asks for 10 rows; the pageSize passed to onRequest is not used here.
        param.put("pageSize", 10);

        getHttpData("/ely/giveGift/myMsgGifts", param, "gifts", new ResultCallback<List<MsgGiftBean>>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, List<MsgGiftBean> giveGiftMsgGiftInfoBeans) {
                // The content view is shown before the rows are handed to the list, even when the
                // list is empty.
                showContent();
                mBinding.AbnerRecyclerView.refreshListDatas(giveGiftMsgGiftInfoBeans, mGiftRecordAdapter);
            }
        });
    }

    private void setRefresh() {
        setErrorButtonClick(view -> mBinding.AbnerRecyclerView.requestFristPage());
    }
}
