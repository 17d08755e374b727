/*
 * Runs the app's startup chain. It handles legacy preferences and asks for permissions, then
 * resolves server domains and loads remote settings into SPUtil. Next it checks for an app update
 * and syncs SVGA resource files, then routes to an ad screen, login, lock screen or
 * jumpToMainActivity. Each step starts the next from its network callback, so the order is fixed:
 * domain lookup, H5 config, update check, resource sync, jump. The update branch leaves this chain
 * and rejoins it only through an EventAppUpdate of type 2 posted over EventBus. Shared state is
 * the download flag, the resource counter with its progress dialog, and preference keys written
 * here and read back by updateSVGARes.
 */
package com.brimevex.dese.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.aliyun.TigerTally.TigerTallyAPI;
import com.taobao.sophix.SophixManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.AdActivity;
import com.brimevex.dese.activity.retrieve.RetrieveBindActivity;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.bean.StatisticsBean;
import com.brimevex.dese.callback.AndroidPermissionsCallBack;
import com.brimevex.dese.dialog.DownloadDialog;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.event.EventAppUpdate;
import com.brimevex.dese.manager.AppManager;
import com.brimevex.dese.setting.KeyConstants;
import com.brimevex.dese.ui.lockview.LockActivity;
import com.brimevex.dese.ui.login.TLLoginActivity;
import com.brimevex.dese.utils.AppUtils;
import com.brimevex.dese.utils.DomainGetHelper;
import com.brimevex.dese.utils.DownloadUtil;
import com.brimevex.dese.utils.FileUtil;
import com.brimevex.dese.utils.ImageUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.download.UpdateAppUtils;
import com.brimevex.dese.widget.AppPermission;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.dese.wordfilter.SensitiveWordRequestUtils;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.NetworkUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.framework.util.SystemUtil;
import com.brimevex.http.bean.AdBean;
import com.brimevex.http.bean.SvgaResTotalBean;
import com.brimevex.http.bean.UpdateBean;
import com.brimevex.http.util.ResultCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Splash screen whose lifecycle hosts the startup chain; it registers for EventBus in initViews
 * and unregisters in onDestroy.
 */
public class SplashActivity extends BaseActivity {
    private UpdateBean updateBean;
    private UpdateAppUtils mUpdateAppUtils;
    /**
     * Set by EventAppUpdate type 1 and cleared by showUrlErrorDialog; while it is true, update()
     * only shows a toast.
     */
    private boolean mIsDownLoad;//是否正在下载
    /**
     * Number of SVGA list entries finished (downloaded, failed or rejected), incremented once per
     * entry outcome and compared with the list size in handlerOneDownload.
     */
    private int hasDownCount;
    /**
     * Created in requestDownloadRes only when the list is non-empty and writable;
     * handlerOneDownload advances and dismisses it.
     */
    private DownloadDialog downloadDialog;

    @Override
    protected int getContentLayoutId() {
        // Applies the no-action-bar theme as a side effect of supplying the layout id.
        setTheme(R.style.AppTheme_NoActionBar);
        return R.layout.dese_activity_splash;
    }

    @Override
    protected void initViews() {
        // Registration here lets the update flow's EventAppUpdate posts reach onEventMainThread;
        // it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // applyPermission is passed as the callback of the old-preferences handling, so the chain
        // starts only when that handling calls it.
        SPUtil.handleOldSP(this, this::applyPermission);
    }

    @Override
    protected ViewBinding setViewBinding(ViewGroup viewGroup) {
        return null;
    }

    private void applyPermission() {
        // Both outcomes continue to initUrlList, so denying these permissions does not block
        // startup.
        applyPermissions(false, new AndroidPermissionsCallBack() {
            @Override
            public void applySuccess() {
                initUrlList();
            }

            @Override
            public void applyFail() {
                initUrlList();
            }
        }, AppPermission.MANAGE, AppPermission.PHONE);
    }

