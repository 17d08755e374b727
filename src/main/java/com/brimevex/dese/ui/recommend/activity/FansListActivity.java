/*
 * Shows two swipeable pages for one user: the fans list and the attention list, with a radio tab
 * group kept in step with a ViewPager. initViews reads the user id and a type code from the intent
 * extras, installs a FragmentAdapter that builds one FansAttentionListFragment per page (page 0
 * gets 280, page 1 gets 281), and checks the tab for the requested type. Checking a tab moves the
 * pager, and selecting a page checks the matching tab, so either control drives the other.
 */
package com.brimevex.dese.ui.recommend.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.DeseActivityFanslistBinding;
import com.brimevex.dese.ui.recommend.fragment.FansAttentionListFragment;

public class FansListActivity extends BaseActivity<DeseActivityFanslistBinding> {

    private String mUserID;
    private FragmentAdapter mFragmentAdapter;

    @Override
    protected DeseActivityFanslistBinding setViewBinding(ViewGroup parent) {
        return DeseActivityFanslistBinding.inflate(getLayoutInflater(), parent, true);
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the method stops before the adapter is attached, so the pager stays
        // empty.
        if (bundle == null) return;
        mUserID = bundle.getString("userId");
        // A missing "common" extra reads as 0, which is not 280, so the attention tab is shown.
        int type = bundle.getInt("common");
        if (mFragmentAdapter == null) {
            mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        }
        mBinding.viewpager.setAdapter(mFragmentAdapter);
        // With only two pages, a limit of 3 keeps both fragments alive while swiping, so neither
        // list is rebuilt and re-requested.
        mBinding.viewpager.setOffscreenPageLimit(3);
        mBinding.viewpager.setOnPageChangeListener(mOnPageChangeListener);
        mBinding.deseIncludeFansHeader.rgTab.setOnCheckedChangeListener(mOnCheckedChangeListener);
        // Fans is checked first as the default; the branch below then picks the tab for the
        // requested type, which also moves the pager.
        mBinding.deseIncludeFansHeader.rgTab.check(mBinding.deseIncludeFansHeader.rbFans.getId());
        if (type == 280) {
            mBinding.deseIncludeFansHeader.rgTab.check(mBinding.deseIncludeFansHeader.rbFans.getId());
        } else {
            mBinding.deseIncludeFansHeader.rgTab.check(mBinding.deseIncludeFansHeader.rbAttention.getId());
        }
    }

    /**
     * The fragment reads "common" and "userId" from these arguments in its initViews, so both keys
     * must be set here.
     */
    private BaseFragment newFragment(int type) {
        FansAttentionListFragment fAFragment = new FansAttentionListFragment();
        Bundle bd = new Bundle();
        bd.putInt("common", type);
        bd.putString("userId", mUserID);
        fAFragment.setArguments(bd);
        return fAFragment;
    }

    public class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 maps to 280 (fans) and any other position to 281; getCount limits
            // positions to 0 and 1.
            return newFragment(position == 0 ? 280 : 281);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    public RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Any checked id other than the two buttons, such as -1 for a cleared group, leaves
            // the pager where it is.
            if (checkedId == mBinding.deseIncludeFansHeader.rbFans.getId()) {
                mBinding.viewpager.setCurrentItem(0);
            } else if (checkedId == mBinding.deseIncludeFansHeader.rbAttention.getId()) {
                mBinding.viewpager.setCurrentItem(1);
            }
        }
    };

    public ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    mBinding.deseIncludeFansHeader.rgTab.check(mBinding.deseIncludeFansHeader.rbFans.getId());
                    break;
                case 1:
                    mBinding.deseIncludeFansHeader.rgTab.check(mBinding.deseIncludeFansHeader.rbAttention.getId());
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public void onViewClick(View view) {
        // Only the toolbar's left view closes the screen; clicks on other views are ignored.
        if (view.getId() == R.id.tvToolBarLeft) {
            finish();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_activity_fanslist;
    }
}
