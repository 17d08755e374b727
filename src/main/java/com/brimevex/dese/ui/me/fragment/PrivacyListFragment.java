/*
 * Shows the paged blacklist and lets the user unblock an entry or open its profile.
 * CommonRecyclerview calls the listener with a zero-based page index, and requestList fetches that
 * page and passes it to the list through the adapter. mListData then points at the adapter's data,
 * so item clicks can look up user IDs by position. Unblocking saves every ban flag as 0 on the
 * server, then reloads from the first page and removes the user from the NIM SDK's local
 * blacklist.
 */
package com.brimevex.dese.ui.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralravan.refreshlibrary.CommonRecyclerview;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseProgressFragment;
import com.brimevex.dese.databinding.TlFragmentMePrivacyListBinding;
import com.brimevex.dese.ui.me.adapter.PrivacyListAdapter;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 黑名单
 */
public class PrivacyListFragment extends BaseProgressFragment<TlFragmentMePrivacyListBinding> {

    private PrivacyListAdapter mPrivacyListAdapter;
    /**
     * Taken from the adapter after each successful page and null before the first one; no rows
     * exist to click until then.
     */
    private List<UserBean> mListData = null;
    private CommonRecyclerview.OnRecyclerViewListener mOnRecyclerViewListener = new CommonRecyclerview.OnRecyclerViewListener() {
        @Override
        public void onRequest(final int pageIndex, final int pageSize, final boolean isRefresh) {
            // isRefresh is ignored; pageIndex alone decides between first-page and load-more
            // handling.
            requestList(pageIndex, pageSize);
        }

        @Override
        public void onDataEmptyCallback(final boolean isLoadMore) {
            // When the callback reports isLoadMore as false, the error view is shown with the
            // load-failure text.
            if (!isLoadMore) {
                showError(getString(R.string.load_fail));
            }
        }
    };

    @Override
    public String getTitleText() {
        return getString(R.string.blacklist_privacy);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tl_fragment_me_privacy_list;
    }

    @Override
    protected void initViews(View view) {
        titleView.setVisibility(View.VISIBLE);
        // Kept across view recreation, so the same adapter is reused.
        if (mPrivacyListAdapter == null) {
            mPrivacyListAdapter = new PrivacyListAdapter(_mActivity);
        }
        mBinding.CommonRecyclerview.setRecyclerViewLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.CommonRecyclerview.setRecyclerListener(mOnRecyclerViewListener);
        // Starts the first onRequest call with page index 0.
        mBinding.CommonRecyclerview.requestFristPage();//触发自动加载下拉刷新
        OnClick();
        setRefresh();
    }

    @Override
    protected TlFragmentMePrivacyListBinding setViewBinding() {
        return TlFragmentMePrivacyListBinding.inflate(getLayoutInflater());
    }


    /**
     * 私密名单列表
     */
    private void requestList(int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // Server pages are one-based, so list page 0 is sent as pageNum 1.
        params.put("pageNum", pageIndex + 1);
        params.put("pageSize", pageSize);
        getHttpData("/ely/deseUserBan/blackList", params, "users", new ResultCallback<List<UserBean>>() {

            @Override
            public void onError(String code, String resultDes) {
                // A failure on the first page replaces the screen with the error view. Later pages
                // keep the loaded rows, toast the message and end load-more.
                if (pageIndex == 0) {
                    showError(resultDes);
                } else {
                    showToast(resultDes);
                    mBinding.CommonRecyclerview.loadMoreEnd(mPrivacyListAdapter);
                }
            }

            @Override
            public void onResponse(String code, String resultDes, List<UserBean> userBeans) {
                // Null and empty results are handled the same way.
                if (userBeans != null && userBeans.size() > 0) {

                    showContent();
                    mBinding.CommonRecyclerview.refreshListDatas(userBeans, mPrivacyListAdapter);
                    // Re-read after every refresh so the positions used by the click handler match
                    // the adapter's current list.
                    mListData = mPrivacyListAdapter.getData();

                } else {
                    if (pageIndex == 0) {
                        showError(getString(R.string.text80));
                    } else {
                        showToast(getString(R.string.text110));
                        mBinding.CommonRecyclerview.loadMoreEnd(mPrivacyListAdapter);
                    }
                }
            }
        });
    }

    private void OnClick() {
        // The listener is registered only once the adapter exists, which initViews ensures before
        // calling this.
        if (null != mPrivacyListAdapter) {
            mPrivacyListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_remove: //移除
                            // Position indexes mListData, which mirrors the adapter, so it maps to
                            // the clicked row.
                            requestSave(mListData.get(position).getUserId());
                            break;
                        case R.id.iv_head://头像
                            jumpToPerson(mListData.get(position).getUserId());
                            break;
                    }
                }
            });
        }
    }

    /**
     * 取消拉黑
     */
    private void requestSave(final String toUserId) {
        Map<String, Object> params = new HashMap<>();
        params.put("toUserId", toUserId);
        // Setting shield, interaction ban and message ban all to 0 lifts every restriction on this
        // user.
        params.put("ifShield", 0);
        params.put("banInteract", 0);
        params.put("banMessage", 0);
        getHttpData("/ely/deseUserBan/save", params, new ResultCallback<String>() {
            @Override
            public void onError(final String code, final String resultDes) {
                showToast(resultDes);

            }

            @Override
            public void onResponse(String code, String resultDes, String response) {
                // Reloads from page 0 so the unblocked user drops out of the list. The NIM
                // blacklist removal that follows passes the ID lowercased, while the server
                // request used it unchanged.
                mBinding.CommonRecyclerview.requestFristPage();
                //移除黑名单
                NIMClient.getService(FriendService.class).removeFromBlackList(toUserId.toLowerCase());
            }
        });
    }

    private void setRefresh() {
        // The error view's button retries from the first page, after both a load failure and an
        // empty first page.
        setErrorButtonClick(view -> mBinding.CommonRecyclerview.requestFristPage());
    }
}
