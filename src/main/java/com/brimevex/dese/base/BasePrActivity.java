/*
 * Activity base that finds a ProgressLayout with id progressLayout in the activity's views and
 * switches it between progress, content and error states. It shows progress as soon as the layout
 * is found, and every method does nothing if the layout is missing.
 */
package com.brimevex.dese.base;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.ProgressLayout;

public abstract class BasePrActivity<V extends ViewBinding> extends BaseUploadImgActivity<V> {

    private ProgressLayout mProgressLayout;

    @Override
    public void initProgressLayout() {
        mProgressLayout = findViewById(R.id.progressLayout);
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

}
