/*
 * Records a new gesture pattern on a `LockViewGroup` that allows five tries, with the listener
 * below reacting to each outcome the view reports. The first accepted drawing is kept in
 * `answerArray` and shown on the indicator. On success it is stored under `GESTURE_PASSWORD`, and
 * `EventGestureLock` is posted so `LockModeActivity` can re-sync its switch before this screen
 * closes. Patterns that are too short or failed attempts turn the tip text red and clear the
 * pattern after a delay.
 */
package com.brimevex.dese.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityLockSettingBinding;
import com.brimevex.dese.event.EventGestureLock;
import com.brimevex.dese.widget.lock.LockViewGroup;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.SPUtil;

import java.util.Arrays;

public class LockSettingActivity extends BaseActivity<ActivityLockSettingBinding> {

    /**
     * Filled by `onSaveFirstAnswer`; it is the value written to preferences when the view reports
     * success.
     */
    private int[] answerArray;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_lock_setting;
    }

    @Override
    protected ActivityLockSettingBinding setViewBinding(ViewGroup viewGroup) {
        return ActivityLockSettingBinding.inflate(getLayoutInflater(),viewGroup,true);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getString(R.string.text784));
        mBinding.viewLock.setMaxTryTimes(5);
        mBinding.viewLock.setAnswer(null); // 设置答案
        mBinding.viewLock.setOnLockListener(new MyOnLockListener());
    }

    private class MyOnLockListener implements LockViewGroup.OnLockListener {
        @Override
        public void onLess4Points() {
            // Clears the too-short pattern after 1.2 s so the user can still see what was drawn.
            mBinding.viewLock.clear2ResetDelay(1200L);
            mBinding.tvTips.setTextColor(Color.RED);
            mBinding.tvTips.setText(getString(R.string.text2053));
        }

        @Override
        public void onSaveFirstAnswer(int[] currentAnswer) {
            // 本次answer存到answerArray
            answerArray = currentAnswer;
            // Also shows the first pattern on the indicator so the user can repeat it.
            mBinding.viewIndicator.setAnswer(currentAnswer); // 这时会显示answer的九宫格
            mBinding.tvTips.setText(getString(R.string.text933));
            mBinding.tvTips.setTextColor(Color.GRAY);
        }

        @Override
        public void onLockSelected(int selectedNum) {

        }

        @Override
        public void onSuccess() {
            // Stored as `Arrays.toString`, for example `{0, 1, 2, 5}` becomes "[0, 1, 2, 5]". Any
            // such string is non-empty, which is what `LockModeActivity` checks to treat the lock
            // as set.
            SPUtil.putString(context, "GESTURE_PASSWORD", Arrays.toString(answerArray));
            EventBusUtil.getInstance().post(new EventGestureLock());
            finish();
        }

        @Override
        public void onFailed(int tryTimes) {
            // Failed attempts wait 1.4 s before clearing, slightly longer than for a too-short
            // pattern.
            mBinding.viewLock.clear2ResetDelay(1400L);
            mBinding.viewLock.setHapticFeedbackEnabled(true); // 失败震动一下，算一个设置
            mBinding.tvTips.setTextColor(Color.RED);
            mBinding.tvTips.setText(getString(R.string.text934));

            // When the remaining tries reach zero the screen closes without saving. `finish` does
            // not return early, so the shake below is still started.
            if (tryTimes == 0) {
                showToast(R.string.toast50);
                finish();
            }

            // 让提示的 红色text 抖动一下
            Animation shakeAnimation = AnimationUtils.loadAnimation(LockSettingActivity.this, R.anim.shake);
            mBinding.tvTips.startAnimation(shakeAnimation);
        }

        @Override
        public void onSetAnswerLessError() {
            mBinding.tvTips.setTextColor(Color.RED);
            mBinding.tvTips.setText(getString(R.string.text2044));
        }
    }
}
