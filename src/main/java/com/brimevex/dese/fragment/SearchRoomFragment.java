/*
 * Searches rooms by keyword, optionally limited to one anchor, showing results in a vertical paged
 * list above a search-history list. Keyword changes from the host SearchActivity are debounced:
 * each searchRoom call replaces the pending message 0 on a main-looper handler, and after 800 ms
 * of quiet the handler requests page 0, which runs requestSearchRoom through the list's load
 * callback. A successful response hides the history, merges results, records the keyword and may
 * show a content-level dialog. showSearchRecord goes the other way, clearing results and showing
 * the history again.
 */
package com.brimevex.dese.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.SearchActivity;
import com.brimevex.dese.adapter.SearchHistoryAdapter;
import com.brimevex.dese.adapter.SearchRoomAdapter;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.FragmentSearchRoomBinding;
import com.brimevex.dese.dialog.ContentLevelDialog;
import com.brimevex.dese.ui.login.bean.IMLoginCallBack;
import com.brimevex.http.bean.SearchRoomBean;
import com.brimevex.http.bean.SearchRoomTotalBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchRoomFragment extends BaseFragment<FragmentSearchRoomBinding> {

    private final List<SearchRoomBean> dataList = new ArrayList<>();
    /**
     * The current keyword; an empty string means none, and a null passed to searchRoom keeps the
     * previous keyword.
     */
    private String searchStr = "";
    /**
     * Taken from the ANCHOR_ID argument, with an empty string when absent, and sent as ownerId to
     * narrow the search.
     */
    private String anchorId;
    private SearchActivity parentActivity;
    private MyHandler handler;
    private SearchRoomAdapter adapter;
    private SearchHistoryAdapter historyAdapter;

    @Override
    protected FragmentSearchRoomBinding setViewBinding() {
        return FragmentSearchRoomBinding.inflate(getLayoutInflater());
    }

    /**
     * Any host other than SearchActivity is rejected, because history clicks call back into
     * parentActivity.onRecordSelected.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SearchActivity) {
            parentActivity = (SearchActivity) activity;
        } else {
            throw new IllegalArgumentException("The activity must be a SearchActivity!");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        parentActivity = null;
    }

    @Override
    protected void initViews(View rootView) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            anchorId = "";
        } else {
            anchorId = bundle.getString("ANCHOR_ID", "");
        }
        handler = new MyHandler(this);
        adapter = new SearchRoomAdapter(_mActivity, dataList);
        adapter.setChildClickListener((view, position) -> jumpToPerson(dataList.get(position).getAnchorId()));
        // A live room of the current user is ignored. When IM is already logged in the room opens
        // with no loading tips; otherwise it logs in first. Rooms that are not live open as
        // replays.
        adapter.setItemClickListener((view, position) -> {
            SearchRoomBean bean = dataList.get(position);
            if (bean.isLive()) {
                //如果是用户本人的直播间不能点击
                if(ZhAccount.getInstance().getUserId().equals(bean.getAnchorId())){
                    return;
                }
                if (NIMClient.getStatus() == StatusCode.LOGINED) {
                    jumpToLiveRoom(bean.getRoomId(), bean.isVideo());
                } else {
                    showLoadingTips();
                    ZhAccount.getInstance().loginIM(getActivity(), ZhAccount.getInstance().getUserId(), new IMLoginCallBack() {
                        @Override
                        public void onSuccess() {
                            dismissTips();
                            jumpToLiveRoom(bean.getRoomId(), bean.isVideo());
                        }

                        @Override
                        public void onFail(String msg) {
                            dismissTips();
                            showToast(msg);
                        }
                    });
                }
            } else {
                jumpToReplay(bean.getRoomId());
            }
        });
        mBinding.recyclerView.setAdvanceLoadEnable(true);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Every page request, first page or load-more, searches with whatever searchStr holds at
        // that moment.
        mBinding.recyclerView.setLoadDataCallback((pageIndex, pageSize, isLoadPage) -> requestSearchRoom(pageIndex, pageSize));

        historyAdapter = new SearchHistoryAdapter(_mActivity, 2);
        historyAdapter.setOnHistoryClickListener(record -> parentActivity.onRecordSelected(record));
        // Clearing the history hides its list.
        historyAdapter.setOnClearCallback(v -> {
            mBinding.recyclerViewHistory.setVisibility(View.GONE);
        });
        mBinding.recyclerViewHistory.setHasFixedSize(true);
        mBinding.recyclerViewHistory.setLayoutManager(new LinearLayoutManager(_mActivity));
        mBinding.recyclerViewHistory.setAdapter(historyAdapter);
        // Whether history shows at start depends only on whether the adapter already has records.
        mBinding.recyclerViewHistory.setVisibility(historyAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending debounced search so it cannot fire after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    public void searchRoom(String searchStr) {
        // Calls before attachment or before initViews has created the handler are ignored.
        if (!isAdded()) {
            return;
        }
        if (handler == null) {
            return;
        }
        if (searchStr != null) {
            this.searchStr = searchStr;
        }
        // Replacing the pending message debounces typing. Calls at 0 ms with "a" and at 300 ms
        // with "ab" leave one search, for "ab", starting at 1100 ms.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 800);
    }

    public void showSearchRecord() {
        if (!isAdded()) {
            return;
        }
        if (handler == null) {
            return;
        }
        // Clearing the keyword and the pending message keeps a delayed search from filling the
        // results again after the history is shown.
        searchStr = "";
        handler.removeMessages(0);
        mBinding.recyclerView.showContent();
        mBinding.recyclerViewHistory.setVisibility(View.VISIBLE);
        // 刷新列表数据
        dataList.clear();
        adapter.notifyDataSetChanged();
    }

    private void requestSearchRoom(int pageIndex, int pageSize) {
        HttpUtil.getInstance().cancelCall();
        Map<String, Object> param = new HashMap<>();
        // The server page is one-based, so pageIndex 0 is sent as page 1.
        param.put("page", pageIndex + 1);
        param.put("pageSize", pageSize);
        param.put("key", searchStr);
        // The remaining filters are sent empty, so only the keyword and ownerId narrow the
        // results.
        param.put("cityName", "");
        param.put("isNeedPay", "");
        param.put("labelCode", "");
        param.put("labelName", "");
        param.put("contentType", "");
        param.put("hotOrder", "");
        param.put("ownerId", anchorId);
        getHttpData("/ely/video/searchLiveRoomByPageEs", param, "", new ResultCallback<SearchRoomTotalBean>() {

            @Override
            public void onError(String code, String msg) {
                showToast(msg);
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String msg, SearchRoomTotalBean bean) {
                // A missing body or list only ends the load state, leaving the current results and
                // history as they are.
                if (bean == null || bean.getLiveReplayList() == null) {
                    mBinding.recyclerView.resetLoadState();
                    return;
                }
                mBinding.recyclerViewHistory.setVisibility(View.GONE);
                adapter.setSearchRoomTotalBean(bean);
                // This local list shadows the field; results are merged into the field through
                // SearchRoomFragment.this.dataList below.
                List<SearchRoomBean> dataList = bean.getLiveReplayList();
                // An empty first page shows the toast295 text in the error view.
                if (pageIndex == 0 && dataList.isEmpty()) {
                    mBinding.recyclerView.showError(getString(R.string.toast295));
                }
                if (dataList.size() > 0) {
                    mBinding.recyclerView.showContent();
                    mBinding.recyclerView.setVisibility(View.VISIBLE);
                }
                mBinding.recyclerView.loadFinishAndRefresh(SearchRoomFragment.this.dataList, dataList, adapter);
                // The keyword is added to history on every successful page with a non-empty
                // keyword, load-more pages included.
                if (!searchStr.equals("")) {
                    historyAdapter.addSearchHistory(searchStr);
                }
                // The content-level dialog is checked only for the first page, so loading more
                // pages does not open it again.
                if (pageIndex == 0 && bean.getUpgradeAlert() == 1) {
                    new ContentLevelDialog(_mActivity).show();
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_search;
    }

    /**
     * Static with a weak reference, so a delayed message does not keep the fragment alive.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<SearchRoomFragment> weakReference;

        private MyHandler(SearchRoomFragment fragment) {
            super(Looper.getMainLooper());
            this.weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            SearchRoomFragment fragment = weakReference.get();
            // The message is dropped if the fragment is gone, detached, has no binding, or its
            // activity is finishing or destroyed, because the handler runs later on the main
            // looper.
            if (fragment == null
                    || fragment._mActivity == null
                    || fragment._mActivity.isFinishing()
                    || fragment._mActivity.isDestroyed()
                    || !fragment.isAdded()
                    || fragment.mBinding == null) {
                return;
            }
            switch (msg.what) {
                // Message 0 is the only one sent here and starts the debounced search.
                case 0:
                    fragment.mBinding.recyclerView.requestFirstPage();
                    break;
            }
        }
    }
}
