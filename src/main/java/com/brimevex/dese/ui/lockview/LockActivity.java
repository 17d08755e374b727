/*
 * Guards the app with a stored gesture pattern and, when it is enabled, a fingerprint check.
 * initViews reads the saved pattern from SPUtil as a JSON list of strings, turns it into an int
 * array and hands it to the LockViewGroup. That view's listener reports success, failure and short
 * patterns back here. Fingerprint identification starts in every onResume and is cancelled in
 * onPause and onDestroy. Both unlock paths end in toActivity, where IS_JUMP decides between
 * calling jumpToMainActivity and simply finishing, and Back always goes to the home screen.
 */
package com.brimevex.dese.ui.lockview;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityLockBinding;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.setting.KeyConstants;
import com.brimevex.dese.ui.login.TLLoginActivity;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.dese.widget.lock.LockViewGroup;
import com.brimevex.framework.util.SPUtil;

import java.util.List;

/**
 * 手势密码界面
 */
public class LockActivity extends BaseActivity<ActivityLockBinding> {
    /**
     * Recreated on each startFingerprint call and nulled in onDestroy, so every use checks it for
     * null first.
     */
    private FingerprintIdentify mFingerprintIdentify;
    /**
     * Frame animation taken from ivFingerprint's drawable. It is only set when fingerprint unlock
     * is shown, and stays null otherwise.
     */
    private AnimationDrawable animationDrawable;

    /**
     * Taken from the KeyConstants.IS_JUMP extra, true when absent. It picks what success does and
     * what the confirm button does after the last wrong pattern.
     */
    private boolean IS_JUMP = true;//默认跳转到MainActivity

    @Override
    protected ActivityLockBinding setViewBinding(ViewGroup container) {
        return ActivityLockBinding.inflate(getLayoutInflater(),container,true);
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_lock;
    }

    @Override
    protected void initViews() {
        initData();
        mBinding.tvTips.setText(getString(R.string.toast77));
        // The stored value is a JSON array of digit strings, such as ["0","4","8"]. A null list is
        // passed on to the view as a null answer.
        String answer = SPUtil.getString(this, "GESTURE_PASSWORD", "");
        Gson gson = new Gson();
        List<String> list = gson.fromJson(answer, new TypeToken<List<String>>() {
        }.getType());
        mBinding.viewLockGroup.setAnswer(getArrayFromList(list));
        ImageLoaderUtils.getInstance().loadCircle(context, ZhAccount.getInstance().getLoginUserBean().getAvatarUrl(),
                R.mipmap.head_xdpi, mBinding.ivHead);
        if (getIntent() != null) {
            IS_JUMP = getIntent().getBooleanExtra(KeyConstants.IS_JUMP, true);
        }
    }

