/*
 * Hosts three ranking lists in one container and swaps between them from a radio group.
 * onLazyInitView first sets the checked-change listener, then builds the three child fragments and
 * loads them all into flHome with slot 0 shown. switchFragment shows the chosen child and hides
 * the one at mLastCheckedTabPosition, so that field must always name the child that is currently
 * visible.
 */
package com.brimevex.dese.fragment.ranking;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.FragmentRankingTabBinding;

public class RankingTabFragment extends BaseFragment<FragmentRankingTabBinding> {
    /**
     * Slot in mFragments of the visible child; it starts at 0 to match the index passed to
     * loadMultipleRootFragment.
     */
    private int mLastCheckedTabPosition = 0;
    private final BaseFragment[] mFragments = new BaseFragment[3];

    @Override
    protected FragmentRankingTabBinding setViewBinding() {
        return FragmentRankingTabBinding.inflate(getLayoutInflater());
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Radio ids map to slots 0, 1 and 2; any other id is ignored and the current child stays
        // visible.
        mBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_hot:
                    switchFragment(0);
                    break;
                case R.id.rb_red:
                    switchFragment(1);
                    break;
                case R.id.rb_rich:
                    switchFragment(2);
                    break;
                default:
                    break;
            }
        });

        initTabFragments();
    }

    private void initTabFragments() {
        mFragments[0] = new RankingHotTabFragment();
        // Slots 1 and 2 use the same fragment class and differ only in the "common" argument:
        // false for slot 1, true for slot 2.
        mFragments[1] = getRankingRedOrRichFragment(false);
        mFragments[2] = getRankingRedOrRichFragment(true);
        loadMultipleRootFragment(R.id.flHome, 0, mFragments);
    }

    @Override
    protected void initViews(View view) {

    }

    private void switchFragment(int targetTabPosition) {
        showHideFragment(mFragments[targetTabPosition],
                mFragments[mLastCheckedTabPosition]);
        // Updated only after the show/hide call, because that call needs the old slot to know
        // which child to hide.
        mLastCheckedTabPosition = targetTabPosition;
    }

    private RankingRedOrRichFragment getRankingRedOrRichFragment(boolean common) {
        RankingRedOrRichFragment rankingRedOrRichFragment
                = new RankingRedOrRichFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("common", common);
        rankingRedOrRichFragment.setArguments(bundle);
        return rankingRedOrRichFragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_ranking_tab;
    }
}
