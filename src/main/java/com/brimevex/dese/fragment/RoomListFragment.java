/*
 * Shows a two-column grid of rooms from one search endpoint. In a live list it pages through live
 * rooms first and, once a live page comes back short, continues with replay pages. The
 * hasLoadedLive flag decides which request the paging callback issues. It is cleared on every
 * first-page request, filter refresh and error retry, so each fresh load starts again from live
 * rooms. Tapping a live room makes sure of an IM login before opening it, while replays open
 * directly.
 */
package com.brimevex.dese.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.adapter.MyItemDecoration;
import com.brimevex.dese.adapter.find.FindReplayAdapter;
import com.brimevex.dese.databinding.FragmentListBinding;
import com.brimevex.dese.ui.login.bean.IMLoginCallBack;
import com.brimevex.dese.utils.HttpParamHelper;
import com.brimevex.http.bean.SearchRoomBean;
import com.brimevex.http.bean.SearchRoomTotalBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class RoomListFragment extends FindFilterBaseFragment<FragmentListBinding> {

    private final List<SearchRoomBean> dataList = new ArrayList<>();
    private FindReplayAdapter adapter;
    /**
     * Read once from the IS_LIVE_LIST argument and false without arguments; it decides whether
     * live rooms come before replays, whether the adapter shows the hot card, and which mode the
     * filter dialog opens in.
     */
    private boolean isLiveList;
    private OnFilterListener onFilterListener;
    /**
     * Becomes true once a live page returns fewer than pageSize items; while true, every page
     * request goes to the replay list.
     */
    private boolean hasLoadedLive;

    @Override
    protected FragmentListBinding setViewBinding() {
        return FragmentListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        if (getArguments() != null) {
            isLiveList = getArguments().getBoolean("IS_LIVE_LIST");
        }
        MyItemDecoration itemDecoration = new MyItemDecoration(_mActivity);
        itemDecoration.setRecyclerVertical(10);
        itemDecoration.setVerticalMargin(6);
        itemDecoration.setHorizontalMargin(6);
        adapter = new FindReplayAdapter(_mActivity, dataList);
        adapter.setShowHotCard(isLiveList);
        // Live rooms owned by the current user are ignored, other live rooms go through loginIM,
        // and anything not live opens as a replay by room id.
        adapter.setItemClickListener((view1, position) -> {
            SearchRoomBean bean = dataList.get(position);
            if (bean.isLive()) {
                //如果是用户本人的直播间不能点击
                if(ZhAccount.getInstance().getUserId().equals(bean.getAnchorId())){
                    return;
                }
                loginIM(bean);
            } else {
                jumpToReplay(bean.getRoomId());
            }
        });
        mBinding.recyclerView.setAdvanceLoadEnable(true);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        mBinding.recyclerView.setLoadDataCallback(new MyLoadDataCallback());
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.addItemDecoration(itemDecoration);
        mBinding.recyclerView.setErrorDrawable(R.mipmap.queshengye_image_shipin);
        // Retrying after an error clears the flag, so a live list starts again from live rooms
        // rather than from replays.
        mBinding.recyclerView.setErrorClickListener(v -> {
            hasLoadedLive = false;
            mBinding.recyclerView.requestFirstPage();
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first page is requested when the fragment is first shown, not in initViews.
        hasLoadedLive = false;
        mBinding.recyclerView.requestFirstPage();
    }

    private class MyLoadDataCallback implements RefreshRecyclerView.LoadDataCallback {

        @Override
        public void onRequest(int pageIndex, int pageSize, boolean isLoadPage) {
            // A first-page request always begins with live rooms. Later pages keep going to
            // replays once the switch has happened, because only page 0 clears the flag.
            if (pageIndex == 0) {
                hasLoadedLive = false;
            }
            if (isLiveList && !hasLoadedLive) {
                requestLiveList(pageIndex, pageSize);
            } else {
                requestReplayList(pageIndex, pageSize);
            }
        }
    }

    @Override
    protected void refreshList() {
        if (onFilterListener != null) {
            // Tells the listener, if one is set, whether the filter is back to its defaults before
            // the list reloads.
            onFilterListener.onFilter(filterBean.isDefaultSet());
        }
        hasLoadedLive = false;
        // Views may not exist yet. The flag is still cleared above, so the first load that does
        // run starts with live rooms.
        if (mBinding == null || mBinding.recyclerView == null) {
            return;
        }
        mBinding.recyclerView.requestFirstPage();
    }

    public void setOnFilterListener(OnFilterListener onFilterListener) {
        this.onFilterListener = onFilterListener;
    }

    public void showFilterDialog() {
        showFilterDialog(true, isLiveList ? 1 : 2);
    }

    public boolean isDefaultSet() {
        return filterBean.isDefaultSet();
    }

    private void requestLiveList(int pageIndex, int pageSize) {
        getHttpData("/ely/video/searchLiveRoomByPageEs", HttpParamHelper.buildRoomListParam(1, isHottest, pageIndex, pageSize, filterBean), new ResultCallback<SearchRoomTotalBean>() {

            @Override
            public void onError(String code, String msg) {
                // A failed first page shows the error view, while a failed later page only toasts,
                // so items already shown stay.
                if (pageIndex == 0) {
                    mBinding.recyclerView.showError(msg);
                } else {
                    showToast(msg);
                }
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String msg, SearchRoomTotalBean bean) {
                if (bean.getLiveReplayList().size() > 0) {
                    mBinding.recyclerView.showContent();
                }
                mBinding.recyclerView.loadFinishAndRefresh(dataList, bean.getLiveReplayList(), adapter);
                // A short page means the live rooms have run out. With pageSize 20 and 7 live
                // rooms returned, the flag is set, the list's page counter goes back to 0, and
                // replay page 0 is fetched at once, so replays follow the 7 live rooms without
                // another scroll.
                if (bean.getLiveReplayList().size() < pageSize) {
                    hasLoadedLive = true;
                    mBinding.recyclerView.setHasLoadPage(0);
                    requestReplayList(0, pageSize);
                }
            }
        });
    }

    private void requestReplayList(int pageIndex, int pageSize) {
        getHttpData("/ely/video/searchLiveRoomByPageEs", HttpParamHelper.buildRoomListParam(2, isHottest, pageIndex, pageSize, filterBean), new ResultCallback<SearchRoomTotalBean>() {

            @Override
            public void onError(String code, String msg) {
                // In a live list, live rooms may already be showing, so a replay failure only
                // toasts. A replay-only list shows the error view for its first page.
                if (isLiveList || pageIndex != 0) {
                    showToast(msg);
                } else {
                    mBinding.recyclerView.showError(msg);
                }
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String msg, SearchRoomTotalBean bean) {
                // Only a replay-only list shows the empty view. In a live list an empty replay
                // page leaves the live rooms in place.
                if (!isLiveList && pageIndex == 0 && bean.getLiveReplayList().size() == 0) {
                    mBinding.recyclerView.showError(getString(R.string.text71));
                }
                if (bean.getLiveReplayList().size() > 0) {
                    mBinding.recyclerView.showContent();
                    // A replay-only list replaces its items on the first page. In a live list,
                    // replay page 0 is appended after the live rooms and redraws everything.
                    if (pageIndex == 0 && !isLiveList) {
                        dataList.clear();
                    }
                    int positionStart = dataList.size();
                    dataList.addAll(bean.getLiveReplayList());
                    if (pageIndex == 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyItemRangeInserted(positionStart, bean.getLiveReplayList().size());
                    }
                }
                mBinding.recyclerView.loadFinish(pageSize, bean.getLiveReplayList());
            }
        });
    }

    /**
     * Shows the loading tips and opens the room at once if IM is already logged in; otherwise it
     * logs in as the current user first. The tips are dismissed on each path, and a failed login
     * only toasts.
     */
    private void loginIM(SearchRoomBean searchRoomBean) {
        showLoadingTips();
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            dismissTips();
            jumpToLiveRoom(searchRoomBean.getRoomId(), searchRoomBean.isVideo());
        } else {
            ZhAccount.getInstance().loginIM(_mActivity, ZhAccount.getInstance().getUserId(), new IMLoginCallBack() {
                @Override
                public void onSuccess() {
                    dismissTips();
                    jumpToLiveRoom(searchRoomBean.getRoomId(), searchRoomBean.isVideo());
                }

                @Override
                public void onFail(String msg) {
                    dismissTips();
                    showToast(msg);
                }
            });
        }
    }

    @FunctionalInterface
    public interface OnFilterListener {

        void onFilter(boolean isDefaultSet);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_list;
    }
}
