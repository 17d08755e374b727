/*
 * Web view fragment on the dese_web_fragment layout that hides its progress indicator and shows
 * the title bar, with no view binding.
 */
package com.brimevex.dese.ui.common.fragment;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseWebViewFragment;

public class CommonBannerWebFragment extends BaseWebViewFragment {
    @Override
    protected void initViews(View view) {
        // The base setup runs first so that the progress view and titleView exist before they are
        // changed.
        super.initViews(view);
        goneProgress();
        titleView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_web_fragment;
    }

    @Override
    protected ViewBinding setViewBinding() {
        return null;
    }

}
