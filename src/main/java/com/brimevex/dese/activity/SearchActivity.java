/*
 * Hosts a three-page search screen (user, anchor and room pages) that shares one text field across
 * a ViewPager. Each page keeps its own last keyword in a cache field. Typing updates the current
 * page's cache and then either runs that page's fragment search or, when the text is empty, shows
 * the page's records. Switching pages restores that page's cached keyword and hint, and the
 * isPageChange flag lets the resulting text-change callback skip searching. Extras decide the
 * start page and whether the tabs are shown.
 */
package com.brimevex.dese.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivitySearchBinding;
import com.brimevex.dese.fragment.SearchRoomFragment;
import com.brimevex.dese.fragment.SearchUserFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {
    /**
     * Last keyword typed on each page, matching positions 0, 1 and 2; they start empty, so
     * switching to an untouched page shows only the hint.
     */
    private String userKeyCache = "";
    private String anchorKeyCache = "";
    private String roomKeyCache = "";
    private SearchUserFragment searchUserFragment;
    private SearchUserFragment searchAnchorFragment;
    private SearchRoomFragment searchRoomFragment;
    /**
     * Set just before onPageSelected rewrites the input and cleared by the next afterTextChanged,
     * so restoring a cached keyword does not trigger a search.
     */
    private boolean isPageChange;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing below runs, so no watcher, fragments or adapter are attached.
        if (bundle == null) return;
        mBinding.etInput.addTextChangedListener(new MyTextWatcher());

        searchUserFragment = getSearchUserFragment(false);// 搜索用户
        searchAnchorFragment = getSearchUserFragment(true);// 搜索主播
        searchRoomFragment = new SearchRoomFragment();// 搜索直播间
        searchRoomFragment.setArguments(bundle);

        // The order here fixes the page positions that getPageTitle and both listener switches
        // rely on: 0 user, 1 anchor, 2 room. Reordering it means changing all three places.
        List<Fragment> fragmentList = new ArrayList<>(3);
        fragmentList.add(searchUserFragment);
        fragmentList.add(searchAnchorFragment);
        fragmentList.add(searchRoomFragment);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        mBinding.viewPager.setAdapter(viewPagerAdapter);
        mBinding.viewPager.addOnPageChangeListener(new MyOnPagerChangeListener());
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);// tab和vp关联

        // A missing key reads as 0, which, like any value other than 1 or 2, leaves the pager on
        // the user page. Both 1 and 2 open the room page, and 2 also hides the tab bar. Moving to
        // page 2 fires onPageSelected, which loads roomKeyCache into the input.
        int searchFrom = bundle.getInt("SEARCH_FROM");
        switch (searchFrom) {
            case 1:
                mBinding.viewPager.setCurrentItem(2);
                break;
            case 2:
                mBinding.viewPager.setCurrentItem(2);
                mBinding.tabLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected ActivitySearchBinding setViewBinding(ViewGroup parent) {
        return ActivitySearchBinding.inflate(getLayoutInflater(), parent, true);
    }

    private SearchUserFragment getSearchUserFragment(boolean isAnchor) {
        SearchUserFragment fragment = new SearchUserFragment();
        Bundle bundle = new Bundle();
        // true 搜索主播  false 搜索用户
        bundle.putBoolean("common", isAnchor);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Clearing sets the text to empty, which goes through the watcher: the current page's cache
     * becomes empty and its fragment shows its search records.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_clear:
                mBinding.etInput.setText("");
                break;
        }
    }

    /**
     * Setting the text runs the watcher, so picking a record searches it on the current page. The
     * cursor is then moved to the end for further typing.
     */
    public void onRecordSelected(String str) {
        mBinding.etInput.setText(str);
        mBinding.etInput.setSelection(str.length());
    }

    /**
     * Returns the fragments built in initViews by position; titles follow the same 0, 1, 2 order.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragmentList;

        private ViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.user);
                case 1:
                    return getString(R.string.text228);
                default:
                    return getString(R.string.text476);
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList == null ? 0 : fragmentList.size();
        }
    }

    // 根据页面展示 hint
    private class MyOnPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Set before setText below, which fires afterTextChanged; that call sees the flag,
            // clears it and returns without searching. Example: typing ab on page 0, switching to
            // page 2 and then back restores ab on page 0 with no new search.
            isPageChange = true;
            int currentItem = mBinding.viewPager.getCurrentItem();
            switch (currentItem) {
                case 0:
                    mBinding.etInput.setHint(R.string.toast95);
                    mBinding.etInput.setText(userKeyCache);
                    mBinding.etInput.setSelection(userKeyCache.length());
                    break;
                case 1:
                    mBinding.etInput.setHint(R.string.search_hint);
                    mBinding.etInput.setText(anchorKeyCache);
                    mBinding.etInput.setSelection(anchorKeyCache.length());
                    break;
                case 2:
                    mBinding.etInput.setHint(R.string.toast99);
                    mBinding.etInput.setText(roomKeyCache);
                    mBinding.etInput.setSelection(roomKeyCache.length());
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    // 输入变化时搜索或展示搜索记录
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear button is updated before the flag check, so it also matches a keyword
            // restored by a page switch.
            mBinding.rlClear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            if (isPageChange) {
                isPageChange = false;
                return;
            }
            // Each case stores the text in its page's cache, then searches with a non-empty
            // keyword or shows that page's records when the field is empty.
            int currentItem = mBinding.viewPager.getCurrentItem();
            switch (currentItem) {
                case 0: {
                    userKeyCache = s.toString();
                    if (userKeyCache.length() > 0) {
                        searchUserFragment.searchUser(userKeyCache);
                    } else {
                        searchUserFragment.showSearchRecord();
                    }
                    break;
                }
                case 1: {
                    anchorKeyCache = s.toString();
                    if (anchorKeyCache.length() > 0) {
                        searchAnchorFragment.searchUser(anchorKeyCache);
                    } else {
                        searchAnchorFragment.showSearchRecord();
                    }
                    break;
                }
                case 2: {
                    roomKeyCache = s.toString();
                    if (roomKeyCache.length() > 0) {
                        searchRoomFragment.searchRoom(roomKeyCache);
                    } else {
                        searchRoomFragment.showSearchRecord();
                    }
                    break;
                }
            }
        }
    }
}
