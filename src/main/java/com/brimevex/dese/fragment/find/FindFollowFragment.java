/*
 * Follow tab: pages followed content into a two-column staggered grid from /ely/follow/list,
 * dropping entries whose find type is 0. Item and child clicks are routed by find type: 1 is a
 * room, 2 a product (voice or image) and 3 a diary. An empty first page swaps the list for
 * viewFindFollow, whose all-follow action brings the list back and reloads it. Event-bus
 * subscriptions, registered in initViews and removed in onDestroy, patch the essence and audit
 * state of matching entries in dataList and refresh those rows.
 */
package com.brimevex.dese.fragment.find;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.MyItemDecoration;
import com.brimevex.dese.adapter.find.FindFollowAdapter;
import com.brimevex.dese.databinding.FragmentFindBaseBinding;
import com.brimevex.dese.event.EventAuditChange;
import com.brimevex.dese.event.EventEssenceChange;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.bean.FindBean;
import com.brimevex.http.bean.product.ProductBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现页：二级页面 - 关注
 */
public class FindFollowFragment extends FindBaseFragment {
    /**
     * One list is shared by the adapter, the click handlers (which index it by adapter position)
     * and loadFinishAndRefresh, so it must only change through that shared path.
     */
    private final List<FindBean> dataList = new ArrayList<>();
    private FindFollowAdapter adapter;

    @Override
    protected RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    @Override
    protected List<?> getDataList() {
        return dataList;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Must be paired with the unregister in onDestroy; without it, events would keep reaching
        // a destroyed fragment.
        EventBusUtil.getInstance().register(this);
        view.setBackgroundResource(R.drawable.shape_find_follow_bg);
        MyItemDecoration decoration = new MyItemDecoration(_mActivity);
        decoration.setRecyclerHorizontal(10);
        decoration.setRecyclerVertical(10);
        decoration.setVerticalMargin(8);
        decoration.setHorizontalMargin(8);
        adapter = new FindFollowAdapter(_mActivity, dataList);
        adapter.setItemClickListener((cv, position) -> {
            FindBean findBean = dataList.get(position);
            // Find types without a case here get no click handling; type 0 never reaches this
            // point because it is filtered out on load.
            switch (findBean.getFindType()) {
                case 2: {
                    ProductBean productBean = findBean.getProductBean();
                    if (productBean.isVoice())
                        handleProductVoiceClick(cv, productBean);//语音作品点击
                    else
                        handleProductImageClick(cv, productBean, position, 0);//图片作品通用点击
                    break;
                }
                case 3: {
                    handleTourItemClick(findBean.getDiaryBean());//行说条目点击
                    break;
                }
                case 1: {
                    handleRoomItemClick(findBean.getRoomBean());//房间条目点击
                    break;
                }
            }
        });
        // Child-view clicks forward only the payload bean that matches the entry's find type.
        adapter.setChildViewClickListener((cv, position) -> {
            FindBean findBean = dataList.get(position);
            switch (findBean.getFindType()) {
                case 2: {
                    handleChildClick(cv, position, findBean.getProductBean());
                    break;
                }
                case 3: {
                    handleChildClick(cv, position, findBean.getDiaryBean());
                    break;
                }
                case 1: {
                    handleChildClick(cv, position, findBean.getRoomBean());
                    break;
                }
            }
        });
        mBinding.recyclerView.setAdvanceLoadEnable(true);
        mBinding.recyclerView.addItemDecoration(decoration);
        mBinding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // pageIndex comes from the list widget and is 0-based; isRefresh is not used.
        mBinding.recyclerView.setLoadDataCallback((pageIndex, pageSize, isRefresh) -> requestFollowList(pageIndex, pageSize));
        mBinding.recyclerView.setAdapter(adapter);
        // After the all-follow action, the first page is requested again and the list is shown in
        // place of the follow view.
        mBinding.viewFindFollow.setOnAllFollowListener(v -> {
            mBinding.recyclerView.requestFirstPage();
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.viewFindFollow.setVisibility(View.GONE);
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The follow list's first page is requested here, next to the banner request made by the
        // superclass.
        mBinding.recyclerView.requestFirstPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventEssenceChange event) {
        // There is no early exit, so every entry with the product's id gets the new essence flag
        // and its row is redrawn.
        for (int i = 0; i < dataList.size(); i++) {
            FindBean findBean = dataList.get(i);
            if (event.getProductId().equals(findBean.getId())) {
                findBean.setIsEssence(event.isEssence());
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventAuditChange event) {
        // Unlike the essence handler, this stops at the first entry whose id and find type both
        // match the event.
        for (int i = 0; i < dataList.size(); i++) {
            FindBean findBean = dataList.get(i);
            if (event.getId().equals(findBean.getId())) {
                // The event type must agree with the entry's find type. For example, an event of
                // type 1 (work) whose id matches a room entry (find type 1) leaves that entry
                // unchanged, and the search goes on for a product entry with the same id.
                switch (event.getType()) {
                    case 0://房间审核变化
                        if (findBean.getFindType() == 1) {
                            findBean.setAuditStatus(event.isAuditSuccess());
                            adapter.notifyItemChanged(i);
                            return;
                        }
                        break;
                    case 1://作品审核变化
                        if (findBean.getFindType() == 2) {
                            findBean.setAuditStatus(event.isAuditSuccess());
                            adapter.notifyItemChanged(i);
                            return;
                        }
                        break;
                    case 2://行说审核变化
                        if (findBean.getFindType() == 3) {
                            findBean.setAuditStatus(event.isAuditSuccess());
                            adapter.notifyItemChanged(i);
                            return;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void requestFollowList(final int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        // The server's pages start at 1, so pageIndex 0 is sent as page 1.
        params.put("page", pageIndex + 1);
        // The sort field follows the newest/hottest toggle, the content type comes from the
        // filter, and orderType is always sent empty.
        params.put("bestOrderType", isHottest ? "hotCount" : "createTime");
        params.put("contentType", filterBean.contentType);
        params.put("orderType", "");
        getHttpData("/ely/follow/list", params, "list", new ResultCallback<List<FindBean>>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                // A failed first page puts the list in its error state; a failed later page only
                // shows a toast. Both cases reset the load state so that loading can be retried.
                if(pageIndex == 0) {
                    mBinding.recyclerView.showError(errorMsg);
                }else {
                    showToast(errorMsg);
                }
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String returnCode, String msg, List<FindBean> data) {
                // 过滤掉未知类型的条目
                List<FindBean> list = new ArrayList<>(10);
                for (FindBean each : data) {
                    if (each.getFindType() != 0) {
                        list.add(each);
                    }
                }
                // The emptiness check runs after filtering, so a first page made up only of type-0
                // entries also shows the follow view.
                if(pageIndex == 0 && list.size() == 0 ) {
                    mBinding.viewFindFollow.refreshData();
                    mBinding.viewFindFollow.setVisibility(View.VISIBLE);
                    mBinding.recyclerView.setVisibility(View.GONE);
                }else {
                    mBinding.recyclerView.showContent();
                    mBinding.recyclerView.setVisibility(View.VISIBLE);
                    mBinding.viewFindFollow.setVisibility(View.GONE);
                }
                // The filtered page is merged into dataList in both branches, including when it is
                // empty, so the widget's paging state still advances.
                mBinding.recyclerView.loadFinishAndRefresh(dataList, list, adapter);
            }
        });
    }

    @Override
    public int getFindTabType() {
        // Tab type 2 selects the "followIndex" banner and filter dialog 4 in the base class.
        return 2;
    }
}
