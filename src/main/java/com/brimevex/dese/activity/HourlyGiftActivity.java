/*
 * Shows hourly gift earnings for a period chosen by an offset counter that the adapter's before
 * and after buttons move. Each button tap changes deviationCount and asks the list for its first
 * page. The list's load callback and the swipe refresh both call requestHourlyList, which sends
 * the current offset. The response hands the bean and the offset it was requested with to the
 * adapter, then redraws the whole list.
 */
package com.brimevex.dese.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.HourlyGiftAdapter;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivitySwipeListBinding;
import com.brimevex.http.bean.HourlyGiftBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 按小时累计收益
 */
public class HourlyGiftActivity extends BaseActivity<ActivitySwipeListBinding> {
    /**
     * Offset sent as "count". Each before tap adds 1 and each after tap subtracts 1, so two before
     * taps and one after tap send 1. Neither direction is bounded.
     */
    private int deviationCount;
    private HourlyGiftAdapter adapter;


    @Override
    protected String getTitleText() {
        return getString(R.string.text870);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_swipe_list;
    }

    @Override
    protected ActivitySwipeListBinding setViewBinding(ViewGroup parent) {
        return ActivitySwipeListBinding.inflate(getLayoutInflater(), parent, true);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);

        // The spinner starts before the first request, and both the response and error paths turn
        // it off.
        mBinding.refreshLayout.setRefreshing(true);
        mBinding.refreshLayout.setBackgroundColor(0xFF401563);
        mBinding.refreshLayout.setOnRefreshListener(this::requestHourlyList);

        adapter = new HourlyGiftAdapter(this);
        adapter.setOnChildClickListener((view, position) -> {
            switch (view.getId()) {
                case R.id.tv_before_day://看以前
                    deviationCount++;
                    mBinding.refreshLayout.setRefreshing(true);
                    mBinding.recyclerView.requestFirstPage();
                    break;
                case R.id.tv_after_day://看之后
                    deviationCount--;
                    mBinding.refreshLayout.setRefreshing(true);
                    mBinding.recyclerView.requestFirstPage();
                    break;
            }
        });


        // The list's own pull actions are off. Reloads come from the swipe layout and the adapter
        // buttons.
        mBinding.recyclerView.setPullRefreshEnable(false);
        mBinding.recyclerView.setPullUpLoadMoreEnable(false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setLoadDataCallback((page, size, showSmallLoading) -> requestHourlyList());
        mBinding.recyclerView.requestFirstPage();
    }

    /**
     * 请求列表数据
     */
    private void requestHourlyList() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "liveUser");
        // The offset is copied to a final local so the response records the offset it was
        // requested with, even if taps change deviationCount while the request is in flight.
        final int requestCount = deviationCount;
        params.put("count", requestCount);
        getHttpData("/ely/redPacket/activityResults", params, new ResultCallback<HourlyGiftBean>() {
            @Override
            public void onError(String code, String msg) {
                mBinding.recyclerView.showError(msg);
                mBinding.refreshLayout.setRefreshing(false);
                // Both outcomes stop the spinner and reset the list's load state, and differ only
                // in showError versus showContent.
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String msg, HourlyGiftBean hourlyGiftBean) {
                mBinding.refreshLayout.setRefreshing(false);
                adapter.setHourlyGiftBean(hourlyGiftBean);
                adapter.setDeviationCount(requestCount);
                adapter.notifyDataSetChanged();

                mBinding.recyclerView.showContent();
                mBinding.recyclerView.resetLoadState();
            }
        });
    }
}
