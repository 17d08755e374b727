/*
 * Hosts three ranking lists under a tab bar: a day list, a week list and the hot-personality grid.
 * They are held in a three-slot array whose indices match the tab positions. Everything is set up
 * in onLazyInitView, which builds the child fragments first and then the tabs. Selecting a tab
 * shows the fragment at that index and hides the one shown last, and mLastCheckedTabPosition
 * records which one is visible.
 */
package com.brimevex.dese.fragment.ranking;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.FragmentRankingHotTabBinding;

/**
 * 排行榜 热门榜
 */
public class RankingHotTabFragment extends BaseFragment<FragmentRankingHotTabBinding> {

    /**
     * Index of the child currently shown. It starts at 0, which is the child
     * loadMultipleRootFragment shows first.
     */
    private int mLastCheckedTabPosition = 0;
    /**
     * Slots 0, 1 and 2 must stay in the same order as the tabs added in initTab.
     */
    private BaseFragment[] mFragments = new BaseFragment[3];

    @Override
    protected void initViews(View view) {
    }

    @Override
    protected FragmentRankingHotTabBinding setViewBinding() {
        return FragmentRankingHotTabBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initTabFragments();
        initTab();
    }

    private void initTabFragments() {
        // Both time lists use the same class; a "common" argument of false gives the day list and
        // true gives the week list.
        RankingHotTimeFragment rankingDayFragment = getRankingHotTimeFragment(false);
        RankingHotTimeFragment rankingWeekFragment = getRankingHotTimeFragment(true);
        RankingHotFamousFragment rankingFamousFragment = new RankingHotFamousFragment();
        mFragments[0] = rankingDayFragment;
        mFragments[1] = rankingWeekFragment;
        mFragments[2] = rankingFamousFragment;
        // Adds all three children into the flHome container and shows index 0.
        loadMultipleRootFragment(R.id.flHome, 0, mFragments);
    }

    private RankingHotTimeFragment getRankingHotTimeFragment(boolean isWeekRanking) {
        RankingHotTimeFragment fragment = new RankingHotTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("common", isWeekRanking);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initTab() {
        /*日排行*/
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(getString(R.string.text51)), 0);
        /*周排行*/
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(getString(R.string.text52)), 1);
        /*热门名人*/
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(getString(R.string.text332)), 2);
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switchFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * Maps position 0 to 0, 1 to 1 and 2 to 2; any other value falls through with showIndex left
     * at 0. For example, moving from tab 2 to tab 0 shows mFragments[0], hides mFragments[2] and
     * then stores 0.
     */
    private void switchFragment(int position) {
        int showIndex = 0;
        switch (position) {
            case 0:
                showIndex = 0;
                break;
            case 1:
                showIndex = 1;
                break;
            case 2:
                showIndex = 2;
                break;
        }
        showHideFragment(mFragments[showIndex], mFragments[mLastCheckedTabPosition]);
        mLastCheckedTabPosition = showIndex;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_ranking_hot_tab;
    }
}
