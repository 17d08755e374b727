/*
 * Runs an anchor-to-anchor PK video call over Qiniu RTC and pushes a side-by-side merged stream in
 * place of the parent activity's normal push. A PK_CONNECT_START message stops the normal push and
 * builds an engine, then starts capture 200 ms later. When capture starts, the room is joined 500
 * ms later; once connected, local tracks are published and remote tracks are auto-subscribed. Each
 * publish callback rebuilds the merge layout, with local video on the left half and remote video
 * on the right. Ending a PK sets wantLeaveRoom and stops capture; onCaptureStopped then leaves the
 * room, and onRoomLeft destroys the engine and restarts the normal push.
 */
package com.brimevex.dese.activity.live;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.faceunity.FURenderer;
import com.qiniu.droid.rtc.QNCameraSwitchResultCallback;
import com.qiniu.droid.rtc.QNCaptureVideoCallback;
import com.qiniu.droid.rtc.QNCustomMessage;
import com.qiniu.droid.rtc.QNRTCEngine;
import com.qiniu.droid.rtc.QNRTCEngineEventListener;
import com.qiniu.droid.rtc.QNRTCEnv;
import com.qiniu.droid.rtc.QNRTCSetting;
import com.qiniu.droid.rtc.QNRoomState;
import com.qiniu.droid.rtc.QNStatisticsReport;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.qiniu.droid.rtc.QNTrackInfo;
import com.qiniu.droid.rtc.QNVideoFormat;
import com.qiniu.droid.rtc.model.QNAudioDevice;
import com.qiniu.droid.rtc.model.QNMergeJob;
import com.qiniu.droid.rtc.model.QNMergeTrackOption;
import com.qiniu.droid.rtc.model.QNStretchMode;
import com.qiniu.droid.rtc.model.QNWatermark;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.im.attach.ServerPKAttach;
import com.brimevex.im.constant.PKState;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.VideoFrame;

/**
 * @description：七牛直播的主播连麦PK的页面，基于七牛的RTC。
 */
@SuppressWarnings({"IntegerDivisionInFloatingPointContext", "SuspiciousNameCombination"})
public class LiveAnchorQiNiuPKActivity extends LiveAnchorQiNiuActivity {
    // Capture preview for the PK call, placed in the left-up container; it is shown only between
    // PK start and room exit, while the parent's surface_view is hidden.
    private QNSurfaceView surfaceViewLocal;
    // Render target for the first subscribed remote video track, placed in the right-down
    // container.
    private QNSurfaceView surfaceViewRemote;
    // Non-null only between PK_CONNECT_START and engine teardown; every callback and delayed task
    // checks it, because the engine can be destroyed while they are pending.
    private QNRTCEngine qnrtcEngine;
    // Null means no merge job exists for the current engine; resetMergeStream creates one on first
    // use, and teardown or a rejoin error clears it so the next publish builds a new one.
    private QNMergeJob qnMergeJob;

    /**
     * 对方 RTC 链接信息。
     */
    private String roomToken;
    /**
     * 是否闭麦。
     */
    private boolean isMuteRemoteAudio;
    /**
     * 本地视频的宽
     */
    private int localVideoWidth;
    /**
     * 本地视频的高
     */
    private int localVideoHeight;
    /**
     * 本地视频码率
     */
    private int localVideoBitrate;
    /**
     * 本地 Track 列表
     */
    private List<QNTrackInfo> localTrackList;
    /**
     * 远端 Track 列表
     */
    private List<QNTrackInfo> remoteTrackList;
    /**
     * 主动要离开房间。
     */
    private boolean wantLeaveRoom;

