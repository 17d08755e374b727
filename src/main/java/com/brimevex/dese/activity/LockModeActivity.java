/*
 * Settings screen with two switches, gesture lock and fingerprint lock, kept in step with shared
 * preferences. The gesture switch is on exactly when the stored `GESTURE_PASSWORD` string is
 * non-empty. The fingerprint switch mirrors the `HAS_OPEN_FINGER_CLOCK` flag, and `onResume`
 * forces that flag off whenever fingerprint is not enabled on the device. Setting a pattern is
 * handed to `LockSettingActivity`, which posts `EventGestureLock` after saving; this activity
 * registers on EventBus in `initViews` and unregisters in `onDestroy` so it can re-sync the
 * gesture switch. `setChecked` calls made while the listener is attached re-enter
 * `onCheckedChanged`, so several branches below are reached twice.
 */
package com.brimevex.dese.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityLockModeBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.event.EventGestureLock;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.SPUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LockModeActivity extends BaseActivity<ActivityLockModeBinding> implements CompoundButton.OnCheckedChangeListener {
    private FingerprintIdentify fingerprintIdentify;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_lock_mode;
    }

    @Override
    protected ActivityLockModeBinding setViewBinding(ViewGroup viewGroup) {
        return ActivityLockModeBinding.inflate(getLayoutInflater(), viewGroup, true);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getString(R.string.text501));
        titleView.setDividingVisibility(View.GONE);
        EventBusUtil.getInstance().register(this);
        String password = SPUtil.getString(this, "GESTURE_PASSWORD", "");
        // Runs before the listeners are attached at the end of `initViews`, so restoring the
        // initial state triggers no dialog or navigation.
        mBinding.switchGesture.setChecked(!TextUtils.isEmpty(password));

        fingerprintIdentify = new FingerprintIdentify(this);
        fingerprintIdentify.setSupportAndroidL(true);
        fingerprintIdentify.init();

        mBinding.switchGesture.setOnCheckedChangeListener(this);
        mBinding.switchFingerprint.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume because fingerprint enrolment can change while the app is in the
        // background; a device without working fingerprint support always ends with the flag
        // stored as false.
        boolean hasFingerClock = SPUtil.getBoolean(this, "HAS_OPEN_FINGER_CLOCK");
        if (!fingerprintIdentify.isFingerprintEnable()) {
            hasFingerClock = false;
            SPUtil.putBoolean(this, "HAS_OPEN_FINGER_CLOCK", false);
        }
        // The listener is already attached here, so a state change re-enters `onCheckedChanged`
        // and re-checks the value against the stored password and the hardware.
        mBinding.switchFingerprint.setChecked(hasFingerClock);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().unregister(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Read on each toggle, so a nested call made by `setChecked` inside a dialog listener
        // still sees the password as it was before that listener changes it.
        String password = SPUtil.getString(this, "GESTURE_PASSWORD", "");
        switch (buttonView.getId()) {
            case R.id.switch_fingerprint:
                // Fingerprint unlock requires a gesture password first: the user is sent to set
                // one, and the switch is pushed back off. That re-entry arrives with `isChecked`
                // false and an empty password, so it does nothing.
                if (TextUtils.isEmpty(password)) {
                    if (isChecked) {
                        showToast(R.string.toast140);
                        IntentUtil.gotoActivityForResult(this, LockSettingActivity.class, -1);
                        mBinding.switchFingerprint.setChecked(false);
                    }
                } else {
                    // With hardware present, the flag follows the switch only when a fingerprint
                    // is enrolled; otherwise a toast is shown and the switch is reset off.
                    if (fingerprintIdentify.isHardwareEnable()) {
                        if (fingerprintIdentify.isRegisteredFingerprint()) {
                            if (isChecked) {
                                SPUtil.putBoolean(this, "HAS_OPEN_FINGER_CLOCK", true);
                                mBinding.switchFingerprint.setChecked(true);
                            } else {
                                SPUtil.putBoolean(this, "HAS_OPEN_FINGER_CLOCK", false);
                            }
                        } else {
                            showToast(R.string.text128);
                            mBinding.switchFingerprint.setChecked(false);
                        }
                    } else if (isChecked) {
                        TipsDialog tipsDialog = new TipsDialog(this);
                        tipsDialog.setCancelable(false);
                        tipsDialog.setCanceledOnTouchOutside(false);
                        tipsDialog.setContentFirst(getString(R.string.text591));
                        tipsDialog.setContentSecond(getString(R.string.dialog_text104));
                        tipsDialog.setConfirmListener(v -> mBinding.switchFingerprint.setChecked(false));
                        tipsDialog.show();
                    }
                }
                break;
            case R.id.switch_gesture:
                // Switching on opens the pattern screen only when no password exists. The switch
                // is corrected later from storage when `EventGestureLock` arrives.
                if (isChecked) {
                    if (TextUtils.isEmpty(password)) {
                        IntentUtil.gotoActivityForResult(this, LockSettingActivity.class, -1);
                    }
                } else {
                    if (!TextUtils.isEmpty(password)) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(this);
                        confirmDialog.setCancelable(false);
                        confirmDialog.setCanceledOnTouchOutside(false);
                        confirmDialog.setContentFirst(getString(R.string.text524));
                        confirmDialog.setContentSecond(getString(R.string.dialog_text102));
                        // The fingerprint switch is turned off first, while the password is still
                        // stored, so the nested call takes the hardware branch and writes false.
                        // The empty string then marks 'no gesture password' for every `isEmpty`
                        // check in this class.
                        confirmDialog.setConfirmListener(v -> {
                            mBinding.switchFingerprint.setChecked(false);
                            SPUtil.putString(context, "GESTURE_PASSWORD", "");
                            SPUtil.putBoolean(this, "HAS_OPEN_FINGER_CLOCK", false);
                        });
                        // Cancelling restores the switch to checked; that re-entry sees
                        // `isChecked` true and a stored password, so nothing else happens.
                        confirmDialog.setCancelListener(v -> mBinding.switchGesture.setChecked(true));
                        confirmDialog.show();
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventGestureLock event) {
        if (null == event) {
            return;
        }
        String password = SPUtil.getString(this, "GESTURE_PASSWORD", "");
        // Delivered on the main thread, so updating the switch here is allowed; the state is taken
        // from storage, not from the event.
        mBinding.switchGesture.setChecked(!TextUtils.isEmpty(password));
    }
}
