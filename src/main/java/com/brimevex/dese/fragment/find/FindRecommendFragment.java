/*
 * Shows a mixed recommendation feed in which each row is one of three kinds, chosen by
 * getFindType: 1 room, 2 product, 3 diary. initViews hides the sort and filter controls, routes
 * adapter callbacks to the inherited handler for each kind and hands paging to
 * requestRecommendList. The first page is requested only on lazy init. Essence and audit events
 * are matched against row ids and update rows in place.
 */
package com.brimevex.dese.fragment.find;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.find.FindRecommendAdapter;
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

public class FindRecommendFragment extends FindBaseFragment {
    /**
     * Paged rows; each FindBean wraps the room, product or diary object selected by its find type.
     */
    private final List<FindBean> dataList = new ArrayList<>();
    private FindRecommendAdapter adapter;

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
        // This feed's request carries only paging parameters, so the newest, hottest and filter
        // controls are hidden.
        mBinding.tvNewest.setVisibility(View.GONE);
        mBinding.tvHottest.setVisibility(View.GONE);
        mBinding.ivFilter.setVisibility(View.GONE);
        adapter = new FindRecommendAdapter(_mActivity, dataList);
        adapter.setItemClickListener((v, position) -> {
            FindBean bean = dataList.get(position);
            // Product rows split further: voice products use the voice handler, others open images
            // at index 0. Types outside 1 to 3 do nothing.
            switch (bean.getFindType()) {
                case 1:
                    handleRoomItemClick(bean.getRoomBean());
                    break;
                case 2:
                    ProductBean productBean = bean.getProductBean();
                    if (productBean.isVoice()) {
                        handleProductVoiceClick(v, productBean);
                    } else {
                        handleProductImageClick(v, productBean, position, 0);
                    }
                    break;
                case 3:
                    handleTourItemClick(bean.getDiaryBean());
                    break;
            }
        });
        adapter.setChildViewClickListener((v, position) -> {
            FindBean bean = dataList.get(position);
            switch (bean.getFindType()) {
                case 1:
                    handleChildClick(v, position, bean.getRoomBean());
                    break;
                case 2:
                    handleChildClick(v, position, bean.getProductBean());
                    break;
                case 3:
                    handleChildClick(v, position, bean.getDiaryBean());
                    break;
            }
        });
        adapter.setProductImageClickListener((v, position, index) -> {
            FindBean bean = dataList.get(position);
            ProductBean productBean = bean.getProductBean();
            handleProductImageClick(v, productBean, position, index);
        });
        mBinding.recyclerView.setAdvanceLoadEnable(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Unlike the product tab, each page goes straight to the recommendation request with no
        // second load.
        mBinding.recyclerView.setLoadDataCallback((pageIndex, pageSize, showPage) -> requestRecommendList(pageIndex, pageSize));
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The first page is requested here rather than in initViews, so loading waits for lazy
        // init.
        mBinding.recyclerView.requestFirstPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventEssenceChange event) {
        // Every matching item is updated and the loop does not stop. Each updated row is notified
        // so visible rows show the new state.
        for (int i = 0; i < dataList.size(); i++) {
            FindBean bean = dataList.get(i);
            if (event.getProductId().equals(bean.getId())) {
                bean.setIsEssence(event.isEssence());
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventAuditChange event) {
        // Event types map to row kinds: 0 to rooms, 1 to products, 2 to diaries. A row whose id
        // matches but whose kind differs is skipped and the search continues; the first row that
        // matches both ends the handler.
        for (int i = 0; i < dataList.size(); i++) {
            FindBean bean = dataList.get(i);
            if (event.getId().equals(bean.getId())) {
                switch (event.getType()) {
                    case 0:
                        if (bean.getFindType() == 1) {
                            bean.setAuditStatus(event.isAuditSuccess());
                            adapter.notifyItemChanged(i);
                            return;
                        }
                        break;
                    case 1:
                        if (bean.getFindType() == 2) {
                            bean.setAuditStatus(event.isAuditSuccess());
                            adapter.notifyItemChanged(i);
                            return;
                        }
                        break;
                    case 2:
                        if (bean.getFindType() == 3) {
                            bean.setAuditStatus(event.isAuditSuccess());
                            adapter.notifyItemChanged(i);
                            return;
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onViewClick(View view) {
        // Only delegates to the base class.
        super.onViewClick(view);
    }

    private void requestRecommendList(final int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);//每页条数
        // Server pages count from one, so pageIndex 0 sends page 1.
        params.put("page", pageIndex + 1);//页码
        // Rows are read from the list field of the response.
        getHttpData("/ely/recommend/list", params, "list", new ResultCallback<List<FindBean>>() {
            @Override
            public void onError(String info, String data) {
                // A failed first page shows the error state; a failed later page only shows a
                // toast, so loaded rows remain.
                if (pageIndex == 0) {
                    mBinding.recyclerView.showError(data);
                } else {
                    showToast(data);
                }
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String info, String data, final List<FindBean> result) {
                // An empty first page shows the text71 message; a non-empty page shows content
                // before the rows are passed to loadFinishAndRefresh.
                if (pageIndex == 0 && result.size() == 0) {
                    mBinding.recyclerView.showError(getString(R.string.text71));
                }

                if (result.size() > 0) {
                    mBinding.recyclerView.showContent();
                }

                mBinding.recyclerView.loadFinishAndRefresh(dataList, result, adapter);
            }
        });
    }

    @Override
    public int getFindTabType() {
        // A fixed tab type for this feed.
        return 1;
    }
}