    @Override
    protected void initPreview(FrameLayout previewLeftUp, FrameLayout previewRightDown) {
        // The parent sets up its own preview first; the two RTC views are then stacked on top of
        // its containers, filling them.
        super.initPreview(previewLeftUp, previewRightDown);
        surfaceViewLocal = new QNSurfaceView(this);
        surfaceViewRemote = new QNSurfaceView(this);
        surfaceViewLocal.setVisibility(View.GONE);
        // The local view stays hidden until a PK starts.
        previewLeftUp.addView(surfaceViewLocal, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        previewRightDown.addView(surfaceViewRemote, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The Qiniu RTC environment is initialised here, once per activity, before any engine can
        // be built at PK start.
        QNRTCEnv.init(getApplicationContext());
        // The toggle acts on two paths: muteRemoteAudio silences local playback, and the merge
        // update controls whether the opponent's audio reaches the pushed stream.
        mBinding.includeLive.viewPk.setOnCloseMicrophoneListener(mute -> {
            if (qnrtcEngine == null) {
                return;
            }
            isMuteRemoteAudio = mute;
            qnrtcEngine.muteRemoteAudio(mute);
            if (mute) {
                removeRemoteAudio();
            } else {
                // Unmuting rebuilds the whole layout, and with isMuteRemoteAudio now false the
                // remote audio track is added back.
                resetMergeStream();
            }
        });
    }

    private QNRTCEngine buildQNRTCEngine() {
        // A 1280x720 format at 20 fps is used for both capture and encoding, so the merge sizes
        // derived below are 720 wide and 1280 high.
        QNVideoFormat format = new QNVideoFormat(1280, 720, 20);
        // Each side is encoded at the parent's maximum bitrate; the merged stream later doubles
        // it.
        localVideoBitrate = liveBitrateBean.getMax();
        // Portrait stream: the landscape format's height is the picture width.
        localVideoWidth = format.getHeight();
        localVideoHeight = format.getWidth();
        QNRTCSetting setting = new QNRTCSetting();
        // 编码和采集 format 保持一致
        setting.setVideoEncodeFormat(format);
        setting.setVideoPreviewFormat(format);
        setting.setCameraID(QNRTCSetting.CAMERA_FACING_ID.FRONT);
        setting.setHWCodecEnabled(setting.isHWCodecEnabled());
        setting.setMaintainResolution(false);
        // 音频路由默认至扬声器
        setting.setDefaultAudioRouteToSpeakerphone(true);
        setting.setExternalAudioInputEnabled(false);
        setting.setAEC3Enabled(false);
        setting.setLowAudioSampleRateEnabled(false);
        // The engine is bound to this activity; each PK gets a fresh engine, and teardown destroys
        // it.
        QNRTCEngine engine = QNRTCEngine.createEngine(this, setting);
        // Statistics reports drive onStatisticsUpdated, which refreshes the bitrate shown in the
        // top view.
        engine.enableStatistics(1000);
        engine.setEventListener(new MyQNRTCEngineEventListener());
        engine.setCaptureVideoCallBack(new MyQNCaptureVideoCallback());
        engine.setCapturePreviewWindow(surfaceViewLocal);
        // With auto-subscribe on, remote tracks arrive in onSubscribed without explicit subscribe
        // calls.
        engine.setAutoSubscribe(true);
        return engine;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Capture is restarted only during a PK; outside a PK the parent owns the camera.
        // onCaptureStarted rejoins the room only if it is IDLE, so resuming while connected does
        // not join twice.
        if (PKState.isPKing(pkState)) {
            if (qnrtcEngine != null) {
                qnrtcEngine.startCapture();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While wantLeaveRoom is false, the resulting onCaptureStopped only releases the beauty
        // items and keeps the room.
        if (PKState.isPKing(pkState)) {
            if (qnrtcEngine != null) {
                qnrtcEngine.stopCapture();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (qnrtcEngine != null) {
            // The flag is set before stopping capture so that onCaptureStopped also leaves the
            // room.
            wantLeaveRoom = true;
            qnrtcEngine.stopCapture();
            if (qnMergeJob != null) {
                qnMergeJob = null;
            }
            qnrtcEngine.destroy();
        }
    }

    @Override
    protected void onServerPKLifeMsg(ServerPKAttach attach) {
        // 视频直播才走 RTC 的 PK
        if (!isVideoLive) {
            return;
        }
        // Messages that do not fit the current pkState are dropped before the parent sees them,
        // which keeps pkState consistent with RTC events.
        if (!PKState.isLegalState(pkState, attach.getSubType())) {
            LogUtil.w("不合法的状态！pkState = " + pkState);
            LogUtil.w("不合法的状态！SubType = " + attach.getSubType());
            return;
        }
        super.onServerPKLifeMsg(attach);
        switch (attach.getSubType()) {
            case "PK_CONNECT_START":
                // The parent's push and preview are stopped directly with super, not through this
                // class's override, because no engine exists yet to tear down.
                super.stopPushAndPreview();
                // Per-PK state is reset so that track lists and the mute flag from an earlier PK
                // do not leak into the new merge layout.
                isMuteRemoteAudio = false;
                localTrackList = null;
                remoteTrackList = null;
                // The token is kept because joinRoom runs later, both after capture starts and on
                // rejoin errors.
                roomToken = attach.getRTCToken();
                surface_view.setVisibility(View.GONE);
                surfaceViewLocal.setVisibility(View.VISIBLE);
                setRemoteVisible(View.VISIBLE);
                qnrtcEngine = buildQNRTCEngine();
                // The 200 ms delay gives the newly visible local view time to become ready before
                // capture draws into it.
                surfaceViewLocal.postDelayed(() -> {
                    LogUtil.i("startCapture()");
                    qnrtcEngine.startCapture();
                }, 200);
                break;
            case "PK_CONNECT_SLEF_TIMEOUT":
            case "PK_CONNECT_OPPONENT_TIMEOUT":
            case "PK_CLOSE":
                if (qnrtcEngine != null) {
                    // Leaving is done in two steps: stopCapture here, then leaveRoom in
                    // onCaptureStopped once the flag is seen.
                    wantLeaveRoom = true;
                    // 采集停止后在 onCaptureStopped() 里 leaveRoom
                    qnrtcEngine.stopCapture();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onServerPKEventMsg(ServerPKAttach attach) {
        super.onServerPKEventMsg(attach);
        // 视频直播才走 RTC 的 PK
        if (!isVideoLive) {
            return;
        }
        // Only the flag is changed; the merge layout honours it on the next resetMergeStream call.
        switch (attach.getSubType()) {
            case "PK_CLOSE_OPPONENT_VOICE":
                isMuteRemoteAudio = true;
                break;
            case "PK_OPEN_OPPONENT_VOICE":
                isMuteRemoteAudio = false;
                break;
            default:
                break;
        }
    }

    /**
     * 合流。
     */
    private void resetMergeStream() {
        if (qnrtcEngine == null) {
            return;
        }
        // The merge job is created once per engine, and later calls only replace its track layout.
        if (qnMergeJob == null) {
            qnMergeJob = new QNMergeJob();
            qnMergeJob.setMergeJobId(ZhAccount.getInstance().getUserId() + scheduleId);
            qnMergeJob.setPublishUrl(roomCreateBean.getRoomData().getPushUrl());
            qnMergeJob.setFps(20);
            // The canvas holds two portrait pictures side by side: 720*2 = 1440 wide and 1280
            // high, at 2 times the single-side bitrate.
            qnMergeJob.setWidth(localVideoWidth * 2);
            qnMergeJob.setHeight(localVideoHeight);
            qnMergeJob.setBitrate(localVideoBitrate * 2);
            qnMergeJob.setStretchMode(QNStretchMode.ASPECT_FILL);
            if (SPUtil.getBoolean(context, "IS_NEED_ADD_LIVE_WATERMARK")) {
                // The watermark is scaled from the single-side width: W = (int)(720*0.34) = 244, X
                // = (int)(720*0.02) = 14, Y = (int)(720*0.036) = 25.
                int width = (int) (localVideoWidth * 0.34);
                QNWatermark watermark = new QNWatermark();
                watermark.setFile(SPUtil.getString(this, "LIVE_WATERMARK_QN_RTC_URL"));
                watermark.setX((int) (localVideoWidth * 0.02));
                watermark.setY((int) (localVideoWidth * 0.036));
                watermark.setW(width);
                Bitmap bitmap = BitmapFactory.decodeFile(SPUtil.getString(this, "LIVE_WATERMARK_QN_RTC_PATH"));
                // Without a local bitmap the height uses a fixed 70:250 ratio, so 244*70/250f
                // gives 68; a 500x200 bitmap gives 244*200/500 = 97 after truncation.
                if (bitmap == null) {
                    watermark.setH((int) (width * 70 / 250f));
                } else {
                    watermark.setH((int) (width * bitmap.getHeight() * 1f / bitmap.getWidth()));
                }
                List<QNWatermark> watermarkList = new ArrayList<>(1);
                watermarkList.add(watermark);
                qnMergeJob.setWatermarks(watermarkList);
            }
            qnrtcEngine.createMergeJob(qnMergeJob);
        }
        // The list is rebuilt from scratch on each call, so it always describes the complete
        // current layout, and it is empty when no tracks are known yet.
        List<QNMergeTrackOption> mergeTrackOptions = new ArrayList<>(4);
        if (localTrackList != null) {
            for (QNTrackInfo trackInfo : localTrackList) {
                QNMergeTrackOption option = new QNMergeTrackOption();
                option.setTrackId(trackInfo.getTrackId());
                // Local video covers the left half at z 0; local audio options carry only a track
                // id, and all local tracks are added.
                if (trackInfo.isVideo()) {
                    option.setX(0);
                    option.setY(0);
                    option.setZ(0);
                    option.setWidth(localVideoWidth);
                    option.setHeight(localVideoHeight);
                }
                mergeTrackOptions.add(option);
            }
        }
        if (remoteTrackList != null) {
            for (QNTrackInfo trackInfo : remoteTrackList) {
                QNMergeTrackOption option = new QNMergeTrackOption();
                option.setTrackId(trackInfo.getTrackId());
                // Remote video sits at x = localVideoWidth (720), the right half, at z 1 so it
                // stays above the local layer.
                if (trackInfo.isVideo()) {
                    option.setX(localVideoWidth);
                    option.setY(0);
                    option.setZ(1);
                    option.setWidth(localVideoWidth);
                    option.setHeight(localVideoHeight);
                    mergeTrackOptions.add(option);
                } else {
                    // A remote audio track is skipped while muted, which is how the mute toggle
                    // and the PK voice events keep the opponent out of the pushed audio.
                    if (!isMuteRemoteAudio) {
                        mergeTrackOptions.add(option);
                    }
                }
            }
        }
        // This call runs even when the list is empty, for example when both track lists are still
        // null.
        qnrtcEngine.setMergeStreamLayouts(mergeTrackOptions, qnMergeJob.getMergeJobId());
    }

    /**
     * 从合流中移除远端音轨。
     */
    private void removeRemoteAudio() {
        // Nothing happens before remote tracks are known or before a merge job exists.
        if (remoteTrackList == null || qnMergeJob == null) {
            return;
        }
        List<QNMergeTrackOption> mergeTrackOptions = new ArrayList<>(1);
        // Only the first non-video remote track is removed, because the loop breaks after one
        // match.
        for (QNTrackInfo trackInfo : remoteTrackList) {
            if (!trackInfo.isVideo()) {
                QNMergeTrackOption option = new QNMergeTrackOption();
                option.setTrackId(trackInfo.getTrackId());
                mergeTrackOptions.add(option);
                break;
            }
        }
        if (mergeTrackOptions.size() > 0) {
            qnrtcEngine.removeMergeStreamLayouts(mergeTrackOptions, qnMergeJob.getMergeJobId());
        }
    }

    @Override
    protected void stopPushAndPreview() {
        // The RTC teardown runs after the parent's. Unlike the PK_CLOSE path, it leaves the room
        // at once instead of waiting for onCaptureStopped.
        super.stopPushAndPreview();
        if (qnrtcEngine != null) {
            qnrtcEngine.stopCapture();
            if (qnMergeJob != null) {
                qnrtcEngine.stopMergeStream(qnMergeJob.getMergeJobId());
                qnMergeJob = null;
            }
            // The merge job is stopped before leaving the room. The engine is then destroyed and
            // nulled so that callbacks and delayed joins skip it.
            qnrtcEngine.leaveRoom();
            qnrtcEngine.destroy();
            qnrtcEngine = null;
        }
    }

    @Override
    protected void switchCamera(boolean isFront) {
        // Outside a PK the parent switches its own camera; during a PK only the RTC engine's
        // camera is switched.
        if (!PKState.isPKing(pkState)) {
            super.switchCamera(isFront);
        }
        if (qnrtcEngine == null) {
            return;
        }
        qnrtcEngine.switchCamera(new QNCameraSwitchResultCallback() {
            @Override
            public void onCameraSwitchDone(boolean isFront) {
                FURenderer faceUnityRenderer = mFURenderer;
                if (faceUnityRenderer != null) {
                    // The beauty renderer is told the new camera, with 1 for front and 0 for back,
                    // so its orientation matches the frames.
                    faceUnityRenderer.onCameraChanged(isFront ? 1 : 0, FURenderer.getCameraOrientation(isFront ? 1 : 0));
                }
            }

            @Override
            public void onCameraSwitchError(String error) {
            }
        });
    }

    // Room and track events that move the PK through join, publish, merge and leave; it runs only
    // while the engine is alive.
    private class MyQNRTCEngineEventListener implements QNRTCEngineEventListener {
        @Override
        public void onRoomStateChanged(QNRoomState state) {
            switch (state) {
                case IDLE:
                    LogUtil.d("七牛RTC - 房间状态：初始化");
                    break;
                case CONNECTING:
                    LogUtil.d("七牛RTC - 房间状态：正在连接");
                    break;
                case CONNECTED:
                    LogUtil.d("七牛RTC - 房间状态：连接成功");
                    // Publishing starts only once the room is connected, and it is repeated after
                    // a reconnect.
                    if (qnrtcEngine != null) {
                        qnrtcEngine.publish();
                    }
                    // Message 11 is a deadline armed while reconnecting; a successful connect or
                    // reconnect cancels it.
                    handler.removeMessages(11);
                    break;
                case RECONNECTING:
                    LogUtil.d("七牛RTC - 房间状态：正在重连");
                    handler.removeMessages(11);
                    // Reconnecting re-arms the deadline at 2*60*1000 = 120000 ms, and any earlier
                    // pending copy is removed first.
                    handler.sendEmptyMessageDelayed(11, 2 * 60 * 1000);
                    break;
                case RECONNECTED:
                    LogUtil.d("七牛RTC - 房间状态：重连成功");
                    if (qnrtcEngine != null) {
                        qnrtcEngine.publish();
                    }
                    handler.removeMessages(11);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRoomLeft() {
            LogUtil.d("七牛RTC - 主动离开房间");
            // View changes are posted to the handler, while the engine teardown below runs
            // directly in the callback.
            handler.post(() -> {
                pkState = 6;
                surface_view.setVisibility(View.VISIBLE);
                surfaceViewLocal.setVisibility(View.GONE);
                setRemoteVisible(View.GONE);
            });
            if (qnMergeJob != null) {
                qnMergeJob = null;
            }
            if (qnrtcEngine != null) {
                LogUtil.i("七牛RTC - destroy()");
                qnrtcEngine.destroy();
                qnrtcEngine = null;
            }
            // Once the engine is gone, the parent's normal push and preview are restarted, ending
            // the PK flow.
            reStartPushAndPreview();
        }

        @Override
        public void onRemoteUserJoined(String userId, String userData) {
            LogUtil.d("七牛RTC - 远端用户 " + userId + " 加入房间");
        }

        @Override
        public void onRemoteUserLeft(String userId) {
            LogUtil.d("七牛RTC - 远端用户 " + userId + " 离开房间");
        }

        @Override
        public void onLocalPublished(List<QNTrackInfo> trackInfoList) {
            LogUtil.d("七牛RTC - 本地" + trackInfoList.size() + "个Track发布");
            localTrackList = trackInfoList;
            reportPublishSuccess();
            // Success is reported by whichever publish callback comes second, that is, once both
            // local and remote track lists are known.
            if (localTrackList != null && remoteTrackList != null) {
                reportRTCSuccess();
            }
            // Each publish rebuilds the layout, so the merge picks up whichever side's tracks have
            // arrived so far.
            resetMergeStream();
            if (qnrtcEngine != null) {
                qnrtcEngine.enableStatistics(1000);
            }
        }

        @Override
        public void onRemotePublished(String userId, List<QNTrackInfo> trackInfoList) {
            LogUtil.d("七牛RTC - 远端Track发布，共有Track " + trackInfoList.size() + "个");
            remoteTrackList = trackInfoList;
            if (localTrackList != null) {
                reportRTCSuccess();
            }
            resetMergeStream();
        }

        @Override
        public void onRemoteUnpublished(String userId, List<QNTrackInfo> trackInfoList) {
            LogUtil.d("七牛RTC - 远端Track取消发布");
        }

        @Override
        public void onRemoteUserMuted(String userId, List<QNTrackInfo> trackInfoList) {
            LogUtil.d("七牛RTC - 远端用户 mute Track");
        }

        @Override
        public void onMessageReceived(QNCustomMessage message) {
        }

        @Override
        public void onSubscribed(String remoteUserId, List<QNTrackInfo> trackInfoList) {
            LogUtil.d("七牛RTC - 订阅Track成功，共有Track " + trackInfoList.size() + "个");
            // Only the first video track is bound to the remote view; audio tracks need no render
            // window.
            for (QNTrackInfo trackInfo : trackInfoList) {
                if (trackInfo.isVideo() && qnrtcEngine != null) {
                    qnrtcEngine.setRenderWindow(trackInfo, surfaceViewRemote);
                    break;
                }
            }
        }

        @Override
        public void onKickedOut(String userId) {
            LogUtil.d("七牛RTC - 被管理员踢出房间");
        }

        @Override
        public void onStatisticsUpdated(QNStatisticsReport statisticsReport) {
            postHandler.post(() -> {
                // The bitrate is divided by 1024 before display, so 2048000 shows as 2000.
                mBinding.includeLive.viewTopView.refreshBitrate(statisticsReport.videoBitrate / 1024);
            });
        }

        @Override
        public void onRemoteStatisticsUpdated(List<QNStatisticsReport> statisticsReports) {
        }

        @Override
        public void onAudioRouteChanged(QNAudioDevice routing) {
            switch (routing) {
                case BLUETOOTH:
                    LogUtil.d("七牛RTC - 本地音频播放设备变更为：蓝牙");
                    break;
                case EARPIECE:
                    LogUtil.d("七牛RTC - 本地音频播放设备变更为：听筒");
                    break;
                case NONE:
                    LogUtil.d("七牛RTC - 本地音频播放设备变更为：无任何播放设备");
                    break;
                case SPEAKER_PHONE:
                    LogUtil.d("七牛RTC - 本地音频播放设备变更为：扬声器");
                    break;
                case WIRED_HEADSET:
                    LogUtil.d("七牛RTC - 本地音频播放设备变更为：耳机");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onCreateMergeJobSuccess(String mergeJobId) {
            LogUtil.d("七牛RTC - 创建合流任务成功，任务Id：" + mergeJobId);
        }

        @Override
        public void onError(int errorCode, String description) {
            // The first group of codes is only logged and shown as a toast; the second triggers a
            // rejoin; all other codes are ignored.
            switch (errorCode) {
                // 提示用户的错误
                case 10001:
                case 10002:
                case 10005:
                case 10006:
                case 10011:
                case 10022:
                case 10051:
                case 10053:
                case 10054:
                case 10063:
                case 20103:
                case 20500:
                case 20501:
                case 20503:
                    LogUtil.e("七牛RTC - 发生错误：" + description + "，错误代码" + errorCode);
                    showToast(description + ", " + errorCode);
                    break;
                // 重新加入房间的错误
                case 10004:
                case 20111:
                    // The merge job is cleared so that the publish after the rejoin creates a
                    // fresh one through resetMergeStream.
                    qnMergeJob = null;
                    LogUtil.e("七牛RTC - 发生错误：" + description + "，错误代码" + errorCode);
                    // No rejoin is scheduled while isMyselfOffline is true.
                    if (isMyselfOffline) {
                        return;
                    }
                    // The rejoin runs after 500 ms and is skipped if the engine was destroyed in
                    // the meantime.
                    postHandler.postDelayed(() -> {
                        if (qnrtcEngine != null) {
                            LogUtil.i("七牛RTC - joinRoom()");
                            qnrtcEngine.joinRoom(roomToken);
                        }
                    }, 500);
                    break;
                default:
                    break;
            }
        }
    }

    // Ties the beauty renderer's lifetime to RTC capture and sends each captured frame through it
    // before the engine uses the frame.
    private class MyQNCaptureVideoCallback implements QNCaptureVideoCallback {
        @Override
        public void onPreviewFrame(byte[] bytes, int i, int i1, int i2, int i3, long l) {
        }

        @Override
        public void onCaptureStarted() {
            LogUtil.i("七牛RTC - onCaptureStarted()");
            // Beauty resources are created when capture starts and released in onCaptureStopped,
            // so a pause and resume during a PK rebuilds them.
            if (mFURenderer != null) {
                mFURenderer.onSurfaceCreated();
            }
            // The room is joined only from IDLE, so restarting capture while already connected
            // does not rejoin.
            if (qnrtcEngine != null && qnrtcEngine.getRoomState() == QNRoomState.IDLE) {
                postHandler.postDelayed(() -> {
                    if (qnrtcEngine != null) {
                        LogUtil.i("七牛RTC - joinRoom()");
                        qnrtcEngine.joinRoom(roomToken);
                    }
                }, 500);
            }
        }

        @Override
        public void onCaptureStopped() {
            LogUtil.i("七牛RTC - onCaptureStopped()");
            if (mFURenderer != null) {
                mFURenderer.destroyItems();
            }
            // The flag is consumed here, so leaveRoom runs once for each request to leave, and a
            // plain pause does not leave.
            if (wantLeaveRoom) {
                wantLeaveRoom = false;
                LogUtil.i("七牛RTC - leaveRoom()");
                qnrtcEngine.leaveRoom();
            }
        }

        @Override
        public void onRenderingFrame(VideoFrame.TextureBuffer textureBuffer, long l) {
            if (mFURenderer != null) {
                // The renderer draws the captured texture into a new texture; the buffer is then
                // marked RGB and pointed at the result, so later stages read the processed frame.
                int textureId = mFURenderer.onDrawFrameSingleInputTex(textureBuffer.getTextureId(), textureBuffer.getWidth(), textureBuffer.getHeight());
                textureBuffer.setType(VideoFrame.TextureBuffer.Type.RGB);
                textureBuffer.setTextureId(textureId);
            }
        }
    }
}
