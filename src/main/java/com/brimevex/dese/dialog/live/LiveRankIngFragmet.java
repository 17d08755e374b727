/*
 * Builds one ranking category as two tabbed pages in a view pager, chosen by the "type" argument.
 * Types 1 and 2 give two HotTyrantRankFragmet pages, which receive the type, the room and a
 * KEY_LIMIT of 1 or 2. Type 3 gives two LiveGiftFragmet pages with the same limits and no type.
 * Any other type leaves both lists empty, so the pager shows no pages. The tab strip is built from
 * the pager's adapter titles.
 */
package com.brimevex.dese.dialog.live;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.FragmentLiveRankingBinding;
import com.brimevex.dese.ui.live.fragment.HotTyrantRankFragmet;
import com.brimevex.dese.ui.live.fragment.LiveGiftFragmet;
import com.brimevex.http.bean.RoomBean;

import java.util.ArrayList;
import java.util.List;

public class LiveRankIngFragmet extends BaseFragment<FragmentLiveRankingBinding> {

    /**
     * Ranking category, 1, 2 or 3 per the switch in initFragment, copied into each hot or tyrant
     * page it creates.
     */
    private int type;

    private RoomBean roomBean;

    @Override
    protected void initViews(View view) {
        // Both values come from the arguments set by the creating dialog, and initFragment reads
        // them from these fields, so it runs after they are set.
        type = getArguments().getInt("type");
        roomBean = getArguments().getParcelable("ROOM_BEAN");
        initFragment();
    }

    @Override
    protected FragmentLiveRankingBinding setViewBinding() {
        return FragmentLiveRankingBinding.inflate(getLayoutInflater());
    }

    private void initFragment() {
        List<String> title = new ArrayList<>();
        List<BaseFragment> fragmentList = new ArrayList<>();
        // Titles and pages are added in pairs, so title i labels page i.
        switch (type) {
            case 1:
                title.add(getString(R.string.hot_real_time_rank));
                title.add(getString(R.string.hot_week_rank));
                fragmentList.add(getHotTyrantRankFragment(1));
                fragmentList.add(getHotTyrantRankFragment(2));
                break;
            case 2:
                title.add(getString(R.string.tyrant_real_time_rank));
                title.add(getString(R.string.tyrant_week_rank));
                fragmentList.add(getHotTyrantRankFragment(1));
                fragmentList.add(getHotTyrantRankFragment(2));
                break;
            case 3:
                title.add(getString(R.string.weekly_gifts_received));
                title.add(getString(R.string.weekly_gift_list));
                fragmentList.add(getGiftRankFragment(1));
                fragmentList.add(getGiftRankFragment(2));
                break;
        }

        // The child fragment manager is used because the pages live inside this fragment.
        mBinding.vpRank.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return title.get(position);
            }
        });
        mBinding.vpRank.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setupWithViewPager creates one tab per adapter page and names it through getPageTitle.
        mBinding.tabs.setupWithViewPager(mBinding.vpRank);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_live_ranking;
    }


    /**
     * The limit is 1 for the first tab and 2 for the second; the current type and room are
     * forwarded with it.
     */
    private BaseFragment getHotTyrantRankFragment(int limit) {
        HotTyrantRankFragmet hot = new HotTyrantRankFragmet();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putParcelable("ROOM_BEAN", roomBean);
        bundle.putInt("KEY_LIMIT", limit);
        hot.setArguments(bundle);
        return hot;
    }

    /**
     * Gift pages get the limit and the room but no type, unlike the hot and tyrant pages.
     */
    private BaseFragment getGiftRankFragment(int limit) {
        LiveGiftFragmet mLiveGiftFragmet = new LiveGiftFragmet();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_LIMIT", limit);
        bundle.putParcelable("ROOM_BEAN", roomBean);
        mLiveGiftFragmet.setArguments(bundle);
        return mLiveGiftFragmet;
    }
}
