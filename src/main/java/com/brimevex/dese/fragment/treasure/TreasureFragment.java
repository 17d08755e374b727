/*
 * Hosts three sub-pages (entries in progress, history and the user's own entries) in one
 * container, switched by three clickable header items. initViews reads the "common" argument, then
 * either builds and loads the three children or, if they were already added to the fragment
 * manager, looks them up again. refreshTag keeps the header highlight, the visible child and
 * lastSelectPosition in step.
 */
package com.brimevex.dese.fragment.treasure;

import android.text.TextUtils;
import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.FragmentTreasureBinding;

/**
 * Describe:夺宝
 */
public class TreasureFragment extends BaseFragment<FragmentTreasureBinding> {
    private final BaseFragment[] fragments = new BaseFragment[3];
    /**
     * Starts at 0, which is the child shown unless the "common" argument asks for index 2.
     */
    private int lastSelectPosition;
    private String from_to_type;


    @Override
    protected void initViews(View view) {
        // getArguments is used without a check, so this fragment must be created with an arguments
        // Bundle.
        from_to_type = getArguments().getString("common");
        initTabFragments();
    }

    @Override
    protected FragmentTreasureBinding setViewBinding() {
        return FragmentTreasureBinding.inflate(getLayoutInflater());
    }

    private void initTabFragments() {
        // Finding an existing child means the three were already added, so they are looked up
        // rather than added a second time.
        BaseFragment firstFragment = findFragment(SoonUnveiledFragment.class);
        if (null == firstFragment) {
            fragments[0] = new SoonUnveiledFragment();
            fragments[1] = new TreasureHistoryFragment();
            fragments[2] = new MyTreasureFragment();
            int selectIndex = 0;
            // Only "from_to_my_treasire" opens the own-entries page at index 2; any other value,
            // including null, opens index 0.
            if (!TextUtils.isEmpty(from_to_type) && TextUtils.equals(from_to_type, "from_to_my_treasire")) {
                selectIndex = 2;
            }
            // lastSelectPosition is still 0 here, so index 0 returns at once, while index 2 moves
            // the highlight from the first header to the third.
            refreshTag(selectIndex);
            loadMultipleRootFragment(R.id.fl_fragment, selectIndex, fragments);
        } else {
            fragments[0] = firstFragment;
            fragments[1] = findFragment(TreasureHistoryFragment.class);
            fragments[2] = findFragment(MyTreasureFragment.class);
        }
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        int id = view.getId();
        if (id == R.id.ll_soon_unveiled) {
            refreshTag(0);
        } else if (id == R.id.ll_history) {
            refreshTag(1);
        } else if (id == R.id.ll_my_treasure) {
            refreshTag(2);
        }
    }

    private void refreshTag(int index) {
        // Clicking the current header does nothing, which also avoids showing and hiding the same
        // child.
        if (index == lastSelectPosition) {
            return;
        }
        // Greys the old header and hides its underline, then highlights the new one in orange with
        // its underline visible.
        switch (lastSelectPosition) {
            case 0:
                mBinding.tvSoonUnveiled.setTextColor(0xFF999999);
                mBinding.viewTagSoonUnveiled.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mBinding.tvHistory.setTextColor(0xFF999999);
                mBinding.viewTagHistory.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mBinding.tvMyTreasure.setTextColor(0xFF999999);
                mBinding.viewTagMyTreasure.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                mBinding.tvSoonUnveiled.setTextColor(0xFFFF6F33);
                mBinding.viewTagSoonUnveiled.setVisibility(View.VISIBLE);
                break;
            case 1:
                mBinding.tvHistory.setTextColor(0xFFFF6F33);
                mBinding.viewTagHistory.setVisibility(View.VISIBLE);
                break;
            case 2:
                mBinding.tvMyTreasure.setTextColor(0xFFFF6F33);
                mBinding.viewTagMyTreasure.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Uses the old position to hide the old child, so lastSelectPosition is updated only
        // afterwards.
        showHideFragment(fragments[index], fragments[lastSelectPosition]);
        lastSelectPosition = index;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_treasure;
    }
}
