/*
 * Sets up the process-wide environment at app start and keeps a static handle to the single
 * Application instance. onCreate first configures the shared HTTP client and wires its
 * session-expired, bind-prompt and domain-failure callbacks to UI. It then initializes the
 * third-party SDKs, crash reporting, the fragment library and an HTTP response cache. Lifecycle
 * callbacks count started activities to set a background flag, and once every tracked activity is
 * destroyed they let a pending hot patch restart the process. A marker file decides debug mode,
 * which controls fragment debugging and whether the uncaught-exception handler is installed.
 */
package com.brimevex.dese.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.http.HttpResponseCache;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alivc.player.AliVcMediaPlayer;
import com.aliyun.TigerTally.TigerTallyAPI;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.Glide;
import com.cc.weblib.WebViewUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.qiniu.pili.droid.streaming.StreamingEnv;
import com.taobao.sophix.SophixManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.umeng.commonsdk.UMConfigure;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.AdActivity;
import com.brimevex.dese.activity.CalculateActivity;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.DisconnectTipsDialog;
import com.brimevex.dese.event.EventLogout;
import com.brimevex.dese.manager.AppManager;
import com.brimevex.dese.ui.login.TLLoginActivity;
import com.brimevex.dese.ui.login.activity.SplashActivity;
import com.brimevex.dese.ui.me.fragment.TranslateFragment;
import com.brimevex.dese.utils.FileUtil;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.im.attach.AttachParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import me.yokeyword.fragmentation.Fragmentation;

