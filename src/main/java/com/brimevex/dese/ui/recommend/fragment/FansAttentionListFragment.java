/*
 * Shows one paged list of users for the user id passed in the arguments: fans when the type is
 * 280, attention otherwise. initViews sets the list to pages of 20 starting at index 0 and asks
 * for the first page; the list then calls onRequest, which sends requestList to one of two
 * endpoints and passes the result back to the list to fill the adapter. mList points at the
 * adapter's items so a row tap can find its user and open that profile, unless it is the signed-in
 * user. An empty first page shows one of four messages chosen by list type and whether the list
 * belongs to the signed-in user.
 */
package com.brimevex.dese.ui.recommend.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseProgressFragment;
import com.brimevex.dese.bean.FansListBean;
import com.brimevex.dese.databinding.DeseFragmentRecommenFansBinding;
import com.brimevex.dese.ui.recommend.adapter.FansAttentionListAdapterOld;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FansAttentionListFragment extends BaseProgressFragment<DeseFragmentRecommenFansBinding> {

    private int mEnterType = 0;//280 粉丝 281 关注
    private String mUserID;

    private FansAttentionListAdapterOld mAttentionListAdapter;
    private List<FansListBean> mList;

    @Override
    protected DeseFragmentRecommenFansBinding setViewBinding() {
        return DeseFragmentRecommenFansBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(View view) {
        Bundle bundle = getArguments();
        // The arguments must exist and hold "userId" and "common"; FansListActivity.newFragment
        // sets both.
        mUserID = bundle.getString("userId");
        mEnterType = bundle.getInt("common");
        if (mAttentionListAdapter == null) {
            mAttentionListAdapter = new FansAttentionListAdapterOld(getActivity());
        }
        // Page indexes start at 0 here; requestList adds 1 before sending.
        mBinding.AbnerRecyclerView.initPageInfo(0, 20);
        mBinding.AbnerRecyclerView.setRecyclerViewLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mBinding.AbnerRecyclerView.setRecyclerListener(mOnRecyclerViewListener);
        mBinding.AbnerRecyclerView.requestFristPage();
        setRefresh();
        onClick();
    }

    private void onClick() {
        if (mAttentionListAdapter != null) {
            mAttentionListAdapter.setOnItemClick(new FansAttentionListAdapterOld.OnItemClick() {
                @Override
                public void itemClick(int position) {
                    // mList is set only after a response, which is also when rows first appear, so
                    // a tap always has a list to read.
                    if (!ZhAccount.getInstance().getUserId().equals(mList.get(position).getUserId())) {
                        jumpToPerson(mList.get(position).getUserId());
                    }
                }
            });
        }
    }

    //data==============================================================================================

    private void requestList(final int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // The server's pages start at 1, so index 0 is sent as page 1 and index 2 as page 3.
        params.put("page", pageIndex + 1);//页码
        params.put("pageSize", pageSize);//每页数据条数
        params.put("findUserId", mUserID);
        // Any type other than 280 selects the attention endpoint; the same test picks the key
        // passed along with the URL.
        String url = (mEnterType == 280 ? "/ely/userFans/fans" : "/ely/userFans/subscribeList");
        getHttpData(url, params, mEnterType == 280 ? "fans" : "subscribeList", new ResultCallback<List<FansListBean>>() {
            @Override
            public void onError(String code, String msg) {
                // A failed first page replaces the content with the error view and its retry
                // button; a failed later page only shows a toast, so rows already loaded stay
                // visible.
                if (pageIndex == 0) {
                    showError(msg);
                } else {
                    showToast(msg);
                }
            }

            @Override
            public void onResponse(String code, String msg, List<FansListBean> list) {
                showContent();
                mBinding.AbnerRecyclerView.refreshListDatas(list, mAttentionListAdapter);
                // Holds the adapter's own list rather than a copy of the response, so a tapped
                // position matches the row shown.
                mList = mAttentionListAdapter.getItemLists();
            }
        });
    }

    //监听、刷新
    private AbnerRecyclerView.OnRecyclerViewListener mOnRecyclerViewListener = new AbnerRecyclerView.OnRecyclerViewListener() {
        @Override
        public void onRequest(int page, int pageSize, boolean isRefresh) {
            requestList(page, pageSize);
        }

        @Override
        public void onDataEmptyCallback(boolean isLoadMore) {
            // Only an empty first page shows a message; an empty load-more page is ignored.
            if (!isLoadMore) {
                String msg;
                if (mEnterType == 280) {
                    if (ZhAccount.getInstance().getUserId().equals(mUserID)) {
                        msg = getString(R.string.text120);
                    } else {
                        msg = getString(R.string.text100);
                    }
                } else {
                    if (ZhAccount.getInstance().getUserId().equals(mUserID)) {
                        msg = getString(R.string.text121);
                    } else {
                        msg = getString(R.string.text102);
                    }
                }
                showError(msg);
            }
        }
    };

    private void setRefresh() {
        // Retry restarts from the first page instead of repeating the page that failed.
        setErrorButtonClick(v -> mBinding.AbnerRecyclerView.requestFristPage());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_recommen_fans;
    }
}
