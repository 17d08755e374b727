/*
 * Shows a two-column grid of hot personalities fetched in a single request, with no paging or
 * pull-to-refresh. The list reloads through the recycler view's first-page request whenever the
 * fragment becomes visible, when the error button is tapped, and when an EventHomeTabSwitch with
 * index 0 arrives; each reload reaches requestList through mOnRecyclerViewListener. Tapping a grid
 * cell or a child view opens a user's page, using the user id from the tapped item or from its top
 * contributor. The fragment subscribes to the event bus in initViews and unsubscribes in
 * onDestroyView, so those two calls stay paired.
 */
package com.brimevex.dese.fragment.ranking;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.ralravan.refreshlibrary.BaseOldRecyclerAdapter;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseProgressFragment;
import com.brimevex.dese.databinding.DeseFragmentHomeFamousBinding;
import com.brimevex.dese.event.EventHomeTabSwitch;
import com.brimevex.dese.ui.home.adapter.FamousAdapterOld;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.bean.FamousBean;
import com.brimevex.http.bean.FamousListBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankingHotFamousFragment extends BaseProgressFragment<DeseFragmentHomeFamousBinding> {

    /**
     * Created once and kept when the view is recreated, since initViews only builds it while it is
     * null; Onclick relies on it being non-null.
     */
    private FamousAdapterOld mFamousAdapter = null;

    @Override
    protected void initViews(View view) {
        if (mFamousAdapter == null) {
            mFamousAdapter = new FamousAdapterOld(_mActivity);
        }
        // Both pull gestures are off, so loads only start from code that calls requestFristPage.
        mBinding.AbnerRecyclerView.setPullLoadEnable(false);
        mBinding.AbnerRecyclerView.setPullRefreshEnable(false);
        mBinding.AbnerRecyclerView.setHorizontItemDecoration("#ffffff", 20);
        mBinding.AbnerRecyclerView.setRecyclerViewLayoutManager(new GridLayoutManager(_mActivity, 2));
        mBinding.AbnerRecyclerView.setRecyclerListener(mOnRecyclerViewListener);
        Onclick();
        // The error view's button retries by requesting the first page again, which calls back
        // into requestList.
        setErrorButtonClick(view1 -> {
            mBinding.AbnerRecyclerView.requestFristPage();
        });
        EventBusUtil.getInstance().register(this);
    }

    @Override
    protected DeseFragmentHomeFamousBinding setViewBinding() {
        return DeseFragmentHomeFamousBinding.inflate(getLayoutInflater());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventHomeTabSwitch eventHomeTabSwitch) {
        // Index 0 scrolls the grid to the top and reloads it; other indices are ignored.
        if (eventHomeTabSwitch.getIndex() == 0) {
            mBinding.AbnerRecyclerView.smoothScrollTop();
            mBinding.AbnerRecyclerView.requestFristPage();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mBinding.AbnerRecyclerView.requestFristPage();

    }

    private AbnerRecyclerView.OnRecyclerViewListener mOnRecyclerViewListener = new AbnerRecyclerView.OnRecyclerViewListener() {
        @Override
        public void onRequest(int nowPage, int lastPage, boolean isStartRefresh) {
            requestList();
        }

        @Override
        public void onDataEmptyCallback(boolean isEmpty) {
            if (!isEmpty) {
                showError(getString(R.string.toast210));
            }
        }
    };

    private void Onclick() {
        if (mFamousAdapter != null) {
            /*热门名人*/
            mFamousAdapter.setOnRecyclerViewListener(new BaseOldRecyclerAdapter.OnRecyclerViewListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position indexes the adapter's item list directly.
                    jumpToPerson(mFamousAdapter.getItemLists().get(position).getUserInfo().getUserId());
                }

                @Override
                public void onViewClick(View view, int position) {
                    // A jump happens only when a top contributor is present; when it is null the
                    // tap does nothing.
                    FamousListBean bean = mFamousAdapter.getItemLists().get(position);
                    if (bean.getMaxContributor() != null) {
                        jumpToPerson(bean.getMaxContributor().getUserId());
                    }
                }
            });
        }
    }

    /**
     * 请求 热门名人榜
     */
    private void requestList() {
        Map<String, Object> map = new HashMap<>();
        // The query is fixed: the ANCHOR_HOT rank code with type W, and no page fields.
        map.put("rankCode", "ANCHOR_HOT");
        map.put("type", "W");
        getHttpData("/ely/deseAnchorRank/listHisTopWeek", map, new ResultCallback<FamousBean>() {

            @Override
            public void onError(String code, String error) {
                // Errors only show a toast and leave the view's content or error state as it was.
                showToast(error);
            }

            @Override
            public void onResponse(String code, String msg, FamousBean famousBean) {
                showContent();
                // The response's ranks are handed, together with the adapter, to refreshListDatas
                // on the recycler view.
                mBinding.AbnerRecyclerView.refreshListDatas(famousBean.getRanks(), mFamousAdapter);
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
        return R.layout.dese_fragment_home_famous;
    }
}
