/*
 * Shows a paged popularity or contribution ranking, chosen by the "common" argument, with a row of
 * period tabs above the list and the top three entries in a header. The selected tab sets
 * rankingTimeType, which is sent as the type parameter both on tab switches and on each page the
 * recycler view requests through MyLoadDataCallback. A tab switch sets the view's loaded page
 * count to 0 and fetches page 0 directly; later pages then come from the recycler view's callback
 * with the same type. Responses fill the shared dataList through loadFinishAndRefresh, and the
 * header is refreshed only from a first page.
 */
package com.brimevex.dese.fragment.ranking;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.RankingAdapter;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.FragmentRankingRedOrRichBinding;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.RankingTotalBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 排行榜 富豪榜 红人榜
 */
public class RankingRedOrRichFragment extends BaseFragment<FragmentRankingRedOrRichBinding> {

    /**
     * 红人榜/富豪榜
     */
    private boolean isRichRanking;

    // 列表数据
    private final List<RankingTotalBean.RankingBean> dataList = new ArrayList<>();
    /**
     * 列表Adapter
     */
    private RankingAdapter adapter;

    /**
     * 列表的 HeadView Holder
     */
    private RankingAdapter.HeadHolder headHolder;

    /*注意 初始化赋值时 更改 Tab 逻辑相关*/
    private String rankingTimeType = "DT";

    @Override
    protected void initViews(View view) {
        // True selects the contribution endpoint and adapter mode 2; false selects the popularity
        // endpoint and adapter mode 1.
        isRichRanking = getArguments().getBoolean("common");
        // Tabs 0 to 3 are always present, and their positions map to type codes in
        // MyTabSelectListener, so their order must match that switch.
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(getString(R.string.text4228)), 0);
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(getString(R.string.text53)), 1);
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(getString(R.string.text52)), 2);
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(getString(R.string.text384)), 3);
        // A fifth tab, mapped to TOTAL, is added only in contribution mode and only when the
        // stored IS_SHOW_RICH_TOTAL_RANKING flag is true.
        if (isRichRanking && SPUtil.getBoolean(_mActivity, "IS_SHOW_RICH_TOTAL_RANKING")) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(getString(R.string.text54)), 4);
        }
        mBinding.tabLayout.addOnTabSelectedListener(new MyTabSelectListener());
        /*
          Rv列表 适配器
         */
        adapter = new RankingAdapter(_mActivity, dataList, !isRichRanking ? 1 : 2);
        mBinding.recyclerView.setAdvanceLoadEnable(true);
        /*
          RecyclerView初始化
         */
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        /*
          RecyclerView 加载更多回调
         */
        mBinding.recyclerView.setLoadDataCallback(new MyLoadDataCallback());
        /*
          注意 一定要在此时 调用添加头部布局 见方法
         */
        mBinding.recyclerView.addHeaderView(addHeadView());
        /*
           适配器绑定
         */
        mBinding.recyclerView.setAdapter(adapter);
        /*
           数据初始化，加载数据
          */
        mBinding.recyclerView.requestFirstPage();
    }

    @Override
    protected FragmentRankingRedOrRichBinding setViewBinding() {
        return FragmentRankingRedOrRichBinding.inflate(getLayoutInflater());
    }

    /*
     * 当添加头部view 或 尾部view之后需要调用 这个方法去通过辅助把 头部添加到RecyclerView里面
     */
    private View addHeadView() {
        // The adapter must already exist here, because the holder built below is an inner instance
        // of it; initViews creates the adapter first.
        View view = LinearLayout.inflate(getActivity(), R.layout.item_ranking_head, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        /*
        *  必须把view传递进去
        * */
        headHolder = adapter.new HeadHolder(view);
        return view;
    }

    /**
     * 请求红人/富豪榜 列表数据
     *
     * @param pageIndex     当前页码
     * @param pageSize      每页条数
     * @param rankingTimeType 时间类型
     */
    private void requestRankingList(int pageIndex, int pageSize, String rankingTimeType) {
        // Only the first page shows the progress view.
        if (pageIndex == 0) {
            mBinding.recyclerView.showProgress();
        }
        Map<String, Object> map = new HashMap<>();
        // The list's page index starts at 0 and the server's at 1, so pageIndex 0 is sent as page
        // 1.
        map.put("page", pageIndex + 1);
        map.put("pageSize", pageSize);
        // The type comes in as an argument, and both callers pass the current value of the
        // rankingTimeType field.
        map.put("type", rankingTimeType);
        getHttpData(isRichRanking ? "/ely/deseStarPopularityCount/contributionRank" : "/ely/deseStarPopularityCount/poprlarityRank", map, new ResultCallback<RankingTotalBean>() {

            @Override
            public void onError(String code, String error) {
                // A first-page failure shows the error view and a later one a toast; the load
                // state is reset in both cases.
                if (pageIndex == 0) {
                    mBinding.recyclerView.showError(error);
                } else {
                    showToast(error);
                }
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String msg, RankingTotalBean rankingBean) {
                List<RankingTotalBean.RankingBean> rankList = rankingBean.getRankList();
                // An empty first page shows the text71 error view; an empty later page changes no
                // view state but still reaches loadFinishAndRefresh below.
                if (pageIndex == 0 && rankList.size() == 0) {
                    mBinding.recyclerView.showError(getString(R.string.text71));
                }
                if (rankList.size() > 0) {
                    mBinding.recyclerView.showContent();
                    if (pageIndex == 0) {
                        // Up to three entries go to the header: 4 ranks give 3, and 2 give 2.
                        int headSize = rankList.size() > 2 ? 3 : rankList.size();
                        if (headHolder != null) {
                            headHolder.refreshHeadHolder(getActivity(), rankList.subList(0, headSize));
                        }
                    }
                    adapter.setIsHideDesc(rankingBean.isHideDesc());
                }
                mBinding.recyclerView.loadFinishAndRefresh(dataList, rankList, adapter);
            }

        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_ranking_red_or_rich;
    }

    /*
     * 初始化回调（自己需要的操作）
     */
    private class MyLoadDataCallback implements RefreshRecyclerView.LoadDataCallback {
        @Override
        public void onRequest(int pageIndex, int pageSize, boolean isRefresh) {
            requestRankingList(pageIndex, pageSize, rankingTimeType);
        }
    }

    private class MyTabSelectListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Sets the recycler view's loaded page count to 0 before the new type is fetched from
            // page 0.
            mBinding.recyclerView.setHasLoadPage(0);
            // Position 0 gives DT, 1 gives M, 2 gives W, 3 gives D and 4 gives TOTAL; any other
            // position keeps the previous type. DT is also the field's starting value, matching
            // tab 0.
            switch (tab.getPosition()) {
                case 0:
                    rankingTimeType = "DT";
                    break;
                case 1:
                    rankingTimeType = "M";
                    break;
                case 2:
                    rankingTimeType = "W";
                    break;
                case 3:
                    rankingTimeType = "D";
                    break;
                case 4:
                    rankingTimeType = "TOTAL";
                    break;
            }
            // Fetches page 0 with a fixed page size of 10, not the size the recycler view passes
            // to its callback.
            requestRankingList(0, 10, rankingTimeType);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        /**
         * Reselecting the current tab does not reload the list.
         */
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
}
