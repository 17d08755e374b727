/*
 * Shows a paged day or week ranking list whose first three entries also fill a header view above
 * the list. The "common" argument picks the mode, and that flag selects both the endpoint and the
 * type parameter. The recycler view drives paging: its load callback calls requestRankingList with
 * a zero-based page index, and each response goes back through loadFinishAndRefresh together with
 * the shared dataList. An EventHomeTabSwitch with index 0 scrolls to the top and reloads the first
 * page; the event bus registration made in initViews is undone in onDestroyView.
 */
package com.brimevex.dese.fragment.ranking;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.RankingAdapter;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.FragmentListBinding;
import com.brimevex.dese.event.EventHomeTabSwitch;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.bean.RankingTotalBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 日榜，周榜
 */
public class RankingHotTimeFragment extends BaseFragment<FragmentListBinding> {

    /**
     * 周/日榜
     */
    private boolean isWeekRanking;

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

    @Override
    protected void initViews(View view) {
        // Requires arguments that carry the "common" flag; RankingHotTabFragment sets them when it
        // creates this fragment.
        isWeekRanking = getArguments().getBoolean("common");
        /*
          Rv列表 适配器
         */
        adapter = new RankingAdapter(_mActivity, dataList, 0);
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
        // Paired with the unregister call in onDestroyView, so that events stop once the view is
        // gone.
        EventBusUtil.getInstance().register(this);
    }

    @Override
    protected FragmentListBinding setViewBinding() {
        return FragmentListBinding.inflate(getLayoutInflater());
    }

    /*
     * 当添加头部view 或 尾部view之后需要调用 这个方法去通过辅助把 头部添加到RecyclerView里面
     */
    private View addHeadView() {
        // The adapter must already exist here, because the holder built below is an inner instance
        // of it; initViews creates the adapter before it adds the header.
        View view = LinearLayout.inflate(getActivity(), R.layout.item_ranking_head, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        /*
        *  必须把view传递进去
        * */
        headHolder = adapter.new HeadHolder(view);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventHomeTabSwitch eventHomeTabSwitch) {
        if (eventHomeTabSwitch.getIndex() == 0) {
            // Index 0 scrolls to the top and reloads from the first page; other indices are
            // ignored.
            mBinding.recyclerView.smoothScrollTop();
            mBinding.recyclerView.requestFirstPage();
        }
    }

    /**
     * 请求日周榜
     *
     * @param pageIndex 当前分页页码
     * @param pageSize  每页请求多少条数据
     */
    private void requestRankingList(int pageIndex, int pageSize) {
        // Only the first page replaces the list with the progress view; later pages leave the
        // current view in place.
        if (pageIndex == 0) {
            mBinding.recyclerView.showProgress();
        }
        Map<String, Object> map = new HashMap<>();
        // The list's page index starts at 0 while the server's starts at 1, so pageIndex 0 is sent
        // as page 1 and pageIndex 2 as page 3.
        map.put("page", pageIndex + 1);
        map.put("pageSize", pageSize);
        // Week mode sends type W to listHisTotalWeek; day mode sends D to list.
        map.put("type", isWeekRanking ? "W" : "D");
        getHttpData(isWeekRanking ? "/ely/deseAnchorRank/listHisTotalWeek" : "/ely/deseAnchorRank/list", map, new ResultCallback<RankingTotalBean>() {
            @Override
            public void onError(String code, String error) {
                // A failed first page replaces the list with the error view, while a failed later
                // page only shows a toast.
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
                // view state.
                if (pageIndex == 0 && rankList.size() == 0) {
                    mBinding.recyclerView.showError(getString(R.string.text71));
                }
                if (rankList.size() > 0) {
                    mBinding.recyclerView.showContent();
                    if (pageIndex == 0) {
                        // The header takes up to three entries: 5 ranks give 3, 2 give 2, and 1
                        // gives 1. Only the first page updates the head holder.
                        int headSize = rankList.size() > 2 ? 3 : rankList.size();
                        if (headHolder != null) {
                            headHolder.refreshHeadHolder(getActivity(), rankList.subList(0, headSize));
                        }
                    }
                    // Each non-empty page passes its hide-description flag on to the adapter.
                    adapter.setIsHideDesc(rankingBean.isHideDesc());
                }
                // Runs for every response, including empty ones, so the recycler view always
                // receives the page result along with dataList.
                mBinding.recyclerView.loadFinishAndRefresh(dataList, rankList, adapter);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.getInstance().unregister(this);

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_list;
    }


    /*
     * 初始化回调（自己需要的操作）
     */
    private class MyLoadDataCallback implements RefreshRecyclerView.LoadDataCallback {
        @Override
        public void onRequest(int pageIndex, int pageSize, boolean isRefresh) {
            // The page index and size come from the recycler view; the refresh flag is unused.
            requestRankingList(pageIndex, pageSize);
        }
    }

}
