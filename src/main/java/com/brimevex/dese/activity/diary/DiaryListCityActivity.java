/*
 * Shows the diaries of one city in a two-column staggered list, with a banner pager of city images
 * above it. `initViews` stores the `CITY_CODE` extra in the inherited `cityCode`, wires the paging
 * recycler so its load callback calls `requestDiaryList`, requests the first page, and starts the
 * banner request. `requestDiaryList` also sends the inherited `startDate`, `endDate`, `sex` and
 * `sexRole` filters on every call. Banner auto-play is started in `onResume` and stopped in
 * `onPause`.
 */
package com.brimevex.dese.activity.diary;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.DiaryListAdapter;
import com.brimevex.dese.adapter.MyItemDecoration;
import com.brimevex.dese.databinding.ActivityDiaryListCityBinding;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.diary.DiaryBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 城市心情列表
 */
public class DiaryListCityActivity extends DiaryListCityBaseActivity {

    /**
     * This list is shared by the adapter and by `loadFinishAndRefresh`, and the click listener
     * reads a diary id from it by position, so all three must keep working on this same instance.
     */
    private final List<DiaryBean> dataList = new ArrayList<>();
    private DiaryListAdapter adapter;

    @Override
    protected ActivityDiaryListCityBinding setViewBinding(ViewGroup container) {
        return ActivityDiaryListCityBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_diary_list_city;
    }

    @Override
    protected void initViews() {
        super.initViews();
        //接收页面间传值
        Bundle bundle = getIntent().getExtras();
        // Without extras, neither the list nor the banner is set up or requested.
        if (bundle == null) {
            return;
        }
        //取city编码
        cityCode = bundle.getString("CITY_CODE", "");
        //recyclerView初始化
        MyItemDecoration myItemDecoration = new MyItemDecoration(this);
        myItemDecoration.setRecyclerTop(15);
        myItemDecoration.setRecyclerBottom(10);
        myItemDecoration.setRecyclerVertical(15);
        myItemDecoration.setVerticalMargin(10);
        myItemDecoration.setHorizontalMargin(10);
        adapter = new DiaryListAdapter(this, dataList);
        adapter.setItemClickListener((view, position) -> {
            Bundle datil = new Bundle();
            // The detail page receives only the diary id, under the `DIARY_ID` key.
            datil.putString("DIARY_ID", dataList.get(position).getId());
            //开启查看心情详情页面
            IntentUtil.gotoActivity(this, DiaryDetailActivity.class, datil);
        });
        mBinding.recyclerView.showContent();
        mBinding.recyclerView.setErrorDrawable(R.mipmap.queshengye_image_zuopin);
        mBinding.recyclerView.setAdvanceLoadEnable(true);
        mBinding.recyclerView.addItemDecoration(myItemDecoration);
        mBinding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The flag argument is unused; only the page index and page size are forwarded.
        mBinding.recyclerView.setLoadDataCallback((pageCurrent, pageSize, flag) -> requestDiaryList(pageCurrent, pageSize));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.requestFirstPage();
        //请求轮播图数据
        requestBannerData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.viewPager.startAutoPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.viewPager.stopAutoPlay();
    }

    @Override
    protected void refreshList() {
        mBinding.recyclerView.requestFirstPage();
    }

    /**
     * 请求轮播图数据并展示
     */
    private void requestBannerData() {
        Map<String, Object> paramMap = new HashMap<>();
        //城市编码
        paramMap.put("code", cityCode);
        // The third argument names the response field that is parsed as the list of image URLs.
        getHttpData("/ely/tfCity/getImagesByCode", paramMap, "list", new ResultCallback<List<String>>() {

            @Override
            public void onError(String errorCode, String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String errorCode, String errorMsg, List<String> responseData) {
                // A null or empty result hides the banner rather than showing an empty pager.
                if (responseData == null || responseData.size() == 0) {
                    mBinding.viewPager.setVisibility(View.GONE);
                } else {
                    mBinding.viewPager.setVisibility(View.VISIBLE);
                    mBinding.viewPager.setAdapter(new ViewPagerAdapter(DiaryListCityActivity.this, responseData));
                }
            }
        });
    }

    /**
     * 请求心情列表数据
     *
     * @param pageCurrent 当前页码
     * @param pageSize    每页加载条数
     */
    private void requestDiaryList(int pageCurrent, int pageSize) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageSize", pageSize);
        // The recycler's page index is zero-based and the server's is one-based, so recycler page
        // 0 is sent as page 1.
        paramMap.put("page", pageCurrent + 1);
        paramMap.put("startDate", startDate);//开始时间
        paramMap.put("endDate", endDate);//结束时间
        // Filters this page does not use are sent as empty strings.
        paramMap.put("content", "");//内容搜索
        paramMap.put("cityCode", cityCode);//地区搜索
        paramMap.put("sex", sex);//性别
        paramMap.put("tendency", sexRole);//角色
        paramMap.put("findUserId", "");//被查看人的ID
        paramMap.put("distance", "");//距离搜索
        paramMap.put("unit", "");//距离单位
        paramMap.put("longitude", "");//经度
        paramMap.put("latitude", "");//纬度
        getHttpData("/ely/deseTravel/searchTravelDetailByPageEs", paramMap, "datas", new ResultCallback<List<DiaryBean>>() {

            @Override
            public void onError(String errorCode, String errorMsg) {
                showToast(errorMsg);
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String errorCode, String errorMsg, List<DiaryBean> responseData) {
                //设置空列表底图
                if (pageCurrent == 0 && responseData.size() == 0) {
                    mBinding.recyclerView.showError(getString(R.string.toast295));
                }
                if (responseData.size() > 0) {
                    mBinding.recyclerView.showContent();
                }
                mBinding.recyclerView.loadFinishAndRefresh(dataList, responseData, adapter);
            }
        });
    }


    /**
     * Builds one `ImageView` per URL up front in the constructor and reuses those same views by
     * position for as long as the adapter lives.
     */
    private static class ViewPagerAdapter extends PagerAdapter {

        private final List<View> viewList;

        private ViewPagerAdapter(Context context, List<String> imageList) {
            // A null URL list gives an adapter with zero pages.
            if (imageList == null) {
                viewList = new ArrayList<>(0);
                return;
            }
            viewList = new ArrayList<>(imageList.size());
            for (String url : imageList) {
                ImageView imageView = new ImageView(context);
                imageView.setAdjustViewBounds(true);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageLoaderUtils.getInstance().loadWithDrawable(context, url, imageView);
                viewList.add(imageView);
            }
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The prebuilt view serves both as the page content and as its key, which is why
            // `isViewFromObject` compares by identity.
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is detached from the container but kept in `viewList`, so the same view is
            // added again when the page returns.
            container.removeView(viewList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }


}