    /**
     * Parses each entry with Integer.parseInt and keeps their order, so ["0","4","8"] becomes
     * {0,4,8}. A null list gives null.
     */
    private int[] getArrayFromList(List<String> list) {
        if (list == null) {
            return null;
        }
        int[] answer = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            answer[i] = Integer.parseInt(list.get(i));
        }
        return answer;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listening restarts each time the screen comes back to the foreground, because onPause
        // cancels it.
        startFingerprint();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mFingerprintIdentify != null) {
            mFingerprintIdentify.cancelIdentify();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the fingerprint icon animation only if it was started.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        if (mFingerprintIdentify != null) {
            mFingerprintIdentify.cancelIdentify();
            mFingerprintIdentify = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and the home screen is launched, so Back never finishes this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键回到桌面
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initData() {
        // Ten wrong patterns are allowed, and the number left arrives in onFailed.
        mBinding.viewLockGroup.setMaxTryTimes(10);
        mBinding.viewLockGroup.setOnLockListener(new LockViewGroup.OnLockListener() {
            @Override
            public void onSetAnswerLessError() {
                mBinding.tvTips.setTextColor(Color.RED);
                mBinding.tvTips.setText(getString(R.string.text2044));
            }

            @Override
            public void onSaveFirstAnswer(int[] answer) {

            }

            @Override
            public void onLockSelected(int num) {

            }

            @Override
            public void onSuccess() {
                toActivity();
            }

            @Override
            public void onFailed(int remainTryTimes) {
                mBinding.tvTips.setText(getString(R.string.with_int_text71));
                // At 0 tries left, the blocking dialog opens; the shake, the 1000 ms reset and the
                // red text still run in that case.
                if (remainTryTimes == 0) {
                    unLockFailTips();
                }
                mBinding.viewLockGroup.setHapticFeedbackEnabled(true);
                mBinding.tvTips.startAnimation(
                        AnimationUtils.loadAnimation(LockActivity.this, R.anim.shake));
                mBinding.viewLockGroup.clear2ResetDelay(1000L);
                mBinding.tvTips.setTextColor(Color.RED);
            }

            @Override
            public void onLess4Points() {
                // A too-short pattern is marked in red and cleared after 1200 ms.
                mBinding.viewLockGroup.clear2ResetDelay(1200L);
                mBinding.tvTips.setTextColor(Color.RED);
                mBinding.tvTips.setText(getString(R.string.text2053));
            }
        });
    }

    public void onViewClick(View view) {
        // Only tv_find_password reacts. It opens the login screen with IS_FROM_LOCK_ACTIVITY set
        // and finishes this one.
        if (view.getId() == R.id.tv_find_password) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_FROM_LOCK_ACTIVITY", true);
            IntentUtil.gotoActivityAndFinish(this, TLLoginActivity.class, bundle);
        }
    }

    private void unLockFailTips() {
        TipsDialog dialog = new TipsDialog(LockActivity.this);
        // Neither Back nor an outside tap closes the dialog, so the confirm button is the only way
        // out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentFirst(getString(R.string.toast162));
        dialog.setContentSecond(getString(R.string.text1107));
        dialog.setConfirmListener(v -> {
            // When IS_JUMP is false, confirm launches the home screen instead, the same as the
            // Back key.
            if (IS_JUMP) {
                finish();
            } else {
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addCategory(Intent.CATEGORY_HOME);
                startActivity(i);
            }
        });
        dialog.show();
    }

    //完成手势密码或指纹验证
    private void toActivity() {
        // Both the gesture listener's onSuccess and the fingerprint onSucceed land here.
        if (IS_JUMP) {
            // Stops fingerprint listening before jumpToMainActivity. The finish branch relies on
            // onPause and onDestroy for that.
            if (mFingerprintIdentify != null)
                mFingerprintIdentify.cancelIdentify();
            jumpToMainActivity();
        } else {
            finish();
        }
    }

    //指纹开始
    private void startFingerprint() {
        mFingerprintIdentify = new FingerprintIdentify(this);
        mFingerprintIdentify.setSupportAndroidL(true);
        // Exceptions reported by the library are dropped by an empty listener.
        mFingerprintIdentify.setExceptionListener(exception -> {
        });
        mFingerprintIdentify.init();

        boolean hasOpenFingerClock = SPUtil.getBoolean(this, "HAS_OPEN_FINGER_CLOCK");

        // All three must hold: the hardware is present, a fingerprint is enrolled, and the
        // HAS_OPEN_FINGER_CLOCK preference is on.
        if (mFingerprintIdentify.isHardwareEnable() && mFingerprintIdentify.isRegisteredFingerprint() && hasOpenFingerClock) {
            mBinding.ivFingerprint.setVisibility(View.VISIBLE);
            animationDrawable = (AnimationDrawable) mBinding.ivFingerprint.getDrawable();
            animationDrawable.start();

            // 10 is passed as the attempt limit. Mismatches go to onNotMatch and the final failure
            // goes to onFailed.
            mFingerprintIdentify.startIdentify(10, new BaseFingerprint.IdentifyListener() {
                @Override
                public void onSucceed() {
                    toActivity();
                }

                @Override
                public void onNotMatch(int availableTimes) {
                    mBinding.tvTips.setText(getString(R.string.text712));
                    mBinding.viewLockGroup.setHapticFeedbackEnabled(true);
                    mBinding.tvTips.startAnimation(
                            AnimationUtils.loadAnimation(LockActivity.this, R.anim.shake));
                    mBinding.tvTips.setTextColor(Color.RED);
                }

                @Override
                public void onFailed(boolean isDeviceLocked) {
                    // After the final fingerprint failure a dialog opens, and the gesture pattern
                    // is still available.
                    mBinding.tvTips.setText(getString(R.string.text1015));
                    unFingerprintLockFailTips();
                }

                @Override
                public void onStartFailedByDeviceLocked() {
                    // If start failed because the device was locked, identification is resumed on
                    // the same instance.
                    if (mFingerprintIdentify != null)
                        mFingerprintIdentify.resumeIdentify();
                }
            });
        } else {
            // The icon is hidden whenever fingerprint unlock is not usable or not turned on.
            mBinding.ivFingerprint.setVisibility(View.GONE);
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
    }
    /**
     * 指纹验证失败后提示
     */
    private void unFingerprintLockFailTips() {
        TipsDialog dialog = new TipsDialog(LockActivity.this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentFirst(getString(R.string.text712));
        dialog.setContentSecond(getString(R.string.text1015));
        dialog.setConfirmListener(v -> {
            // Confirming hides the fingerprint icon and stops its animation, which leaves only the
            // gesture pattern on screen.
            mBinding.ivFingerprint.setVisibility(View.GONE);
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        });
        dialog.show();
    }
}
