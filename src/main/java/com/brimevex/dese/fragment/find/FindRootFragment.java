/*
 * Builds the discovery screen as a pager of child fragments whose tabs come from the server.
 * requestTabList, started from initViews, fetches the "show_dynamic" controls, drops entries whose
 * isNeedShow is false, builds a ViewPagerAdapter that maps each tab type to a FindBaseFragment,
 * then inflates one custom tab view per label. viewPagerAdapter stays null until that response
 * arrives, so setCurrentItem and click forwarding do nothing before then. Root clicks reach the
 * visible child fragment first, and the search icon also opens SearchActivity. On lazy init a
 * stored flag decides whether a highlight guide over the attention view is shown.
 */
package com.brimevex.dese.fragment.find;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.SearchActivity;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.constant.GuideKey;
import com.brimevex.dese.databinding.FragmentFindRootBinding;
import com.brimevex.dese.databinding.ItemFindLabelBinding;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.FindTabBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发现
 */
public class FindRootFragment extends BaseFragment<FragmentFindRootBinding> {
    @Override
    protected FragmentFindRootBinding setViewBinding() {
        return FragmentFindRootBinding.inflate(getLayoutInflater());
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_find_root;
    }

    @Override
    protected void initViews(View view) {
        requestTabList();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The guide depends on the IS_NEED_SHOW_GUIDE preference read here; when it reads false
        // nothing is shown.
        boolean showGuide = SPUtil.getBoolean(_mActivity, "IS_NEED_SHOW_GUIDE", false, false);
        if(showGuide){
            // The guide layout is placed below and toward the end of the circular highlight drawn
            // around tvAttention.
            RelativeGuide guide = new RelativeGuide(R.layout.guide_find, Gravity.BOTTOM|Gravity.END);
            GuidePage page = GuidePage.newInstance();
            page.addHighLight(mBinding.tvAttention, HighLight.Shape.CIRCLE,guide);
            Builder builder = NewbieGuide.with(this);
            // The label is derived from the current user id, so each account gets its own guide
            // key.
            builder.setLabel(GuideKey.getFindKey(ZhAccount.getInstance().getUserId()));
            builder.addGuidePage(page);
            builder.show();
        }
    }

    @Override
    public void onViewClick(View v) {
        // Forwarding happens before the search check, so the visible child fragment sees every
        // click, including one on the search icon.
        bindViewPagerFragmentOnClick(v);
        if(v.getId() == R.id.iv_search){
            Bundle bundle = new Bundle();
            bundle.putInt("SEARCH_FROM",0);
            IntentUtil.gotoActivity(getActivity(), SearchActivity.class,bundle);
        }
    }

    private void bindViewPagerFragmentOnClick(View v){
        // The pager's current position indexes fragmentList directly because getItem serves pages
        // from that list in order; with no adapter or no pages the click is not forwarded.
        if (viewPagerAdapter != null && viewPagerAdapter.fragmentList.size() > 0) {
            viewPagerAdapter.fragmentList.get(mBinding.viewPager.getCurrentItem()).onViewClick(v);
        }
    }

    /**
     * Selects the tab whose fragment reports tabType, returning early while the tab list has not
     * loaded or produced no pages. An unknown type falls back to position 0, e.g. asking for type
     * 6 when no VR tab exists shows the first tab.
     */
    public void setCurrentItem(int tabType) {
        if (viewPagerAdapter == null) {
            return;
        }
        if (viewPagerAdapter.getCount() == 0) {
            return;
        }
        mBinding.viewPager.setCurrentItem(viewPagerAdapter.getIndexFromType(tabType));
    }


    /**
     * Null until the tab list response arrives; the guards in setCurrentItem and
     * bindViewPagerFragmentOnClick rely on that.
     */
    private ViewPagerAdapter viewPagerAdapter;

