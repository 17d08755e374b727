/*
 * Base activity that registers itself with AppManager in onCreate and removes itself in onDestroy.
 * It shows reusable notice dialogs on request and checks on each resume whether to open the
 * gesture lock screen. The lock check reads BaseApplication's background flag and then clears it,
 * so only the first resume after the flag is set can trigger the lock. getResources resets the
 * configuration to defaults on every call, and onDestroy dismisses and drops the dialogs and
 * clears the sensitive word filter.
 */
package com.brimevex.dese.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.brimevex.dese.activity.AdActivity;
import com.brimevex.dese.activity.CalculateActivity;
import com.brimevex.dese.dialog.CommonActDialog;
import com.brimevex.dese.dialog.NobleChangeDialog;
import com.brimevex.dese.dialog.VipChangeDialog;
import com.brimevex.dese.manager.AppManager;
import com.brimevex.dese.setting.KeyConstants;
import com.brimevex.dese.ui.lockview.LockActivity;
import com.brimevex.dese.ui.login.activity.SplashActivity;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.wordfilter.SensitiveWordFilter;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.im.notice.BoxNotice;
import com.brimevex.im.notice.UserChangeNotice;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 基类，从后台返回时显示手势锁屏界面
 */
public class CommonBaseActivity extends SupportActivity {
    /**
     * Each dialog is created on first use and then reused, with new notice data set before
     * showing.
     */
    private CommonActDialog commonActDialog;
    private NobleChangeDialog nobleChangeDialog;
    private VipChangeDialog vipChangeDialog;

    public void showCommontBox(final BoxNotice boxNotice) {
        if (commonActDialog == null) {
            commonActDialog = new CommonActDialog(this);
        }
        commonActDialog.setBoxNotice(boxNotice);
        // A visible common box just gets the new notice, while the noble and VIP dialogs call show
        // every time.
        if (!commonActDialog.isShowing())
            commonActDialog.show();
    }

    public void showNobleChangeDialog(UserChangeNotice notice) {
        if (nobleChangeDialog == null) {
            nobleChangeDialog = new NobleChangeDialog(this);
        }
        nobleChangeDialog.setUserChangeNotice(notice);
        nobleChangeDialog.show();
    }


    public void showVipChangeDialog(UserChangeNotice notice) {
        if (vipChangeDialog == null) {
            vipChangeDialog = new VipChangeDialog(this);
        }
        vipChangeDialog.setUserChangeNotice(notice);
        vipChangeDialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        showLockActivity();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().finishActivity(this);
        // The shared filter is cleared whenever any activity of this type is destroyed.
        SensitiveWordFilter.getInit().clear();
        // Dialogs are dismissed before super.onDestroy, while the activity's window still exists.
        if (commonActDialog != null) {
            if (commonActDialog.isShowing()) commonActDialog.dismiss();
            commonActDialog = null;
        }
        if (nobleChangeDialog != null) {
            if (nobleChangeDialog.isShowing()) nobleChangeDialog.dismiss();
            nobleChangeDialog = null;
        }
        if (vipChangeDialog != null) {
            if (vipChangeDialog.isShowing()) vipChangeDialog.dismiss();
            vipChangeDialog = null;
        }
        super.onDestroy();
    }


    /**
     * 在局部修改 Resources配置
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Every call resets the configuration to defaults, for example a font scale of 1.0, so
        // system font-size settings do not change the layout.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    //监听Home键
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            // Sends the task to the back, and the key event is still passed on to super.
            moveTaskToBack(true);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showLockActivity() {
        // The lock screen opens only when all of these hold: the app was marked as in the
        // background, a gesture password is stored, no LockActivity is already in the stack, and
        // the current activity is not the splash, ad, calculator or lock screen.
        if (BaseApplication.getInstance().isBackGround() && !(this instanceof SplashActivity)
                && !(this instanceof AdActivity)
                && !(this instanceof CalculateActivity)//显示手势解锁界面
                && !TextUtils.isEmpty(SPUtil.getString(this, "GESTURE_PASSWORD", ""))//是否设置过手势
                && !AppManager.getAppManager().hasActivity(LockActivity.class)//是否回退到手势，不在跳转
                && !(this instanceof LockActivity)) {//当前界面非手势界面
            Bundle bundle = new Bundle();
            // IS_JUMP is passed to the lock screen as false.
            bundle.putBoolean(KeyConstants.IS_JUMP, false);
            IntentUtil.gotoActivity(this, LockActivity.class, bundle);
        }
        // The flag is cleared on every resume, even when the lock screen is not opened.
        BaseApplication.getInstance().setBackGround(false);
    }
}
