/*
 * Fragment base that finds a ProgressLayout with id progressLayout in the created view and starts
 * it in the progress state. Subclasses switch to content or an error message, may set the error
 * image and retry click, and each call does nothing if the layout is missing.
 */
package com.brimevex.dese.base;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.ProgressLayout;

public abstract class BaseProgressFragment<V extends ViewBinding> extends BaseFragment<V> {
    private ProgressLayout mProgressLayout;

    @Override
    public void initProgressLayout(View view) {
        mProgressLayout = view.findViewById(R.id.progressLayout);
        showProgress();
    }

    public void setErrorDrawable(int resid) {
        if (mProgressLayout != null) {
            mProgressLayout.setErrorDrawable(resid);
        }
    }

    public void setErrorButtonClick(View.OnClickListener listener) {
        if (mProgressLayout != null) {
            mProgressLayout.setErrorButtonClick(listener);
        }
    }

    public void showContent() {
        if (mProgressLayout != null) {
            mProgressLayout.showContent();
        }
    }

    public void showProgress() {
        if (mProgressLayout != null) {
            mProgressLayout.showProgress();
        }
    }

    public void showError(String str) {
        if (mProgressLayout != null) {
            mProgressLayout.showErrorText(str);
        }

    }

}