public class BaseApplication extends Application implements Thread.UncaughtExceptionHandler {
    /**
     * Number of activities between onActivityStarted and onActivityStopped; only the lifecycle
     * callbacks registered in initBackgroundCallBack change it.
     */
    private int activityCount;
    /**
     * Assigned at the start of onCreate; getInstance returns null before that point.
     */
    private static BaseApplication context;
    public final String appKey = "YOUR_APP_KEY";
    public final String appsecret = "YOUR_APP_SECRET";
    public final String space = "Dese";
    public final String qiyuKey = "YOUR_QIYU_APP_KEY";
    /**
     * True when the last visible activity stopped and it was not a splash, ad or calculator
     * screen; setBackGround can also overwrite it from outside.
     */
    private boolean isBackGround;
    /**
     * Root of the HTTP response cache installed in onCreate, taken from the platform download
     * cache directory.
     */
    private String cacheDir = Environment.getDownloadCacheDirectory().getAbsolutePath();
    /**
     * Keeps the domain-failure callback from stacking dialogs; only the dialog's domain-change
     * callback clears it.
     */
    private boolean isShowingTipsDialog;
    /**
     * Result of debugInit; stays false until onCreate reaches that call.
     */
    private boolean mIsDebug = false;
    /**
     * Default handler that was in place before this class installed itself; stays null in debug
     * mode.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static synchronized BaseApplication getInstance() {
        return context;
    }

    public boolean isBackGround() {
        return isBackGround;
    }

    public void setBackGround(boolean backGround) {
        isBackGround = backGround;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: the HTTP callbacks, initBugly and the response-cache path all read this
        // static field.
        context = this;
        HttpUtil.Configure httpUtilConfigure = new HttpUtil.Configure();
        httpUtilConfigure.setApplicationId("com.zhkate.fzzuxb");
        httpUtilConfigure.setVersionName("6.9.3.2");
        httpUtilConfigure.setCalculator(false);
        // Seeds the client with the stored session; the state listener registered below keeps it
        // current after login or logout.
        httpUtilConfigure.setUserToken(ZhAccount.getInstance().getToken());
        httpUtilConfigure.setUserId(ZhAccount.getInstance().getUserId());
        httpUtilConfigure.setCacheDirectory(FileUtil.getCachePath(this, "/TCache/"));
        // Runs when the server reports the session as invalid: it clears the account, opens the
        // login screen and notifies subscribers. NEW_TASK is needed because the intent starts from
        // the Application context, and CLEAR_TOP removes any activities above an existing login
        // screen.
        httpUtilConfigure.setOnLoginCallback(() -> {
            ZhAccount.getInstance().logout(context);
            Intent intent = new Intent(context, TLLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            EventBusUtil.getInstance().post(new EventLogout());
        });
        // The lambda's context parameter is the requesting context and shadows the static field,
        // so the prompt appears over the screen that made the request; confirming opens the
        // binding fragment.
        httpUtilConfigure.setOnBindTipsCallback((context, tips) -> {
            ConfirmDialog confirmDialog = new ConfirmDialog(context);
            confirmDialog.setContentFirst(getString(R.string.set_pwd_7));
            confirmDialog.setContentSecond(tips);
            confirmDialog.setConfirmText(getString(R.string.bind));
            confirmDialog.setConfirmListener(v ->
                    BaseFragmentActivity.startCommonActivity(context, TranslateFragment.class, false, null));
            confirmDialog.show();
        });
        // Skips the prompt when the requesting activity is finishing or destroyed, or when a
        // prompt is already up. The dialog attaches to the activity AppManager reports as current,
        // which is not necessarily the one passed in.
        httpUtilConfigure.setOnDomainNameCallback(context -> {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
            }
            if (isShowingTipsDialog)
                return;
            isShowingTipsDialog = true;
            Activity currentActivity = AppManager.getAppManager().currentActivity();
            DisconnectTipsDialog disconnectTipsDialog = new DisconnectTipsDialog(currentActivity);
            disconnectTipsDialog.setOnDomainChangeCallback(() -> isShowingTipsDialog = false);
            disconnectTipsDialog.show();
        });
        HttpUtil.init(httpUtilConfigure);
        // On login (state true) it copies the new token and user id into the live configure; on
        // logout it clears both, so later requests go out without them.
        ZhAccount.getInstance().setOnStateChangeListener(state -> {
            HttpUtil.Configure configure = HttpUtil.getConfigure();
            configure.setUserToken(state ? ZhAccount.getInstance().getToken() : null);
            configure.setUserId(state ? ZhAccount.getInstance().getUserId() : null);
        });
        TigerTallyAPI.init(this, "YOUR_TIGER_TALLY_APP_KEY", TigerTallyAPI.CollectType.NOT_GRANTED);
        StreamingEnv.init(getApplicationContext());
        AliVcMediaPlayer.init(getApplicationContext());
        // Runs in every process; the UI kit, the custom attachment parser and the cache cleanup
        // below are limited to the main process.
        NIMClient.init(this, getNIMLoginInfo(), getNIMOptions());
        if (NIMUtil.isMainProcess(this)) {
            NimUIKit.init(this);
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new AttachParser());
            clearUnusedFile();
        }
        QbSdk.initX5Environment(this, null);
        // Must come before initFragmentation and getUncaughtException, which both read mIsDebug.
        mIsDebug = debugInit();
        WebViewUtils.initLoggable(mIsDebug, "TTLog");
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(false);
        initBugly();
        initFragmentation();
        getUncaughtException();
        try {
            // Cache size is 1024 * 1024 * 128 = 134,217,728 bytes (128 MiB), stored under
            // <cacheDir>/http; a failure only prints the stack trace and startup continues.
            HttpResponseCache.install(new File(context.cacheDir, "http"), 1024 * 1024 * 128);
        } catch (IOException e) {
            e.printStackTrace();
        }
        initBackgroundCallBack();
        SDKInitializer.initialize(this);
        // Coordinates exchanged with the map SDK use the BD09LL type.
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    /**
     * Empties the screenshot and image cache folders on a worker thread so startup is not blocked;
     * nothing is cleared when external cache storage is unavailable.
     */
    private void clearUnusedFile() {
        new Thread(() -> {
            if (getExternalCacheDir() == null) return;
            FileUtil.clearDirectory(FileUtil.getCachePath(this, "/screenshot/"));
            FileUtil.clearDirectory(FileUtil.getCachePath(this, "/imageCache/"));
        }).start();
    }