    private void initUrlList() {
        // Initialises the TigerTally SDK with the default collection type before the first request
        // of the chain.
        TigerTallyAPI.init(this, "YOUR_TIGERTALLY_APP_KEY", TigerTallyAPI.CollectType.DEFAULT);
        DomainGetHelper domainGetHelper = new DomainGetHelper(this);
        //域名获取
        domainGetHelper.setOnResultCallback(isSuccess -> {
            // Only success continues the chain; on failure nothing further runs from this callback
            // and the splash stays on screen.
            if (isSuccess) {
                // 获取服务器敏感词
                SensitiveWordRequestUtils.getServerSensitiveWords(context);
                requestAppH5Link();//应用 H5 链接
            }
        });
        domainGetHelper.start();
    }


    /**
     * 应用升级
     */
    private void requestUpdate() {
        // Crash report metadata is refreshed each time the update check starts.
        setCrashReportPhoneStrategy();
        Map<String, Object> params = new HashMap<>();
        // versions is a fixed string, the same one embedded in userMsg, while versionNum is the
        // installed version code.
        params.put("versions", "6.9.3.2");
        params.put("versionNum", AppUtils.getInstance(this).getAppVersionCode());
        params.put("isCalculator", 0);
        // Any outcome other than a non-null response with isUpdate() true falls through to
        // updateSVGARes, so a failing update server never stops startup.
        getHttpData("/ely/pagedPkgCfg/checkUpdate", params, new ResultCallback<UpdateBean>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                updateSVGARes();
            }

            @Override
            public void onResponse(String code, String msg, UpdateBean data) {
                if (data != null) {
                    if (data.isUpdate()) {
                        update(data);
                    } else {
                        updateSVGARes();
                    }
                } else {
                    updateSVGARes();
                }
            }
        });
    }

    /**
     * 向 bugly 上传设备与用户信息
     */
    public void setCrashReportPhoneStrategy() {
        //设置 bugly 上用户的唯一标识信息
        CrashReport.setDeviceId(this, SystemUtil.getUniqueID(this));
        //上传设备型号
        CrashReport.setDeviceModel(this, Build.MODEL);
        //设置App渠道
        CrashReport.setAppChannel(this, SystemUtil.getUmengChannel(this));
        //设置App当前版本号
        CrashReport.setAppVersion(this, AppUtils.getInstance(this).getAppVersionCode() + "");
        //设置App包名
        CrashReport.setAppPackage(this, AppUtils.getInstance(this).getAppPackageName());
        //上传自定义信息
        if (!TextUtils.isEmpty(ZhAccount.getInstance().getLoginUserBean().getUserCode())) {
            //上传用户账号
            CrashReport.setUserId(ZhAccount.getInstance().getLoginUserBean().getUserCode());
            CrashReport.putUserData(this, "userCode", ZhAccount.getInstance().getLoginUserBean().getUserCode());
        }
        // userName and userId are attached only when non-empty, so an account without them adds no
        // user data.
        if (!TextUtils.isEmpty(ZhAccount.getInstance().getLoginUserBean().getUserName())) {
            CrashReport.putUserData(this, "userName", ZhAccount.getInstance().getLoginUserBean().getUserName());
        }
        if (!TextUtils.isEmpty(ZhAccount.getInstance().getLoginUserBean().getUserId())) {
            CrashReport.putUserData(this, "userId", ZhAccount.getInstance().getLoginUserBean().getUserId());
        }
    }

    private void updateSVGARes() {
        // HOT_FIX_VERSION equals 6932 only when the last H5 config response had isHotUpdate 1, so
        // the patch query depends on requestAppH5Link having stored that flag.
        if (SPUtil.getInt(this, "HOT_FIX_VERSION") == 6932) {
            SophixManager.getInstance().queryAndLoadNewPatch();
        }
        // File reading runs on a worker thread, so requestDownloadRes is called from that thread.
        new Thread(() -> {
            // configure.txt holds the update time of the last finished sync, written by
            // handlerOneDownload; its first line is sent as updateTime.
            File updateTimeFile = new File(FileUtil.getSDSavePath("/com.at.smer/svga/"), "configure.txt");
            if (!updateTimeFile.exists()) {
                // Without the file, the copy in SVGA_UPDATE_TIME is used; its default is null, so
                // a first run sends a null updateTime.
                requestDownloadRes(SPUtil.getString(context, "SVGA_UPDATE_TIME", null));
                return;
            }
            try {
                FileReader fileReader = new FileReader(updateTimeFile);
                BufferedReader bufferedReader = new BufferedReader(fileReader);
                String updateTime = bufferedReader.readLine();
                requestDownloadRes(updateTime);
                bufferedReader.close();
                fileReader.close();
            } catch (IOException e) {
                // A read error falls back to the same stored preference value.
                requestDownloadRes(SPUtil.getString(context, "SVGA_UPDATE_TIME", null));
            }
        }).start();
    }

    /**
     * 应用 H5 链接
     */
    public void requestAppH5Link() {
        String systemModel = Build.MODEL;
        StringBuilder userMsg = new StringBuilder("android");
        if (TextUtils.isEmpty(systemModel)) {
            // An empty model is replaced by a fixed label, so that segment is never blank.
            systemModel = "山寨机";
        }
        userMsg.append('/').append(systemModel).append('/').append(Build.VERSION.RELEASE).append('/').append("6.9.3.2").append('/').append("com.zhkate.fzzuxb").append('/').append(Build.BRAND);
        LogUtil.v("test:" + userMsg);

        // On API 23 and above deviceID is sent as an empty string.
        String uniqueID = "";
        //安卓API23之前才需要获取设备唯一标识
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            uniqueID = AppUtils.getInstance(context).getUniqueID();
        }

        Map<String, Object> params = new HashMap<>();
        params.put("userMsg", userMsg.toString());
        params.put("sys", "android");
        params.put("deviceID", uniqueID);
        params.put("brand", Build.BRAND);
        params.put("rulesType", "tlrules");
        getHttpData("/ely/deseUserAppinfo/openAppH5", params, new ResultCallback<StatisticsBean>() {
            @Override
            public void onError(String errorCode, String msg) {
                // A failed config request ends the splash: the dialog's confirm closes the
                // activity and no later step runs.
                TipsDialog tipsDialog = new TipsDialog(SplashActivity.this);
                tipsDialog.setContentFirst(getString(R.string.tip));
                tipsDialog.setContentSecond(msg);
                tipsDialog.setConfirmListener(view -> finish());
                tipsDialog.show();
            }

            @Override
            public void onResponse(String code, String msg, StatisticsBean data) {
                // Stores 6932 or 0 as the hot-fix flag that updateSVGARes checks.
                SPUtil.putInt(context, "HOT_FIX_VERSION", data.getIsHotUpdate() == 1 ? 6932 : 0);
                // Each remote setting is persisted under its own preference key, written as
                // received from the response.
                SPUtil.putString(context, "CONFIG_DISCLAIMER_URL", data.getDisclaimer());
                SPUtil.putString(context, "CONFIG_PLATFORM_RULE_URL", data.getTaoluShouZe());
                SPUtil.putString(context, "CONFIG_REPORT_RULE_URL", data.getReportPolicy());
                SPUtil.putString(context, "CONFIG_REPORT_HELP_URL", data.getReportCourse());
                SPUtil.putString(context, "CONFIG_FANS_GROUP_RULE", data.getFansRules());
                SPUtil.putString(context, "VIP_ENTER", data.getVipEntry());
                SPUtil.putString(context, "CONFIG_NOBLE_CENTER_URL", data.getNobleCenter());
                SPUtil.putString(context, "CONFIG_NOBLE_POWER_URL", data.getNoblePrivilege());
                SPUtil.putString(context, "CONFIG_NOBLE_RULE_URL", data.getShenHaoRule());
                SPUtil.putString(context, "CONFIG_LOG_OFF_URL", data.getLogOffUrl());
                SPUtil.putBoolean(context, "IS_LOG_OFF_OPEN", data.isLogOffOpen());
                SPUtil.putString(context, "ANCHOR_HELP_IMAGE_URL", data.getAnchorHelpImageUrl());
                SPUtil.putString(context, "TIPS_CUSTOMER_SERVICE", data.getPage_tips_contact_content());
                SPUtil.putString(context, "TIPS_OFFICIAL_WEBSITE", data.getPage_tips_content());
                SPUtil.putString(context, "TIPS_BUY_RECORD", data.getPurchaseHistoryTips());
                SPUtil.putString(context, "TIPS_BUY_RECORD_DEL", data.getBuyRecordDelTips());
                SPUtil.putString(context, "CONFIG_QN_FILE_DOMAIN_LIST", data.getPicCdnDomainThumbnail());
                SPUtil.putInt(context, "PREVIEW_TIME", data.getSeeTime());
                SPUtil.putBoolean(context, "IS_NEED_ADD_LIVE_WATERMARK", data.isNeedAddLiveWatermark());
                SPUtil.putObject(context, "pwdMatchCode", data.getPwdMatchCode());
                SPUtil.putObject(context, "USER_CLOSURE_DAY", data.getUserClosureDay());
                SPUtil.putString(context, "appPreparedNo", data.getAppPreparedNo());
                // Watermark images are fetched on a separate thread, so the chain continues to
                // requestUpdate without waiting for them.
                new SaveLiveWaterThread(context, data).start();

                //域名更新
                if (data.getAbandonDomain() != null) {
                    // When the server lists abandoned domains, domain resolution runs again with
                    // them set, and requestUpdate follows whatever that result is; otherwise the
                    // update check starts at once.
                    DomainGetHelper domainGetHelper = new DomainGetHelper(SplashActivity.this);
                    domainGetHelper.setAbandonDomains(data.getAbandonDomain());
                    domainGetHelper.setOnResultCallback(isSuccess -> requestUpdate());
                    domainGetHelper.start();
                } else {
                    requestUpdate();
                }
            }
        });
    }

    /**
     * Downloads each stream provider's watermark into its own cache subfolder and records the
     * local path. It also extracts the bundled default watermark once per stored version.
     */
    private static class SaveLiveWaterThread extends Thread {
        private final Context context;
        private final StatisticsBean response;

        private SaveLiveWaterThread(Context context, StatisticsBean response) {
            this.context = context;
            this.response = response;
        }

        @Override
        public void run() {
            // Each call pairs a preference key with a remote URL and a cache subfolder;
            // saveWatermark handles the empty-URL case.
            saveWatermark(context, "LIVE_WATERMARK_ALI_PUSH_PATH", response.getLiveWatermarkAliPush(), "aliPush/");
            saveWatermark(context, "LIVE_WATERMARK_ALI_RTC_PATH", response.getLiveWatermarkAliRTC(), "aliRTC/");
            saveWatermark(context, "LIVE_WATERMARK_QN_PUSH_PATH", response.getLiveWatermarkQnPush(), "qnPush/");
            saveWatermark(context, "LIVE_WATERMARK_QN_RTC_PATH", response.getLiveWatermarkQnRTC(), "qnRTC/");
            saveWatermark(context, "LIVE_WATERMARK_TX_RTC_PATH", response.getLiveWatermarkTxRTC(), "txRTC/");
            // These two keys store the URLs themselves rather than local paths; the QN RTC URL is
            // both downloaded above and stored raw here.
            SPUtil.putString(context, "LIVE_WATERMARK_QN_RTC_URL", response.getLiveWatermarkQnRTC());
            SPUtil.putString(context, "LIVE_WATERMARK_BD_RTC_URL", response.getLiveWatermarkBdRTC());

            int defaultWatermarkVersion = SPUtil.getInt(context, "LIVE_WATERMARK_DEFAULT_VERSION");
            // The bundled image is written only while the stored version is below 6932. After a
            // successful save the version is recorded, so later launches skip it. A failed save
            // leaves the version unchanged, so it is tried again next launch.
            if (6932 > defaultWatermarkVersion) {
                File defaultWatermarkFile = FileUtil.getCacheFile(context, "/watermark/", "default/watermark.png");
                if (defaultWatermarkFile != null && ImageUtil.saveDrawableIdToFile(context, R.drawable.ic_water_mark, defaultWatermarkFile)) {
                    SPUtil.putInt(context, "LIVE_WATERMARK_DEFAULT_VERSION", 6932);
                }
            }
        }

        private static void saveWatermark(Context context, String spPathKey, String sourceUrl,
                                          String savePathAppend) {
            // An empty URL means the provider has no watermark: its cached files and stored path
            // are removed.
            if (TextUtils.isEmpty(sourceUrl)) {
                FileUtil.clearDirectory(FileUtil.getCacheFile(context, "/watermark/", savePathAppend));
                SPUtil.remove(context, spPathKey);
                return;
            }
            File watermarkFileDir = FileUtil.getCacheFile(context, "/watermark/", savePathAppend);
            if (watermarkFileDir == null) {
                return;
            }

            // The file name is the last path segment, e.g. a/b/wm.png is saved as wm.png; a URL
            // made only of slashes splits to an empty array and is ignored.
            String[] watermarkSplits = sourceUrl.split("/");
            if (watermarkSplits.length == 0) {
                return;
            }

            File watermarkFile = new File(watermarkFileDir, watermarkSplits[watermarkSplits.length - 1]);
            // A file of that name already present counts as cached and the stored path is left as
            // is, so a changed image is fetched only if its name changes.
            if (watermarkFile.exists()) {
                return;
            }

            // The bitmap is loaded synchronously, which is why saveWatermark runs on the watermark
            // thread.
            Bitmap watermarkBitmap = ImageLoaderUtils.getInstance().load(sourceUrl);
            if (watermarkBitmap == null) {
                return;
            }
            // The path is stored only after a successful save, so a failed write leaves the key's
            // previous value.
            if (ImageUtil.saveBitmap(watermarkBitmap, watermarkFile)) {
                SPUtil.putString(context, spPathKey, watermarkFile.getAbsolutePath());
            }
        }
    }


    /**
     * 下载 svga 资源文件
     *
     * @param updateTime 更新时间
     */
    private void requestDownloadRes(final String updateTime) {
        // Audio and file permissions are requested; if they are denied, only a toast is shown and
        // no jump happens from here.
        applyPermissions(true, new AndroidPermissionsCallBack() {
            @Override
            public void applySuccess() {
                Map<String, Object> params = new HashMap<>();
                params.put("updateTime", updateTime);
                getHttpData("/ely/tfAppResources/list", params, new ResultCallback<SvgaResTotalBean>() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        jumpTo();
                    }

                    @Override
                    public void onResponse(String code, String msg, SvgaResTotalBean response) {
                        // An empty update list goes straight to the jump without touching the
                        // stored update time.
                        if (response.getUpdateResList().size() == 0) {
                            jumpTo();
                            return;
                        }
                        // Without write access nothing is downloaded and the stored update time is
                        // not advanced, so the next launch sends the same time again.
                        if (!FileUtil.hasFileWritePermission(SplashActivity.this)) {
                            jumpTo();
                            return;
                        }
                        downloadDialog = new DownloadDialog(SplashActivity.this);
                        // Progress counts files, not bytes: the maximum is the list size and the
                        // text starts at 0/N.
                        downloadDialog.setProgressMax(response.getUpdateResList().size());
                        downloadDialog.setProgressText("0/" + response.getUpdateResList().size());
                        downloadDialog.show();
                        for (SvgaResTotalBean.SvgaResBean res : response.getUpdateResList()) {
                            String saveDirPath = FileUtil.getSDSavePath("/com.at.smer/svga/");
                            File saveFile = new File(saveDirPath, res.getCacheName());
                            // Entries whose cache name resolves outside the svga folder are not
                            // downloaded but are still counted, so the total can still be reached.
                            if (!isInsideDirectory(saveDirPath, saveFile)) {
                                handlerOneDownload(response);
                                continue;
                            }
                            // Success and failure both count as done, so one failed file does not
                            // stall the sync; the update time is advanced once every entry has
                            // reported.
                            DownloadUtil.getInstance().download(res.getFileUrl(), saveFile,
                                    new DownloadUtil.DownloadListener() {
                                        @Override
                                        public void success(String path) {
                                            handlerOneDownload(response);
                                        }

                                        @Override
                                        public void fail() {
                                            handlerOneDownload(response);
                                        }
                                    });
                        }
                    }
                });
            }

            @Override
            public void applyFail() {
                showToast(getString(R.string.text111));
            }
        }, AppPermission.AUDIO, AppPermission.FILE);
    }

    /**
     * Resolves both paths canonically and checks that the target starts with the folder plus a
     * separator. Example: folder /x/svga with cache name ../a.svga gives /x/a.svga, which fails.
     * The added separator also stops /x/svga2/a from matching /x/svga. Any IOException counts as
     * outside.
     */
    private static boolean isInsideDirectory(String dirPath, File file) {
        try {
            String base = new File(dirPath).getCanonicalPath();
            String target = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    private void handlerOneDownload(SvgaResTotalBean response) {
        // Called once per list entry, from a download callback or the rejection branch; when the
        // count equals the list size, e.g. 3 of 3, the sync is finished.
        ++hasDownCount;
        downloadDialog.setProgress(hasDownCount);
        downloadDialog.setProgressText(hasDownCount + "/" + response.getUpdateResList().size());
        if (hasDownCount == response.getUpdateResList().size()) {
            // The new update time is saved in preferences and in configure.txt; updateSVGARes
            // reads the file first and uses the preference only when the file is missing or
            // unreadable.
            SPUtil.putString(SplashActivity.this, "SVGA_UPDATE_TIME", response.getUpdateTime());
            new Thread(() -> {
                // Runs on a worker thread and overwrites the file (append false), so its first
                // line is the latest time; an IOException is only printed, leaving the preference
                // copy as the fallback.
                File updateTimeFile = new File(FileUtil.getSDSavePath("/com.at.smer/svga/"), "configure.txt");
                try {
                    //定义FileWriter对象，引用configure.txt文件
                    FileWriter fileWriter = new FileWriter(updateTimeFile, false);
                    //写入内容
                    fileWriter.write(response.getUpdateTime() + System.getProperty("line.separator"));
                    //关闭文件流对象
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }).start();
            // Navigation continues only if the activity is still alive when the last entry
            // reports.
            if (!isFinishing() && !isDestroyed()) {
                downloadDialog.dismiss();
                jumpTo();
            }
        }
    }

    /**
     * 页面跳转
     */
    private void jumpTo() {
        // Waits 200 ms, then requests an ad only when the network is available; without a network
        // it goes straight to routing.
        new Handler().postDelayed(() -> {
            if (NetworkUtil.isAble(getApplicationContext())) {
                requestAd();
            } else {
                toMainActivity();
            }
        }, 200);
    }

    private void requestAd() {
        getHttpData("/ely/deseFlash/firstFlash", new HashMap<>(), new ResultCallback<AdBean>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                toMainActivity();
            }

            @Override
            public void onResponse(String code, String msg, AdBean data) {
                // When the server wants an ad, the AdBean is passed as AD_INFO to AdActivity and
                // the splash finishes with a fade; otherwise routing proceeds directly.
                if (data.wantShowAd()) {
                    Intent intent = new Intent();
                    intent.setClass(SplashActivity.this, AdActivity.class);
                    intent.putExtra("AD_INFO", data);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } else {
                    toMainActivity();
                }
            }
        });
    }

    private void toMainActivity() {
        // Routing order: not logged in goes to login; a visitor account goes to
        // RetrieveBindActivity; no stored gesture password goes to jumpToMainActivity; otherwise
        // LockActivity opens with IS_JUMP true, unless one is already open, in which case nothing
        // is started here.
        if (ZhAccount.getInstance().hasLogin(this)) {
            if (ZhAccount.getInstance().getLoginUserBean().isVisitor()) {
                IntentUtil.gotoActivityAndFinish(this, RetrieveBindActivity.class);
            } else if (TextUtils.isEmpty(SPUtil.getString(this, "GESTURE_PASSWORD", ""))) {
                jumpToMainActivity();
            } else if (!AppManager.getAppManager().hasActivity(LockActivity.class)) {
                Bundle bundle = new Bundle();
                bundle.putBoolean(KeyConstants.IS_JUMP, true);
                IntentUtil.gotoActivityAndFinish(this, LockActivity.class, bundle);
            }
        } else {
            IntentUtil.gotoActivityAndFinish(this, TLLoginActivity.class);
        }
    }

    /********************************************app更新相关逻辑********************************************************/

    private void update(UpdateBean updateBean) {
        // While an update download is running (event type 1 seen), a further update request only
        // shows a toast.
        if (mIsDownLoad) {
            showToast(R.string.text1508);
            return;
        }
        // The bean is kept so onActivityResult can repeat the update after the storage settings
        // screen.
        this.updateBean = updateBean;
        mUpdateAppUtils = new UpdateAppUtils();
        // UpdateAppUtils calls back into requestDownLoadUrl to fetch the package URL; the content
        // text and force flag are passed to it as given.
        mUpdateAppUtils.setUpdateCallback(() -> requestDownLoadUrl());
        mUpdateAppUtils.UpdateApp(this, null, this.updateBean.getContent(),
                this.updateBean.isForceUpdate());
    }

    //应用更新 下载路径获取
    private void requestDownLoadUrl() {
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        params.put("applyCode", updateBean.getApplyCode());
        params.put("versionNum", AppUtils.getInstance(this).getAppVersionCode());
        // Only the downUrl field of the response is parsed, as a String; an error or an empty
        // value shows the error dialog.
        getHttpData("/ely/pagedPkgCfg/updateInfo", params, "downUrl", new ResultCallback<String>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                dismissTips();
                showUrlErrorDialog();
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                dismissTips();
                if (!TextUtils.isEmpty(data)) {
                    mUpdateAppUtils.toCheckDownLoad(data);
                } else {
                    showUrlErrorDialog();
                }
            }
        });
    }


    private void showUrlErrorDialog() {
        // Clears the download flag; the dialog's confirm then exits the whole app instead of
        // continuing startup.
        mIsDownLoad = false;
        TipsDialog dialog = new TipsDialog(this);
        dialog.setContentSecond(getString(R.string.update_fail_hint));
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().AppExit(SplashActivity.this);
            }
        });
        dialog.show();
    }

    // 从存储权限设置页返回后重新发起更新
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the storage-settings request code restarts update(), using the bean kept from the
        // first attempt.
        if (mUpdateAppUtils != null && requestCode == mUpdateAppUtils.REQUEST_PERMISSION_SDCARD_SETTING) {
            update(updateBean);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission results are forwarded only once an update has started and created
        // mUpdateAppUtils.
        if (mUpdateAppUtils != null) {
            mUpdateAppUtils.onActRequestPermissionsResult(requestCode, permissions,
                    grantResults, this, null);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses any update progress dialog and drops the helper before unregistering, so later
        // checks in this class find it null.
        if (mUpdateAppUtils != null) {
            mUpdateAppUtils.UpdateProgressDialogDismiss();
            mUpdateAppUtils = null;
        }
        //解绑
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventAppUpdate event) {
        // Event types: 0 exits the app, 1 marks a download in progress, 2 dismisses the progress
        // dialog and resumes the chain at jumpTo, skipping the SVGA sync that the update branch
        // bypassed. Other values are ignored.
        switch (event.getEventType()) {
            case 0://关闭程序
                AppManager.getAppManager().AppExit(this);
                break;
            case 1://下载中
                mIsDownLoad = true;
                break;
            case 2://关闭更新进度框 跳转
                if (mUpdateAppUtils != null) {
                    mUpdateAppUtils.UpdateProgressDialogDismiss();
                }
                jumpTo();
                break;
        }
    }
}
