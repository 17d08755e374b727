/*
 * Shows a paged two-column grid of discounted replays, filtered by the discount code from the
 * "common" argument, and sends taps to a player. initViews builds the adapter once, sets the grid,
 * hooks up the paging listener, requests the first page and attaches the click handler. Each page
 * request sends the discount code and page position. A non-empty reply fills the adapter and
 * refreshes the cached item list, while every non-null reply updates the VIP type. A failure or an
 * empty result shows the error view on the first page but only a toast on later pages.
 */
package com.brimevex.dese.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.ralravan.refreshlibrary.BaseOldRecyclerAdapter;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.replay.ReplayQiNiuActivity;
import com.brimevex.dese.base.BaseNestedProgressFragment;
import com.brimevex.dese.databinding.DeseFragmentHomeFreevideoBinding;
import com.brimevex.dese.ui.home.adapter.HomeHaifVideAdapterOld;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.dialog.FreeVideoDialog;
import com.brimevex.http.bean.HomeHailoffBaseBean;
import com.brimevex.http.bean.HomeHailoffBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主页 一折直播 直播回放列表
 */
public class HomeHaifVideoFragment extends BaseNestedProgressFragment<DeseFragmentHomeFreevideoBinding> {
    /**
     * Created only once, so if initViews runs again on the same instance the existing adapter is
     * reused.
     */
    private HomeHaifVideAdapterOld mHomeHaifVideAdapter;
    /**
     * Updated from every non-null reply, even one with an empty list; null or empty makes taps on
     * ordinary items show the hint dialog.
     */
    private String vipType;
    /**
     * Copy of the adapter's items taken after each non-empty page; click positions index straight
     * into it, and taps are ignored while it is null or empty.
     */
    private List<HomeHailoffBean> mList;
    private String mCode;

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
        if (mHomeHaifVideAdapter == null) {
            mHomeHaifVideAdapter = new HomeHaifVideAdapterOld(getActivity());
        }
        // No pull settings are changed here, so loading more pages follows the list widget's
        // defaults.
        mBinding.AbnerRecyclerView.setRecyclerViewLayoutManager(new GridLayoutManager(_mActivity,2));
        mBinding.AbnerRecyclerView.setRecyclerListener(mOnRecyclerViewListener);
        mBinding.AbnerRecyclerView.requestFristPage();
        onClick();
    }

    private AbnerRecyclerView.OnRecyclerViewListener mOnRecyclerViewListener = new AbnerRecyclerView.OnRecyclerViewListener() {
        @Override
        public void onRequest(int pageIndex, int pageSize, boolean isRefresh) {
            // pageIndex is zero-based and is passed on with pageSize; isRefresh is not used.
            requestList(pageIndex, pageSize);
        }

        @Override
        public void onDataEmptyCallback(boolean isLoadMore) {
            // Only an empty first load swaps in the error view; an empty load-more stays silent.
            if (!isLoadMore) {
                showError(getString(R.string.text81));
            }
        }
    };

    private void requestList(int pageIndex, int pageSize) {
        Map<String, Object> httpParams = new HashMap<>();
        httpParams.put("discountType", mCode);
        // pageNum is one-based: pageIndex 0 is sent as pageNum 1, and pageIndex 2 as pageNum 3.
        httpParams.put("pageNum", pageIndex + 1);
        httpParams.put("pageSize", pageSize);

        getHttpData("/ely/avDiscountVideo/list", httpParams, new ResultCallback<HomeHailoffBaseBean>() {
            @Override
            public void onError(String code, String error) {
                // A failed first page replaces the screen with the error view; a failed later page
                // leaves the view as it is and only shows a toast.
                if (pageIndex == 0) {
                    showError(error);
                } else {
                    showToast(error);
                }
            }

            @Override
            public void onResponse(String code, String msg, HomeHailoffBaseBean data) {
                if (data != null) {
                    // Read before the list check, so even an empty page can change the VIP type
                    // used by later taps.
                    vipType = data.getVipType();
                    if (data.getList() != null && data.getList().size() > 0) {
                        showContent();
                        mBinding.AbnerRecyclerView.refreshListDatas(data.getList(), mHomeHaifVideAdapter);
                        // Read back from the adapter after refreshListDatas so that click
                        // positions match what the adapter now holds.
                        mList = mHomeHaifVideAdapter.getItemLists();
                    } else {
                        // An empty first page shows text80 as the error view, while an empty later
                        // page only shows text110 as a toast.
                        if (pageIndex == 0) {
                            showError(getString(R.string.text80));
                        } else {
                            showToast(getString(R.string.text110));
                        }
                    }
                } else {
                    // A null reply is handled the same way as an empty list, without touching
                    // vipType.
                    if (pageIndex == 0) {
                        showError(getString(R.string.text80));
                    } else {
                        showToast(getString(R.string.text110));
                    }
                }
            }
        });
    }

    private void onClick() {
        if (mHomeHaifVideAdapter != null) {
            mHomeHaifVideAdapter.setOnRecyclerViewListener(new BaseOldRecyclerAdapter.OnRecyclerViewListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (mList != null && mList.size() > 0) {
                        HomeHailoffBean bean = mList.get(position);
                        // Same routing as the free list: liveType "3" opens VR first, type "room"
                        // opens the replay with no VIP check, and anything else needs a non-empty
                        // vipType.
                        if (TextUtils.equals(bean.getLiveType(), "3")) {//VR漫游
                            toPlayVr(getActivity(), bean.getRoomId(), mCode);
                        } else if ("room".equals(bean.getType())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("ROOM_ID", bean.getRoomId());
                            bundle.putString("DISCOUNT_CODE", mCode);
                            IntentUtil.gotoActivity(_mActivity, ReplayQiNiuActivity.class, bundle);
                        } else {
                            // A null or empty vipType shows the hint dialog instead of opening the
                            // replay.
                            if (TextUtils.isEmpty(vipType)) {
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
        // A new dialog is built on each call, so every blocked tap opens its own instance.
        new FreeVideoDialog(_mActivity).show();
    }

}
