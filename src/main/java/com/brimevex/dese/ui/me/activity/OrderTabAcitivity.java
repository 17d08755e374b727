/*
 * Shows the user's orders in one OrderManageFragment filtered by a status string, with five tabs
 * to switch the filter and a title-bar button that opens the market screen. The starting tab comes
 * from the integer extra TARGET_ORDER_TYPE, mapped to a status in initViews. The tab listener maps
 * tab positions to the same strings, so tab order and both mappings must stay aligned.
 */
package com.brimevex.dese.ui.me.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.MarketOldActivity;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.DeseAcitivityMeOrderTabBinding;
import com.brimevex.dese.ui.me.fragment.OrderManageFragment;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.IntentUtil;

public class OrderTabAcitivity extends BaseActivity<DeseAcitivityMeOrderTabBinding> {

    /**
     * Created in initFragment. The tab listener dereferences it, so initFragment must run before
     * any tab can be selected.
     */
    private OrderManageFragment mOrderManageFragment;
    private String mStatus = "all";
    /**
     * Order type from the intent, used both to choose the starting status and as the index of the
     * tab to select.
     */
    private int from;

    @Override
    protected DeseAcitivityMeOrderTabBinding setViewBinding(ViewGroup container) {
        return DeseAcitivityMeOrderTabBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text19);
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, initViews returns before creating the fragment, the title button or the
        // tabs.
        if (null == bundle) {
            return;
        }
        from = bundle.getInt("TARGET_ORDER_TYPE");
        // A value outside 0 to 4 leaves mStatus as "all", and getTabAt finds no tab for it, so the
        // first tab stays selected.
        switch (from) {
            case 0:
                mStatus = "all";
                break;
            case 1:
                mStatus = "unpay";
                break;
            case 2:
                mStatus = "wait_receive";
                break;
            case 3:
                mStatus = "finish";
                break;
            case 4:
                mStatus = "cancel";
                break;
        }
        initFragment();
        initTab();
    }

    private void initFragment() {
        this.mOrderManageFragment = new OrderManageFragment();
        loadRootFragment(R.id.flOrder, mOrderManageFragment);
        mOrderManageFragment.setStatus(mStatus);
        initRightHead();
    }

    private void initRightHead() {
        TextView rightTitle = new TextView(this);
        rightTitle.setText(getString(R.string.shop));
        rightTitle.setTextSize(15);
        rightTitle.setTextColor(0xff666666);
        rightTitle.setGravity(Gravity.CENTER);
        rightTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.shouye_icon_store, 0, 0, 0);
        rightTitle.setCompoundDrawablePadding(DisplayUtil.dip2px(this, 2));
        titleView.setVisibility(View.VISIBLE);
        titleView.setRightView(rightTitle);
        titleView.setRightClickListener(view -> {
            IntentUtil.gotoActivity(this, MarketOldActivity.class);
        });

    }

    private void initTab() {
        mBinding.tabs.addTab(mBinding.tabs.newTab().setText(getString(R.string.text498)), 0);
        mBinding.tabs.addTab(mBinding.tabs.newTab().setText(getString(R.string.text352)), 1);
        mBinding.tabs.addTab(mBinding.tabs.newTab().setText(getString(R.string.text354)), 2);
        mBinding.tabs.addTab(mBinding.tabs.newTab().setText(getString(R.string.text373)), 3);
        mBinding.tabs.addTab(mBinding.tabs.newTab().setText(getString(R.string.text369)), 4);

        // Registered after the tabs are added, so the automatic selection of the first added tab
        // never reaches the listener.
        this.mBinding.tabs.setOnTabSelectedListener(mOnTabSelectedListener);

        // For from = 2, selecting tab 2 calls onTabSelected, which sets "wait_receive" again. For
        // from = 0, tab 0 is already selected, so only the empty onTabReselected runs and the
        // status stays as set in initFragment.
        TabLayout.Tab tab = this.mBinding.tabs.getTabAt(from);

        if (tab != null)
            tab.select();

    }

    private TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getPosition() == 0) {
                mStatus = "all";
            } else if (tab.getPosition() == 1) {
                mStatus = "unpay";
            } else if (tab.getPosition() == 2) {
                mStatus = "wait_receive";
            } else if (tab.getPosition() == 3) {
                mStatus = "finish";
            } else if (tab.getPosition() == 4) {
                mStatus = "cancel";

            }
            mOrderManageFragment.setStatus(mStatus);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_acitivity_me_order_tab;
    }
}
