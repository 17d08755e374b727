/*
 * Profile page for another user viewed as an audience member; beyond PersonalBaseFragment it only
 * supplies its binding and layout id.
 */
package com.brimevex.dese.fragment.personal;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.FragmentPersonalOtherAudienceBinding;

public class PersonalOtherAudienceFragment extends PersonalBaseFragment<FragmentPersonalOtherAudienceBinding> {
    @Override
    protected FragmentPersonalOtherAudienceBinding setViewBinding() {
        return FragmentPersonalOtherAudienceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_personal_other_audience;
    }
}
