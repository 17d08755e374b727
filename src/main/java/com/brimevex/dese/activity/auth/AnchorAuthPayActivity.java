/*
 * Payment step of anchor authentication. It shows the deposit price from the DEPOSIT_PRICE extra,
 * checks that a name and an ID number were entered, and opens PayMothodsDialog with the type
 * "anchorAuthMoney". After a successful payment it opens AnchorAuthEndActivity with this screen's
 * extras and closes itself.
 */
package com.brimevex.dese.activity.auth;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityAnchorAuthPayBinding;
import com.brimevex.dese.dialog.PayMothodsDialog;
import com.brimevex.dese.utils.IntentUtil;

public class AnchorAuthPayActivity extends BaseActivity<ActivityAnchorAuthPayBinding> implements View.OnClickListener {
    /**
     * Stays null when the screen has no extras, and is passed unchanged to the dialog as
     * pay_orderPrice.
     */
    private String depositPrice;

    @Override
    protected ActivityAnchorAuthPayBinding setViewBinding(ViewGroup container) {
        return ActivityAnchorAuthPayBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text510);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        // Without extras, the tip text is never set.
        if (bundle == null) {
            return;
        }
        depositPrice = bundle.getString("DEPOSIT_PRICE", "");
        // The price is formatted into long_text3 first, and Html.fromHtml then renders any markup
        // in the result.
        mBinding.tvTips.setText(Html.fromHtml(String.format(getString(R.string.long_text3), depositPrice)));
    }

    @Override
    public void onClick(View v) {
        // The name is checked before the ID number; each empty field shows its own toast and
        // stops, so the dialog opens only when both are non-empty.
        if (v.getId() == R.id.view_pay) {
            String name = mBinding.etName.getText().toString();
            if (TextUtils.isEmpty(name)) {
                showToast(getString(R.string.toast71));
                return;
            }
            String idCard = mBinding.etId.getText().toString();
            if (TextUtils.isEmpty(idCard)) {
                showToast(getString(R.string.toast84));
                return;
            }
            showPayDialog(name, idCard);
        }
    }

    private void showPayDialog(String name, String id) {
        PayMothodsDialog dialog = new PayMothodsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("pay_type", "anchorAuthMoney");
        bundle.putString("pay_name", name);
        bundle.putString("pay_idcare", id);

        bundle.putString("pay_orderPrice", depositPrice);
        dialog.setArguments(bundle);
        // Only success triggers an action; cancel and error leave this screen open so the user can
        // pay again.
        dialog.setPayStateCallBack(new PayMothodsDialog.onPayStateCallBack() {
            @Override
            public void onPaySuccess(boolean isSuccess, String targetUrl) {
                showToast(getString(R.string.toast5));
                // Forwarding the extras carries IS_VIDEO_LIVE through to AnchorAuthEndActivity.
                IntentUtil.gotoActivity(context, AnchorAuthEndActivity.class, getIntent().getExtras());
                finish();
            }

            @Override
            public void onPayCancel() {
            }

            @Override
            public void onPayError() {
            }
        });
        dialog.show(getSupportFragmentManager(), "PayMothodsDialog");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_anchor_auth_pay;
    }
}
