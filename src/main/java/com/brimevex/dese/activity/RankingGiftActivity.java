/*
 * Shows a gift popularity ranking whose period type and offset are chosen through child views
 * inside the list adapter. rankingType (day, week or month) and deviationCount (how many periods
 * to step) hold the current choice. Every change, pull-to-refresh and the list's first load call
 * requestRankingGiftData, which sends both values and hands the result and offset to the adapter.
 * A sequence number drops successful responses from requests that a later request has superseded.
 */
package com.brimevex.dese.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.RankingGiftAdapter;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivitySwipeListBinding;
import com.brimevex.http.bean.RankingGiftBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 人气礼物排行榜
 */

public class RankingGiftActivity extends BaseActivity<ActivitySwipeListBinding> {
    @Override
    protected String getTitleText() {
        return getString(R.string.text871);
    }

    @Override
    protected ActivitySwipeListBinding setViewBinding(ViewGroup container) {
        return ActivitySwipeListBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_swipe_list;
    }

    private RankingGiftAdapter adapter;
    /**
     * Weekly ranking is the default until a day or month tab is tapped.
     */
    private String rankingType = "topW";
    /**
     * Period offset sent as "count": "before" adds one and "after" subtracts one, so two "before"
     * taps send 2. Switching the ranking type does not reset it.
     */
    private int deviationCount;
    /**
     * Incremented for each request; only the response carrying the latest value is applied.
     */
    private int requestSeq;

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        // The spinner is shown before the first request so the empty list does not appear idle.
        mBinding.refreshLayout.setRefreshing(true);
        mBinding.refreshLayout.setBackgroundResource(R.drawable.ranking_gift_bg);
        mBinding.refreshLayout.setOnRefreshListener(() -> requestRankingGiftData());
        adapter = new RankingGiftAdapter(this);
        adapter.setOnChildClickListener((child, position) -> {
            switch (child.getId()) {
                case R.id.tv_before: {
                    deviationCount++;
                    mBinding.refreshLayout.setRefreshing(true);
                    requestRankingGiftData();
                    break;
                }
                case R.id.tv_after: {
                    deviationCount--;
                    mBinding.refreshLayout.setRefreshing(true);
                    requestRankingGiftData();
                    break;
                }
                case R.id.iv_ranking_week: {
                    rankingType = "topW";
                    mBinding.refreshLayout.setRefreshing(true);
                    requestRankingGiftData();
                    break;
                }
                case R.id.iv_ranking_day: {
                    rankingType = "topD";
                    mBinding.refreshLayout.setRefreshing(true);
                    requestRankingGiftData();
                    break;
                }
                case R.id.iv_ranking_month: {
                    rankingType = "topM";
                    mBinding.refreshLayout.setRefreshing(true);
                    requestRankingGiftData();
                    break;
                }
            }
        });
        // The list's own pull-to-refresh and load-more are off; refreshing is done by
        // refreshLayout, and the page arguments of the load callback are ignored.
        mBinding.recyclerView.setPullRefreshEnable(false);
        mBinding.recyclerView.setPullUpLoadMoreEnable(false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setLoadDataCallback((currentPage, pageSize, forceRefresh) -> {
            requestRankingGiftData();
        });
        // Triggers the load callback above, which issues the first ranking request.
        mBinding.recyclerView.requestFirstPage();
    }

    private void requestRankingGiftData() {
        final Map<String, Object> map = new HashMap<>();
        map.put("type", rankingType);
        map.put("count", deviationCount);
        // The captured seq is compared on response; for example, with requests 1 and 2 in flight,
        // a late reply to 1 sees 1 != 2 and is dropped.
        final int seq = ++requestSeq;
        getHttpData("/ely/redPacket/activityResults", map, new ResultCallback<RankingGiftBean>() {
            @Override
            public void onError(String code, String msg) {
                // Errors are not checked against the sequence number, so a stale request's failure
                // still shows its message.
                mBinding.recyclerView.showError(msg);
                mBinding.refreshLayout.setRefreshing(false);
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String msg, RankingGiftBean data) {
                if (seq != requestSeq) {
                    return;
                }
                mBinding.refreshLayout.setRefreshing(false);
                adapter.setRankingGiftBean(data);
                // Any change to deviationCount starts a new request, so when seq matches, this is
                // the same offset that was sent.
                adapter.setDeviationCount(deviationCount);
                adapter.notifyDataSetChanged();
                mBinding.recyclerView.showContent();
                mBinding.recyclerView.resetLoadState();
            }
        });
    }
}