    private void requestTabList() {
        Map<String, Object> params = new HashMap<>();
        params.put("typeCode", "show_dynamic");
        getHttpData("/ely/index/controls", params, "controls", new ResultCallback<List<FindTabBean>>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, List<FindTabBean> data) {
                // Walks backwards so a removal only shifts entries already checked; e.g. with four
                // tabs, removing index 2 moves index 3 down, and index 3 was visited first.
                for (int i = data.size() - 1; i >= 0; i--) {
                    if (!data.get(i).isNeedShow()) {
                        data.remove(i);
                    }
                }
                // The adapter prunes unsupported tab types from this same list instance, so data
                // is read only after this line and the tab views match the pages one to one.
                viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), data);
                mBinding.viewPager.setAdapter(viewPagerAdapter);
                //创建切换view
                List<View> listView = new ArrayList<>(data.size());
                for (FindTabBean label : data) {
                    View view = LayoutInflater.from(_mActivity).inflate(R.layout.item_find_label, null);
                    ItemFindLabelBinding binding = ItemFindLabelBinding.bind(view);
                    // Label types 1 and 2 use bundled badge drawables, 3 loads the badge from
                    // getLabelUrl, and any other value leaves the layout's default image.
                    switch (label.getLabelType()) {
                        case 1:
                            binding.ivLabel.setImageResource(R.drawable.ic_label_new);
                            break;
                        case 2:
                            binding.ivLabel.setImageResource(R.drawable.ic_label_hot);
                            break;
                        case 3:
                            ImageLoaderUtils.getInstance().load(label.getLabelUrl(), binding.ivLabel);
                            break;
                    }
                    binding.text1.setText(label.getTabName());
                    listView.add(view);
                }
                // Pairs pager pages with the custom views by position, which is why listView is
                // built in data's order.
                mBinding.tabLayout.setupWithCustomView(mBinding.viewPager, listView);
            }
        });
    }


    /**
     * 切换界面按钮适配器
     */
    private static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<FindTabBean> labelBeanList;
        private final List<FindBaseFragment> fragmentList;

        /**
         * A null list returns early with an empty fragmentList, so getCount reports 0 and
         * labelBeanList stays null.
         */
        private ViewPagerAdapter(FragmentManager fm, List<FindTabBean> labelBeanList) {
            super(fm);
            this.labelBeanList = labelBeanList;
            fragmentList = new ArrayList<>(labelBeanList == null ? 0 : labelBeanList.size());
            if (labelBeanList == null) {
                return;
            }
            FindBaseFragment baseFragment;
            // Tab types outside 1–7 get no fragment and are dropped from labelBeanList, so both
            // lists stay aligned for getPageTitle and the custom tab views.
            for (int i = 0; i < labelBeanList.size(); i++) {
                FindTabBean label = labelBeanList.get(i);
                baseFragment=null;
                switch (label.getTabType()) {
                    case 1: {//推荐
                        baseFragment = new FindRecommendFragment();
                        break;
                    }
                    case 2://关注
                        baseFragment = new FindFollowFragment();
                        break;
                    case 3://直播/回放
                        baseFragment = new FindReplayFragment();
                        break;
                    case 4://商品，视频类
                    case 7: {//商品
                        Bundle bundle = new Bundle();
                        // Types 4 and 7 share FindProductFragment; the IS_VIDEO_PRODUCT argument
                        // is true only for type 4.
                        bundle.putBoolean("IS_VIDEO_PRODUCT", label.getTabType() == 4);
                        baseFragment = new FindProductFragment();
                        baseFragment.setArguments(bundle);
                        break;
                    }
                    case 5://旅游
                        baseFragment = new FindTourFragment();
                        break;
                    case 6://VR
                        baseFragment = new FindVRFragment();
                        break;
                }
                if(null != baseFragment){
                    fragmentList.add(baseFragment);
                }else{
                    // The post-decrement makes the next iteration revisit index i, which now holds
                    // the element that followed the removed one.
                    labelBeanList.remove(i--);
                }
            }
        }

        /**
         * 获取指定类型的 index，未找到时返回 0
         */
        private int getIndexFromType(int type) {
            // Returns the first position whose fragment reports the type, so when two tabs share a
            // type the earlier one wins.
            for (int i = 0; i < fragmentList.size(); i++) {
                if (fragmentList.get(i).getFindTabType() == type) {
                    return i;
                }
            }
            return 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions map to labelBeanList because the constructor keeps it the same length and
            // order as fragmentList.
            return labelBeanList.get(position).getTabName();
        }


        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }


}
