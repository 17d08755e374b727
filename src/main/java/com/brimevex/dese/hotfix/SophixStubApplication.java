/*
 * Serves as the application entry that starts the Sophix hotfix manager before BaseApplication,
 * named by RealApplicationStub, takes over. attachBaseContext installs MultiDex and then
 * configures and initializes SophixManager with the app's version name. The patch-load callback
 * records the outcome in the "SophixManager" shared preferences. A relaunch result stores a
 * pending flag and the patch version, and a success result clears that flag and marks the load as
 * successful. A failure result removes the loaded patches.
 */
package com.brimevex.dese.hotfix;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.brimevex.dese.base.BaseApplication;

public class SophixStubApplication extends SophixApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before initSophix so that classes in secondary dex files can be loaded for the rest
        // of startup.
        MultiDex.install(this);
        initSophix();
    }

    private void initSophix() {
        // Used as the reported app version if the package lookup throws.
        String appVersion = "0.0.0";
        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        final SophixManager instance = SophixManager.getInstance();
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData("YOUR_APP_ID", "YOUR_APP_SECRET", "YOUR_RSA_SECRET")
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub((mode, code, info, handlePatchVersion) -> {// 补丁加载回调通知

                    log("handlePatchVersion:" + handlePatchVersion);
                    if (code == 1) {
                        // 补丁加载成功
                        log("SophixManager load success");
                        saveRestartSuccess();
                    } else if (code == 12) {
                        // 新补丁生效需要重启
                        log("SophixManager load relaunch");
                        saveSp(handlePatchVersion);
                    } else if (code == 13) {
                        // Stored patches are cleared only for this code; every other code is only
                        // logged.
                        SophixManager.getInstance().cleanPatches();
                        // 补丁加载失败
                        log("SophixManager load fail");
                    } else {
                        // 其它错误信息
                        log("SophixManager info:" + info.toString());
                    }
                }).initialize();
    }

    /**
     * Marks a patch as waiting for a restart: the pending flag is set true, the success flag
     * false, and the version of the patch that needs the restart is saved. commit writes
     * synchronously, so the values are stored before the call returns.
     */
    private void saveSp(int handlePatchVersion) {
        SharedPreferences sharedPreferences = getSharedPreferences("SophixManager", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("SophixManager", true);
        edit.putBoolean("SophixManager_load_success", false);
        edit.putInt("SophixManager_handlePatchVersion", handlePatchVersion);
        edit.commit();
    }

    /**
     * Counterpart of saveSp after a successful load. It clears the pending flag and sets the
     * success flag, but leaves the stored patch version as it was.
     */
    private void saveRestartSuccess() {
        SharedPreferences sharedPreferences = getSharedPreferences("SophixManager", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("SophixManager", false);
        edit.putBoolean("SophixManager_load_success", true);
        edit.commit();
    }

    private void log(String content) {
    }

    @SophixEntry(BaseApplication.class)
    @Keep
    static class RealApplicationStub {
    }
}
