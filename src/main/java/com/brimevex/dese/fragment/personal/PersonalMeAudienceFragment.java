/*
 * Builds the viewer's own profile page in audience mode on top of PersonalBaseFragment. On each
 * statistics refresh it writes the daily and total rich ranks as HTML-formatted text and fills the
 * recommended-anchor list. That list's "more" click opens PersonalRankFragment with type 6.
 */
package com.brimevex.dese.fragment.personal;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.FragmentPersonalMeAudienceBinding;
import com.brimevex.http.bean.person.PersonIncomeBean;

public class PersonalMeAudienceFragment extends PersonalBaseFragment<FragmentPersonalMeAudienceBinding> {
    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // The day/total rank block is hidden at setup, even though refreshStatisticsInfo still
        // fills its texts later.
        mBinding.personalBaseData.personDaySumRank.getRoot().setVisibility(View.GONE);
        //推荐主播
        mBinding.viewRecommendAnchor.setListMoreClickListener(view -> {
            Bundle args = new Bundle();
            // Type 6 makes the rank screen call userCommands without a time window. Row buttons
            // there enter the anchor's live room through loginIM.
            args.putInt("RANKING_TYPE", 6);
            args.putString("RANKING_TITLE", getString(R.string.text511));
            args.putString("TARGET_USER_ID", findUserId);
            BaseFragmentActivity.startCommonActivity(getActivity(), PersonalRankFragment.class, false, args);
        });
    }

    @Override
    protected FragmentPersonalMeAudienceBinding setViewBinding() {
        return FragmentPersonalMeAudienceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void refreshStatisticsInfo(PersonIncomeBean incomeBean) {
        super.refreshStatisticsInfo(incomeBean);
        //日榜、总榜
        CharSequence day = Html.fromHtml(String.format(getString(R.string.personRankDayMulitText), incomeBean.getRichRankDay()));
        mBinding.personalBaseData.personDaySumRank.tvRichRankingDay.setText(day);
        CharSequence total = Html.fromHtml(String.format(getString(R.string.personRankSumMulitText), incomeBean.getRichRankTotal()));
        mBinding.personalBaseData.personDaySumRank.tvRichRankingTotal.setText(total);
        //推荐主播
        mBinding.viewRecommendAnchor.refreshData(false, incomeBean.getRecommendAnchorList());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_personal_me_audience;
    }
}
