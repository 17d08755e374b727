/*
 * Shows two room lists in a ViewPager with tabs, a live list at position 0 and a second list at
 * position 1, with one search button and one filter button. Each child list reports whether its
 * filter is still at the default, and that state, plus page changes, sets which filter icon is
 * shown. A bus event with index 3 makes the visible list refresh. The filter button opens the
 * dialog of whichever page is current.
 */
package com.brimevex.dese.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.SearchActivity;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.FragmentLiveTabBinding;
import com.brimevex.dese.event.EventHomeTabSwitch;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.framework.util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveTabFragment extends BaseFragment<FragmentLiveTabBinding> implements View.OnClickListener {

    /**
     * One entry per pager position; the adapter, the event handler and the click handler all look
     * up the current page by index here.
     */
    private List<RoomListFragment> fragmentList;

    @Override
    protected void initViews(View view) {
        EventBusUtil.getInstance().register(this);

        fragmentList = new ArrayList<>(2);
        for (int i = 0; i < 2; i++) {
            Bundle bundle = new Bundle();
            // Only position 0 is flagged as the live list.
            bundle.putBoolean("IS_LIVE_LIST", i == 0);
            // This is the tag FragmentPagerAdapter gives the fragments it adds, so after
            // recreation the child manager may already hold them. Reusing those keeps this list
            // pointing at the instances the pager reattaches.
            Fragment restored = getChildFragmentManager().findFragmentByTag("android:switcher:" + mBinding.viewPager.getId() + ":" + i);
            RoomListFragment lf = restored instanceof RoomListFragment ? (RoomListFragment) restored : new RoomListFragment();
            // Arguments go only to new instances; restored ones still carry theirs.
            if (lf != restored) {
                lf.setArguments(bundle);
            }
            // Set on reused instances too, because the callback to this fragment's views is not
            // kept with a restored child.
            lf.setOnFilterListener(isDefaultSet -> {
                if (isDefaultSet) {
                    mBinding.ivFilter.setImageResource(R.drawable.ic_find_filter_not_select);
                } else {
                    mBinding.ivFilter.setImageResource(R.drawable.ic_find_filter_select);
                }
            });
            fragmentList.add(lf);
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(_mActivity, getChildFragmentManager(), fragmentList);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        mBinding.ivSearch.setOnClickListener(this);
        mBinding.ivFilter.setOnClickListener(this);
    }

    @Override
    protected FragmentLiveTabBinding setViewBinding() {
        return FragmentLiveTabBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_live_tab;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventHomeTabSwitch ehts) {
        // Index 3 is the only value that triggers a refresh; the refresh goes to the page
        // currently shown.
        if (ehts.getIndex() == 3) {
            RoomListFragment lf = fragmentList.get(mBinding.viewPager.getCurrentItem());
            lf.refreshList();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                Bundle bundle = new Bundle();
                bundle.putInt("SEARCH_FROM", 1);
                IntentUtil.gotoActivity(getActivity(), SearchActivity.class, bundle);
                break;
            case R.id.iv_filter:
                RoomListFragment lf = fragmentList.get(mBinding.viewPager.getCurrentItem());
                // The dialog opens only when the current page's fragment is attached; otherwise
                // the tap does nothing.
                if (lf.isAdded()) {
                    lf.showFilterDialog();
                }
                break;
        }
    }

    /**
     * Static, so it holds no reference to the outer fragment; the page count comes from the shared
     * list, which is 2 here.
     */
    private static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final Context context;
        private final List<RoomListFragment> fragmentList;

        private ViewPagerAdapter(Context context, FragmentManager fragmentManager, List<RoomListFragment> fragmentList) {
            super(fragmentManager);
            this.context = context;
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 is titled with R.string.live and every other position with
            // R.string.text165.
            return context.getString(position == 0 ? R.string.live : R.string.text165);
        }
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            RoomListFragment lf = fragmentList.get(mBinding.viewPager.getCurrentItem());
            if (lf.isDefaultSet()) {
                mBinding.ivFilter.setImageResource(R.drawable.ic_find_filter_not_select);
            } else {
                mBinding.ivFilter.setImageResource(R.drawable.ic_find_filter_select);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
