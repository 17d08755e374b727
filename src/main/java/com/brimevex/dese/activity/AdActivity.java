/*
 * Splash screen that shows an ad image from the "AD_INFO" intent extra and counts down before
 * moving on. MyHandler, bound to the main looper, posts message 0 once a second and updates the
 * countdown text until it reaches zero. It then calls toMainActivity, which routes to login, the
 * gesture lock, or the main screen. A tap on the ad opens its page in a web fragment, and a tap on
 * the countdown skips ahead. Pressing back twice within two seconds exits the app. Each path that
 * leaves the screen first removes message 0, so the countdown cannot navigate a second time.
 */
package com.brimevex.dese.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.ActivityAdBinding;
import com.brimevex.dese.manager.AppManager;
import com.brimevex.dese.setting.KeyConstants;
import com.brimevex.dese.ui.lockview.LockActivity;
import com.brimevex.dese.ui.login.TLLoginActivity;
import com.brimevex.dese.ui.login.fragment.AdWebViewFragment;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.AdBean;

import java.lang.ref.WeakReference;

/**
 * @description 广告屏
 **/
public class AdActivity extends BaseActivity<ActivityAdBinding> {

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_ad;
    }

    @Override
    protected ActivityAdBinding setViewBinding(ViewGroup container) {
        return ActivityAdBinding.inflate(this.getLayoutInflater(), container, true);
    }

    /**
     * Drives the countdown; it is created in initViews and cleared of all messages in onDestroy.
     */
    private MyHandler handler;
    private long beforeBackTime;
    private AdBean adBean;

    @Override
    protected void initViews() {
        // When the extra is absent, no image is loaded and taps on the ad are ignored.
        adBean = getIntent().getParcelableExtra("AD_INFO");
        if (adBean != null) {
            ImageLoaderUtils.getInstance().load(this, adBean.getAdImgUrl(), mBinding.ivAd);
        }

        handler = new MyHandler(this);
        // Starts the countdown at once, so the first value appears without a one-second delay.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed message so no countdown step runs after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within 2000 ms exits the app; otherwise the time is recorded and
            // a hint toast is shown. The key event is consumed either way.
            if (System.currentTimeMillis() - beforeBackTime < 2000) {
                handler.removeMessages(0);
                AppManager.getAppManager().AppExit(this);
            } else {
                beforeBackTime = System.currentTimeMillis();
                showToast(getString(R.string.text935));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_ad) { // 广告
            if (adBean == null) {
                return;
            }
            // Stops the countdown before leaving for the ad page, so it cannot also call
            // toMainActivity.
            handler.removeMessages(0);
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", adBean.getAdH5Url());
            bundle.putString("common", adBean.getAdName());
            BaseFragmentActivity.startCommonActivity(this, AdWebViewFragment.class, false, bundle);
            // Finishes the splash so that backing out of the ad page does not return here.
            finish();
        } else if (id == R.id.tv_count_down) { // 跳转入口
            handler.removeMessages(0);
            toMainActivity();
        }
    }

    /**
     * 跳转
     */
    private void toMainActivity() {
        //判断是否已经登录
        if (ZhAccount.getInstance().hasLogin(this)) {
            // An empty stored gesture password means no lock is set and the user goes straight to
            // the main screen.
            String gesturePassword = SPUtil.getString(this, "GESTURE_PASSWORD", "");
            //如果设置了手势密码，并且不是当前解锁状态，跳转到手势密码验证
            if (TextUtils.isEmpty(gesturePassword)) {
                jumpToMainActivity();
            } else if (!AppManager.getAppManager().hasActivity(LockActivity.class)) {
                Bundle bundle = new Bundle();
                bundle.putBoolean(KeyConstants.IS_JUMP, true);
                IntentUtil.gotoActivityAndFinish(AdActivity.this, LockActivity.class, bundle);
            }
        } else {
            // A user who is not logged in is sent to the login screen, and this screen is
            // finished.
            IntentUtil.gotoActivityAndFinish(this, TLLoginActivity.class);
        }
    }


    /**
     * A static class holding only a weak reference, so pending delayed messages do not keep the
     * activity alive.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<AdActivity> weakReference;
        /**
         * Trace: the text shows 6, 5, 4, 3, 2, 1 and 0 at one-second steps; after 0 is shown the
         * count drops to -1 and toMainActivity runs, about six seconds after the first message.
         */
        private int countDownSeconds = 6;

        private MyHandler(AdActivity activity) {
            // The main looper makes handleMessage run on the UI thread, where the countdown view
            // may be changed.
            super(Looper.getMainLooper());
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final AdActivity activity = weakReference.get();
            // Each step stops, and no further message is posted, once the activity is collected,
            // finishing or destroyed.
            if (activity == null) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
            if (activity.isDestroyed()) {
                return;
            }

            if (msg.what == 0) {
                activity.mBinding.tvCountDown.setText(activity.getString(R.string.with_int_text105, countDownSeconds));
                countDownSeconds--;
                if (countDownSeconds < 0) {
                    activity.toMainActivity();
                } else {
                    sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    }
}
