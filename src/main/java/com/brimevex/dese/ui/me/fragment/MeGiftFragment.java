/*
 * Shows one child screen chosen by the "gift_type" argument: a gift record list or a withdraw
 * page, loaded into flCar with a matching title.
 */
package com.brimevex.dese.ui.me.fragment;

import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.FragmentMeGiftBinding;

public class MeGiftFragment extends BaseFragment<FragmentMeGiftBinding> {

    private String mType;

    /**
     * Holds a single slot, which initTabFragments fills with the child to display.
     */
    private BaseFragment[] mFragments = new BaseFragment[1];

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_me_gift;
    }

    @Override
    protected void initViews(View view) {
        mType = getArguments().getString("gift_type");
        initTabFragments();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text21);
    }

    @Override
    protected FragmentMeGiftBinding setViewBinding() {
        return FragmentMeGiftBinding.inflate(getLayoutInflater());
    }

    private void initTabFragments() {
        titleView.setVisibility(View.VISIBLE);
        // Any value other than these two leaves the slot null before it is loaded, so callers must
        // pass one of them.
        if ("receive_goft_type".equals(mType)) {       //领取礼物记录
            titleView.setTitleText(getString(R.string.text490));
            mFragments[0] = new GiftRecordFragment();
        } else if ("tixian_type".equals(mType)) {       //提现
            titleView.setTitleText(getString(R.string.text492));
            mFragments[0] = new WithdrawFragment();
        }
        loadRootFragment(R.id.flCar, mFragments[0]);
    }
}
