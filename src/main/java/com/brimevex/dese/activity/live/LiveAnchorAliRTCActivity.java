/*
 * Runs the anchor side of a live room on AliRtcEngine. It joins an RTC channel, relays the
 * anchor's camera to the room's push URL as a transcoded live stream, and during PK opens a second
 * channel from the same engine and switches the relay to a side-by-side mix. initPreview must run
 * before initViews, because initViews creates rtcEngine and binds the local canvas. resetPKState
 * then either joins the main channel or, when isNeedReEnter is set, leaves it so the leave
 * callback can rejoin. Server PK messages drive the PK channel, while the main engine's callbacks
 * change the mix layout and retry failed relays. Both engines share one FURenderer through texture
 * observers that process each camera frame.
 */
package com.brimevex.dese.activity.live;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alivc.rtc.AliRtcAuthInfo;
import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineEventListener;
import com.alivc.rtc.AliRtcEngineNotify;
import com.alivc.rtc.AliRtcLiveTranscodingEncodeParam;
import com.alivc.rtc.AliRtcLiveTranscodingMixParam;
import com.alivc.rtc.AliRtcLiveTranscodingParam;
import com.alivc.rtc.AliRtcLiveTranscodingSingleParam;
import com.alivc.rtc.TranscodingUser;
import com.faceunity.FURenderer;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.utils.FileUtil;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.pk.PKStateInfo;
import com.brimevex.im.attach.ServerPKAttach;
import com.brimevex.im.constant.PKState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.sdk.SophonSurfaceView;

/**
 * @des 阿里RTC主播Activity
 */
public class LiveAnchorAliRTCActivity extends LiveAnchorBasePKActivity {

    /**
     * Main engine, created in initViews and destroyed in onDestroy; every other method
     * dereferences it without a null check, so it relies on initViews having run.
     */
    private AliRtcEngine rtcEngine;
    /**
     * Second channel created by rtcEngine.createChannel on the first accepted PK_CONNECT_START and
     * reused for later PKs; it stays null in rooms that never start a PK, so every use checks it.
     */
    private AliRtcEngine pkRtcEngine;
    /**
     * Both canvases are built in initPreview. The local one is bound to the camera track in
     * initViews, and the remote one is bound in onRemoteUserOnLineNotify to whichever user comes
     * online during PK.
     */
    private AliRtcEngine.AliRtcVideoCanvas videoCanvasLocal;
    private AliRtcEngine.AliRtcVideoCanvas videoCanvasRemote;
    /**
     * Filled only by resetPKState during a forced re-enter. PKAliRtcEngineEventListener joins with
     * it after the PK channel has been left, then sets it back to null, so outside that window it
     * is null.
     */
    private AliRtcAuthInfo pkAuthInfo;
    /**
     * Set by onOccurError for one error code. While it is true, resetPKState leaves instead of
     * joining, a successful leave rejoins, and PK close skips the relay update. It is cleared by a
     * failed join, by a successful join outside PK, or when a PK peer comes online, which then
     * starts the relay instead of updating it.
     */
    private boolean isNeedReEnter;

    /**
     * Built at most once, in initVideoSetting, and shared by the texture observers of both
     * engines; it stays null until a video setup runs, which the observer and setRemoteVisible
     * check.
     */
    private FURenderer mFURenderer;

