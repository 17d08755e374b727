/*
 * Abstract base for the discovery sub-tabs that share one layout: a banner, a paged list, a filter
 * icon and a back-to-top button. Subclasses supply the tab type, the adapter and the page loading;
 * the tab type chooses both the banner request type and which filter dialog opens. refreshList
 * redraws the filter icon from filterBean and asks the list for its first page again. The banner
 * is requested once in onLazyInitView, and autoplay is started in onResume and stopped in onPause,
 * so it only runs while the fragment is resumed.
 */
package com.brimevex.dese.fragment.find;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.FragmentFindBaseBinding;
import com.brimevex.http.bean.BannerBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发现页：二级页面基类
 */
public abstract class FindBaseFragment extends FindBaseClickFragment<FragmentFindBaseBinding> {

    @Override
    protected FragmentFindBaseBinding setViewBinding() {
        return FragmentFindBaseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected TextView getNewestText() {
        return mBinding.tvNewest;
    }

    @Override
    protected TextView getHottestText() {
        return mBinding.tvHottest;
    }

    @Override
    protected void refreshList() {
        // Uses the "not selected" icon while filterBean is still at its defaults and the
        // "selected" icon otherwise, then reloads from the first page so the list matches the
        // current sort and filter.
        mBinding.ivFilter.setImageResource(filterBean.isDefaultSet() ? R.drawable.ic_find_filter_not_select : R.drawable.ic_find_filter_select);
        mBinding.recyclerView.requestFirstPage();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        mBinding.viewBanner.setRoundDimens(5);
        // The progress state stays until the subclass's first page response replaces it.
        mBinding.recyclerView.showProgress();
        mBinding.recyclerView.setErrorDrawable(R.mipmap.queshengye_image_zuopin);
        mBinding.recyclerView.addOnScrollListener(new MyOnScrollListener());
        mBinding.ivScrollTop.setOnClickListener(view1 -> mBinding.recyclerView.smoothScrollTop());
        // 按二级页面类型打开对应的筛选弹窗
        mBinding.ivFilter.setOnClickListener(view1 -> {
            // Maps the tab type to a dialog type; for example, tab type 2 (the follow tab) opens
            // dialog 4. Tab type 1 and any unlisted type fall to default, so tapping the icon does
            // nothing.
            switch (getFindTabType()) {
                case 2:
                    showFilterDialog(4);
                    break;
                case 3:
                    showFilterDialog(2);
                    break;
                case 4:
                    showFilterDialog(5);
                    break;
                case 5:
                    showFilterDialog(7);
                    break;
                case 6:
                    showFilterDialog(3);
                    break;
                case 7:
                    showFilterDialog(6);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The banner is fetched on lazy init, not in initViews, so it is requested only when this
        // tab is first initialised lazily.
        requestBannerData();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.viewBanner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.viewBanner.stopAutoPlay();
    }

    private void requestBannerData() {
        Map<String, Object> params = new HashMap<>();
        // Tab types 1 to 7 each map to one banner index; any other type sends the request with no
        // "type" entry at all.
        switch (getFindTabType()) {
            case 1:
                params.put("type", "recommendIndex");
                break;
            case 2:
                params.put("type", "followIndex");
                break;
            case 3:
                params.put("type", "replayIndex");
                break;
            case 4:
                params.put("type", "videoIndex");
                break;
            case 5:
                params.put("type", "travelIndex");
                break;
            case 6:
                params.put("type", "vrIndex");
                break;
            case 7:
                params.put("type", "squareIndex");
                break;
            default:
                break;
        }
        // The banner list is read from the "banners" key of the response.
        getHttpData("/ely/deseBanner/list", params, "banners", new ResultCallback<List<BannerBean>>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String returnCode, String msg, List<BannerBean> data) {
                // An empty list hides the banner entirely; a non-empty one shows it, loads it and
                // starts autoplay at once, because onResume may already have run before the data
                // arrived.
                if (data.size() > 0) {
                    mBinding.viewBanner.setVisibility(View.VISIBLE);
                    mBinding.viewBanner.setBannerData(data);
                    mBinding.viewBanner.startAutoPlay();
                } else {
                    mBinding.viewBanner.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_find_base;
    }

    private class MyOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The button is only ever shown here, once scrolling stops past the first item; it is
            // never hidden while idle, and any scroll start hides it.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滑动停止了
                RecyclerView.LayoutManager layoutManager = mBinding.recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    if (manager.findFirstVisibleItemPosition() > 0)
                        mBinding.ivScrollTop.setVisibility(View.VISIBLE);
                }
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
                    // A staggered grid reports one first-visible position per span, and -1 marks
                    // an empty span. The loop keeps the smallest real value: for {-1, 4}, smallest
                    // takes -1 and is then replaced by 4; for {3, 1}, it ends at 1, so the button
                    // shows.
                    int[] first = manager.findFirstVisibleItemPositions(null);
                    int smallest = -1;
                    for (int each : first) {
                        if (smallest == -1) smallest = each;
                        if (each != -1 && each < smallest) smallest = each;
                    }
                    if (smallest > 0)
                        mBinding.ivScrollTop.setVisibility(View.VISIBLE);
                }
            } else {//滑动开始了
                mBinding.ivScrollTop.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
