/*
 * Shows another anchor's profile, adding a guard list fed from the boss total list. The list
 * appears only when the anchor allows it and it has entries. Its "more" click opens
 * PersonalRankFragment with type 4 for this user.
 */
package com.brimevex.dese.fragment.personal;

import android.os.Bundle;
import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.FragmentPersonalOtherAnchorBinding;
import com.brimevex.http.bean.person.PersonIncomeBean;

public class PersonalOtherAnchorFragment extends PersonalBaseFragment<FragmentPersonalOtherAnchorBinding> {
    @Override
    protected FragmentPersonalOtherAnchorBinding setViewBinding() {
        return FragmentPersonalOtherAnchorBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        mBinding.viewHisGuard.setListMoreClickListener(view -> {
            Bundle args = new Bundle();
            // Type 4 shares anchorBossRankList with type TOTAL in the rank screen, has no batch
            // say-hi action, and opens a private chat from each row's button.
            args.putInt("RANKING_TYPE", 4);
            args.putString("RANKING_TITLE", getString(R.string.text521));
            args.putString("TARGET_USER_ID", findUserId);
            BaseFragmentActivity.startCommonActivity(getActivity(), PersonalRankFragment.class, false, args);
        });
    }

    @Override
    protected void refreshStatisticsInfo(PersonIncomeBean incomeBean) {
        super.refreshStatisticsInfo(incomeBean);
        mBinding.viewHisGuard.refreshData(true, incomeBean.getBossTotalList());
        // Hidden if showing is switched off or the list is empty. For example, showing on with 0
        // entries gives GONE.
        mBinding.viewHisGuard.setVisibility(!incomeBean.isShowBossTotalList() || incomeBean.getBossTotalList().size() <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_personal_other_anchor;
    }
}
