/*
 * Final screen of the anchor authentication flow. The back button just closes it. The live button
 * opens AnchorExamActivity, passes on the IS_VIDEO_LIVE flag from this screen's own extras, and
 * then closes this screen.
 */
package com.brimevex.dese.activity.auth;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.AnchorExamActivity;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityAnchorAuthEndBinding;
import com.brimevex.dese.utils.IntentUtil;

public class AnchorAuthEndActivity extends BaseActivity<ActivityAnchorAuthEndBinding> implements View.OnClickListener {

    @Override
    protected ActivityAnchorAuthEndBinding setViewBinding(ViewGroup container) {
        return ActivityAnchorAuthEndBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text510);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        // Shows the title bar but hides its divider line.
        titleView.setDividingVisibility(View.GONE);

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_anchor_auth_end;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_live) {
            Bundle bundle = new Bundle();
            // The flag is read from the launching extras; AnchorAuthPayActivity forwards its whole
            // extras bundle, so the flag passes straight through.
            bundle.putBoolean("IS_VIDEO_LIVE", getIntent().getExtras().getBoolean("IS_VIDEO_LIVE"));
            IntentUtil.gotoActivity(AnchorAuthEndActivity.this, AnchorExamActivity.class, bundle);
            finish();
        }
    }
}