    /**
     * Returns true only when external storage is mounted and a user_debug.txt file exists at its
     * root; any other state gives release behaviour.
     */
    private boolean debugInit() {
        String state = Environment.getExternalStorageState();

        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File sdCardDir = Environment.getExternalStorageDirectory();
            File file = new File(sdCardDir, "user_debug.txt");
            if (!file.exists()) return false;
        } else return false;
        return true;
    }

    private void initFragmentation() {
        Fragmentation.FragmentationBuilder builder = Fragmentation.builder();
        builder.stackViewMode(Fragmentation.NONE);
        builder.debug(mIsDebug);
        builder.install();
    }

    /**
     * Installs this object as the default handler only outside debug mode, and saves the previous
     * handler so uncaughtException can forward to it.
     */
    private void getUncaughtException() {
        if (!mIsDebug) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    /**
     * Enables crash uploads for the main process, or when the process name cannot be read; the
     * callback adds web-view crash details to each report.
     */
    private void initBugly() {
        String packageName = context.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                // Each entry in this map is sent with the crash report under its key.
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                String x5CrashInfo = WebView.getCrashExtraMessage(context);
                map.put("x5crashInfo", x5CrashInfo);
                return map;
            }

            @Override
            public synchronized byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
                try {
                    return "Extra data.".getBytes(StandardCharsets.UTF_8);
                } catch (Exception e) {
                    return null;
                }
            }
        });
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline. That file ends its arguments with NUL
     * characters, which trim strips because it removes every char up to U+0020. Returns null on
     * any read error or when the file is empty; the reader is closed on every path.
     */
    private String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        LogUtil.v("-------onTrimMemory：" + level);
        // TRIM_MEMORY_RUNNING_CRITICAL is 15, so the UI-hidden and background levels (20, 40, 60,
        // 80) also request a GC and log heap figures, not just the critical running level.
        if (level >= TRIM_MEMORY_RUNNING_CRITICAL) {
            Runtime.getRuntime().gc();
            LogUtil.v("-------freeMemory：" + Runtime.getRuntime().freeMemory() + "字节");
            LogUtil.v("-------totalMemory：" + Runtime.getRuntime().totalMemory() + "字节");
            LogUtil.v("-------maxMemory：" + Runtime.getRuntime().maxMemory() + "字节");
        }
        super.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Runtime.getRuntime().gc();
        LogUtil.v("-------freeMemory：" + Runtime.getRuntime().freeMemory() + "字节");
        LogUtil.v("-------totalMemory：" + Runtime.getRuntime().totalMemory() + "字节");
        LogUtil.v("-------maxMemory：" + Runtime.getRuntime().maxMemory() + "字节");
        // Also releases Glide's memory caches.
        Glide.get(this).onLowMemory();
    }

    /**
     * Keeps activityCount and isBackGround in step with start and stop events, and runs the
     * patch-restart check on each destroy.
     */
    private void initBackgroundCallBack() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                // Example: A starts (1), B starts (2), A stops (1), B stops (0); isBackGround then
                // depends only on B, the last activity to stop.
                if (activityCount == 0) {
                    // Leaving through a splash, ad or calculator screen does not count as going to
                    // the background.
                    if (activity instanceof SplashActivity ||
                            activity instanceof AdActivity ||
                            activity instanceof CalculateActivity) {
                        isBackGround = false;
                    } else {
                        isBackGround = true;
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Checks the activity list kept by AppManager here, not activityCount.
                if (AppManager.getAppManager().getActivitySize() == 0) {
                    LogUtil.e("kill activity");
                    //所有Activity都已销毁时，如补丁待生效则杀死进程
                    SophixManagerKillProcess();
                }
            }
        });
    }

    /**
     * 补丁管理-重启app
     */
    private void SophixManagerKillProcess() {
        // Acts only when the SophixManager flag is set: it clears the flag and records a
        // successful load, then kills the process. commit writes synchronously, so both values
        // reach storage before the process ends.
        SharedPreferences preferences = getSharedPreferences("SophixManager", Context.MODE_PRIVATE);
        if (preferences.getBoolean("SophixManager", false)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("SophixManager", false);
            editor.putBoolean("SophixManager_load_success", true);
            editor.commit();
            SophixManager.getInstance().killProcessSafely();
        }
    }



    /*网易云信*/
    private LoginInfo getNIMLoginInfo() {
        return null;
    }

    private SDKOptions getNIMOptions() {
        return null;
    }
}
