/*
 * Shows discounted videos in tabs supplied by the server, under a collapsing header whose
 * backgrounds fade in as it collapses. initViews requests the tab list and registers for app bar
 * offset changes. Once the tabs arrive, initUI builds one fragment and one title per tab, wires
 * them to the ViewPager and TabLayout, and shows a hint only on the first tab. onOffsetChanged
 * uses changeAlpha to scale three background colors by how far the header has collapsed.
 */
package com.brimevex.dese.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.DeseAcitivitySaleVideoBinding;
import com.brimevex.dese.ui.home.fragment.HomeFreeVideoFragment;
import com.brimevex.dese.ui.home.fragment.HomeHaifVideoFragment;
import com.brimevex.http.bean.FreeVideoTabBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleVideoActivity extends BaseActivity<DeseAcitivitySaleVideoBinding> implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Page fragments, kept index-aligned with mTitle; both are filled in initUI.
     */
    private List<BaseFragment> mFragment;
    private List<String> mTitle;


    @Override
    protected DeseAcitivitySaleVideoBinding setViewBinding(ViewGroup rootView) {
        return DeseAcitivitySaleVideoBinding.inflate(getLayoutInflater(), rootView, true);
    }


    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        requestTab();
        // The activity listens to its own app bar, so offsets arrive in onOffsetChanged.
        mBinding.appBar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The fraction is |offset| / totalScrollRange, from 0 when expanded to 1 when fully
        // collapsed. An offset of -150 in a 300 range gives 0.5, so the white backgrounds get
        // alpha 127 and llBg gets 0x392476 at half opacity.
        mBinding.tabs.setBackgroundColor(
                changeAlpha(getResources().getColor(R.color.white), Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange()));
        mBinding.llTab.setBackgroundColor(
                changeAlpha(getResources().getColor(R.color.white), Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange()));
        mBinding.llBg.setBackgroundColor(
                changeAlpha(0xFF392476, Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange()));
        // Tab text is white only when fully expanded and black only when fully collapsed, and the
        // selected color stays #FF6000. Between the two ends the last colors set remain.
        if (verticalOffset == 0) {
            mBinding.tabs.setTabTextColors(
                    Color.parseColor("#ffffff"), Color.parseColor("#FF6000"));
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            mBinding.tabs.setTabTextColors(
                    Color.parseColor("#000000"), Color.parseColor("#FF6000"));
        }

    }

    /**
     * Keeps the color's RGB and multiplies its alpha by fraction, truncating; for an opaque color,
     * 255 * 0.5 = 127.5 becomes 127.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);

    }

    /**
     * Both builders pass the tab's code under "common"; they differ only in the fragment class
     * they create.
     */
    private HomeFreeVideoFragment getHomeFreeVideoFragment(FreeVideoTabBean bean) {
        HomeFreeVideoFragment fragment = new HomeFreeVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("common", bean.getCode());
        fragment.setArguments(bundle);
        return fragment;
    }

    private HomeHaifVideoFragment getHomeHaifVideoFragment(FreeVideoTabBean bean) {
        HomeHaifVideoFragment fragment = new HomeHaifVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("common", bean.getCode());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text794);
    }


    /**
     * 请求标签页
     */
    private void requestTab() {
        Map<String, Object> params = new HashMap<>();
        // Asks typeItems for the "discountTabs" group.
        params.put("codes", "discountTabs");
        getHttpData("/ely/tfType/typeItems", params, "discountTabs", new ResultCallback<List<FreeVideoTabBean>>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, List<FreeVideoTabBean> responseData) {
                // A null or empty list leaves the pager without an adapter and the tabs empty.
                if (responseData == null || responseData.size() <= 0) {
                    return;
                }
                initUI(responseData);
            }
        });
    }

    private void initUI(List<FreeVideoTabBean> responseData) {
        if (mFragment == null) {
            mFragment = new ArrayList<>();
        }
        if (mTitle == null) {
            mTitle = new ArrayList<>();
        }
        for (int i = 0; i < responseData.size(); i++) {
            mTitle.add(responseData.get(i).getName());
            // Only a tab whose code is "free" gets HomeFreeVideoFragment; every other code gets
            // HomeHaifVideoFragment.
            if ("free".equals(responseData.get(i).getCode())) {//免费视频
                mFragment.add(getHomeFreeVideoFragment(responseData.get(i)));

            } else {
                mFragment.add(getHomeHaifVideoFragment(responseData.get(i)));
            }
        }
        //Fragment + viewpager = FragmentPagerAdapter
        mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the fragments already built in mFragment rather than creating one per
                // call; getCount and getPageTitle use the same indices.
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });
        //将标签栏与 viewpager 绑定
        mBinding.tabs.setupWithViewPager(mBinding.viewPager);

        // Registered after setupWithViewPager, so the first tab's initial selection does not reach
        // it and tvHint starts as the layout defines. After that the hint shows only while tab 0
        // is selected.
        mBinding.tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mBinding.tvHint.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_acitivity_sale_video;
    }


}
