/*
 * Shows the result of an anchor application. The KEY_PAGEACTION flag in the extras chooses between
 * the failure group, which shows the remark from "common", and the in-progress group. The customer
 * button opens customer service. Any other click goes back to the application form and closes this
 * page.
 */
package com.brimevex.dese.activity.auth;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityAuditStatusBinding;
import com.brimevex.dese.utils.IntentUtil;

public class AuditStatusActivity extends BaseActivity <ActivityAuditStatusBinding> {

    @Override
    protected void initViews() {
        titleView.setTitleText(getString(R.string.text510));
        titleView.setVisibility(View.VISIBLE);
        // With no extras, neither group's visibility is touched, so the layout's defaults show.
        if (getIntent() != null && getIntent().getExtras() != null) {
            boolean isAuditfail = getIntent().getExtras().getBoolean("KEY_PAGEACTION",false);
            String failRemark = getIntent().getExtras().getString("common");
            // An empty or missing remark leaves the layout's default failure text in place.
            if (!TextUtils.isEmpty(failRemark)){
                mBinding.tvAuditFail.setText(failRemark);
            }
            // The two groups are always set opposite each other, so only one is visible.
            mBinding.gAplyIn.setVisibility(isAuditfail ? View.GONE :View.VISIBLE );
            mBinding.gAuditfail.setVisibility(isAuditfail ? View.VISIBLE :View.GONE );
        }

    }

    @Override
    protected ActivityAuditStatusBinding setViewBinding(ViewGroup containerView) {
        return ActivityAuditStatusBinding.inflate(getLayoutInflater(), containerView, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_audit_status;
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_customer) {
            jumpToCustomer();
        }else {
            IntentUtil.gotoActivity(this, AnchorAuthAplyActivity.class);
            finish();
        }

    }
}
