/*
 * Hosts two child fragments in the home container, a recommendation list and a ranking tab, and
 * swaps between them as the two tab labels are tapped or an event asks for it. The pair is kept in
 * mFragments, and mLastCheckedTabPosition tells switchFragment which one to hide. At setup the
 * fragment registers for bus events, builds or restores the children, asks the server for icon
 * skins and may show a two-page guide. Registration lasts until onDestroy.
 */
package com.brimevex.dese.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.MarketOldActivity;
import com.brimevex.dese.activity.SearchActivity;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.constant.GuideKey;
import com.brimevex.dese.databinding.FragmentHomeTabBinding;
import com.brimevex.dese.event.EventHomeJump;
import com.brimevex.dese.event.EventHomeRankState;
import com.brimevex.dese.fragment.ranking.RankingTabFragment;
import com.brimevex.dese.ui.MainActivity;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.AppSkinBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTabFragment extends BaseFragment<FragmentHomeTabBinding> {
    /**
     * Index in mFragments of the child on screen; it starts at 0 because initTabFragments shows
     * position 0 first.
     */
    private int mLastCheckedTabPosition = 0;

    /**
     * Index 0 holds the recommendation fragment and index 1 the ranking fragment; switchFragment
     * relies on this order.
     */
    private final BaseFragment[] mFragments = new BaseFragment[2];


    @Override
    protected void initViews(View view) {
        // Must run before any post so both subscriber methods below get events; onDestroy undoes
        // it.
        EventBusUtil.getInstance().register(this);
        initTabFragments();
        requestSkinConfig();
        // The guide is built only when this stored flag is true; it defaults to false when unset.
        if (SPUtil.getBoolean(_mActivity, "IS_NEED_SHOW_GUIDE", false, false)) {
            int totalWidth = getResources().getDisplayMetrics().widthPixels;

            // Assumes the host is MainActivity; the circle highlight is drawn around the view it
            // returns.
            View tabCenter = ((MainActivity) _mActivity).getTabCenter();

            // Rounding of the circle highlight around the center tab
            int offset = (int) -(totalWidth / 5f - dp2px(59) * 90 / 140f) / 2 + dp2px(7);

            RelativeGuide guide1 = new RelativeGuide(R.layout.guide_home_page_1, Gravity.BOTTOM);
            RelativeGuide guide2 = new RelativeGuide(R.layout.guide_home_page_2, Gravity.TOP);

            GuidePage page1 = GuidePage.newInstance().addHighLight(mBinding.tvRanking, HighLight.Shape.ROUND_RECTANGLE, guide1);
            GuidePage page2 = GuidePage.newInstance().addHighLight(tabCenter, HighLight.Shape.CIRCLE, offset, guide2);

            // The label includes the current user id, so the guide record is kept per account.
            Builder builder = NewbieGuide.with(this).setLabel(GuideKey.getHomePageKey(ZhAccount.getInstance().getUserId()));
            builder.addGuidePage(page1);
            builder.addGuidePage(page2);
            builder.show();
        }
    }

    private void requestSkinConfig() {
        // Posts an empty parameter map; on failure the server message is only shown as a toast and
        // the default icons stay.
        getHttpData("/ely/tfAppMenuSkin/list", new HashMap(), new ResultCallback<List<AppSkinBean>>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, List<AppSkinBean> list) {
                // Every entry is checked against both flags, so one entry can reskin both icons.
                // When several entries match, the last one in the list sets the image.
                for (AppSkinBean appSkinBean : list) {
                    if (appSkinBean.isSearchSkin()) {
                        ImageLoaderUtils.getInstance().load(_mActivity, appSkinBean.getIconNormalUrl(), mBinding.ivSearch);
                    }
                    if(appSkinBean.isShopSkin()){
                        ImageLoaderUtils.getInstance().load(_mActivity, appSkinBean.getIconNormalUrl(), mBinding.ivShop);
                    }
                }
            }
        });
    }

    private int dp2px(float dp) {
        return DisplayUtil.dip2px(_mActivity, dp);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().unregister(this);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recommend:
                // Each tab label has its own branch that recolours both labels before switching,
                // so the highlighted label always matches the child on screen.
                mBinding.tvRecommend.setTextColor(Color.parseColor("#333333"));
                mBinding.tvRanking.setTextColor(Color.parseColor("#999999"));
                switchFragment(R.id.tv_recommend);
                break;
            case R.id.tv_ranking:
                mBinding.tvRecommend.setTextColor(Color.parseColor("#999999"));
                mBinding.tvRanking.setTextColor(Color.parseColor("#333333"));
                switchFragment(R.id.tv_ranking);
                break;

            case R.id.ll_search:
                Bundle bundle = new Bundle();
                // SEARCH_FROM 0 marks a search opened from home; LiveTabFragment passes 1.
                bundle.putInt("SEARCH_FROM", 0);
                IntentUtil.gotoActivity(getActivity(), SearchActivity.class, bundle);
                break;
            case R.id.ll_shop:
                IntentUtil.gotoActivity(_mActivity, MarketOldActivity.class);
                break;
        }
    }


    public void initTabFragments() {
        // A recommendation fragment that already exists means the children were restored with the
        // fragment, so they are reused rather than stacked a second time.
        BaseFragment findFragment = findFragment(HomeRecommendFragment.class);

        if (findFragment == null) {
            // Shop and search views are made visible only on this fresh-creation path.
            setShopIconAndText();
            mFragments[0] = new HomeRecommendFragment();
            mFragments[1] = new RankingTabFragment();
            // Both children are added to flHome at once with position 0 shown, which matches the
            // initial mLastCheckedTabPosition.
            loadMultipleRootFragment(R.id.flHome, 0, mFragments);
        } else {
            mFragments[0] = findFragment;
            mFragments[1] = findFragment(RankingTabFragment.class);
        }
    }


    private void setShopIconAndText() {
        mBinding.ivShop.setVisibility(View.VISIBLE);
        mBinding.tvShop.setText(R.string.shop);
        mBinding.llSearch.setVisibility(View.VISIBLE);
    }


    @Override
    protected FragmentHomeTabBinding setViewBinding() {
        return FragmentHomeTabBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home_tab;
    }

    private void switchFragment(int checkedId) {
        int index = 0;
        // An id other than the two tabs leaves index at 0, so the recommendation child is shown.
        switch (checkedId) {
            case R.id.tv_recommend:
                index = 0;
                break;
            case R.id.tv_ranking:
                index = 1;
                break;

        }
        // The first argument is shown and the second hidden. mLastCheckedTabPosition is updated
        // only afterwards, so the hide targets the previous tab.
        showHideFragment(mFragments[index], mFragments[mLastCheckedTabPosition]);

        mLastCheckedTabPosition = index;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventHomeJump event) {
        if (event == null) {
            return;
        }
        // Only type 1 acts, jumping to the ranking tab; every other type is ignored.
        if (event.getType() == 1) {
            mBinding.tvRecommend.setTextColor(Color.parseColor("#666666"));
            mBinding.tvRanking.setTextColor(Color.parseColor("#333333"));
            switchFragment(R.id.tv_ranking);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventHomeRankState event) {
        // Skips events that arrive while no binding exists. When the ranking label is gone it can
        // no longer be tapped, but its fragment stays loaded.
        if (mBinding != null) {
            mBinding.tvRanking.setVisibility(event.isShowRank() ? View.VISIBLE : View.GONE);
        }
    }


}
