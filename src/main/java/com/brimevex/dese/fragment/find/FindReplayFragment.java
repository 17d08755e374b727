/*
 * Shows replayed live rooms in a two-column paged grid and refreshes a row when a room audit event
 * arrives. initViews sets the spacing, routes clicks to the inherited room handlers and hands
 * paging to requestReplayList. That method builds its parameters through HttpParamHelper from the
 * inherited isHottest and filterBean. The first page loads on lazy init.
 */
package com.brimevex.dese.fragment.find;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.MyItemDecoration;
import com.brimevex.dese.adapter.find.FindReplayAdapter;
import com.brimevex.dese.event.EventAuditChange;
import com.brimevex.dese.utils.HttpParamHelper;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.bean.RoomBaseBean;
import com.brimevex.http.bean.SearchRoomBean;
import com.brimevex.http.bean.SearchRoomTotalBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindReplayFragment extends FindBaseFragment {
    private final List<SearchRoomBean> dataList = new ArrayList<>();

    private FindReplayAdapter adapter;

    @Override
    protected RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    @Override
    protected List<?> getDataList() {
        return dataList;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        EventBusUtil.getInstance().register(this);
        // Spacing for the grid, attached as a decoration after the adapter is set.
        MyItemDecoration decoration = new MyItemDecoration(_mActivity);
        decoration.setRecyclerHorizontal(10);
        decoration.setRecyclerVertical(10);
        decoration.setVerticalMargin(6);
        decoration.setHorizontalMargin(6);
        adapter = new FindReplayAdapter(_mActivity, dataList);
        adapter.setItemClickListener((v, position) -> handleRoomItemClick(dataList.get(position)));
        adapter.setChildViewClickListener((v, position) -> handleChildClick(v, position, dataList.get(position)));
        mBinding.recyclerView.setAdvanceLoadEnable(true);
        // Two items per row.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        mBinding.recyclerView.setLoadDataCallback((pageIndex, pageSize, showPage) -> requestReplayList(pageIndex, pageSize));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loading starts here, not in initViews, so the request waits for lazy init.
        mBinding.recyclerView.requestFirstPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventAuditChange event) {
        // Only type 0 events touch this list: the first row whose room id matches is updated and
        // redrawn, and other types leave it unchanged.
        switch (event.getType()) {
            case 0:
                for (int i = 0; i < dataList.size(); i++) {
                    RoomBaseBean bean = dataList.get(i);
                    if (bean.getRoomId().equals(event.getId())) {
                        bean.setAuditStatus(event.isAuditSuccess());
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
                break;
        }
    }

    private void requestReplayList(final int pageIndex, int pageSize) {
        // Parameters come from HttpParamHelper, given the fixed 2, the sort toggle, the page
        // position and the current filter.
        getHttpData("/ely/video/searchLiveRoomByPageEs",
                HttpParamHelper.buildRoomListParam(2, isHottest, pageIndex, pageSize,
                        filterBean), new ResultCallback<SearchRoomTotalBean>() {
                    @Override
                    public void onError(String info, String data) {
                        // A failed first page shows the error state; a failed later page only
                        // shows a toast, and the load state is reset in both cases.
                        if (pageIndex == 0) {
                            mBinding.recyclerView.showError(data);
                        } else {
                            showToast(data);
                        }
                        mBinding.recyclerView.resetLoadState();
                    }

                    @Override
                    public void onResponse(String info, String data, final SearchRoomTotalBean result) {
                        // Rows come from getLiveReplayList. An empty first page shows text71, a
                        // non-empty page shows content, and then the rows are passed to
                        // loadFinishAndRefresh.
                        if (pageIndex == 0 && result.getLiveReplayList().size() == 0) {
                            mBinding.recyclerView.showError(getString(R.string.text71));
                        }

                        if (result.getLiveReplayList().size() > 0) {
                            mBinding.recyclerView.showContent();
                        }

                        mBinding.recyclerView.loadFinishAndRefresh(dataList, result.getLiveReplayList(), adapter);
                    }
                });
    }

    @Override
    public int getFindTabType() {
        // A fixed tab type for this tab.
        return 3;
    }
}
