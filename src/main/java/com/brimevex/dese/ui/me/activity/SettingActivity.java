/*
 * Hosts the settings menu, where one click handler routes each row to a screen, a dialog or a
 * request. On opening, the screen shows the cache size, reads an FAQ URL from the "h5_faq" extra
 * and shows the account-deletion rows only when the "IS_LOG_OFF_OPEN" preference is true. Clearing
 * the cache wipes cached files, the contacts cache and the draft preferences after a confirm
 * dialog. Logging out calls the server, clears the local account, jumps to the login screen and
 * posts EventLogout, which this activity itself receives so that it finishes. The registration
 * with EventBusUtil in initViews pairs with the unregister in onDestroy.
 */
package com.brimevex.dese.ui.me.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.AboutActivity;
import com.brimevex.dese.activity.LockModeActivity;
import com.brimevex.dese.activity.password.PasswordModifyActivity;
import com.brimevex.dese.activity.password.PasswordSetActivity;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.ActivitySettingBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.MultiChooseDialog;
import com.brimevex.dese.dialog.RegisterPickDialog;
import com.brimevex.dese.event.EventLogout;
import com.brimevex.dese.manager.DataCleanManager;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.dese.ui.login.TLLoginActivity;
import com.brimevex.dese.ui.login.bean.IMLoginCallBack;
import com.brimevex.dese.ui.me.fragment.AccountChangeFragment;
import com.brimevex.dese.ui.me.fragment.InviteWebFragment;
import com.brimevex.dese.ui.me.fragment.PrivacyListFragment;
import com.brimevex.dese.ui.me.fragment.TranslateFragment;
import com.brimevex.dese.utils.FileUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.cache.ACache;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    /**
     * FAQ page URL from the launching intent; it is null if the extra is absent and is passed on
     * as it is.
     */
    private String faq;
    @Override
    protected ActivitySettingBinding setViewBinding(ViewGroup mRoot) {
        return ActivitySettingBinding.inflate(getLayoutInflater(),mRoot,true);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.setting);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        EventBusUtil.getInstance().register(this);
        setCache();
        mBinding.tvUpdataNum.setText("V6.9.3.2");
        if(getIntent()!=null){
            faq = getIntent().getStringExtra("h5_faq");
        }
        // The text and its icon follow the same preference, which is read twice.
        mBinding.tvLogOff.setVisibility(SPUtil.getBoolean(this, "IS_LOG_OFF_OPEN") ? View.VISIBLE : View.GONE);
        mBinding.ivLogOff.setVisibility(SPUtil.getBoolean(this, "IS_LOG_OFF_OPEN") ? View.VISIBLE : View.GONE);
    }

    public void onViewClick(View v) {
        // A fresh bundle is made on each click; only the FAQ and account-deletion cases fill it,
        // and the other cases pass null or nothing.
        Bundle bundle=new Bundle();
        switch (v.getId()){
            case R.id.tv_cache://清除缓存
                clearCache();
                break;
            case R.id.tv_change://账号
                toAccountChange();
                break;
            case R.id.tv_opinion://意见反馈
                jumpToCustomer();
                break;
            case R.id.tv_privacy://隐私设置
                toPrivacy();
                break;
            case R.id.tv_pwd:// 密码管理
                requestPwdState();
                break;
            case R.id.tv_faq:
                bundle.putString("webUrl",faq);
                BaseFragmentActivity.startCommonActivity(this, InviteWebFragment.class,false,bundle);
                break;
            case R.id.tv_logout:// 注销登录
                exit();
                break;
            case R.id.tv_updata://版本更新
                IntentUtil.gotoActivity(this, AboutActivity.class);
                break;
            case R.id.tv_lock:// 家长锁屏
                IntentUtil.gotoActivity(this, LockModeActivity.class);
                break;
            case R.id.tv_blacklist:// 黑名单
                BaseFragmentActivity.startCommonActivity(this, PrivacyListFragment.class,false,null);
                break;
            case R.id.tv_translate:// 语言翻译
                BaseFragmentActivity.startCommonActivity(this, TranslateFragment.class,false,null);
                break;
            case R.id.tv_log_off:// 账户注销
                // The deletion page URL comes from preferences and defaults to an empty string.
                bundle.putString("webUrl", SPUtil.getString(SettingActivity.this, "CONFIG_LOG_OFF_URL",""));
                BaseFragmentActivity.startCommonActivity(context, CommonBannerWebFragment.class,false, bundle);
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventLogout event) { //登出关闭界面
        if(event!=null){
            finish();
        }
    }

    private void toAccountChange() {
        BaseFragmentActivity.startCommonActivity(this, AccountChangeFragment.class,false,null);
    }

    private void toPrivacy() {
        IntentUtil.gotoActivity(SettingActivity.this, PrivacyActivity.class);
    }

    private void setCache() {
        String cacheSize = null;
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(SettingActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the size lookup throws, cacheSize stays null and the label shows "null".
        mBinding.tvChcheNum.setText("" + cacheSize);
        // Also resets the current user's "taskNum" cache entry to "0" each time the size is shown,
        // including after a clear.
        ACache.get(SettingActivity.this).put(ZhAccount.getInstance().getUserId() + "taskNum", "0");
    }

    private void clearCache() {
        final ConfirmDialog dialog = new ConfirmDialog(SettingActivity.this);
        dialog.setContentFirst(getString(R.string.text542));
        dialog.setContentSecond(getString(R.string.dialog_text50));
        // The order matters: files are cleared first so setCache reports the new size. The IM
        // login then runs again, the contacts cache and five draft preference keys are removed,
        // and the upload state is reset.
        dialog.setConfirmListener(v -> {
            DataCleanManager.clearAllCache(SettingActivity.this);
            setCache();
            // The IM login result is ignored, since both callbacks are empty.
            loginIM();
            clearContacts();
            SPUtil.remove(SettingActivity.this,"DRAFT_UPLOADING",false);
            SPUtil.remove(SettingActivity.this,"DRAFT_VR",false);
            SPUtil.remove(SettingActivity.this,"DRAFT_VIDEO",false);
            SPUtil.remove(SettingActivity.this,"DRAFT_SQUARE",false);
            SPUtil.remove(SettingActivity.this,"DRAFT_TOUR",false);
            ZhAccount.getInstance().setUploadState(SettingActivity.this,false);
        });
        dialog.show();
    }
    private void clearContacts(){
        // The keys are per user, built from a fixed prefix plus the user id.
        String contactsKey = "contact_key_b" + ZhAccount.getInstance().getUserId();
        String timeKey = "contact_key_time_b" + ZhAccount.getInstance().getUserId();

        // Each key is written and then removed in the same contacts cache directory, so neither
        // entry remains afterwards.
        ACache.get(FileUtil.getSDSavePath("/.at/contacts")).put(timeKey, Integer.valueOf(0));
        ACache.get(FileUtil.getSDSavePath("/.at/contacts")).remove(timeKey);

        ACache.get(FileUtil.getSDSavePath("/.at/contacts")).put(contactsKey, "");
        ACache.get(FileUtil.getSDSavePath("/.at/contacts")).remove(contactsKey);

    }

    private void loginIM(){
        ZhAccount.getInstance().loginIM(SettingActivity.this,ZhAccount.getInstance().getUserId(), new IMLoginCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail(String code) {
            }
        });
    }

    /**
     * With changeAccount true, the stored current login is cleared before logout; with false, the
     * code only logs out. A failed server call shows the message and leaves the local account
     * untouched.
     */
    private void requestExit(final boolean changeAccount) {
        logOut(new ResultCallback<String>() {
            @Override
            public void onError(String errorCode, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                if (changeAccount) {
                    ZhAccount.getInstance().clearCurrentLogin(SettingActivity.this);
                    ZhAccount.getInstance().logout(SettingActivity.this);
                } else {
                    ZhAccount.getInstance().logout(SettingActivity.this);
                }
                // The login screen is started first, then the event that closes this screen and
                // any other subscribed ones.
                IntentUtil.gotoActivityToTop(SettingActivity.this, TLLoginActivity.class);
                EventBusUtil.getInstance().post(new EventLogout());
            }
        });
    }
    private void exit() {
        final MultiChooseDialog dialog = new MultiChooseDialog(SettingActivity.this);
        dialog.setContentFirst(getString(R.string.text914));
        dialog.setChooseText(getString(R.string.exit), getString(R.string.exit_hint));
        dialog.setChooseClickListener((view, position) -> {
            dialog.dismiss();
            // Position 0 is a plain exit and position 1 also clears the stored login; any other
            // position does nothing.
            switch (position) {
                case 0:
                    requestExit(false);
                    break;
                case 1:
                    requestExit(true);
                    break;
                default:
            }
        });
        dialog.show();
    }

    private void requestPwdState() {
        // The server answers with a path: "bind" opens the register pick dialog, "init" leads to
        // setting a first password, and any other value leads to changing the existing one.
        getHttpData("/ely/deseUser/updatePwdPath", new HashMap(), "path", new ResultCallback<String>() {
            @Override
            public void onError(String errorCode, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String path) {
                if ("bind".equals(path)) {
                    showPickDialog();
                } else {
                    toChangePassword(path);
                }
            }
        });
    }
    private void showPickDialog() {
        final RegisterPickDialog dialog = new RegisterPickDialog(SettingActivity.this);
        dialog.show();
        dialog.setEnterType(12);
    }
    private void toChangePassword(String path) {
        // Defaults to the modify screen, and only "init" selects the set screen.
        Class cls = PasswordModifyActivity.class;
        if ("init".equals(path)) {
            cls = PasswordSetActivity.class;
        }
        IntentUtil.gotoActivity(this, cls);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().unregister(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setting;
    }

}