    /**
     * Wraps each FrameLayout in a SophonSurfaceView canvas that fills its parent. It has to run
     * before initViews, which passes videoCanvasLocal to setLocalViewConfig.
     */
    @Override
    protected void initPreview(FrameLayout flLocal, FrameLayout flRemote) {
        videoCanvasLocal = new AliRtcEngine.AliRtcVideoCanvas();
        videoCanvasLocal.view = new SophonSurfaceView(this);
        videoCanvasLocal.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeFill;
        flLocal.addView(videoCanvasLocal.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The remote canvas is only created and attached here; it gets a user id later, when a PK
        // peer comes online.
        videoCanvasRemote = new AliRtcEngine.AliRtcVideoCanvas();
        videoCanvasRemote.view = new SophonSurfaceView(this);
        videoCanvasRemote.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeFill;
        flRemote.addView(videoCanvasRemote.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Creates and configures rtcEngine, then starts the camera preview. Joining the channel
     * happens later, in resetPKState.
     */
    @Override
    protected void initViews() {
        super.initViews();

        // The microphone control on the PK view is hidden for this engine.
        mBinding.includeLive.viewPk.setMicrophoneVisibility(View.GONE);

        // Engine logging is switched off; the listener classes below log through LogUtil instead.
        AliRtcEngine.setLogLevel(AliRtcEngine.AliRtcLogLevel.AliRtcLogLevelNone);

        // Engine options are passed as a JSON string. Video preprocess is enabled so that the
        // texture observer registered in initVideoSetting can replace camera frames.
        try {
            JSONObject extras = new JSONObject();
            extras.put("user_specified_engine_mode", "ENGINE_BASIC_QUALITY_MODE");
            extras.put("user_specified_scene_mode", "SCENE_DEFAULT_MODE");
            extras.put("user_specified_video_preprocess", "TRUE"); //接入第三方美颜时，请加上这个配置
            extras.put("enable_android_usb_detect", "FALSE");
            rtcEngine = AliRtcEngine.getInstance(this, extras.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            // If building the JSON throws, the engine is created without these extras.
            rtcEngine = AliRtcEngine.getInstance(this);
        }

        // Video rooms get the FURenderer, encoder and watermark setup plus a bound local preview.
        // Audio rooms skip both and are put into audio-only mode below.
        if (roomCreateBean.getRoomData().isVideo()) {
            initVideoSetting(rtcEngine);

            rtcEngine.setLocalViewConfig(videoCanvasLocal, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
        }

        // Plays audio through the speakerphone, then attaches the main channel's listeners, which
        // drive joining, leaving, mix layout and relay retries.
        rtcEngine.enableSpeakerphone(true);
        rtcEngine.setRtcEngineEventListener(new MyAliRtcEngineEventListener());
        rtcEngine.setRtcEngineNotify(new MyAliRtcEngineNotify());
        // Audio-only mode is the exact inverse of the room's isVideo flag.
        rtcEngine.setAudioOnlyMode(!roomCreateBean.getRoomData().isVideo());

        // Audio uses the high-quality profile with the media scenario.
        rtcEngine.setAudioProfile(AliRtcEngine.AliRtcAudioProfile.AliRtcEngineHighQualityMode,
                AliRtcEngine.AliRtcAudioScenario.AliRtcSceneMediaMode);

        // The preview starts before any join; stopPushAndPreview is where it is stopped.
        rtcEngine.startPreview();
    }

    /**
     * Shared video setup, run for rtcEngine and again for pkRtcEngine. It creates the FURenderer
     * only once, registers a fresh texture observer on the given engine, and selects the rear
     * camera when isUseFront is false. It then fixes encoding at 720x1280, 15 fps and the bitrate
     * from liveBitrateBean.getMax(), and optionally adds a watermark.
     */
    private void initVideoSetting(AliRtcEngine rtcEngine) {
        if (mFURenderer == null) {
            FURenderer.initFURenderer(this);
            FURenderer.Builder builder = new FURenderer.Builder(this, ZhAccount.getInstance().getUserId());
            builder.setInputTextureType(0);
            builder.isAliRTCSdk(true);
            // Input orientation comes from the camera chosen by isUseFront. Texture type 0 and the
            // AliRTC flag are passed to the builder as they are.
            builder.setInputImageOrientation(FURenderer.getCameraOrientation(isUseFront));
            mFURenderer = builder.build();
        }

        // Each call registers a new observer, but every observer draws through the same
        // mFURenderer.
        rtcEngine.registerLocalVideoTextureObserver(new MyAliRtcTextureObserver());

        // Only the rear choice is configured explicitly; when isUseFront is true, no capturer
        // configuration is passed.
        if (!isUseFront) {
            AliRtcEngine.AliEngineCameraCapturerConfiguration cameraCapturerConfiguration = new AliRtcEngine.AliEngineCameraCapturerConfiguration();
            cameraCapturerConfiguration.cameraDirection = AliRtcEngine.AliRtcCameraDirection.CAMERA_REAR;
            rtcEngine.setCameraCapturerConfiguration(cameraCapturerConfiguration);
        }

        AliRtcEngine.AliRtcVideoEncoderConfiguration videoEncoderConfiguration = new AliRtcEngine.AliRtcVideoEncoderConfiguration();
        // Portrait 720x1280, the same size as each user tile in buildTransConfig.
        videoEncoderConfiguration.dimensions = new AliRtcEngine.AliRtcVideoDimensions(720, 1280);
        //设定编码帧率
        videoEncoderConfiguration.frameRate = 15;
        //设定推流的最高码率
        videoEncoderConfiguration.bitrate = liveBitrateBean.getMax();
        // The encoder settings apply to the engine passed in, so the PK channel gets the same
        // resolution, frame rate and bitrate cap.
        rtcEngine.setVideoEncoderConfiguration(videoEncoderConfiguration);

        // A watermark is added only when the preference flag is set. The stored path is tried
        // first. If that file does not decode (BitmapFactory returns null), the default image in
        // the watermark cache folder is tried. If both fail, no watermark is added.
        if (SPUtil.getBoolean(context, "IS_NEED_ADD_LIVE_WATERMARK")) {
            String path = SPUtil.getString(this, "LIVE_WATERMARK_ALI_RTC_PATH");
            Bitmap bm = BitmapFactory.decodeFile(path);
            if (bm == null) {
                File file = FileUtil.getCacheFile(context, "/watermark/", "default/watermark.png");
                if (file != null) {
                    path = file.getAbsolutePath();
                    bm = BitmapFactory.decodeFile(path);
                }
            }

            if (bm != null) {
                AliRtcEngine.AliRtcRectPosition rectPosition = new AliRtcEngine.AliRtcRectPosition();
                // Fixed portrait position of 72, 204 with a width of 244.
                rectPosition.x = 72;
                rectPosition.y = 204;
                rectPosition.width = 244f;
                // The height keeps the bitmap's aspect ratio at a width of 244 and is truncated to
                // int. Example: a 488x122 bitmap gives 244 * 122 / 488 = 61.
                rectPosition.height = (int) (rectPosition.width * bm.getHeight() * 1f / bm.getWidth());

                AliRtcEngine.AliRtcWatermarkConfig watermarkConfig = new AliRtcEngine.AliRtcWatermarkConfig();
                watermarkConfig.positionInPortraitMode = rectPosition;

                // The file path, not the bitmap, is passed to the engine; the bitmap is decoded
                // only to confirm the file is readable and to read its size.
                rtcEngine.addVideoWatermark(AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera, path, watermarkConfig);
            }
        }
    }


    /**
     * Undoes onStop: camera video follows isVideoLive again and the microphone is unmuted.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        rtcEngine.enableLocalVideo(isVideoLive);
        rtcEngine.muteLocalMic(false, AliRtcEngine.AliRtcMuteLocalAudioMode.AliRtcMuteAudioModeDefault);
    }

    /**
     * While the activity is stopped, local camera capture is disabled and the microphone is muted.
     * The channel and the relay are not left.
     */
    @Override
    protected void onStop() {
        super.onStop();
        rtcEngine.enableLocalVideo(false);
        rtcEngine.muteLocalMic(true, AliRtcEngine.AliRtcMuteLocalAudioMode.AliRtcMuteAudioModeDefault);
    }

    /**
     * Teardown order: super first, then stop publishing and leave the main channel, destroy the PK
     * channel if it exists, and finally destroy the engine the PK channel was created from.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        stopPushAndPreview();
        if (pkRtcEngine != null) {
            pkRtcEngine.destroyChannel();
        }
        rtcEngine.destroy();
    }

    /**
     * After the base class resets its PK state, this either joins the main channel or, when
     * isNeedReEnter is set, performs a forced re-enter. In that case it leaves the main channel
     * and lets onLeaveChannelResult rejoin it.
     */
    @Override
    protected void resetPKState(PKStateInfo pkInfo) {
        super.resetPKState(pkInfo);
        if (isNeedReEnter) {
            rtcEngine.leaveChannel();
            // The PK channel is also cycled only when it exists and the info carries AliRtc
            // params. Fresh credentials are stored in pkAuthInfo, and PKAliRtcEngineEventListener
            // rejoins with them after the leave completes. Without params, the PK channel is left
            // untouched.
            if (pkRtcEngine != null && pkInfo.getAliRtcParam() != null) {
                pkRtcEngine.leaveChannel();
                pkAuthInfo = new AliRtcAuthInfo();
                pkAuthInfo.timestamp = pkInfo.getAliRtcParam().timestamp;
                pkAuthInfo.channelId = pkInfo.getAliRtcParam().channelId;
                pkAuthInfo.userId = pkInfo.getAliRtcParam().userId;
                pkAuthInfo.appId = pkInfo.getAliRtcParam().appId;
                pkAuthInfo.nonce = pkInfo.getAliRtcParam().nonce;
                pkAuthInfo.token = pkInfo.getAliRtcParam().token;
                pkAuthInfo.gslb = pkInfo.getAliRtcParam().gslb;
            }
        } else {
            // Normal path: a direct join, whose result reaches onJoinChannelResult.
            joinChannel();
        }
    }

    /**
     * Joins the main channel with credentials from roomCreateBean. The channel id is roomId and
     * the user id is the logged-in account. A successful result starts the relay in
     * onJoinChannelResult.
     */
    private void joinChannel() {
        // A null random code (used as the nonce) means no join is attempted at all; only an error
        // is logged.
        if (roomCreateBean.getRandomCode() == null) {
            LogUtil.e("后台又挖坑了！");
        } else {
            AliRtcAuthInfo authInfo = new AliRtcAuthInfo();
            authInfo.userId = ZhAccount.getInstance().getUserId();
            authInfo.channelId = roomId; // rtc房间号
            authInfo.appId = roomCreateBean.getBDAppId(); // 鉴权信息
            authInfo.nonce = roomCreateBean.getRandomCode();
            authInfo.token = roomCreateBean.getToken();
            authInfo.timestamp = roomCreateBean.getTimeStamp();
            // The gslb field takes the server URL array from the room data.
            authInfo.gslb = roomCreateBean.getServerUrlArray();

            // The second argument is the display name taken from the login user bean.
            rtcEngine.joinChannel(authInfo, ZhAccount.getInstance().getLoginUserBean().getUserName());
        }
    }

    /**
     * Stops the preview, stops publishing audio and video, unsubscribes from remote streams and
     * mutes remote rendering, then leaves. The leave fires onLeaveChannelResult, which rejoins if
     * isNeedReEnter is still true.
     */
    @Override
    protected void stopPushAndPreview() {
        rtcEngine.stopPreview(); // 这个是预览，创建了camera采集设备，不用时可用该函数停止
        rtcEngine.publishLocalAudioStream(false);
        rtcEngine.publishLocalVideoStream(false);
        rtcEngine.subscribeAllRemoteAudioStreams(false);
        rtcEngine.subscribeAllRemoteVideoStreams(false);
        rtcEngine.muteAllRemoteVideoRendering(true);
        rtcEngine.leaveChannel(); // 离开频道
    }

    /**
     * The engine toggles to the other camera; isOpenCamera is not read.
     */
    @Override
    protected void switchCamera(boolean isOpenCamera) {
        rtcEngine.switchCamera();
    }

    /**
     * Handles PK lifecycle messages. Audio rooms, and sub types that PKState.isLegalState rejects
     * for the current pkState, return before super, so the base class does not see them either.
     */
    @Override
    protected void onServerPKLifeMsg(ServerPKAttach attach) {
        if (!isVideoLive) {
            return;
        }

        if (!PKState.isLegalState(pkState, attach.getSubType())) {
            LogUtil.w("不合法的状态！pkState = " + PKState.getStateStr(pkState));
            LogUtil.w("不合法的状态！SubType = " + attach.getSubType());
            return;
        }
        super.onServerPKLifeMsg(attach);

        switch (attach.getSubType()) {
            // Starts the PK link: shows the remote view, makes sure the PK channel exists, and
            // joins it with the credentials carried in the message.
            case "PK_CONNECT_START":
                // Bad PK credentials are rejected before the remote view or the PK channel is
                // touched.
                if (attach.getAliRtcParam().isErrorData()) {
                    LogUtil.e("后台又挖坑了！");
                    return;
                }
                setRemoteVisible(View.VISIBLE);

                // This local copy is separate from the pkAuthInfo field, so
                // PKAliRtcEngineEventListener never rejoins with it.
                AliRtcAuthInfo pkAuthInfo = new AliRtcAuthInfo();
                pkAuthInfo.timestamp = attach.getAliRtcParam().timestamp;
                pkAuthInfo.channelId = attach.getAliRtcParam().channelId;
                pkAuthInfo.userId = attach.getAliRtcParam().userId;
                pkAuthInfo.appId = attach.getAliRtcParam().appId;
                pkAuthInfo.nonce = attach.getAliRtcParam().nonce;
                pkAuthInfo.token = attach.getAliRtcParam().token;
                pkAuthInfo.gslb = attach.getAliRtcParam().gslb;

                // The first PK creates the channel from rtcEngine, using the same extras as
                // initViews, and attaches PK-only listeners. Later PKs reuse the channel. A JSON
                // failure returns after the remote view has already been made visible.
                if (pkRtcEngine == null) {
                    try {
                        JSONObject extras = new JSONObject();
                        extras.put("user_specified_engine_mode", "ENGINE_BASIC_QUALITY_MODE");
                        extras.put("user_specified_scene_mode", "SCENE_DEFAULT_MODE");
                        extras.put("user_specified_video_preprocess", "TRUE"); //接入第三方美颜时，请加上这个配置
                        extras.put("enable_android_usb_detect", "FALSE");

                        pkRtcEngine = rtcEngine.createChannel(extras.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }

                    pkRtcEngine.setRtcEngineEventListener(new PKAliRtcEngineEventListener());
                    pkRtcEngine.setRtcEngineNotify(new MyAliRtcPKEngineNotify());

                    // This reruns the video setup: the existing mFURenderer is kept, and
                    // another texture observer, encoder config and watermark are set on the PK
                    // engine.
                    initVideoSetting(pkRtcEngine);
                }

                // Remote rendering on the main engine is turned back on. The switch to the
                // two-user mix then happens when rtcEngine reports the peer online.
                pkRtcEngine.joinChannel(pkAuthInfo, ZhAccount.getInstance().getLoginUserBean().getUserName());
                rtcEngine.muteAllRemoteVideoRendering(false);
                break;
            // Both timeouts and the close share one teardown. Setting pkState to 6 puts it outside
            // the range onRemoteUserOnLineNotify accepts, so a late online callback does not
            // remix.
            case "PK_CONNECT_SLEF_TIMEOUT":
            case "PK_CONNECT_OPPONENT_TIMEOUT":
            case "PK_CLOSE":
                pkState = 6;
                if (pkRtcEngine != null) {
                    pkRtcEngine.leaveChannel();
                }

                // The relay returns to the single-user layout, except during a forced re-enter,
                // which leaves the relay to the rejoin path.
                if (!isNeedReEnter) {
                    rtcEngine.updatePublishLiveStream(roomCreateBean.getRoomData().getPushUrl(),
                            buildTransConfig(null));
                }
                // Remote rendering is muted and the remote view hidden; this undoes the
                // PK_CONNECT_START setup.
                rtcEngine.muteAllRemoteVideoRendering(true);
                setRemoteVisible(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The base class always handles the event first; only video rooms act on it here.
     */
    @Override
    protected void onServerPKEventMsg(ServerPKAttach attach) {
        super.onServerPKEventMsg(attach);

        if (!isVideoLive) {
            return;
        }

        switch (attach.getSubType()) {
            // An opponent timeout leaves the PK channel only; the relay layout and the remote view
            // are left as they are.
            case "PK_OPPONENT_TIME_OUT_CLOSE":
                if (pkRtcEngine != null) {
                    pkRtcEngine.leaveChannel();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNetworkConnect() {

    }

    /**
     * Returns null; this subclass supplies no report data or event lists.
     */
    @Override
    protected List<String> getReportDataList() {
        return null;
    }

    @Override
    protected List<String> getReportEventList() {
        return null;
    }

    /**
     * Builds the relay transcoding config. With otherUserId null, the canvas is 720x1280 with the
     * anchor alone. Otherwise it is 1440x1280, with the anchor at x 0 and the opponent at x 720,
     * each in a 720x1280 tile with zOrder 0.
     */
    private AliRtcLiveTranscodingParam buildTransConfig(String otherUserId) {
        // 视频编码属性配置，单人720P推流，PK时左右拼接
        AliRtcLiveTranscodingEncodeParam encodeParam = new AliRtcLiveTranscodingEncodeParam();
        encodeParam.videoWidth = (otherUserId == null)? 720 : 1440;
        encodeParam.videoHeight = 1280;
        encodeParam.videoFramerate = 15;
        // The bitrate doubles for PK. Example: a max of 1200 gives 1200 for solo and 2400 for PK.
        encodeParam.videoBitrate = liveBitrateBean.getMax() * ((otherUserId == null)? 1 : 2);

        // Capacity 2, for the anchor plus at most one opponent.
        List<TranscodingUser> transcodingUsers = new ArrayList<>(2);

        TranscodingUser transcodingUser = new TranscodingUser();
        transcodingUser.mUserId = ZhAccount.getInstance().getUserId();
        transcodingUser.x = 0;
        transcodingUser.y = 0;
        transcodingUser.width = 720;
        transcodingUser.height = 1280;
        transcodingUser.zOrder = 0;
        transcodingUser.sourceType = AliRtcEngine.AliRtcLiveTranscodingSourceType.AliRtcLiveTranscodingCamera;
        transcodingUsers.add(transcodingUser);

        if (otherUserId != null) {
            transcodingUser = new TranscodingUser();
            transcodingUser.mUserId = otherUserId;
            // The opponent's tile starts where the anchor's 720-wide tile ends.
            transcodingUser.x = 720;
            transcodingUser.y = 0;
            transcodingUser.width = 720;
            transcodingUser.height = 1280;
            transcodingUser.zOrder = 0;
            transcodingUser.sourceType = AliRtcEngine.AliRtcLiveTranscodingSourceType.AliRtcLiveTranscodingCamera;
            transcodingUsers.add(transcodingUser);
        }

        // 单路推流参数
        AliRtcLiveTranscodingSingleParam singleParam = new AliRtcLiveTranscodingSingleParam();
        // The single-stream param always names the anchor's own camera in its original stream,
        // whichever layout is built.
        singleParam.userId = ZhAccount.getInstance().getUserId();
        singleParam.streamType = AliRtcEngine.AliRtcLiveTranscodingStreamType.AliRtcLiveTranscodingOrigin;
        singleParam.sourceType = AliRtcEngine.AliRtcLiveTranscodingSourceType.AliRtcLiveTranscodingCamera;

        AliRtcLiveTranscodingMixParam mixParam = new AliRtcLiveTranscodingMixParam();
        // The same 2-in-1080P task profile is used for both solo and PK layouts.
        mixParam.taskProfile = AliRtcEngine.AliRtcLiveTranscodingTaskProfile.AliRtcLiveTranscoding_Profile_2IN_1080P;
        mixParam.encodeParam = encodeParam;
        mixParam.users = transcodingUsers;
        mixParam.cropMode = AliRtcEngine.AliRtcLiveTranscodingCropMode.AliRtcLiveTranscodingFill;
        AliRtcLiveTranscodingParam liveTranscodingParam = new AliRtcLiveTranscodingParam();
        liveTranscodingParam.mixMode = AliRtcEngine.AliRtcLiveTranscodingMixMode.AliRtcLiveTranscodingMIX;
        liveTranscodingParam.singleParam = singleParam;
        liveTranscodingParam.mixParam = mixParam;
        return liveTranscodingParam;
    }

    /**
     * After the base class changes the remote view's visibility, FURenderer's surface-created hook
     * is rerun. It is posted to flLocal, so it runs later on the UI thread; the null check covers
     * rooms without video setup.
     */
    @Override
    protected void setRemoteVisible(int visible) {
        super.setRemoteVisible(visible);
        mBinding.flLocal.post(() -> {
            if (mFURenderer != null) {
                mFURenderer.refonSurfaceCreated();
            }
        });
    }

    /**
     * Notify callbacks of the main engine. Most only log. A remote user coming online drives the
     * PK mix, and the first remote frame reports RTC success.
     */
    private class MyAliRtcEngineNotify extends AliRtcEngineNotify {
        @Override
        public void onRemoteUserOnLineNotify(String uid, int elapsed) {
            LogUtil.i("阿里RTC - 远端用户 " + uid + " 加入频道，耗时" + elapsed + "毫秒");
            // pkState must be 2 or more and not the value 6 set on PK close. Example: a callback
            // after PK close (pkState 6) only logs a warning.
            if (pkState >= 2 && pkState != 6) {
                LogUtil.i("PK状态合法，开始更新混流参数");
                // The remote canvas is bound to whichever uid came online, and that uid becomes
                // the right-hand tile of the mix.
                rtcEngine.setRemoteViewConfig(videoCanvasRemote, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
                // A join during PK skips starting the relay in onJoinChannelResult, so after a
                // forced rejoin the relay is started here with the mix and the flag is cleared.
                // Otherwise the running relay is updated.
                if (isNeedReEnter) {
                    isNeedReEnter = false;
                    rtcEngine.startPublishLiveStream(roomCreateBean.getRoomData().getPushUrl(),
                            buildTransConfig(uid));
                } else {
                    rtcEngine.updatePublishLiveStream(roomCreateBean.getRoomData().getPushUrl(),
                            buildTransConfig(uid));
                }
            } else {
                LogUtil.w("未处于PK(" + PKState.getStateStr(pkState) + ")中，收到远端用户加入频道回调");
            }
        }

        /**
         * Only logs the reason; the PK teardown is driven by server PK messages, not by this
         * callback.
         */
        @Override
        public void onRemoteUserOffLineNotify(String uid, AliRtcEngine.AliRtcUserOfflineReason reason) {
            switch (reason) {
                case AliRtcUserOfflineQuit:
                    LogUtil.i("阿里RTC - 远端用户 " + uid + " 主动离开频道");
                    break;
                case AliRtcUserOfflineDropped:
                    LogUtil.i("阿里RTC - 远端用户 " + uid + " 因超时掉线离开频道");
                    break;
                case AliRtcUserOfflineBecomeAudience:
                    LogUtil.i("阿里RTC - 远端用户 " + uid + " 身份变更为观众离开频道");
                    break;
            }
        }

        /**
         * The audio and video track switches only log; reasons not listed fall through silently.
         */
        @Override
        public void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack,
                                                 AliRtcEngine.AliRtcVideoTrack videoTrack) {
            switch (audioTrack) {
                case AliRtcAudioTrackNo:
                    LogUtil.i("阿里RTC - 远端用户音频流变更为：无音频流");
                    break;
                case AliRtcAudioTrackMic:
                    LogUtil.i("阿里RTC - 远端用户音频流变更为：麦克风流");
                    break;
            }

            switch (videoTrack) {
                case AliRtcVideoTrackNo:
                    LogUtil.i("阿里RTC - 远端用户视频流变更为：无视频流");
                    break;
                case AliRtcVideoTrackCamera:
                    LogUtil.i("阿里RTC - 远端用户视频流变更为：摄像头流");
                    break;
                case AliRtcVideoTrackScreen:
                    LogUtil.i("阿里RTC - 远端用户视频流变更为：屏幕共享流");
                    break;
                case AliRtcVideoTrackBoth:
                    LogUtil.i("阿里RTC - 远端用户视频流变更为：摄像头和屏幕共享流");
                    break;
            }
        }

        @Override
        public void onRemoteVideoChanged(String s, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack, AliRtcEngine.AliRtcVideoState aliRtcVideoState, AliRtcEngine.AliRtcVideoReason aliRtcVideoReason) {
            LogUtil.i("阿里RTC - 远端视频流变更");
        }

        @Override
        public void onFirstVideoPacketSent(String uid, AliRtcEngine.AliRtcVideoTrack videoTrack, int elapsed) {
            LogUtil.i("阿里RTC - 视频首包发送，耗时" + elapsed + "毫秒");
        }

        @Override
        public void onFirstAudioPacketSent(String s, int elapsed) {
            LogUtil.i("阿里RTC - 音频首包发送，耗时" + elapsed + "毫秒");
        }

        @Override
        public void onFirstVideoPacketReceived(String uid, AliRtcEngine.AliRtcVideoTrack videoTrack, int elapsed) {
            LogUtil.i("阿里RTC - 视频首包接收，耗时" + elapsed + "毫秒");
        }

        @Override
        public void onFirstAudioPacketReceived(String uid, int elapsed) {
            LogUtil.i("阿里RTC - 音频首包接收，耗时" + elapsed + "毫秒");
        }

        @Override
        public void onFirstVideoFrameReceived(String uid, AliRtcEngine.AliRtcVideoTrack videoTrack, int elapsed) {
            LogUtil.i("阿里RTC - 收到远端用户首帧视频，耗时" + elapsed + "毫秒");
            // reportRTCSuccess is posted to the UI thread each time the engine fires this
            // callback.
            runOnUiThread(() -> reportRTCSuccess());
        }

        @Override
        public void onFirstRemoteAudioDecoded(String s, int elapsed) {
            LogUtil.i("阿里RTC - 已解码远端用户首帧音频，耗时" + elapsed + "毫秒");
        }

        @Override
        public void onFirstRemoteVideoFrameDrawn(String uid, AliRtcEngine.AliRtcVideoTrack videoTrack, int width, int height, int elapsed) {
            LogUtil.i("阿里RTC - 远端视频流(" + width + "x" + height + ")首帧渲染完成，耗时" + elapsed + "毫秒");
        }

        @Override
        public void onFirstLocalVideoFrameDrawn(int width, int height, int elapsed) {
            LogUtil.i("阿里RTC - 本地预览第一帧(" + width + "x" + height + ")显示，耗时" + elapsed + "毫秒");
        }

        /**
         * Only logs; nothing here rejoins or stops the relay.
         */
        @Override
        public void onBye(int code) {
            LogUtil.i("阿里RTC - 被服务器踢出或频道关闭");
        }

        /**
         * Statistics callbacks are left empty.
         */
        @Override
        public void onAliRtcStats(AliRtcEngine.AliRtcStats aliRtcStats) {
        }

        @Override
        public void onRtcLocalAudioStats(AliRtcEngine.AliRtcLocalAudioStats aliRtcLocalAudioStats) {
        }

        @Override
        public void onRtcLocalVideoStats(AliRtcEngine.AliRtcLocalVideoStats aliRtcLocalVideoStats) {
        }

        @Override
        public void onMediaExtensionMsgReceived(final String uid, final byte[] msg) {
            LogUtil.i("阿里RTC - 收到自定义信息");
        }

        @Override
        public void onUserAudioMuted(String uid, boolean isMute) {
            LogUtil.i("阿里RTC - 远端用户 " + uid + " 将音频" + (isMute? "静音" : "取消静音"));
        }

        @Override
        public void onUserVideoMuted(String uid, boolean isMute) {
            LogUtil.i("阿里RTC - 远端用户 " + uid + " 将视频" + (isMute? "黑屏" : "取消黑屏"));
        }

        @Override
        public void onUserVideoEnabled(String uid, boolean isEnable) {
            LogUtil.i("阿里RTC - 远端用户 " + uid + (isEnable? "打开" : "关闭") + "相机流采集");
        }

        @Override
        public void onUserAudioInterruptedBegin(String uid) {
            LogUtil.i("阿里RTC - 远端用户 " + uid + " 音频开始被中断");
        }

        @Override
        public void onUserAudioInterruptedEnded(String uid) {
            LogUtil.i("阿里RTC - 远端用户 " + uid + " 音频中断结束");
        }

        @Override
        public void onRtcRemoteAudioStats(AliRtcEngine.AliRtcRemoteAudioStats aliRtcRemoteAudioStats) {
        }

        @Override
        public void onRtcRemoteVideoStats(AliRtcEngine.AliRtcRemoteVideoStats aliRtcRemoteVideoStats) {
        }

        @Override
        public void onUserWillResignActive(String uid) {
            LogUtil.i("阿里RTC - 远端用户 " + uid + " 应用进入后台");
        }

        @Override
        public void onUserWillBecomeActive(String uid) {
            LogUtil.i("阿里RTC - 远端用户 " + uid + " 应用返回前台");
        }

        @Override
        public void onMediaRecordEvent(int eventId, String recordPath) {
            LogUtil.i("阿里RTC - 录制事件回调");
        }

        @Override
        public void onAudioEffectFinished(int i) {
            LogUtil.i("阿里RTC - 本地音效播放结束");
        }

        @Override
        public void onAudioPlayingStateChanged(AliRtcEngine.AliRtcAudioPlayingStateCode aliRtcAudioPlayingStateCode, AliRtcEngine.AliRtcAudioPlayingErrorCode aliRtcAudioPlayingErrorCode) {
            LogUtil.i("阿里RTC - 本地伴奏播放回调");
        }

        @Override
        public void onRemoteAudioAccompanyStarted(String s) {
            LogUtil.i("阿里RTC - 远端用户伴奏开始播放");
        }

        @Override
        public void onRemoteAudioAccompanyFinished(String s) {
            LogUtil.i("阿里RTC - 远端用户伴奏播放结束");
        }

        @Override
        public void onAudioFocusChange(int i) {
            LogUtil.i("阿里RTC - 音频焦点变更");
        }

        @Override
        public void onAudioRouteChanged(AliRtcEngine.AliRtcAudioRouteType routing) {
            switch (routing) {
                case AliRtcAudioRouteType_Default:
                    LogUtil.i("阿里RTC - 音频播放设备变更为：默认的语音路由");
                    break;
                case AliRtcAudioRouteType_Earpiece:
                    LogUtil.i("阿里RTC - 音频播放设备变更为：听筒");
                    break;
                case AliRtcAudioRouteType_Headset:
                    LogUtil.i("阿里RTC - 音频播放设备变更为：耳机");
                    break;
                case AliRtcAudioRouteType_BlueTooth:
                    LogUtil.i("阿里RTC - 音频播放设备变更为：蓝牙耳机");
                    break;
                case AliRtcAudioRouteType_HeadsetNoMic:
                    LogUtil.i("阿里RTC - 音频播放设备变更为：不带麦的耳机");
                    break;
                case AliRtcAudioRouteType_Speakerphone:
                    LogUtil.i("阿里RTC - 音频播放设备变更为：手机扬声器");
                    break;
                case AliRtcAudioRouteType_LoudSpeaker:
                    LogUtil.i("阿里RTC - 音频播放设备变更为：外接扬声器");
                    break;
            }
        }

        @Override
        public void onChannelRelayStateChanged(int state, int error, String desc) {
            LogUtil.i("阿里RTC - 跨频道连麦状态变化：state-" + state + " code-" + error + " message-" + desc);
        }

        @Override
        public void onChannelRelayEvent(int code) {
            LogUtil.i("阿里RTC - 跨频道连麦事件：" + code);
        }
    }

    /**
     * Event listener of the main engine. Join and leave results start the relay and complete
     * forced rejoins, relay failures are retried, and the remaining callbacks log.
     */
    private class MyAliRtcEngineEventListener extends AliRtcEngineEventListener {
        /**
         * Retry bookkeeping for onPublishLiveStreamStateChanged. Both start at 0, so the first
         * failure always counts as a new five-minute window.
         */
        private long lastTryTime;
        private int tryCount;

        @Override
        public void onJoinChannelResult(int result, String channel, String userId, int elapsed) {
            // A result of 0 means success. The loading overlay is hidden through runOnUiThread
            // because views are touched here.
            if (result == 0) {
                LogUtil.i("阿里RTC - 加入频道" + channel + "成功！耗时" + elapsed + "毫秒");
                runOnUiThread(() -> mBinding.includeRoomLoading.getRoot().setVisibility(View.GONE));

                // During PK, the relay is not started here; onRemoteUserOnLineNotify starts it
                // with the mix once the peer is online.
                if (PKState.isPKing(pkState)) {
                    LogUtil.w("处于PK(" + PKState.getStateStr(pkState) + ")中，加入频道成功回调不进行旁路转推设置");
                } else {
                    // Outside PK, the single-user relay starts and any forced-rejoin flag is
                    // cleared.
                    isNeedReEnter = false;
                    rtcEngine.startPublishLiveStream(roomCreateBean.getRoomData().getPushUrl(),
                            buildTransConfig(null));
                }
            } else {
                // A failed join also clears the flag, so a later leave does not trigger another
                // rejoin.
                isNeedReEnter = false;
                LogUtil.e("阿里RTC - 加入频道" + channel + "失败！错误码：" + result);
            }
        }

        @Override
        public void onLeaveChannelResult(int result, AliRtcEngine.AliRtcStats stats) {
            if (result == 0) {
                LogUtil.i("阿里RTC - 离开频道成功！");
                // Completes the forced re-enter started by resetPKState. Any successful leave
                // while the flag is set rejoins, including one from stopPushAndPreview.
                if (isNeedReEnter) {
                    joinChannel();
                }
            } else {
                LogUtil.e("阿里RTC - 离开频道失败！错误码：" + result);
            }
        }

        @Override
        public void onAudioPublishStateChanged(AliRtcEngine.AliRtcPublishState oldState,
                                               AliRtcEngine.AliRtcPublishState newState,
                                               int elapseSinceLastState, String channel) {
            LogUtil.i("阿里RTC - 音频推流状态由 " + getStateStr(oldState) + " 变更至 "
                    + getStateStr(newState) + "，耗时" + elapseSinceLastState + "毫秒");
        }

        @Override
        public void onVideoPublishStateChanged(AliRtcEngine.AliRtcPublishState oldState,
                                               AliRtcEngine.AliRtcPublishState newState,
                                               int elapseSinceLastState, String channel) {
            LogUtil.i("阿里RTC - 视频推流状态由 " + getStateStr(oldState) + " 变更至 "
                    + getStateStr(newState) + "，耗时" + elapseSinceLastState + "毫秒");
        }

        @Override
        public void onDualStreamPublishStateChanged(AliRtcEngine.AliRtcPublishState oldState,
                                                    AliRtcEngine.AliRtcPublishState newState,
                                                    int elapseSinceLastState, String channel) {
            LogUtil.i("阿里RTC - 次要视频推流状态由 " + getStateStr(oldState) + " 变更至 "
                    + getStateStr(newState) + "，耗时" + elapseSinceLastState + "毫秒");
        }

        @Override
        public void onScreenSharePublishStateChanged(AliRtcEngine.AliRtcPublishState oldState,
                                                     AliRtcEngine.AliRtcPublishState newState,
                                                     int elapseSinceLastState, String channel) {
            LogUtil.i("阿里RTC - 屏幕分享推流状态由 " + getStateStr(oldState) + " 变更至 "
                    + getStateStr(newState) + "，耗时" + elapseSinceLastState + "毫秒");
        }

        @Override
        public void onAudioSubscribeStateChanged(String uid, AliRtcEngine.AliRtcSubscribeState oldState,
                                                 AliRtcEngine.AliRtcSubscribeState newState, int elapseSinceLastState, String channel) {
            LogUtil.i("阿里RTC - 远端音频订阅状态由 " + getStateStr(oldState) + " 变更至 "
                    + getStateStr(newState) + "，耗时" + elapseSinceLastState + "毫秒");
        }

        @Override
        public void onVideoSubscribeStateChanged(String uid, AliRtcEngine.AliRtcSubscribeState oldState
                , AliRtcEngine.AliRtcSubscribeState newState, int elapseSinceLastState, String channel) {
            LogUtil.i("阿里RTC - 远端相机流订阅状态由 " + getStateStr(oldState) + " 变更至 "
                    + getStateStr(newState) + "，耗时" + elapseSinceLastState + "毫秒");
        }

        @Override
        public void onSubscribeStreamTypeChanged(String uid, AliRtcEngine.AliRtcVideoStreamType oldStreamType,
                                                 AliRtcEngine.AliRtcVideoStreamType newStreamType, int elapseSinceLastState, String channel) {
            LogUtil.i("阿里RTC - 相机大小流状态由 " + getStateStr(oldStreamType) + " 变更至 "
                    + getStateStr(newStreamType) + "，耗时" + elapseSinceLastState + "毫秒");
        }

        @Override
        public void onScreenShareSubscribeStateChanged(String uid, AliRtcEngine.AliRtcSubscribeState oldState,
                                                       AliRtcEngine.AliRtcSubscribeState newState, int elapseSinceLastState, String channel) {
            LogUtil.i("阿里RTC - 屏幕分享流订阅状态由 " + getStateStr(oldState) + " 变更至 "
                    + getStateStr(newState) + "，耗时" + elapseSinceLastState + "毫秒");
        }

        @Override
        public void onNetworkQualityChanged(String uid, AliRtcEngine.AliRtcNetworkQuality upQuality,
                                            AliRtcEngine.AliRtcNetworkQuality downQuality) {
            // Only reports with a null uid are logged; those for other uids are ignored.
            if (uid == null) {
                LogUtil.i("阿里RTC - 上行网络质量：" + getQualityStr(upQuality));
                LogUtil.i("阿里RTC - 下行网络质量：" + getQualityStr(downQuality));
            }
        }

        @Override
        public void onNetworkQualityProbeTest(AliRtcEngine.AliRtcNetworkQuality aliRtcNetworkQuality) {
            LogUtil.i("阿里RTC - 网络测试结果：" + getQualityStr(aliRtcNetworkQuality));
        }

        @Override
        public void onOccurWarning(int warn, String msg) {
            LogUtil.w("阿里RTC - 警告：[" + warn + "]" + msg);
        }

        @Override
        public void onOccurError(int error, String msg) {
            LogUtil.e("阿里RTC - 错误：[" + error + "]" + msg);
            // 该错误码出现后，下次离开频道时重新加入
            if (error == 16908812) {
                // Only the flag is set; the actual leave and rejoin follow the next resetPKState,
                // or any other leaveChannel call.
                isNeedReEnter = true;
            }
        }

        @Override
        public void onPerformanceLow() {
            LogUtil.w("阿里RTC - 当前设备性能不足回调");
        }

        @Override
        public void onPermormanceRecovery() {
            LogUtil.i("阿里RTC - 当前设备性能恢复回调");
        }

        @Override
        public void onConnectionLost() {
            LogUtil.w("阿里RTC - 网络连接断开！");
        }

        @Override
        public void onTryToReconnect() {
            LogUtil.i("阿里RTC - 尝试重连网络");
        }

        @Override
        public void onConnectionRecovery() {
            LogUtil.i("阿里RTC - 网络重连成功");
        }

        @Override
        public void onConnectionStatusChange(AliRtcEngine.AliRtcConnectionStatus aliRtcConnectionStatus,
                                             AliRtcEngine.AliRtcConnectionStatusChangeReason aliRtcStatusChangeReason) {
            String reason = "?";
            String status;
            switch (aliRtcConnectionStatus) {
                case AliRtcConnectionStatusInit:
                    status = "初始化完成";
                    break;
                case AliRtcConnectionStatusConnecting:
                    status = "建立网络连接中";
                    break;
                case AliRtcConnectionStatusReconnecting:
                    status = "重新建立网络连接中";
                    break;
                case AliRtcConnectionStatusConnected:
                    status = "网络已连接";
                    break;
                case AliRtcConnectionStatusDisconnected:
                    status = "网络连接断开";
                    break;
                case AliRtcConnectionStatusFailed:
                    status = "网络连接失败";
                    break;
                default:
                    status = "?";
                    break;
            }

            switch (aliRtcStatusChangeReason) {
                case AliRtcConnectionChangedDummyReason:
                    reason = "未知原因";
                    break;
                case AliRtcConnectionMediaPathChanged:
                    reason = "媒体通道变更";
                    break;
                case AliRtcConnectionSignalingHeartbeatTimeout:
                    reason = "心跳超时";
                    break;
                case AliRtcConnectionSignalingHeartbeatAlive:
                    reason = "心跳恢复";
                    break;
                case AliRtcConnectionSignalingHttpDnsResolved:
                    reason = "DNS解析成功";
                    break;
                case AliRtcConnectionSignalingHttpDnsFailure:
                    reason = "DNS解析失败";
                    break;
                case AliRtcConnectionSignalingGslbFailure:
                    reason = "GSLB请求失败";
                    break;
                case AliRtcConnectionSignalingGslbSucccess:
                    reason = "GSLB请求成功";
                    break;
                case AliRtcConnectionSignalingJoinRoomFailure:
                    reason = "加入频道失败";
                    break;
                case AliRtcConnectionSignalingJoinRoomSuccess:
                    reason = "加入频道成功";
                    break;
                case AliRtcConnectionSignalingLeaveRoom:
                    reason = "离开频道";
                    break;
                case AliRtcConnectionSignalingConnecting:
                    reason = "信令建立连接";
                    break;
                default:
                    break;
            }

            LogUtil.i("阿里RTC - 网络连接状态由于 " + reason + " 变更至 " + status);
        }

        @Override
        public void onUpdateRoleNotify(AliRtcEngine.AliRTCSdkClientRole oldRole,
                                       AliRtcEngine.AliRTCSdkClientRole newRole) {
            LogUtil.i("阿里RTC - 角色变更为：" + (newRole == AliRtcEngine.AliRTCSdkClientRole.AliRTCSdkInteractive ?
                    "主播" : "观众"));
        }

        @Override
        public void onSnapshotComplete(String path, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack, Bitmap bitmap, boolean success) {
            LogUtil.i("阿里RTC - 截图" + (success? "成功" : "失败"));
        }

        /**
         * Logs the relay state, retries a failed relay within limits, and then logs two specific
         * error codes.
         */
        @Override
        public void onPublishLiveStreamStateChanged(String url, AliRtcEngine.AliRtcLiveTranscodingState aliRtcLiveTranscodingState,
                                                    AliRtcEngine.AliEngineLiveTranscodingErrorCode aliEngineLiveTranscodingErrorCode) {
            String state;
            switch (aliRtcLiveTranscodingState) {
                case AliRtcLiveTranscodingState_IDLE:
                    state = "推流空闲";
                    break;
                case AliRtcLiveTranscodingState_CONNNECT:
                    state = "正在连接推流服务器";
                    break;
                case AliRtcLiveTranscodingState_RUNNING:
                    state = "推流正在进行";
                    break;
                case AliRtcLiveTranscodingState_FAILURE:
                    state = "推流失败";
                    break;
                case AliRtcLiveTranscodingState_END:
                    state = "推流结束";
                    break;
                case AliRtcLiveTranscodingState_RECOVERING:
                    state = "正在恢复推流";
                    break;
                default:
                    state = "?";
                    break;
            }
            LogUtil.i("阿里RTC - 旁路推流状态：" + state);

            if (aliRtcLiveTranscodingState == AliRtcEngine.AliRtcLiveTranscodingState.AliRtcLiveTranscodingState_FAILURE) {
                // Retries use updatePublishLiveStream with the single-user layout and are skipped
                // during PK. Example: failures at minutes 0, 1 and 2 retry at 0 and 1, but not at
                // 2. A failure at minute 6.5 is more than five minutes after the last retry at
                // minute 1, so the count resets and it retries.
                long now = System.currentTimeMillis();
                // 五分钟内最多重试两次
                if (now - lastTryTime > 5 * 60 * 1000) {
                    tryCount = 0;
                }
                // lastTryTime moves only when a retry is actually made, so skipped failures do not
                // extend the window.
                if (tryCount < 2 && !PKState.isPKing(pkState)) {
                    rtcEngine.updatePublishLiveStream(roomCreateBean.getRoomData().getPushUrl(), buildTransConfig(null));
                    ++tryCount;
                    lastTryTime = now;
                }
            }

            switch (aliEngineLiveTranscodingErrorCode) {
                case AliEngineLiveTranscodingErrorPublishOk:
                    LogUtil.i("阿里RTC - 旁路推流准备完成");
                    break;
                case AliEngineLiveTranscodingErrorStreamNotFound:
                    LogUtil.e("阿里RTC - 旁路推流地址未找到");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPublishTaskStateChanged(String s, AliRtcEngine.AliRtcTrascodingPublishTaskStatus aliRtcTrascodingPublishTaskStatus) {
            switch (aliRtcTrascodingPublishTaskStatus) {
                case AliRtcTrascodingPublishTaskStatusStart:
                    LogUtil.i("阿里RTC - 旁路直播推流任务开始");
                    break;
                case AliRtcTrascodingPublishTaskStatusUpdate:
                    LogUtil.i("阿里RTC - 旁路直播推流任务更新");
                    break;
                case AliRtcTrascodingPublishTaskStatusStop:
                    LogUtil.i("阿里RTC - 旁路直播推流任务停止");
                    break;
            }
        }

        /**
         * The three getStateStr overloads map publish state, subscribe state and stream type to
         * Chinese labels, returning "?" for any other value.
         */
        private String getStateStr(AliRtcEngine.AliRtcPublishState state) {
            switch (state) {
                case AliRtcStatsPublishIdle:
                    return "初始状态";
                case AliRtcStatsNoPublish:
                    return "未推流";
                case AliRtcStatsPublishing:
                    return "推流中";
                case AliRtcStatsPublished:
                    return "已推流";
                default:
                    return "?";
            }
        }

        private String getStateStr(AliRtcEngine.AliRtcSubscribeState state) {
            switch (state) {
                case AliRtcStatsSubscribeIdle:
                    return "初始状态";
                case AliRtcStatsNoSubscribe:
                    return "未订阅";
                case AliRtcStatsSubscribing:
                    return "订阅中";
                case AliRtcStatsSubscribed:
                    return "已订阅";
                default:
                    return "?";
            }
        }

        private String getStateStr(AliRtcEngine.AliRtcVideoStreamType type) {
            switch (type) {
                case AliRtcVideoStreamTypeNone:
                    return "无视频流";
                case AliRtcVideoStreamTypeHigh:
                    return "大流";
                case AliRtcVideoStreamTypeLow:
                    return "小流";
                default:
                    return "?";
            }
        }

        /**
         * Maps network quality to a Chinese description; any other value gives "未知".
         */
        private String getQualityStr(AliRtcEngine.AliRtcNetworkQuality quality) {
            switch (quality) {
                case AliRtcNetworkExcellent:
                    return "网络极好，流程度清晰度质量好";
                case AliRtcNetworkGood:
                    return "网络好，流畅度清晰度和极好差不多";
                case AliRtcNetworkPoor:
                    return "网络较差，音视频流畅度清晰度有瑕疵，不影响沟通";
                case AliRtcNetworkBad:
                    return "网络差，视频卡顿严重，音频能正常沟通";
                case AliRtcNetworkVeryBad:
                    return "网络极差，基本无法沟通";
                case AliRtcNetworkDisconnected:
                    return "网络中断";
                default:
                    return "未知";
            }
        }
    }

    /**
     * Notify for the PK channel. Only the first sent video packet is handled, and it reports
     * publish success on the UI thread.
     */
    private class MyAliRtcPKEngineNotify extends AliRtcEngineNotify {
        @Override
        public void onFirstVideoPacketSent(String uid, AliRtcEngine.AliRtcVideoTrack videoTrack, int elapsed) {
            LogUtil.i("PK RTC - 视频首包发送，耗时" + elapsed + "毫秒");
            runOnUiThread(() -> reportPublishSuccess());
        }
    }

    /**
     * Event listener for the PK channel; it acts only on leave results.
     */
    private class PKAliRtcEngineEventListener extends AliRtcEngineEventListener {
        @Override
        public void onLeaveChannelResult(int result, AliRtcEngine.AliRtcStats aliRtcStats) {
            // 离开PK频道后，用暂存的鉴权信息重新加入
            if (result == 0 && pkRtcEngine != null && pkAuthInfo != null) {
                // The stored credentials are used once and then cleared, so a later leave, such as
                // one on PK close, does not rejoin.
                pkRtcEngine.joinChannel(pkAuthInfo, ZhAccount.getInstance().getLoginUserBean().getUserName());
                pkAuthInfo = null;
            }
        }
    }

    /**
     * Registered on each engine by initVideoSetting, it routes camera textures through the shared
     * mFURenderer. Items are loaded when the texture context is created, each frame is drawn into
     * a returned texture, and items are destroyed on teardown.
     */
    private class MyAliRtcTextureObserver implements AliRtcEngine.AliRtcTextureObserver {
        @Override
        public void onTextureCreate(long context) {
            if (mFURenderer != null) {
                mFURenderer.loadItems();
            }
        }

        @Override
        public int onTextureUpdate(int textureId, int width, int height, AliRtcEngine.AliRtcVideoSample aliRtcVideoSample) {
            if (mFURenderer != null) {
                // The texture id returned here is handed back to the engine in place of textureId.
                return mFURenderer.onDrawFrameSingleInput(textureId, width, height);
            }
            // Without a renderer, the camera texture passes through unchanged.
            return textureId;
        }

        @Override
        public void onTextureDestroy() {
            if (mFURenderer != null) {
                mFURenderer.destroyItems();
            }
        }
    }
}
