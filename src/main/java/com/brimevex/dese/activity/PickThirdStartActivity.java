/*
 * First step of a withdrawal to a third party. It shows the amount, prefills the ID number from
 * the last draw info, and looks up the account details for the entered number. A found detail is
 * passed, with the amount and ID number, to PickThirdEndActivity, and this screen closes. Error
 * 100026 instead asks for confirmation and, if confirmed, opens the same next screen without
 * details while this one stays open. Help and customer service are reached through clickable spans
 * in the tips text.
 */
package com.brimevex.dese.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.ActivityPickThirdStartBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.PickThirdDetail;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class PickThirdStartActivity extends BaseActivity<ActivityPickThirdStartBinding> implements View.OnClickListener {
    @Override
    protected String getTitleText() {
        return getString(R.string.get_money);
    }

    @Override
    protected ActivityPickThirdStartBinding setViewBinding(ViewGroup container) {
        return ActivityPickThirdStartBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        titleView.setRightDrawableId(R.drawable.ic_help_black);
        titleView.setRightClickListener(v -> jumpToHelp());

        // Without extras none of the views are set up and the last draw info is not requested.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }

        String pickMoney = bundle.getString("PICK_MONEY");
        MySpanBuilder mySpanBuilder = new MySpanBuilder();
        mySpanBuilder.appendSize("￥", DisplayUtil.sp2px(this, 20));
        mySpanBuilder.append(pickMoney);
        mBinding.tvPickMoney.setText(mySpanBuilder);

        // The tips text alternates plain and clickable pieces; LinkMovementMethod is needed for
        // the spans to receive taps.
        MySpanBuilder tipsBuilder = new MySpanBuilder(getString(R.string.cut_text19_1));
        tipsBuilder.appendClickable(getString(R.string.cut_text19_2), new MyClickableSpan(true));
        tipsBuilder.append(getString(R.string.cut_text19_3));
        tipsBuilder.appendClickable(getString(R.string.contact_customer_service), new MyClickableSpan(false));
        mBinding.tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvTips.setText(tipsBuilder);

        mBinding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the input holds text.
                mBinding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        requestLastInfo();
    }

    /**
     * One span class serves both links: true opens the help page, false opens customer service.
     */
    private class MyClickableSpan extends ClickableSpan {
        private final boolean isSeeHelp;

        private MyClickableSpan(boolean isSeeHelp) {
            this.isSeeHelp = isSeeHelp;
        }

        @Override
        public void onClick(View view) {
            if (isSeeHelp) {
                jumpToHelp();
            } else {
                jumpToCustomer();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(0xFFF8AB4C);
            ds.setUnderlineText(false);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_confirm) {
            // An empty ID number shows a toast and sends nothing.
            String id = mBinding.etInput.getText().toString();
            if (TextUtils.isEmpty(id)) {
                showToast(R.string.toast84);
                return;
            }
            requestPickData(id);
        } else if (i == R.id.iv_clear) {
            mBinding.etInput.setText("");
        }
    }

    /**
     * Asks for the last draw info and fills the input with the returned ID number only when it is
     * non-empty; errors show the server message.
     */
    private void requestLastInfo() {
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        getHttpData("/ely/deseUserDrawMoney/getLastDrawInfo", params, "drawIdcard", new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String idNumber) {
                dismissTips();
                if (!TextUtils.isEmpty(idNumber)) {
                    mBinding.etInput.setText(idNumber);
                }
            }
        });
    }

    /**
     * Looks up the account details saved for the given ID number and routes to the end screen
     * according to the result.
     */
    private void requestPickData(String idNumber) {
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        params.put("drawIdcard", idNumber);
        getHttpData("/ely/deseUserDrawMoney/findUserBankInfo", params, new ResultCallback<PickThirdDetail>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                if ("100026".equals(code)) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(context);
                    confirmDialog.setContentSecond(getString(R.string.text1609));
                    confirmDialog.setCancelText(getString(R.string.me_back_retry));
                    confirmDialog.setConfirmText(getString(R.string.me_still_to_submit));
                    // The listener compares the clicked view against the cancel button's id, so
                    // only the confirm button opens the next screen.
                    confirmDialog.setConfirmListener(view -> {
                        if (view.getId() != R.id.btn_cancel) {
                            Bundle bundle = new Bundle();
                            // The amount is read again from the launching extras rather than kept
                            // in a field.
                            bundle.putString("PICK_MONEY", getIntent().getExtras().getString("PICK_MONEY"));
                            bundle.putString("ID_NUMBER", idNumber);
                            IntentUtil.gotoActivity(context, PickThirdEndActivity.class, bundle);
                        }
                    });
                    confirmDialog.show();
                } else {
                    showToast(msg);
                }
            }

            @Override
            public void onResponse(String code, String msg, PickThirdDetail data) {
                dismissTips();
                Bundle bundle = new Bundle();
                // Passes the detail so the next screen fills its fields without a server call,
                // then finishes so going back does not return here.
                bundle.putString("PICK_MONEY", getIntent().getExtras().getString("PICK_MONEY"));
                bundle.putString("ID_NUMBER", idNumber);
                bundle.putParcelable("PICK_THIRD_DETAIL", data);
                IntentUtil.gotoActivity(context, PickThirdEndActivity.class, bundle);
                finish();
            }
        });
    }

    /**
     * Same help target as the end screen: a URL from shared preferences, empty when unset.
     */
    private void jumpToHelp() {
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", SPUtil.getString(this, "PICK_THIRD_HELP_URL", ""));
        BaseFragmentActivity.startCommonActivity(context, CommonBannerWebFragment.class, false, bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pick_third_start;
    }
}
