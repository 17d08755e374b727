/*
 * Shows VR rooms for the discovery tab of type 6 as a paged list. initViews registers for event
 * bus events and builds FindVRAdapter over the final dataList, and the recycler's load callback
 * sends each page request to requestVRList. requestVRList builds its query with
 * HttpParamHelper.buildRoomListParam, passing 3, isHottest and the base fragment's filterBean.
 * Results arrive as a SearchRoomTotalBean whose liveReplayList feeds the list, and audit events of
 * type 0 refresh the matching room until onDestroy unregisters.
 */
package com.brimevex.dese.fragment.find;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.find.FindVRAdapter;
import com.brimevex.dese.databinding.FragmentFindBaseBinding;
import com.brimevex.dese.event.EventAuditChange;
import com.brimevex.dese.utils.HttpParamHelper;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.bean.SearchRoomBean;
import com.brimevex.http.bean.SearchRoomTotalBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  发现：VR
 */
public class FindVRFragment extends FindBaseFragment {


    @Override
    protected RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    @Override
    protected List<?> getDataList() {
        return dataList;
    }

    @Override
    public int getFindTabType() {
        // Matches case 6 in FindRootFragment's adapter and is the value getIndexFromType compares
        // when selecting this tab.
        return 6;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        EventBusUtil.getInstance().register(this);

        adapter = new FindVRAdapter(_mActivity, dataList);
        adapter.setItemClickListener((v, position) -> {
            // Positions index dataList directly because the adapter was built over that same list.
            SearchRoomBean bean = dataList.get(position);
            handleRoomItemClick(bean);
        });
        adapter.setChildViewClickListener((v, position) ->
                handleChildClick(v, position, dataList.get(position)));

        mBinding.recyclerView.setAdvanceLoadEnable(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The reset flag is ignored; only pageIndex and pageSize reach requestVRList.
        mBinding.recyclerView.setLoadDataCallback((pageIndex, pageSize, reset)
                -> requestVRList(pageIndex, pageSize));
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first page is requested here on lazy init, not in initViews.
        mBinding.recyclerView.requestFirstPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventAuditChange eventAuditChange) {
        // Only type 0 events are handled; rooms are matched on getRoomId, and only the first match
        // is updated and redrawn.
        if (eventAuditChange.getType() == 0) {
            for (int i = 0; i < dataList.size(); i++) {
                SearchRoomBean data = dataList.get(i);
                if (data.getRoomId().equals(eventAuditChange.getId())) {
                    data.setAuditStatus(eventAuditChange.isAuditSuccess());
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    private FindVRAdapter adapter;
    private final List<SearchRoomBean> dataList = new ArrayList<>();

    private void requestVRList(final int pageIndex, final int pageSize) {
        getHttpData("/ely/video/searchLiveRoomByPageEs",
                HttpParamHelper.buildRoomListParam(3,
                        isHottest, pageIndex, pageSize, filterBean),
                new ResultCallback<SearchRoomTotalBean>() {
            @Override
            public void onError(String code, String msg) {
                // A first-page failure shows the error view and a later failure only a toast;
                // resetLoadState is called either way.
                if (pageIndex == 0) {
                    mBinding.recyclerView.showError(msg);
                } else {
                    showToast(msg);
                }
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String msg, SearchRoomTotalBean data) {
                // Both checks read liveReplayList: an empty first page shows the text71 message,
                // any non-empty page switches to content, and an empty later page changes neither.
                if (pageIndex == 0 && data.getLiveReplayList().size() == 0) {
                    mBinding.recyclerView.showError(getString(R.string.text71));
                }
                if (data.getLiveReplayList().size() > 0) {
                    mBinding.recyclerView.showContent();
                }
                mBinding.recyclerView.loadFinishAndRefresh(dataList,
                        data.getLiveReplayList(), adapter);
            }
        });
    }

}
