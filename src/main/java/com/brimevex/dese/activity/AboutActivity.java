/*
 * Shows the app's version label and a stored filing number, and runs the in-app update flow. At
 * start it reads a saved patch-load flag and patch version from preferences. If both are present
 * it asks the server for the patch version label; otherwise it shows a fixed version string. The
 * check button asks the server whether an update exists, and if so hands the content to
 * UpdateAppUtils. That helper's download callback fetches the download URL using the saved
 * updateBean and passes it back to the helper. Permission and settings results are routed to the
 * helper, so update() must run first to set mUpdateAppUtils and updateBean.
 */
package com.brimevex.dese.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityAboutBinding;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.utils.AppUtils;
import com.brimevex.dese.utils.download.UpdateAppUtils;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.framework.util.SystemUtil;
import com.brimevex.http.bean.HotfixBean;
import com.brimevex.http.bean.UpdateBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 关于
 **/
public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    /**
     * Created anew in each update() call and null until an update has been offered, which is why
     * onDestroy and the result callbacks check it for null first.
     */
    private UpdateAppUtils mUpdateAppUtils;
    /**
     * Kept after update() so requestDownLoadUrl can read its applyCode and onActivityResult can
     * replay update() with the same data.
     */
    private UpdateBean updateBean;
    /**
     * Time of the previous logo tap, used to detect a double tap; it starts at 0, so the first tap
     * never counts as the second of a pair.
     */
    private long lastClickTime;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.text813);
    }

    @Override
    protected ActivityAboutBinding setViewBinding(ViewGroup container) {
        return ActivityAboutBinding.inflate(this.getLayoutInflater(), container, true);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);

        // The patch version defaults to -2 when nothing is stored, and the check below treats -2
        // as "no patch recorded".
        SharedPreferences sp = getSharedPreferences("SophixManager", Context.MODE_PRIVATE);
        boolean loadHotSuccess = sp.getBoolean("SophixManager_load_success", false);
        int batchVersion = sp.getInt("SophixManager_handlePatchVersion", -2);
        LogUtil.v("SophixManager_load_success:" + loadHotSuccess);
        LogUtil.v("SophixManager_handlePatchVersion:" + batchVersion);
        // Both conditions must hold: for example, a true flag with version 3 requests the label
        // with batchVersion "3", while a missing flag or a -2 version shows the fixed label.
        if (loadHotSuccess && batchVersion != -2) {
            requestHotfixUpdate(batchVersion);
        } else {
            mBinding.tvVersion.setText("V6.9.3.2");
        }

        // Shows the stored "appPreparedNo" value, or an empty text when that preference is empty
        // or missing.
        mBinding.tvDesc.setText(TextUtils.isEmpty(SPUtil.getString(this, "appPreparedNo")) ? "" : SPUtil.getString(this, "appPreparedNo"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUpdateAppUtils != null) {
            // Closes any progress dialog the update helper opened, so it does not outlive this
            // activity.
            mUpdateAppUtils.UpdateProgressDialogDismiss();
        }
    }

    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_check_new) {
            requestUpdate();
        } else if (id == R.id.iv_logo) {
            // Two taps within 500 ms flip the label between the channel string and the fixed
            // version. For example, taps at 1000 and 1300 ms differ by 300 and flip it; a third
            // tap at 2000 ms differs by 700 and does not.
            if (System.currentTimeMillis() - lastClickTime < 500) {
                if (!TextUtils.equals(SystemUtil.getUmengChannel(this), mBinding.tvVersion.getText().toString())) {
                    mBinding.tvVersion.setText(SystemUtil.getUmengChannel(this));
                } else {
                    mBinding.tvVersion.setText("6.9.3.2");
                }
            }
            // Updated on every tap, whether or not it flipped the label, so each flip needs a
            // fresh pair of quick taps.
            lastClickTime = System.currentTimeMillis();
        }
    }

    private void requestHotfixUpdate(int batchVersion) {
        Map<String, Object> map = new HashMap<>();
        map.put("sysVersion", "6.9.3.2");
        map.put("sysType", "android");
        map.put("batchVersion", String.valueOf(batchVersion));
        getHttpData("/ely/hotUpdate/getHotUpdateInfo", map, new ResultCallback<HotfixBean>() {
            @Override
            public void onError(String errCode, String errMsg) {
                showToast(errMsg);
                // On failure the label falls back to the fixed version, the same as when no patch
                // is recorded.
                mBinding.tvVersion.setText("6.9.3.2");
            }

            @Override
            public void onResponse(String responseCode, String responseMsg, HotfixBean response) {
                mBinding.tvVersion.setText(response.getHotVersion());
            }
        });
    }

    private void requestUpdate() {
        Map<String, Object> map = new HashMap<>();
        map.put("os", "1");
        map.put("versions", "6.9.3.2");
        map.put("versionNum", AppUtils.getInstance(this).getAppVersionCode());
        map.put("isCalculator", 0);
        getHttpData("/ely/pagedPkgCfg/checkUpdate", map, new ResultCallback<UpdateBean>() {
            @Override
            public void onError(String errCode, String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onResponse(String responseCode, String responseMsg, UpdateBean response) {
                // Only a positive answer goes on to update(); any other answer shows the
                // up-to-date toast.
                if (response.isUpdate()) {
                    update(response);
                } else { //已是最新版
                    showToast(R.string.toast312);
                }
            }
        });
    }

    private void update(UpdateBean response) {
        this.updateBean = response;
        // The callback is set before UpdateApp shows the dialog, so the helper's download action
        // reaches requestDownLoadUrl on this activity.
        mUpdateAppUtils = new UpdateAppUtils();
        mUpdateAppUtils.setUpdateCallback(new UpdateAppUtils.UpdateCallback() {
            @Override
            public void onDownLoad() {
                requestDownLoadUrl();
            }
        });
        mUpdateAppUtils.UpdateApp(this, null, response.getContent(), false);
    }

    private void requestDownLoadUrl() {
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        // Reads updateBean, which update() has set before the helper can call back here.
        map.put("applyCode", updateBean.getApplyCode());
        map.put("versionNum", AppUtils.getInstance(this).getAppVersionCode());
        // The "downUrl" key asks getHttpData to return that field of the response as a plain
        // String.
        getHttpData("/ely/pagedPkgCfg/updateInfo", map, "downUrl", new ResultCallback<String>() {
            @Override
            public void onError(String errCode, String errMsg) {
                dismissTips();
                showUrlErrorDialog();
            }

            @Override
            public void onResponse(String responseCode, String responseMsg, String downUrl) {
                dismissTips();
                // A null or empty URL is handled like a failed request and shows the same error
                // dialog.
                if (!TextUtils.isEmpty(downUrl)) {
                    mUpdateAppUtils.toCheckDownLoad(downUrl);
                } else {
                    showUrlErrorDialog();
                }
            }
        });
    }

    private void showUrlErrorDialog() {
        TipsDialog dialog = new TipsDialog(this);
        dialog.setContentSecond(getString(R.string.update_fail_hint));
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // After returning from the settings screen that the helper opened with its SD card request
        // code, the update dialog is shown again with the saved bean so the user can retry.
        if (mUpdateAppUtils != null && requestCode == mUpdateAppUtils.REQUEST_PERMISSION_SDCARD_SETTING) {
            update(updateBean);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed to the helper only once update() has created it; before
        // that they are ignored here.
        if (mUpdateAppUtils != null) {
            mUpdateAppUtils.onActRequestPermissionsResult(requestCode, permissions, grantResults, context, null);
        }
    }
}
