/*
 * Lists the current user's third-party withdrawal records in a paging list and hands the
 * withdrawal total to the adapter. initViews wires the list's load callback to requestRecordList
 * and asks for the first page. Each response or error then updates the list's state, and on
 * success the new page is merged into dataList through the adapter.
 */
package com.brimevex.dese.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.PickThirdDetailAdapter;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.FragmentListBinding;
import com.brimevex.http.bean.PickRecordBean;
import com.brimevex.http.bean.PickRecordTotalBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 三方提现详情
 */
public class PickThirdDetailActivity extends BaseActivity<FragmentListBinding> {
    /**
     * Backing list shared with the adapter; loadFinishAndRefresh adds each loaded page to it.
     */
    private final List<PickRecordBean> dataList = new ArrayList<>();
    private PickThirdDetailAdapter adapter;

    @Override
    protected FragmentListBinding setViewBinding(ViewGroup container) {
        return FragmentListBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.text492);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        adapter = new PickThirdDetailAdapter(this, dataList);
        mBinding.recyclerView.setBackgroundColor(0xFFF6F6F6);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setLoadDataCallback((pageIndex, pageSize, isRefresh) ->
                requestRecordList(pageIndex, pageSize));
        mBinding.recyclerView.setAdapter(adapter);
        // Shows progress, then triggers the first load, which calls requestRecordList with page
        // index 0.
        mBinding.recyclerView.showProgress();
        mBinding.recyclerView.requestFirstPage();
    }

    private void requestRecordList(final int pageIndex, final int pageSize) {
        Map<String, Object> map = new HashMap<>();
        // The list counts pages from 0 while the request counts from 1, so pageIndex 0 is sent as
        // page 1.
        map.put("page", pageIndex + 1);
        map.put("pageSize", pageSize);
        getHttpData("/ely/deseUserDrawMoney/myDraws", map, new ResultCallback<PickRecordTotalBean>() {
            @Override
            public void onError(String code, String msg) {
                // A failed first page replaces the list with an error view, while a failed later
                // page keeps the loaded rows and only shows a toast; in both cases resetLoadState
                // is called afterward.
                if (pageIndex == 0) {
                    mBinding.recyclerView.showError(msg);
                } else {
                    showToast(msg);
                }
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String msg, PickRecordTotalBean bean) {
                // An empty first page shows the text71 message in the error view; any non-empty
                // page switches the list back to content.
                if (pageIndex == 0 && bean.getPickRecordList().isEmpty()) {
                    mBinding.recyclerView.showError(getString(R.string.text71));
                }
                if (bean.getPickRecordList().size() > 0) {
                    mBinding.recyclerView.showContent();
                }
                // The total is set before the refresh so that the redrawn list uses the latest
                // total.
                adapter.setTotalPickMoney(bean.getTotalPick());
                mBinding.recyclerView.loadFinishAndRefresh(dataList, bean.getPickRecordList(), adapter);
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_list;
    }
}
