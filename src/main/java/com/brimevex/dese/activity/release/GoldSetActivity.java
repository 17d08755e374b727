/*
 * The incoming extras fill the two price fields and the three flags: free, fans only and has fans
 * price. Every tap goes through refreshState, which stores the flags and sets the switch images
 * and what is visible. The confirm button calls getResult, which checks the prices against
 * getMinPrice and the flags and then returns the extras listed above. The flags are only changed
 * inside refreshState.
 */
package com.brimevex.dese.activity.release;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.AcitivityGoldSetBinding;

/**
 * Price setting for a live room ("common" 1), a post or video (2) or a VR video (3). Gets the
 * current "setgold", "setgoldfans", "Bundle" (free) and "event" (fans only). Returns "common" the
 * price ("0" when free), "event" the fans price (empty when none), "type" whether a fans price is
 * set and "Bundle" whether only fans may watch; fans only uses the price as the fans price.
 */
public class GoldSetActivity extends BaseActivity<AcitivityGoldSetBinding> {
    /**
     * Defaults to 1, a live room, when the caller sends no "common".
     */
    private int mEnterType;
    private boolean mIsFree;
    private boolean mIsOnlyFans;
    private boolean mHasFansPrice;

    @Override
    protected int getContentLayoutId() {
        return R.layout.acitivity_gold_set;
    }

    @Override
    protected AcitivityGoldSetBinding setViewBinding(ViewGroup parent) {
        return AcitivityGoldSetBinding.inflate(getLayoutInflater(), parent, true);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.text578);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        mEnterType = getIntent().getIntExtra("common", 1);
        String gold = getIntent().getStringExtra("setgold");
        String fansGold = getIntent().getStringExtra("setgoldfans");
        // A live room starts at 288, other kinds at their minimum, as in PersonalGoldActivity.
        mBinding.etGold.setText(TextUtils.isEmpty(gold) || "0".equals(gold)
                ? String.valueOf(mEnterType == 1 ? 288 : getMinPrice()) : gold);
        // A null fans price leaves the field empty.
        mBinding.etFans.setText(fansGold);
        // Live rooms keep the layout's own minimum hints.
        if (mEnterType != 1) {
            String minHint = getString(mEnterType == 2 ? R.string.line_text11 : R.string.vr_release_gold);
            mBinding.tvGoldMin.setText(minHint);
            mBinding.tvFansMin.setText(minHint);
        }
        mIsFree = getIntent().getBooleanExtra("Bundle", false);
        mIsOnlyFans = getIntent().getBooleanExtra("event", false);
        // The fans price row starts shown only when a fans price came in.
        mHasFansPrice = !TextUtils.isEmpty(fansGold);
        // Each listener changes one flag and passes the other two as they are.
        mBinding.ivFreeSwitch.setOnClickListener(v -> refreshState(true, mIsOnlyFans, mHasFansPrice));
        mBinding.ivNofreeSwitch.setOnClickListener(v -> refreshState(false, mIsOnlyFans, mHasFansPrice));
        mBinding.clFans.setOnClickListener(v -> refreshState(mIsFree, true, mHasFansPrice));
        mBinding.clNofans.setOnClickListener(v -> refreshState(mIsFree, false, mHasFansPrice));
        mBinding.tvSetupFans.setOnClickListener(v -> refreshState(mIsFree, mIsOnlyFans, !mHasFansPrice));
        mBinding.btnConfirm.setOnClickListener(v -> getResult());
        // Brings the switches and rows in line with the incoming extras before the first tap.
        refreshState(mIsFree, mIsOnlyFans, mHasFansPrice);
    }

    private void refreshState(boolean isFree, boolean isOnlyFans, boolean hasFansPrice) {
        mIsFree = isFree;
        mIsOnlyFans = isOnlyFans;
        mHasFansPrice = hasFansPrice;
        mBinding.ivFreeSwitch.setImageResource(isFree ? R.drawable.ic_switch_open : R.drawable.ic_switch_close);
        mBinding.ivNofreeSwitch.setImageResource(isFree ? R.drawable.ic_switch_close : R.drawable.ic_switch_open);
        mBinding.ivIcon1.setImageResource(isOnlyFans ? R.drawable.ic_live_route_radio_sel : R.drawable.ic_live_route_radio_nor);
        mBinding.ivIcon2.setImageResource(isOnlyFans ? R.drawable.ic_live_route_radio_nor : R.drawable.ic_live_route_radio_sel);
        // Free hides the whole price section, including both fans choices.
        setVisibility(isFree ? View.GONE : View.VISIBLE, mBinding.clFans, mBinding.clNofans,
                mBinding.tvEtGoldTitle, mBinding.etGold, mBinding.tvGoldMin);
        // The setup button only shows for a paid price without fans-only.
        setVisibility(isFree || isOnlyFans ? View.GONE : View.VISIBLE, mBinding.tvSetupFans);
        // The fans price field needs all three: paid, not fans only, and the fans price turned on.
        setVisibility(isFree || isOnlyFans || !hasFansPrice ? View.GONE : View.VISIBLE,
                mBinding.tvFansSpecial, mBinding.etFans, mBinding.tvFansMin);
    }

    private static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Live rooms have no minimum; posts and videos need 99, VR videos 999.
     */
    private int getMinPrice() {
        // Any type other than 1 or 2 gets 999; e.g. type 3 needs at least 999.
        return mEnterType == 1 ? 0 : mEnterType == 2 ? 99 : 999;
    }

    private void getResult() {
        // A free setting skips every check and returns "0" with no fans price.
        String gold = "0";
        String fansGold = "";
        if (!mIsFree) {
            gold = mBinding.etGold.getText().toString().trim();
            if (TextUtils.isEmpty(gold)) {
                showToast(getString(R.string.toast86));
                return;
            }
            // E.g. a post (type 2) priced at 50 is under 99 and shows toast172.
            if (Integer.parseInt(gold) < getMinPrice()) {
                showToast(getString(mEnterType == 2 ? R.string.toast172 : R.string.vr_release_gold_hint));
                return;
            }
            // Fans only returns the same value as both the price and the fans price.
            if (mIsOnlyFans) {
                fansGold = gold;
            } else if (mHasFansPrice) {
                fansGold = mBinding.etFans.getText().toString().trim();
                // An empty fans price is allowed and is returned as no fans price.
                if (!TextUtils.isEmpty(fansGold)) {
                    int fans = Integer.parseInt(fansGold);
                    // E.g. price 200 with fans price 300 is rejected, since the fans price may not
                    // be higher.
                    if (fans > Integer.parseInt(gold)) {
                        showToast(getString(R.string.toast266));
                        return;
                    }
                    // E.g. a post fans price of 50 is under 99 and shows fan_gold.
                    if (fans < getMinPrice()) {
                        showToast(getString(mEnterType == 2 ? R.string.fan_gold : R.string.vr_release_gold_fans));
                        return;
                    }
                }
            }
        }
        Intent intent = new Intent();
        intent.putExtra("common", gold);
        intent.putExtra("event", fansGold);
        // Also true for fans only, since the price was copied into fansGold above.
        intent.putExtra("type", !TextUtils.isEmpty(fansGold));
        // True only for a paid price with fans only on; a free setting always sends false.
        intent.putExtra("Bundle", !mIsFree && mIsOnlyFans);
        setResult(RESULT_OK, intent);
        finish();
    }
}
