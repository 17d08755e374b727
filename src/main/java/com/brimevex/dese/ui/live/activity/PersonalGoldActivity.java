/*
 * Collects a general gold price and, when the current user has a fans group, a separate fans
 * price, then returns them to the caller. The "common" int extra selects the entry type. It sets
 * the default prices and hints (1: 288, 2: 99, 3: 999), and it decides the minimum enforced later,
 * while "setgold" and "setgoldfans" override the defaults. Each resume asks the server whether the
 * user has a fans group, which shows either the fans price row or a link to create a group.
 * Confirm validates the fields and finishes with result code 70.
 */
package com.brimevex.dese.ui.live.activity;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.DeseActivityLivePersonalGoldBinding;
import com.brimevex.dese.ui.me.fragment.CreateGroupFragment;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class PersonalGoldActivity extends BaseActivity<DeseActivityLivePersonalGoldBinding> {

    /**
     * Stays 0 when the extra is absent. Type 0, like type 3, gets a 999 minimum in getResult, but
     * no defaults are filled in for it.
     */
    private int mEnterType = 0;
    /**
     * Stays false until the first server response arrives, and is returned as the "type" extra.
     */
    private boolean mIsHasGroup = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_activity_live_personal_gold;
    }

    @Override
    protected DeseActivityLivePersonalGoldBinding setViewBinding(ViewGroup viewRoot) {
        return DeseActivityLivePersonalGoldBinding.inflate(getLayoutInflater(), viewRoot, true);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        mEnterType = getIntent().getIntExtra("common", 0);
        switch (mEnterType) {
            case 1:
                //默认值288
                mBinding.etTradition.setText("288");
                break;
            case 2:
                //最低不得低于99
                mBinding.etTradition.setText(String.valueOf(99));
                mBinding.etGroup.setText(String.valueOf(99));
                mBinding.tvFansHintGold.setText(getString(R.string.line_text11));
                mBinding.tvTraditionHintGold.setText(getString(R.string.line_text11));
                break;
            case 3:
                //最低不得低于999
                mBinding.etTradition.setText(String.valueOf(999));
                mBinding.etGroup.setText(String.valueOf(999));
                mBinding.tvFansHintGold.setText(getString(R.string.vr_release_gold));
                mBinding.tvTraditionHintGold.setText(getString(R.string.vr_release_gold));
                break;
        }
        String senGold = getIntent().getStringExtra("setgold");
        String fansGold = getIntent().getStringExtra("setgoldfans");
        if (!TextUtils.isEmpty(senGold)) {
            mBinding.etTradition.setText(senGold);
        }
        if (!TextUtils.isEmpty(fansGold)) {
            mBinding.etGroup.setText(fansGold);
        }
        // Checking the box stops etTradition from taking focus, and getResult then skips the
        // checks on the general price.
        mBinding.cbAgreement.setChecked(false);
        mBinding.cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mBinding.etTradition.setFocusable(!isChecked);
                mBinding.etTradition.setFocusableInTouchMode(!isChecked);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queried on every resume, so coming back from the group-creation screen reveals the
        // fans price row once a group exists.
        getFansInfo();
    }

    /**
     * 是否有粉丝群聊
     */
    private void getFansInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("findUserId", ZhAccount.getInstance().getUserId());
        // Reads the "hasFansGroup" field of the response as a Boolean for the logged-in user id.
        getHttpData("/ely/deseUser/getUserFansInfo", params, "hasFansGroup", new ResultCallback<Boolean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, Boolean hasFansGroup) {
                Spanned sp_text = Html.fromHtml(PersonalGoldActivity.this.getString(R.string.text3091));
                mBinding.tvGroupHint.setText(sp_text);
                // Without a group, the fans rows become INVISIBLE and keep their space, and the
                // creation hint shows. getResult decides whether a fans price applies from
                // llGroupEdit's visibility.
                mBinding.llGroupEdit.setVisibility(hasFansGroup ? View.VISIBLE : View.INVISIBLE);
                mBinding.tvGroupHint.setVisibility(hasFansGroup ? View.GONE : View.VISIBLE);
                mBinding.llIsFans.setVisibility(hasFansGroup ? View.VISIBLE : View.INVISIBLE);
                mIsHasGroup = hasFansGroup;
            }
        });
    }

    private void getResult() {
        String sellGold = mBinding.etTradition.getText().toString();
        String sellGoldFans = mBinding.etGroup.getText().toString();
        boolean agreement = mBinding.cbAgreement.isChecked();
        // The fans price counts only while its row is visible, that is, after the server reported
        // a group.
        boolean isGetFans = mBinding.llGroupEdit.getVisibility() == View.VISIBLE;
        if (!agreement) {
            if (TextUtils.isEmpty(sellGold)) {
                showToast(getString(R.string.toast86));
                return;
            }
            // The fans price may not exceed the general price, for example general 150 with fans
            // 200 is rejected. An empty fans field skips this comparison.
            if (isGetFans && !TextUtils.isEmpty(sellGoldFans)) {
                int sellGoldNum = Integer.parseInt(sellGold);
                int sellGoldFansNum = Integer.parseInt(sellGoldFans);
                if (sellGoldFansNum > sellGoldNum) {
                    showToast(getString(R.string.toast266));
                    return;
                }
            }
        }
        // Type 1 has no minimum, type 2 requires 99 and every other type requires 999, for example
        // type 2 with 98 is rejected with toast172.
        if(mEnterType!=1) {
            int minPrice = 999;
            if (mEnterType == 2) {
                minPrice = 99;
            }
            if (!agreement) {
                int sellGoldNum = Integer.parseInt(sellGold);
                if (sellGoldNum < minPrice) {
                    String str = mEnterType == 2 ? getString(R.string.toast172) : getString(R.string.vr_release_gold_hint);
                    showToast(str);
                    return;
                }
            }
            // Unlike the general price, the fans price is checked even when the box is ticked, and
            // here it must also be non-empty.
            if (isGetFans) {
                if (TextUtils.isEmpty(sellGoldFans) || Integer.parseInt(sellGoldFans) < minPrice) {
                    String str = mEnterType == 2 ? getString(R.string.fan_gold) : getString(R.string.vr_release_gold_fans);
                    showToast(str);
                    return;
                }
            }
        }
        Intent intent = new Intent();
        // The price is returned as the raw text, not as a parsed number.
        intent.putExtra("common", sellGold);
        if (mBinding.llGroupEdit.getVisibility() == View.VISIBLE) {//粉丝群聊
            intent.putExtra("event", mBinding.etGroup.getText().toString());
        }
        intent.putExtra("Bundle", mBinding.cbAgreement.isChecked());//全部粉丝是否免费
        intent.putExtra("type", mIsHasGroup);//是否有群聊
        setResult(70, intent);
        finish();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text578);
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvGroupHint:
                // Opens the group-creation screen, and onResume re-checks the group status on
                // return.
                BaseFragmentActivity.startCommonActivity(this, CreateGroupFragment.class, false, null);
                break;
            case R.id.btnConfirm:
                getResult();
                break;
        }
    }
}
