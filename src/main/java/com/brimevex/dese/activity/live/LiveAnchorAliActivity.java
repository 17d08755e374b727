/*
 * Pushes the anchor's live camera or audio stream through the Alibaba Cloud AlivcLivePusher SDK,
 * optionally passing each video frame through a FURenderer beauty filter. initPreview adds a
 * SurfaceView and initViews configures the pusher and registers a surface callback that
 * dereferences that view, so initPreview has to run first. When the surface is created, the
 * callback starts the preview from INIT and then starts pushing to the room's push URL once the
 * status is PREVIEWED. Lifecycle overrides pause, resume and tear down the pusher. Network
 * listeners pause on connection loss and show a TipsDialog; after a reconnect failure,
 * onNetworkConnect restarts the push and PushHandler retries every 2000 ms.
 */
package com.brimevex.dese.activity.live;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alivc.component.custom.AlivcLivePushCustomFilter;
import com.alivc.live.pusher.AlivcAudioAACProfileEnum;
import com.alivc.live.pusher.AlivcEncodeModeEnum;
import com.alivc.live.pusher.AlivcFpsEnum;
import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushError;
import com.alivc.live.pusher.AlivcLivePushErrorListener;
import com.alivc.live.pusher.AlivcLivePushInfoListener;
import com.alivc.live.pusher.AlivcLivePushLogLevel;
import com.alivc.live.pusher.AlivcLivePushNetworkListener;
import com.alivc.live.pusher.AlivcLivePushStats;
import com.alivc.live.pusher.AlivcLivePushStatsInfo;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewDisplayMode;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.faceunity.FURenderer;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.utils.FileUtil;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.NetworkUtil;
import com.brimevex.framework.util.SPUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * description：阿里
 */
public class LiveAnchorAliActivity extends LiveAnchorBasePKActivity {
    /**
     * Created in initViews, then destroyed and set to null in onDestroy; only aliOnPause and
     * onDestroy check it for null before use.
     */
    private AlivcLivePusher alivcLivePusher = null;
    /**
     * Created in initPreview; startPreview renders into it and its holder callback drives preview
     * and push start.
     */
    private SurfaceView surfaceView; // Live video source.
    /**
     * Main-looper handler for delayed retries: message 0 resends routine attach messages, message
     * 1 retries restartPush.
     */
    private PushHandler pushHandler;
    /**
     * Built only for video rooms, so every custom filter callback checks it for null.
     */
    private FURenderer mFURenderer;
    /**
     * Set by onReconnectFail and cleared by onNetworkConnect, so a manual restartPush happens only
     * after the SDK reports that its own reconnection failed.
     */
    private boolean hasDisconnect;
    /**
     * Network warning dialog, created lazily in onConnectionLost and dismissed on recovery, on
     * reconnect success or in onNetworkConnect.
     */
    private TipsDialog tipsDialog;

