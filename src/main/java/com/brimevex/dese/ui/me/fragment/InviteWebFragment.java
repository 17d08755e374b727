/*
 * Shows the invite page in the shared web view fragment. The base class sets up the web view
 * first, and this subclass then shows the title bar and hides the progress indicator.
 */
package com.brimevex.dese.ui.me.fragment;

import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseWebViewFragment;
import com.brimevex.dese.databinding.DeseWebFragmentBinding;

/**
 * 邀请好友
 */
public class InviteWebFragment extends BaseWebViewFragment<DeseWebFragmentBinding> {

    @Override
    protected void initViews(View view) {
        // The base setup runs first so the title view and progress exist before they are changed.
        super.initViews(view);
        titleView.setVisibility(View.VISIBLE);
        goneProgress();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_web_fragment;
    }

    @Override
    protected DeseWebFragmentBinding setViewBinding() {
        return DeseWebFragmentBinding.inflate(getLayoutInflater());
    }
}
