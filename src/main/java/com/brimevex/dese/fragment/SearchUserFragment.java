/*
 * Runs a paged, filterable user search inside SearchActivity, driven by a delayed keyword and
 * three drop-down filters. Text arrives through searchUser, which restarts an 800 ms timer on the
 * main-thread MyHandler. When the timer fires, the handler asks the RefreshRecyclerView for its
 * first page, and the list's load callback calls requestSearchUser with the current keyword and
 * filter fields. Responses are merged into dataList by loadFinishAndRefresh; the adapter holds the
 * same list, so taps read users by adapter position from it. initViews must run first, since
 * searchUser and showSearchRecord use the handler, list and adapter it creates.
 */
package com.brimevex.dese.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.SearchActivity;
import com.brimevex.dese.adapter.SearchUserAdapter;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.FragmentSearchBinding;
import com.brimevex.dese.dialog.ContentLevelDialog;
import com.brimevex.dese.utils.PrivateChatHelper;
import com.brimevex.http.bean.SearchUserBean;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchUserFragment extends BaseFragment<FragmentSearchBinding> {
    private MyHandler handler;
    private String searchStr = "";
    private String searchSex = "";
    private String searchRole = "";
    private String searchCityCode = "";
    /**
     * Read from the "common" argument in initViews; it picks history type 1 or 0 and is sent to
     * the server as isAnchor 1 or 0.
     */
    private boolean isSearchAnchor;
    /**
     * Created on the first chat tap and reused for later taps.
     */
    private PrivateChatHelper chatHelper;

    private RefreshRecyclerView recyclerView;
    private SearchUserAdapter adapter;
    private final List<UserBean> dataList = new ArrayList<>();
    /**
     * Set in onAttach and cleared in onDetach; history-record clicks are forwarded through it.
     */
    private SearchActivity parentActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Failing here means the cast below and the history-click forwarding can rely on the host
        // being a SearchActivity.
        if (!(activity instanceof SearchActivity)) {
            throw new IllegalArgumentException("The activity must be a SearchActivity!");
        }
        parentActivity = (SearchActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        parentActivity = null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initViews(View view) {
        // getArguments must be non-null here; if the "common" key is absent, Bundle.getBoolean
        // returns false and the fragment runs a non-anchor search.
        isSearchAnchor = getArguments().getBoolean("common");
        handler = new MyHandler(this);
        adapter = new SearchUserAdapter(_mActivity, dataList);
        adapter.setItemClickListener((view1, position) -> {
            // Positions index dataList directly because the adapter was built over that same list.
            jumpToPerson(dataList.get(position).getUserId());
        });
        adapter.setOnChatClick(position -> {
            String userId = dataList.get(position).getUserId();
            if(chatHelper == null) {
                chatHelper = new PrivateChatHelper(_mActivity);
            }
            chatHelper.start(userId, dataList.get(position).getUserName());
        });
        recyclerView = mBinding.viewDropDownMenu.getResultRecyclerView();
        recyclerView.setAdvanceLoadEnable(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The refresh flag is ignored; first and later pages both go through requestSearchUser.
        recyclerView.setLoadDataCallback((pageIndex, pageSize, refresh) -> requestSearchUser(pageIndex, pageSize));

        mBinding.viewDropDownMenu.setHistoryType(isSearchAnchor ? 1 : 0);
        mBinding.viewDropDownMenu.setOnHistoryClickListener(record -> parentActivity.onRecordSelected(record));
        // Tab 0 sets the city code, 1 the sex and 2 the role, each stored as given. Any tab, even
        // an unmatched index, then restarts from page one so results match the current filters.
        mBinding.viewDropDownMenu.setOnOptionClickListener((tabPosition, position) -> {
            switch (tabPosition) {
                case 0:
                    searchCityCode = position;
                    break;
                case 1:
                    searchSex = position;
                    break;
                case 2:
                    searchRole = position;
                    break;
            }
            recyclerView.requestFirstPage();
        });
    }

    @Override
    protected FragmentSearchBinding setViewBinding() {
        return FragmentSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending delayed search so no first-page request fires after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this request code makes the drop-down menu run reLocate; other results are ignored.
        if (requestCode == 39321) {
            mBinding.viewDropDownMenu.reLocate();
        }
    }

    /**
     * Each call cancels any pending message 0 and schedules a new one 800 ms later, so typing "a",
     * "ab", "abc" within 800 ms yields one request for "abc". A null argument keeps the previous
     * keyword but still restarts the timer. Calls before initViews has set up the list are
     * ignored.
     */
    public void searchUser(String searchStr) {
        if (recyclerView == null) return;
        if (searchStr != null) {
            this.searchStr = searchStr;
        }
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 800);
    }

    /**
     * Returns to the history view: clears the keyword, cancels a pending search so a late timer
     * cannot replace the history with results, then empties the shared list and redraws.
     */
    public void showSearchRecord() {
        if (!isAdded()) return;
        searchStr = "";
        handler.removeMessages(0);
        mBinding.viewDropDownMenu.showContent();
        mBinding.viewDropDownMenu.setHistoryVisibility(View.VISIBLE);
        dataList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Cancels whatever call HttpUtil has in flight first, so an older page cannot land after a
     * newer one. The list's index is zero-based while the server's "page" is one-based: index 0 is
     * sent as page 1. Filters are read at call time.
     */
    private void requestSearchUser(final int pageIndex, int pageSize) {
        HttpUtil httpUtil = HttpUtil.getInstance();
        httpUtil.cancelCall();
        Map<String, Object> param = new HashMap<>();
        param.put("page", pageIndex + 1);
        param.put("pageSize", pageSize);
        param.put("key", searchStr);
        param.put("cityCode", searchCityCode);
        param.put("sex", searchSex);
        param.put("tendency", searchRole);
        param.put("isAnchor", isSearchAnchor ? 1 : 0);
        getHttpData("/ely/deseUser/searchUserByPageEs", param, "", new ResultCallback<SearchUserBean>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                showToast(errorMsg);
                recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String message, SearchUserBean searchUserBean) {
                // A missing body or user list only clears the load state and leaves the current
                // rows and history view unchanged.
                if (searchUserBean == null || searchUserBean.getUserList() == null) {
                    recyclerView.resetLoadState();
                    return;
                }
                mBinding.viewDropDownMenu.setHistoryVisibility(View.GONE);
                adapter.setSearchUserBean(searchUserBean);
                List<UserBean> result = searchUserBean.getUserList();
                // Only an empty first page shows the no-result view; an empty later page just ends
                // paging through loadFinishAndRefresh.
                if (pageIndex == 0 && result.isEmpty()) {
                    mBinding.viewDropDownMenu.showNoResultView();
                }
                if (result.size() > 0) {
                    mBinding.viewDropDownMenu.showContent();
                    recyclerView.setVisibility(View.VISIBLE);
                }
                recyclerView.loadFinishAndRefresh(dataList, result, adapter);
                // A non-empty keyword is added to history after every successful page, not only
                // the first.
                if (!searchStr.equals("")) {
                    mBinding.viewDropDownMenu.addSearchHistory(searchStr);
                }

                // Only the first page can open the content-level dialog, so paging further does
                // not reopen it.
                if (pageIndex == 0 && searchUserBean.getUpgradeAlert() == 1) {
                    showContenLevel();
                }
            }
        });
    }

    private void showContenLevel() {
        new ContentLevelDialog(_mActivity).show();
    }

    /**
     * Runs on the main looper and holds the fragment weakly, so a queued delayed message does not
     * keep it alive.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<SearchUserFragment> weakReference;

        private MyHandler(SearchUserFragment fragment) {
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // The guards drop the message once the fragment is gone, its activity is finishing or
            // destroyed, it is detached, or its list is not set up, so requestFirstPage only runs
            // on live views.
            SearchUserFragment fragment = weakReference.get();
            if (fragment == null) return;
            if (fragment._mActivity == null) return;
            if (fragment._mActivity.isFinishing() || fragment._mActivity.isDestroyed()) return;
            if (!fragment.isAdded()) return;
            if (fragment.recyclerView == null) return;
            if (msg.what == 0) {
                fragment.recyclerView.requestFirstPage();
            }
        }
    }
}
