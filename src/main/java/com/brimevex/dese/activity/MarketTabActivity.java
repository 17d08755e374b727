/*
 * Shows five shop category fragments in a ViewPager linked to a TabLayout, where swiping or
 * tapping a tab changes the page. The adapter builds all five fragments once, and its title array
 * gives each tab its label. The only click handled here is the back button, which closes the
 * screen.
 */
package com.brimevex.dese.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.ActivityMarketTabBinding;
import com.brimevex.dese.fragment.ShopCarFragment;
import com.brimevex.dese.fragment.ShopPropFragment;
import com.brimevex.dese.fragment.ShopRealFragment;
import com.brimevex.dese.fragment.ShopRedPackFragment;
import com.brimevex.dese.fragment.ShopSkinFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城
 */
public class MarketTabActivity extends BaseActivity<ActivityMarketTabBinding> implements View.OnClickListener {
    @Override
    protected ActivityMarketTabBinding setViewBinding(ViewGroup container) {
        return ActivityMarketTabBinding.inflate(getLayoutInflater(),container,true);
    }
    @Override
    protected void initViews() {
        // setupWithViewPager takes the tab titles from getPageTitle, so each tab shows its
        // category label.
        ViewPagerAdapter adapter=new ViewPagerAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(adapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }
    @Override
    public void onClick(View v) {
        // Ids other than rl_back are ignored.
        if (v.getId() == R.id.rl_back) finish();
    }
    /**
     * Holds the five shop fragments in a fixed page order. Each position in the fragment list and
     * in the title array must match, because the adapter looks both up by the same position.
     */
    private static class ViewPagerAdapter extends FragmentPagerAdapter{
        private final List<BaseFragment> fragmentList=new ArrayList<>();
        /**
         * These labels follow the fragment order: car, prop, real goods, red pack, skin. If this
         * array gets shorter than fragmentList, getPageTitle throws for the extra pages.
         */
        private final String[] titles={"车辆","道具","实物","红包","皮肤"};

        private ViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
            // The instances are created here in the constructor, and getItem returns these same
            // objects rather than new ones.
            fragmentList.add(new ShopCarFragment());
            fragmentList.add(new ShopPropFragment());
            fragmentList.add(new ShopRealFragment());
            fragmentList.add(new ShopRedPackFragment());
            fragmentList.add(new ShopSkinFragment());
        }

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
            return titles[position];
        }
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_market_tab;
    }
}
