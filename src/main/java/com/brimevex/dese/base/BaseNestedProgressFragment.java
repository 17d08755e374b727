/*
 * Fragment base that finds a NestedProgressLayout with id progressLayout in the created view and
 * switches it between progress, content and error states. It starts in the progress state, so a
 * subclass calls showContent once its data is ready. Every state method does nothing if no such
 * layout was found.
 */
package com.brimevex.dese.base;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.NestedProgressLayout;

public abstract class BaseNestedProgressFragment<V extends ViewBinding> extends BaseFragment<V> {
    private NestedProgressLayout mProgressLayout;

    @Override
    public void initProgressLayout(View view) {
        mProgressLayout = view.findViewById(R.id.progressLayout);
        showProgress();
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

    public void showError(String str, boolean isMatchWidth) {
        if (mProgressLayout != null) {
            // true uses showErrorText_H_WrapContent; false behaves exactly like showError(String).
            if (isMatchWidth) {
                mProgressLayout.showErrorText_H_WrapContent(str);
            } else {
                mProgressLayout.showErrorText(str);
            }
        }
    }
}