    @Override
    protected void initPreview(FrameLayout frameLayout, FrameLayout trackFrameLayout) {
        // trackFrameLayout is not used here; the preview surface fills frameLayout.
        surfaceView = new SurfaceView(this);
        frameLayout.addView(surfaceView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The handler exists before any network callback can post a retry to it.
        pushHandler = new PushHandler(this);
        alivcLivePusher = new AlivcLivePusher();
        // Audio-only rooms skip the beauty renderer, leaving mFURenderer null.
        if (isVideoLive) {
            FURenderer.initFURenderer(this);
            FURenderer.Builder builder = new FURenderer.Builder(this, ZhAccount.getInstance().getUserId());
            builder.setInputTextureType(0);
            // 根据前后置摄像头选择对应的输入图像方向
            builder.setInputImageOrientation(FURenderer.getCameraOrientation(isUseFront));
            // The built renderer is driven by the custom filter installed at the end of this
            // method.
            mFURenderer = builder.build();
        }
        surfaceView.getHolder().addCallback(mCallback);
        AlivcLivePushConfig config = new AlivcLivePushConfig();
        // Lets the SDK make up to 60 reconnection attempts 5000 ms apart, about 300 s in total.
        config.setConnectRetryCount(60);
        config.setConnectRetryInterval(5000);
        config.setFps(AlivcFpsEnum.FPS_20);
        // The same isVideoLive flag that decides whether FURenderer is built also switches the
        // pusher to audio-only.
        config.setAudioOnly(!isVideoLive);
        config.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT);
        config.setAudioProfile(AlivcAudioAACProfileEnum.AAC_LC);
        config.setEnableBitrateControl(true);
        //设置阿里推流图片水印
        if (SPUtil.getBoolean(context, "IS_NEED_ADD_LIVE_WATERMARK")) {
            String string = SPUtil.getString(this, "LIVE_WATERMARK_ALI_PUSH_PATH");
            if (new File(string).exists()) {
                //添加图片水印
                config.addWaterMark(string, 0.1f, 0.16f, 0.34f);
            } else {
                File watermark = FileUtil.getCacheFile(context, "/watermark/", "default/watermark.png");
                if (watermark != null) {
                    //添加图片水印
                    config.addWaterMark(watermark.getAbsolutePath(), 0.1f, 0.16f, 0.34f);
                }
            }
        }
        // Custom quality mode makes the explicit bitrates below apply; when liveBitrateBean is
        // null, none are set and the SDK keeps its own values.
        config.setQualityMode(AlivcQualityModeEnum.QM_CUSTOM);
        if (liveBitrateBean != null) {
            // Target uses the bean's max, minimum its min and initial its normal value, so
            // adaptive bitrate moves between min and max.
            config.setTargetVideoBitrate(liveBitrateBean.getMax());
            config.setMinVideoBitrate(liveBitrateBean.getMin());
            config.setInitialVideoBitrate(liveBitrateBean.getNormal());
        }
        // Starts at 720p, and auto resolution lets the SDK change it as conditions vary.
        config.setResolution(AlivcResolutionEnum.RESOLUTION_720P);
        config.setEnableAutoResolution(true);
        config.setPreviewDisplayMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL);
        // Video is encoded in hardware and audio in software.
        config.setVideoEncodeMode(AlivcEncodeModeEnum.Encode_MODE_HARD);
        config.setAudioEncodeMode(AlivcEncodeModeEnum.Encode_MODE_SOFT);
        // Uses the same isUseFront flag as the FURenderer input orientation, so camera and beauty
        // orientation agree.
        config.setCameraType(isUseFront ? AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT : AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK);
        // init must come before the listeners and before surfaceCreated, which expects the status
        // to be INIT on first creation.
        alivcLivePusher.init(this, config);
        alivcLivePusher.setLivePushInfoListener(new MyPushInfoCallback());
        alivcLivePusher.setLivePushErrorListener(new LiveAnchorAliActivity.MyPushErrorListener());
        alivcLivePusher.setLivePushNetworkListener(new MyPushNetworkListener());
        // Only fatal-level SDK logs are emitted.
        alivcLivePusher.setLogLevel(AlivcLivePushLogLevel.AlivcLivePushLogLevelFatal);
        // Plugs FURenderer into the SDK's texture pipeline: create, process and destroy are
        // forwarded to the renderer, and the parameter and switch hooks are ignored.
        alivcLivePusher.setCustomFilter(new AlivcLivePushCustomFilter() {
            @Override
            public void customFilterCreate() {
                if (mFURenderer != null) {
                    mFURenderer.onSurfaceCreated();
                }
            }

            @Override
            public int customFilterProcess(int inputTexture, int textureWidth, int textureHeight, long extra) {
                if (mFURenderer != null) {
                    // Returns the renderer's processed texture id in place of the input; without a
                    // renderer this returns 0.
                    return mFURenderer.onDrawFrameSingleInputTex(inputTexture, textureWidth, textureHeight);
                }
                return 0;
            }

            @Override
            public void customFilterDestroy() {
                if (mFURenderer != null) {
                    mFURenderer.onSurfaceDestroyed();
                }
            }

            @Override
            public void customFilterUpdateParam(float v, float v1, float v2, float v3, float v4, float v5, float v6) {

            }

            @Override
            public void customFilterSwitch(boolean b) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        aliOnResume();
    }

    /**
     * Skips resume while already PUSHED or freshly INIT; any other status, such as PAUSED after
     * aliOnPause, calls resume.
     */
    private void aliOnResume() {
        if (alivcLivePusher.getCurrentStatus() != AlivcLivePushStats.PUSHED && alivcLivePusher.getCurrentStatus() != AlivcLivePushStats.INIT) {
            LogUtil.d("阿里推流-resume: " + alivcLivePusher.getCurrentStatus());
            alivcLivePusher.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        aliOnPause();
    }

    /**
     * Pauses only from PREVIEWED, PUSHED or PAUSED, then unmutes so audio is not left muted when
     * the stream resumes.
     */
    private void aliOnPause() {
        if (alivcLivePusher != null) {
            AlivcLivePushStats state = alivcLivePusher.getCurrentStatus();
            if (state == AlivcLivePushStats.PREVIEWED || state == AlivcLivePushStats.PUSHED || state == AlivcLivePushStats.PAUSED) {
                LogUtil.d("阿里推流-onPause: " + alivcLivePusher.getCurrentStatus());
                alivcLivePusher.pause();
                alivcLivePusher.setMute(false);
            }
        }
    }

    @Override
    protected void onDestroy() {

        // Drops pending retry messages first so PushHandler cannot call restartPush on a destroyed
        // or null pusher.
        pushHandler.removeCallbacksAndMessages(null);
        if (alivcLivePusher != null) {
            // Push and preview are stopped before destroy, and the field is then nulled so later
            // null checks skip it.
            stopPushAndPreview();
            alivcLivePusher.destroy();
            alivcLivePusher = null;
        }
        // Unregisters the surface callback so a late surfaceCreated cannot reach the released
        // pusher.
        surfaceView.getHolder().removeCallback(mCallback);
        if (mFURenderer != null) {
            // Renderer items are freed after the pusher, and with it the custom filter, has been
            // destroyed.
            mFURenderer.destroyItems();
        }
        super.onDestroy();
    }

    @Override
    protected void enterChatRoomSuccess() {
        super.enterChatRoomSuccess();
        // Registers the surface callback again once the chat room is entered, so preview and push
        // start logic can run after entry.
        surfaceView.getHolder().addCallback(mCallback);
    }

    /**
     * Stops only from PREVIEWED, PUSHED or PAUSED; an IllegalStateException is printed and
     * swallowed so teardown can go on to destroy.
     */
    @Override
    protected void stopPushAndPreview() {
        AlivcLivePushStats state = alivcLivePusher.getCurrentStatus();
        if (state == AlivcLivePushStats.PREVIEWED || state == AlivcLivePushStats.PUSHED || state == AlivcLivePushStats.PAUSED) {
            try {
                alivcLivePusher.stopPush();
                alivcLivePusher.stopPreview();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void switchCamera(boolean isFront) {
        // isFront is not used; switchCamera toggles the SDK camera, and only in PREVIEWED or
        // PUSHED.
        AlivcLivePushStats state = alivcLivePusher.getCurrentStatus();
        if (state == AlivcLivePushStats.PREVIEWED || state == AlivcLivePushStats.PUSHED) {
            alivcLivePusher.switchCamera();
        }
    }

    /**
     * surfaceCreated runs two checks in sequence: from INIT it starts the preview; if the status
     * is PREVIEWED by the second check and nothing is pushing yet, it starts pushing, so one call
     * can go from INIT to pushing. If the surface is recreated while PUSHED, neither branch runs.
     */
    SurfaceHolder.Callback mCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (alivcLivePusher.getCurrentStatus() == AlivcLivePushStats.INIT) {
                LogUtil.d("阿里推流：startPreview");
                alivcLivePusher.startPreview(surfaceView);
                // Reveals the surface for video rooms and hides the loading overlay on the UI
                // thread.
                runOnUiThread(() -> {
                    if (isVideoLive) {
                        surfaceView.setVisibility(View.VISIBLE);
                    }
                    mBinding.includeRoomLoading.getRoot().setVisibility(View.GONE);
                });
            }
            if (alivcLivePusher.getCurrentStatus() == AlivcLivePushStats.PREVIEWED) {
                if (!alivcLivePusher.isPushing()) {
                    alivcLivePusher.startPush(roomCreateBean.getRoomData().getPushUrl());
                    LogUtil.d("阿里推流：pushUrl = " + roomCreateBean.getRoomData().getPushUrl());
                    // The push URL is written both to the local log and to the server log.
                    saveLogToServer("阿里推流_pushUrl:", roomCreateBean.getRoomData().getPushUrl());
                }
            }
            // Both branches of the condition give VISIBLE, so flLocal is always shown here.
            mBinding.flLocal.setVisibility(roomCreateBean.getRoomData().isVideo() ? View.VISIBLE : View.VISIBLE);
        }

        // Surface size changes and destruction are not forwarded to the pusher.
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

        }
    };

    @Override
    protected void onNetworkConnect() {
        if (hasDisconnect) {
            // The flag is cleared before the restart, so a repeated connect event does not restart
            // again unless onReconnectFail sets it once more.
            hasDisconnect = false;
            try {
                alivcLivePusher.restartPush();
                LogUtil.d("阿里推流-onNetworkConnect：restartPush");
            } catch (Exception e) {
                // If restartPush throws, message 1 is posted for 2000 ms later, and PushHandler
                // retries restartPush every 2000 ms until it stops throwing.
                pushHandler.sendEmptyMessageDelayed(1, 2000);
            }
            // A successful reconnect attempt also closes the no-network dialog.
            if (tipsDialog != null && tipsDialog.isShowing()) {
                tipsDialog.dismiss();
            }
        }
    }

    @Override
    protected List<String> getReportDataList() {
        // No report data or events are provided by this pusher.
        return null;
    }

    @Override
    protected List<String> getReportEventList() {
        return null;
    }

    /**
     * Static with a WeakReference so queued delayed messages do not keep a finished activity
     * alive; it runs on the main looper.
     */
    private static class PushHandler extends Handler {

        private final WeakReference<LiveAnchorAliActivity> weakReference;

        private PushHandler(LiveAnchorAliActivity activity) {
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages arriving after the activity is collected, finishing or destroyed are
            // dropped, which also ends any retry loop.
            LiveAnchorAliActivity activity = weakReference.get();
            if (activity == null) return;
            if (activity.isFinishing()) return;
            if (activity.isDestroyed()) return;
            // Message 0 sends two routine attach messages, codes "10" and "11" each with "111"; if
            // either throws, the whole pair is retried after 2000 ms, so the first may be sent
            // again.
            if (msg.what == 0) {
                try {
                    activity.sendOneMsg(activity.getRoutineClientAttach("10", "111"));
                    activity.sendOneMsg(activity.getRoutineClientAttach("11", "111"));
                } catch (Exception e) {
                    sendEmptyMessageDelayed(0, 2000);
                }
            } else if (msg.what == 1) {
                try {
                    activity.alivcLivePusher.restartPush();
                    LogUtil.d("阿里推流-onNetworkConnect：restartPush");
                } catch (Exception e) {
                    sendEmptyMessageDelayed(1, 2000);
                }
            }
        }
    }

    /**
     * Logs each SDK info event; only onPushStatistics changes the UI.
     */
    private class MyPushInfoCallback implements AlivcLivePushInfoListener {

        /**
         * 预览开始回调
         */
        @Override
        public void onPreviewStarted(AlivcLivePusher pusher) {

            LogUtil.d("阿里推流-开始预览");
        }

        /**
         * 预览停止回调
         */
        @Override
        public void onPreviewStoped(AlivcLivePusher pusher) {
            LogUtil.d("阿里推流-停止预览");
        }

        /**
         * 推流开始回调
         */
        @Override
        public void onPushStarted(AlivcLivePusher pusher) {
            LogUtil.d("阿里推流-开始推流" + pusher.getCurrentStatus());
        }

        /**
         * 推流暂停回调
         */
        @Override
        public void onPushPauesed(AlivcLivePusher pusher) {
            LogUtil.d("阿里推流-推流暂停" + pusher.getCurrentStatus());
        }

        /**
         * 推流恢复回调
         */
        @Override
        public void onPushResumed(AlivcLivePusher pusher) {
            LogUtil.d("阿里推流-推流恢复" + pusher.getCurrentStatus());
        }

        /**
         * 推流停止回调
         */
        @Override
        public void onPushStoped(AlivcLivePusher pusher) {
            LogUtil.d("阿里推流-推流停止" + pusher.getCurrentStatus());
        }

        /**
         * 推流重启回调
         */
        @Override
        public void onPushRestarted(AlivcLivePusher pusher) {
            LogUtil.d("阿里推流-推流重启" + pusher.getCurrentStatus());
        }

        /**
         * 第一帧推流回调。
         */
        @Override
        public void onFirstAVFramePushed(AlivcLivePusher pusher) {
            LogUtil.d("阿里推流-第一只帧视频推流" + pusher.getCurrentStatus());
        }

        /**
         * 第一帧画面预览回调
         */
        @Override
        public void onFirstFramePreviewed(AlivcLivePusher pusher) {
            LogUtil.d("阿里推流-第一帧预览" + pusher.getCurrentStatus());
        }

        /**
         * 丢帧回调
         */
        @Override
        public void onDropFrame(AlivcLivePusher pusher, int countBef, int countAft) {
            LogUtil.d("阿里推流-掉帧" + pusher.getCurrentStatus());
        }

        /**
         * 调整码率的回调。
         */
        @Override
        public void onAdjustBitRate(AlivcLivePusher pusher, int curBr, int tarBr) {
            // Both bitrates are reported in kbps, e.g. "from 800kbps to 600kbps".
            LogUtil.i("码率自适应：从 " + curBr + "kbps 调整至 " + tarBr + "kbps");
        }

        /**
         * 自适应帧率变化回调
         */
        @Override
        public void onAdjustFps(AlivcLivePusher pusher, int curFps, int tarFps) {
            LogUtil.d("阿里推流-onAdjustFps  " + pusher.getCurrentStatus());
        }

        @Override
        public void onPushStatistics(AlivcLivePusher pusher, AlivcLivePushStatsInfo statsInfo) {
            // The bitrate display update is posted through postHandler and runs on that handler's
            // thread.
            postHandler.post(() -> {
                mBinding.includeLive.viewTopView.refreshBitrate(statsInfo.getVideoUploadBitrate());
            });
        }
    }

    /**
     * Handles connection state: pause and warn on loss, flag on reconnect failure, resume and
     * dismiss on success.
     */
    private class MyPushNetworkListener implements AlivcLivePushNetworkListener {

        @Override
        public void onNetworkPoor(AlivcLivePusher pusher) {
            LogUtil.d("阿里云推流-网络状况不良" + pusher.getCurrentStatus());
        }

        @Override
        public void onNetworkRecovery(AlivcLivePusher pusher) {
            LogUtil.d("阿里云推流-网络恢复" + pusher.getCurrentStatus());
            // The dialog is touched only on the UI thread.
            runOnUiThread(() -> {
                if (tipsDialog != null && tipsDialog.isShowing()) {
                    tipsDialog.dismiss();
                }
            });
        }

        /**
         * 重连相关的网络状态
         */
        @Override
        public void onReconnectStart(AlivcLivePusher pusher) {
            LogUtil.d("阿里云推流-重连开始" + pusher.getCurrentStatus());
        }

        @Override
        public void onConnectFail(AlivcLivePusher pusher) {

        }

        @Override
        public void onConnectionLost(AlivcLivePusher pusher) {
            LogUtil.d("阿里云推流-连接断开时" + pusher.getCurrentStatus());
            // Pauses the pusher first. A dialog is created only if none exists and the network is
            // unavailable; an existing dialog is shown whatever the network state. For example, a
            // first loss with the network still up creates and shows nothing.
            pusher.pause();
            runOnUiThread(() -> {
                if (tipsDialog == null && !NetworkUtil.isAble(context)) {
                    tipsDialog = new TipsDialog(context);
                    tipsDialog.setContentFirst(getString(R.string.network_unavailable));
                }
                if (tipsDialog != null && !tipsDialog.isShowing()) {
                    tipsDialog.show();
                }
            });
        }

        @Override
        public void onReconnectFail(AlivcLivePusher pusher) {
            LogUtil.d("阿里云推流-重连失败" + pusher.getCurrentStatus());
            runOnUiThread(() -> {
                // Set through runOnUiThread; onNetworkConnect reads and clears it to trigger
                // restartPush.
                hasDisconnect = true;
            });
        }

        @Override
        public void onReconnectSucceed(AlivcLivePusher pusher) {
            AlivcLivePushStats currentStatus = pusher.getCurrentStatus();
            LogUtil.d("阿里云推流-重连成功" + currentStatus);
            // Resumes from PAUSED, for example after onConnectionLost paused the pusher, or from
            // ERROR; other states are left alone.
            if (currentStatus == AlivcLivePushStats.PAUSED || currentStatus == AlivcLivePushStats.ERROR) {
                pusher.resume();
            }
            runOnUiThread(() -> {
                if (tipsDialog != null && tipsDialog.isShowing()) {
                    tipsDialog.dismiss();
                }
            });

        }

        /**
         * 发送数据超时回调
         */
        @Override
        public void onSendDataTimeout(AlivcLivePusher pusher) {
            LogUtil.d("阿里云推流-发送数据超时" + pusher.getCurrentStatus());
        }

        @Override
        public void onPacketsLost(AlivcLivePusher pusher) {

        }

        @Override
        public void onSendMessage(AlivcLivePusher alivcLivePusher) {

        }

        @Override
        public String onPushURLAuthenticationOverdue(AlivcLivePusher alivcLivePusher) {
            // Returns null, so no refreshed push URL is supplied when authentication expires.
            return null;
        }
    }

    /**
     * 直播推流错误回调
     */
    private class MyPushErrorListener implements AlivcLivePushErrorListener {
        @Override
        public void onSystemError(AlivcLivePusher pusher, AlivcLivePushError alivcLivePushError) {
            // Both the status and the error text have fallbacks, so a null pusher or error still
            // produces a server log entry.
            String start = pusher != null ? pusher.getCurrentStatus() + "" : "start is null";
            String error = alivcLivePushError != null ? "code:" + alivcLivePushError.getCode() + "| msg:" + alivcLivePushError.getMsg() : "alivcLivePushError  is null";
            saveLogToServer("ali_state:" + start, error);
            // A null error is only logged, with no toast.
            if (alivcLivePushError == null) {
                return;
            }
            showToast(getString(R.string.toast230, alivcLivePushError.getMsg()));
        }

        /**
         * SDK错误
         */
        @Override
        public void onSDKError(AlivcLivePusher pusher, AlivcLivePushError alivcLivePushError) {
            // Reads the status from the activity's field, not from the pusher parameter; the
            // switch below takes no extra action for either camera or microphone open failures.
            String start = alivcLivePusher != null ? alivcLivePusher.getCurrentStatus() + "" : "start is null";
            String error = alivcLivePushError != null ? "code:" + alivcLivePushError.getCode() + "| msg:" + alivcLivePushError.getMsg() : "alivcLivePushError  is null";
            saveLogToServer("ali_state:" + start, error);
            if (alivcLivePushError == null) {
                return;
            }
            showToast(getString(R.string.toast230, alivcLivePushError.getMsg()));
            switch (alivcLivePushError) {
                case ALIVC_PUSHER_ERROR_SDK_CAPTURE_MIC_OPEN_FAILED:
                    break;
                case ALIVC_PUSHER_ERROR_SDK_CAPTURE_CAMERA_OPEN_FAILED:
                    break;
            }
        }
    }
}
