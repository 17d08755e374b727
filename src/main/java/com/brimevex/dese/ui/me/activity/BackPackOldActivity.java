/*
 * Shows four instances of one list fragment in a single container, each given a different
 * commodity type. A radio group maps the checked tab to an array slot, shows that slot's fragment
 * and hides the previous one. Slot 0 (car) uses type 2, slot 1 (prop) type 0, slot 2 (red pack)
 * type 1, and slot 3 (skin) type 3. After recreation the restored fragments refill the slots. The
 * title bar's right view opens the market screen. A car-priority icon is visible only on the car
 * tab and opens the priority screen.
 */
package com.brimevex.dese.ui.me.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.CarPriorityActivity;
import com.brimevex.dese.activity.MarketOldActivity;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.DeseAcitivityMePropsBinding;
import com.brimevex.dese.fragment.BackPackOldFragment;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.IntentUtil;

/**
 * Describe:我的道具
 */
public class BackPackOldActivity extends BaseActivity<DeseAcitivityMePropsBinding> {


    /**
     * Slot of the visible fragment; it starts at 0 to match the index shown first by
     * loadMultipleRootFragment.
     */
    private int mLastCheckedTabPosition = 0;
    //当前需要显示的Fragment
    private BaseFragment[] mFragments = new BaseFragment[4];


    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The priority icon follows the car tab, so switching away hides it.
            mBinding.ivCarPriority.setVisibility(checkedId == R.id.tvCar ? View.VISIBLE : View.GONE);
            switchFragment(checkedId);
        }
    };

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_acitivity_me_props;
    }

    @Override
    protected DeseAcitivityMePropsBinding setViewBinding(ViewGroup container) {
        return DeseAcitivityMePropsBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected void initViews() {
        initTabFragments();
        mBinding.rgProps.setOnCheckedChangeListener(mOnCheckedChangeListener);
        initRightHead();
    }


    /**
     * 初始化右边头部加载其它控件
     */
    private void initRightHead() {
        TextView rightTitle = new TextView(this);
        rightTitle.setText(getString(R.string.shop));
        rightTitle.setTextSize(15);
        rightTitle.setTextColor(0xff666666);
        rightTitle.setGravity(Gravity.CENTER);
        rightTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.shouye_icon_store,
                0, 0, 0);
        // Converts 2dp to pixels for the gap between the store icon and the text.
        rightTitle.setCompoundDrawablePadding(DisplayUtil.dip2px(this, 2));

        titleView.setVisibility(View.VISIBLE);
        titleView.setRightView(rightTitle);
        titleView.setRightClickListener(v -> {
            IntentUtil.gotoActivity(this, MarketOldActivity.class);
        });
    }


    /**
     * 切换TAB
     *
     * @param checkedId
     */
    private void switchFragment(int checkedId) {
        int current;
        // Any id not listed, including the car tab, falls back to slot 0.
        switch (checkedId) {
            case R.id.tvProp:
                current = 1;
                break;
            case R.id.tvRedPack:
                current = 2;
                break;
            case R.id.tvSkin:
                current = 3;
                break;
            case R.id.tvCar:
            default:
                current = 0;
                break;
        }
        // The new slot is shown and the old one hidden before the index is updated, so the hide
        // always targets the fragment that was visible.
        showHideFragment(mFragments[current], mFragments[mLastCheckedTabPosition]);
        mLastCheckedTabPosition = current;
    }


    @Override
    public String getTitleText() {
        return getString(R.string.text20);
    }

    /**
     * 初始化各标签页的fragment
     */
    private void initTabFragments() {
        // No existing BackPackOldFragment means a fresh start rather than a restore.
        BaseFragment findFragment = findFragment(BackPackOldFragment.class);
        if (findFragment == null) {
            BackPackOldFragment fragmentCar = new BackPackOldFragment();
            fragmentCar.setCommodityType(2);
            mFragments[0] = fragmentCar;

            BackPackOldFragment fragmentSkin = new BackPackOldFragment();
            fragmentSkin.setCommodityType(3);
            mFragments[3] = fragmentSkin;

            BackPackOldFragment fragmentProp = new BackPackOldFragment();
            fragmentProp.setCommodityType(0);
            mFragments[1] = fragmentProp;

            BackPackOldFragment fragmentRedPack = new BackPackOldFragment();
            fragmentRedPack.setCommodityType(1);
            mFragments[2] = fragmentRedPack;

            // The 0 makes slot 0, the car tab, visible first.
            loadMultipleRootFragment(R.id.flProps, 0, mFragments);
        } else {
            // Restored fragments come back in the order they were added. The type is not saved
            // with them, so each slot's type is set again.
            int[] slotTypes = {2, 0, 1, 3};
            int slot = 0;
            for (Object fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BackPackOldFragment && slot < mFragments.length) {
                    ((BackPackOldFragment) fragment).setCommodityType(slotTypes[slot]);
                    mFragments[slot++] = (BackPackOldFragment) fragment;
                }
            }
        }
    }


    /**
     * Handles only the car-priority icon; every other view id is ignored.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_car_priority:
                IntentUtil.gotoActivity(this, CarPriorityActivity.class);
                break;
            default:
                break;
        }
    }
}
