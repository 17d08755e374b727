/*
 * Shows travel diary entries for the discovery tab of type 5, with a horizontal strip of popular
 * cities above the paged list. initViews registers for event bus events and wires both lists to
 * adapters that hold the final hotCityList and dataList, so responses update those lists in place
 * and notify. onLazyInitView then loads the city strip and the first page; later pages come
 * through the recycler's load callback into requestDiaryList, which reads filterBean and isHottest
 * from the base fragment. Audit events of type 2 refresh the matching entry, and the registration
 * is dropped in onDestroy.
 */
package com.brimevex.dese.fragment.find;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.DiaryHotCityAdapter;
import com.brimevex.dese.adapter.MyItemDecoration;
import com.brimevex.dese.adapter.find.FindTourAdapter;
import com.brimevex.dese.databinding.FragmentFindBaseBinding;
import com.brimevex.dese.event.EventAuditChange;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.SystemUtil;
import com.brimevex.http.bean.diary.DiaryBean;
import com.brimevex.http.bean.diary.DiaryHotCity;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现：旅游
 */
public class FindTourFragment extends FindBaseFragment {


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
        // Matches case 5 in FindRootFragment's adapter, and getIndexFromType compares against it
        // when selecting this tab.
        return 5;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // Paired with the unregister call in onDestroy.
        EventBusUtil.getInstance().register(this);
        MyItemDecoration itemDecoration = new MyItemDecoration(_mActivity);
        itemDecoration.setRecyclerVertical(15);
        itemDecoration.setVerticalMargin(10);
        // Created here because the requestHotCityList response notifies it, so it must exist
        // before that request is sent.
        hotCityAdapter = new DiaryHotCityAdapter(_mActivity, hotCityList);
        mBinding.recyclerViewHotCity.setVisibility(View.VISIBLE);
        mBinding.recyclerViewHotCity.addItemDecoration(itemDecoration);
        mBinding.recyclerViewHotCity.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
        mBinding.recyclerViewHotCity.setAdapter(hotCityAdapter);

        adapter = new FindTourAdapter(_mActivity, dataList);
        adapter.setItemClickListener((v, position) -> {
            // Positions index dataList directly because the adapter was built over that same list.
            DiaryBean bean = dataList.get(position);
            handleTourItemClick(bean);
        });
        adapter.setChildViewClickListener((v, position) ->
                handleChildClick(v, position, dataList.get(position)));

        mBinding.recyclerView.setAdvanceLoadEnable(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The reset flag is ignored; only pageIndex and pageSize reach requestDiaryList.
        mBinding.recyclerView.setLoadDataCallback((pageIndex, pageSize, reset) ->
                requestDiaryList(pageIndex, pageSize));
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        requestHotCityList();
        // Starts paging at index 0, which requestDiaryList treats as the first page for its error
        // and empty handling.
        mBinding.recyclerView.requestFirstPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventAuditChange eventAuditChange) {
        // Only type 2 events are handled; the first entry whose id matches is updated and redrawn,
        // and the search stops there.
        if (eventAuditChange.getType() == 2) {
            for (int i = 0; i < dataList.size(); i++) {
                DiaryBean data = dataList.get(i);
                if (data.getId().equals(eventAuditChange.getId())) {
                    data.setAuditStatus(eventAuditChange.isAuditSuccess());
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }


    private final List<DiaryHotCity> hotCityList = new ArrayList<>();
    private DiaryHotCityAdapter hotCityAdapter;
    private FindTourAdapter adapter;
    private final List<DiaryBean> dataList = new ArrayList<>();

    private void requestHotCityList() {
        Map<String, Object> params = new HashMap<>();
        params.put("countryCode", SystemUtil.getSystemLanguage());

        getHttpData("/ely/tfCity/getCountryPopularCity", params, "list", new ResultCallback<List<DiaryHotCity>>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, List<DiaryHotCity> data) {
                // A null or empty result hides the strip, leaving the earlier contents of
                // hotCityList as they were.
                if (data == null || data.size() == 0) {
                    mBinding.recyclerViewHotCity.setVisibility(View.GONE);
                    return;
                }
                mBinding.recyclerViewHotCity.setVisibility(View.VISIBLE);
                // The list is cleared and refilled in place because hotCityAdapter holds this same
                // list.
                hotCityList.clear();
                hotCityList.addAll(data);
                hotCityAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 请求日记列表
     */
    private void requestDiaryList(final int pageIndex, final int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        // The recycler's zero-based pageIndex becomes the server page number by adding one, e.g.
        // pageIndex 0 is sent as page 1.
        params.put("page", pageIndex + 1);
        params.put("startDate", filterBean.startDate);
        params.put("endDate", filterBean.endDate);
        // Filters not offered on this tab are sent as empty strings, while dates, city, sex,
        // tendency and audit status come from filterBean.
        params.put("content", "");
        params.put("cityCode", filterBean.cityCode);
        params.put("findUserId", "");
        params.put("distance", "");
        params.put("unit", "");
        params.put("sex", filterBean.sexType);
        params.put("tendency", filterBean.sexRoleType);
        params.put("longitude", "");
        params.put("latitude", "");
        params.put("signType", "RES");
        params.put("mediaType", "");
        params.put("auditStatus", filterBean.auditType);
        // 排序方式 hotCount:最热 createTime:最新
        params.put("bestOrderType", isHottest ? "hotCount" : "createTime");
        getHttpData("/ely/deseTravel/searchTravelDetailByPageEs", params, "datas", new ResultCallback<List<DiaryBean>>() {
            @Override
            public void onError(String code, String msg) {
                // A failed first page replaces the list with the error view, while a failed later
                // page only shows a toast; resetLoadState is called in both cases.
                if (pageIndex == 0) {
                    mBinding.recyclerView.showError(msg);
                } else {
                    showToast(msg);
                }
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String msg, List<DiaryBean> data) {
                // An empty first page shows the text71 message, any non-empty page switches to
                // content, and an empty later page changes neither before reaching
                // loadFinishAndRefresh.
                if (pageIndex == 0 && data.size() == 0) {
                    mBinding.recyclerView.showError(getString(R.string.text71));
                }
                if (data.size() > 0) {
                    mBinding.recyclerView.showContent();
                }
                mBinding.recyclerView.loadFinishAndRefresh(dataList, data, adapter);
            }
        });
    }

}
