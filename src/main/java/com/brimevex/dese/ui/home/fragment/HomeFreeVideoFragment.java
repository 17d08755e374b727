/*
 * Shows a single vertical list of free videos on the home screen and sends each tap to a player.
 * initViews reads the discount code from the "common" argument and sets up the list widget with
 * load-more and pull-to-refresh off. It then asks for the first page and attaches the item click
 * handler. The list callback fetches the whole list in one request with no paging. A non-empty
 * reply fills the adapter and stores the VIP type and item list that the click handler reads
 * later.
 */
package com.brimevex.dese.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.ralravan.refreshlibrary.BaseOldRecyclerAdapter;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.replay.ReplayQiNiuActivity;
import com.brimevex.dese.base.BaseNestedProgressFragment;
import com.brimevex.dese.databinding.DeseFragmentHomeFreevideoBinding;
import com.brimevex.dese.ui.home.adapter.HomeFreeVideAdapterOld;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.dialog.FreeVideoDialog;
import com.brimevex.http.bean.FreeVideoBean;
import com.brimevex.http.bean.FreeVideoListBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;

/**
 * 主页 精彩视频
 */
public class HomeFreeVideoFragment extends BaseNestedProgressFragment<DeseFragmentHomeFreevideoBinding> {
    /**
     * Created only once, so if initViews runs again on the same instance the existing adapter is
     * reused instead of replaced.
     */
    private HomeFreeVideAdapterOld mHomeFreeVideAdapter;

    /**
     * Copy of the adapter's items taken after each successful load; click positions index into it,
     * and taps are ignored while it is null or empty.
     */
    private List<FreeVideoListBean> mList;
    private String mCode;

    /**
     * VIP type from the last non-empty reply, null until then; null or empty makes taps on
     * ordinary items show the hint dialog instead of playing.
     */
    private String mVipType = null;

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_home_freevideo;
    }

    @Override
    protected DeseFragmentHomeFreevideoBinding setViewBinding() {
        return DeseFragmentHomeFreevideoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(View view) {
        mCode = getArguments().getString("common");
        if (mHomeFreeVideAdapter == null) {
            mHomeFreeVideAdapter = new HomeFreeVideAdapterOld(getActivity());
        }
        mBinding.AbnerRecyclerView.setRecyclerViewLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        mBinding.AbnerRecyclerView.setRecyclerListener(mOnRecyclerViewListener);
        // With both pull gestures off, nothing here asks for more pages, and the request below
        // sends no page arguments anyway.
        mBinding.AbnerRecyclerView.setPullLoadEnable(false);
        mBinding.AbnerRecyclerView.setPullRefreshEnable(false);//下拉刷新
        mBinding.AbnerRecyclerView.requestFristPage();
        // The click handler is attached after the first request starts; any tap before a
        // successful reply finds mList null and does nothing.
        onClick();

    }

    private AbnerRecyclerView.OnRecyclerViewListener mOnRecyclerViewListener = new AbnerRecyclerView.OnRecyclerViewListener() {
        @Override
        public void onRequest(int pageIndex, int pageSize, boolean isRefresh) {
            // pageIndex, pageSize and isRefresh are all ignored, so every call hits the same
            // endpoint with an empty parameter map.
            requestFreeVideoList();
        }

        @Override
        public void onDataEmptyCallback(boolean isLoadMore) {
            // Only an empty first load swaps in the error view; an empty load-more stays silent.
            if (!isLoadMore) {
                showError(getString(R.string.text81));
            }
        }
    };

    private void requestFreeVideoList() {
        HashMap<String, Object> httpParams = new HashMap<>();
        getHttpData("/ely/avFreeVideo/list", httpParams, new ResultCallback<FreeVideoBean>() {
            @Override
            public void onError(String code, String error) {
                showError(error);
            }

            @Override
            public void onResponse(String code, String msg, FreeVideoBean data) {
                if (data.getVideos() != null && data.getVideos().size() > 0) {
                    showContent();
                    // Stored only when videos are present, so an empty reply keeps the previous
                    // VIP type.
                    mVipType = data.getVipType();
                    mBinding.AbnerRecyclerView.refreshListDatas(data.getVideos(), mHomeFreeVideAdapter);
                    mList = mHomeFreeVideAdapter.getItemLists();
                } else {
                    showError(getString(R.string.text2052));
                }
            }
        });
    }

    private void onClick() {
        if (mHomeFreeVideAdapter != null) {
            mHomeFreeVideAdapter.setOnRecyclerViewListener(new BaseOldRecyclerAdapter.OnRecyclerViewListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (mList != null && mList.size() > 0) {
                        FreeVideoListBean bean = mList.get(position);
                        // Routing order matters: liveType "3" wins first, so an item with liveType
                        // "3" and type "room" still opens the VR player.
                        if (TextUtils.equals(bean.getLiveType(), "3")) {//VR漫游
                            toPlayVr(getActivity(), bean.getRoomId(), mCode);
                        } else if ("room".equals(bean.getType())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("ROOM_ID", bean.getRoomId());
                            bundle.putString("DISCOUNT_CODE", mCode);
                            IntentUtil.gotoActivity(_mActivity, ReplayQiNiuActivity.class, bundle);
                        } else {
                            // TextUtils.isEmpty treats null and "" alike, so both block other
                            // items behind the hint dialog.
                            if (TextUtils.isEmpty(mVipType)) {
                                showHintDialog();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("ROOM_ID", bean.getRoomId());
                                bundle.putString("DISCOUNT_CODE", mCode);
                                IntentUtil.gotoActivity(_mActivity, ReplayQiNiuActivity.class, bundle);
                            }
                        }
                    }
                }

                @Override
                public void onViewClick(View view, int position) {

                }
            });
        }
    }

    private void showHintDialog() {
        FreeVideoDialog dialog = new FreeVideoDialog(_mActivity);
        dialog.show();
    }
}
