/*
 * Lets the user choose whether to report a person or a product. Each option forwards this screen's
 * intent extras to the matching report screen.
 */
package com.brimevex.dese.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.utils.IntentUtil;

/**
 * 举报选择
 */

public class ReportChooseActivity extends BaseActivity {

    @Nullable
    @Override
    protected ViewBinding setViewBinding(ViewGroup container) {
        // No view binding is used; the layout comes from getContentLayoutId.
        return null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_report_choose;
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getString(R.string.text612));
    }

    public void onViewClick(View view) {
        // The incoming extras are reused as-is and passed on, so changes made here travel with
        // them.
        final Bundle bundle = getIntent().getExtras();
        switch (view.getId()) {
            case R.id.tv_user: {
                IntentUtil.gotoActivity(this, ReportUserActivity.class, bundle);
                break;
            }
            case R.id.tv_product: {
                // The product report needs the extras, so without them the tap is ignored; the
                // user option forwards even a null bundle.
                if (bundle == null) {
                    return;
                }
                bundle.putBoolean("IS_REPORT_USER", true);
                IntentUtil.gotoActivity(this, ReportRoomProductActivity.class, bundle);
                break;
            }
        }
    }
}
