/*
 * A web view fragment that uses the dese_web_fragment layout with no view binding, hides the
 * progress indicator after base setup, and can pass a host DialogFragment to its base.
 */
package com.brimevex.dese.fragment;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseWebViewFragment;

/**
 * Web  fragment
 */
public class WebDialogFragment extends BaseWebViewFragment {

    public WebDialogFragment() {
    }

    public WebDialogFragment(DialogFragment dialogFragment) {
        super(dialogFragment);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_web_fragment;
    }

    @Override
    protected ViewBinding setViewBinding() {
        // Returning null means the layout id above is used instead of a binding.
        return null;
    }

    @Override
    protected void initViews(View mRoot) {
        super.initViews(mRoot);
        goneProgress();
    }
}
