/*
 * Shows a user's profile as four tabs in a ViewPager paired with a TabLayout: a home page, a
 * replay list, a product list and a diary list. The base activity delivers user data through
 * refreshUserData; the first call builds the fragments and the adapter, and every later call only
 * passes the new data to the home fragment. The home fragment class depends on whether the user is
 * an anchor and whether the viewer is looking at their own profile. The three list fragments
 * receive the inherited findUserId in their arguments, and clicks the activity handles are also
 * passed on to whichever tab is showing.
 */
package com.brimevex.dese.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.bean.SimplePersonBean;
import com.brimevex.dese.databinding.ActivityPersonalBinding;
import com.brimevex.dese.fragment.PersonProductFragment;
import com.brimevex.dese.fragment.PersonReplayFragment;
import com.brimevex.dese.fragment.personal.PersonalBaseFragment;
import com.brimevex.dese.fragment.personal.PersonalMeAnchorFragment;
import com.brimevex.dese.fragment.personal.PersonalMeAudienceFragment;
import com.brimevex.dese.fragment.personal.PersonalOtherAnchorFragment;
import com.brimevex.dese.fragment.personal.PersonalOtherAudienceFragment;
import com.brimevex.dese.setting.KeyConstants;
import com.brimevex.dese.ui.me.fragment.UserDiaryHomeListFragment;
import com.brimevex.http.bean.person.PersonBean;

import java.util.ArrayList;
import java.util.List;

public class PersonalActivity extends PersonalBaseActivity<ActivityPersonalBinding> {

    /**
     * Pages in tab order; entries are replaced by the instances the adapter actually attaches, so
     * onClick reaches the live fragment.
     */
    private ArrayList<BaseFragment> fragmentList;
    /**
     * Home tab fragment; it stays null until the first refreshUserData, which is how
     * refreshUserData tells a first load from a later one.
     */
    private PersonalBaseFragment personalBaseFragment;

    @Override
    protected ActivityPersonalBinding setViewBinding(ViewGroup container) {
        return ActivityPersonalBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    public ActivityPersonalBinding getBinding() {
        return mBinding;
    }

    @Override
    protected void refreshUserData(PersonBean bean) {
        super.refreshUserData(bean);
        // The first call builds the tabs; later calls update the existing home page in place, and
        // the tab titles with their counts stay as first built.
        if (personalBaseFragment == null) {
            initFragment(bean);
        } else {
            personalBaseFragment.refreshView(bean);
        }
    }

    private void initFragment(PersonBean bean) {
        List<String> title = new ArrayList<>();
        title.add(getString(R.string.person_home));
        // The titles embed counts from the first bean; for example, a replay count of 5 is
        // formatted into the person_replay string.
        title.add(getString(R.string.person_replay, bean.getPersonUserBean().getReplayCount()));
        title.add(getString(R.string.person_pro, bean.getPersonUserBean().getProductCount()));
        title.add(getString(R.string.person_tour, bean.getPersonUserBean().getTravelCount()));
        fragmentList = new ArrayList<>();
        fragmentList.add(getHomeFragment(bean));
        fragmentList.add(getReplayListFragment());
        fragmentList.add(getProductListFragment());
        fragmentList.add(getDiaryUserHometListFragment());
        // FragmentPagerAdapter may reuse restored instances, so instantiateItem stores the attached
        // ones back into fragmentList; the adapter reads fragmentList and title through this anonymous class.
        mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragmentList.set(position, (BaseFragment) fragment);
                // Position 0 is the home page, so the reattached instance also replaces
                // personalBaseFragment and later refreshView calls reach it.
                if (position == 0) {
                    personalBaseFragment = (PersonalBaseFragment) fragment;
                }
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return title.get(position);
            }
        });
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // Anchors open on the replay tab (index 1); every other user opens on the home tab (index
        // 0).
        mBinding.viewPager.setCurrentItem(bean.isAnchor() ? 1 : 0);
    }

    private PersonalBaseFragment getHomeFragment(PersonBean bean) {
        if (bean.isAnchor()) {
            // There are four variants: anchor or audience, each split by whether the viewer is
            // looking at their own profile.
            personalBaseFragment = isLookMySelf ? new PersonalMeAnchorFragment() : new PersonalOtherAnchorFragment();
        } else {
            personalBaseFragment = isLookMySelf ? new PersonalMeAudienceFragment() : new PersonalOtherAudienceFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("SIMPLE_PERSON_BEAN", new SimplePersonBean(bean));
        personalBaseFragment.setArguments(bundle);
        return personalBaseFragment;
    }

    private PersonReplayFragment getReplayListFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("TARGET_USER_ID", findUserId);
        PersonReplayFragment fragment = new PersonReplayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private PersonProductFragment getProductListFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("TARGET_USER_ID", findUserId);
        PersonProductFragment fragment = new PersonProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Guards against a click that arrives before initFragment has built the list.
        if (fragmentList != null && fragmentList.get(mBinding.viewPager.getCurrentItem()) != null) {
            fragmentList.get(mBinding.viewPager.getCurrentItem()).onViewClick(view);
        }
    }

    private BaseFragment getDiaryUserHometListFragment() {
        UserDiaryHomeListFragment fragment = new UserDiaryHomeListFragment();
        Bundle bundle = new Bundle();
        // The diary list is told which screen opened it and, under the "common" key, which user to
        // list.
        bundle.putString(KeyConstants.FROM_TO, PersonalActivity.class.getName());
        bundle.putString("common", findUserId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
