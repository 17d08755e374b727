/*
 * Displays whatever layout the intent passes as LAYOUT_ID under a title taken from TITLE, with no
 * view binding or interaction logic.
 */
package com.brimevex.dese.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.brimevex.dese.base.BaseActivity;

// 无需交互界面
public class NoInteractActivity extends BaseActivity {
    @Override
    protected int getContentLayoutId() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            // Returns 0 when there are no extras; getInt also yields 0 when LAYOUT_ID is absent.
            return 0;
        }
        return bundle.getInt("LAYOUT_ID");
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            titleView.setTitleText(bundle.getString("TITLE"));
        }
    }

    @Override
    protected ViewBinding setViewBinding(ViewGroup parent) {
        return null;
    }
}
