/*
 * Hosts a single MyTreasureFragment under four tabs that filter treasure orders by status, with a
 * shop shortcut in the title bar. The intent's TARGET_TREASURE_ORDER_TYPE picks the starting
 * filter. Each tab selection sets the fragment's show type and refreshes it. The same int also
 * selects the starting tab, and indexes 0 to 3 map to the same show type in both switches.
 */
package com.brimevex.dese.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityMyTreasureOrderBinding;
import com.brimevex.dese.fragment.treasure.MyTreasureFragment;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.IntentUtil;

// 我的夺宝订单界面
public class MyTreasureOrderActivity extends BaseActivity<ActivityMyTreasureOrderBinding> {

    /**
     * One fragment instance serves all tabs; switching tabs changes its show type instead of
     * replacing it.
     */
    private MyTreasureFragment myTreasureFragment;

    @Override
    protected ActivityMyTreasureOrderBinding setViewBinding(ViewGroup parent) {
        return ActivityMyTreasureOrderBinding.inflate(getLayoutInflater(), parent, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_treasure_order;
    }

    @Override
    protected void initViews() {
        // Built in code and handed to the title bar as its right view; clicking the right side
        // opens MarketOldActivity.
        TextView rightClickView = new TextView(this);
        rightClickView.setText(getString(R.string.shop));
        rightClickView.setTextSize(15f);
        // 0xff666666 is an opaque mid grey in ARGB.
        rightClickView.setTextColor(0xff666666);
        rightClickView.setGravity(Gravity.CENTER);
        rightClickView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.shouye_icon_store,
          0, 0, 0);
        rightClickView.setCompoundDrawablePadding(DisplayUtil.dip2px(this, 2f));

        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getString(R.string.text34));
        titleView.setRightView(rightClickView);
        titleView.setRightClickListener(v -> {
            IntentUtil.gotoActivity(MyTreasureOrderActivity.this, MarketOldActivity.class);
        });

        Bundle bundle = getIntent().getExtras();
        // Without extras the screen stops after the title bar is set up, so no fragment is created
        // and no tabs are added.
        if (bundle == null) {
            return;
        }

        myTreasureFragment = new MyTreasureFragment();
        myTreasureFragment.setFromOrder(true);

        // Values 0 to 3 map to "all", "ing", "open" and "finish"; any other value sets no show
        // type here.
        switch (bundle.getInt("TARGET_TREASURE_ORDER_TYPE")) {
            case 0:
                myTreasureFragment.setShowType("all");
                break;
            case 1:
                myTreasureFragment.setShowType("ing");
                break;
            case 2:
                myTreasureFragment.setShowType("open");
                break;
            case 3:
                myTreasureFragment.setShowType("finish");
                break;
            default:
        }

        // The fragment is attached with its show type already applied, before any tab exists.
        loadRootFragment(R.id.fl_fragment, myTreasureFragment);

        // 初始化tab
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(getString(R.string.text498)), 0);
        // Tabs are added at explicit positions 0 to 3 that match the switch cases below, so tab
        // position and show type line up.
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(getString(R.string.text365)), 1);
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(getString(R.string.text375)), 2);
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(getString(R.string.text373)), 3);

        // The listener is registered after the tabs are added, so the automatic selection of the
        // first added tab does not reach it.
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        myTreasureFragment.setShowType("all");
                        break;
                    case 1:
                        myTreasureFragment.setShowType("ing");
                        break;
                    case 2:
                        myTreasureFragment.setShowType("open");
                        break;
                    case 3:
                        myTreasureFragment.setShowType("finish");
                        break;
                    default:
                }

                // The fragment reloads with the new show type immediately after it is set.
                myTreasureFragment.onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 选中Tab
        TabLayout.Tab tab = mBinding.tabLayout.getTabAt(bundle.getInt("TARGET_TREASURE_ORDER_TYPE"));
        // getTabAt returns null for an index outside the four tabs, and then no tab is selected.
        // For a bundle value of 2, tab 2 is selected, and onTabSelected sets "open" and refreshes.
        if (tab != null) {
            tab.select();
        }
    }
}
