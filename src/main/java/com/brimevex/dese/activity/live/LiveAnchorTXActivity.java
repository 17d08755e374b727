/*
 * Runs an anchor's live broadcast on the Tencent TRTC SDK, adding FaceUnity beauty rendering and
 * cross-room PK mixing to the base PK activity. initPreview supplies the local and remote video
 * views. initViews sets up the shared TRTCCloud instance and audio, and for video rooms
 * initVideoSetting builds the renderer, watermark, encoder and camera preview. resetPKState enters
 * the room as anchor. Server PK messages then connect to or disconnect from the rival's room and
 * switch the cloud mix between side by side and single view. The nested listeners log SDK events
 * and pass each camera texture through the renderer.
 */
package com.brimevex.dese.activity.live;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.faceunity.FURenderer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.pk.PKStateInfo;
import com.brimevex.im.attach.ServerPKAttach;
import com.brimevex.im.constant.PKState;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 腾讯RTC主播
 */
public class LiveAnchorTXActivity extends LiveAnchorBasePKActivity {

    /**
     * Both views are built in initPreview; the local one is handed to startLocalPreview and the
     * remote one to startRemoteView once a PK opponent's video arrives.
     */
    private TXCloudVideoView videoViewLocal;
    private TXCloudVideoView videoViewRemote;
    /**
     * Shared SDK instance taken in initViews; lifecycle methods and both listeners use it, and
     * onDestroy releases it with destroySharedInstance.
     */
    private TRTCCloud rtcCloud;
    //美颜渲染
    private FURenderer mFURenderer;

    //视频分辨率
    private int localVideoWidth;
    /**
     * Width, height and frame rate are filled only by initVideoSetting and read back by
     * buildTransConfig to size the PK mix canvas, so the mix assumes initVideoSetting has run.
     */
    private int localVideoHeight;
    //视频帧率
    private int localVideoFPS;
    //PK对方房间号
    private String rivalRoomId;

    /**
     * Adds one TXCloudVideoView to each container with MATCH_PARENT in both directions, so each
     * video fills the area the base layout gives it.
     */
    @Override
    protected void initPreview(FrameLayout localPreviewContainer, FrameLayout remotePreviewContainer) {
        videoViewLocal = new TXCloudVideoView(this);
        videoViewRemote = new TXCloudVideoView(this);
        localPreviewContainer.addView(videoViewLocal,
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        remotePreviewContainer.addView(videoViewRemote,
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * super.initViews runs first so the base views and binding are ready before the SDK is set up
     * and the PK view is changed.
     */
    @Override
    protected void initViews() {
        super.initViews();

        // 设置日志级别，关闭控制台日志及日志压缩
        TRTCCloud.setLogLevel(0);
        TRTCCloud.setConsoleEnabled(false);
        TRTCCloud.setLogCompressEnabled(false);

        // 初始化腾讯RTC
        rtcCloud = TRTCCloud.sharedInstance(this);
        // The listener is set before any start or enter call so that errors from audio capture or
        // room entry reach MyRTCCloudListener.
        rtcCloud.setListener(new MyRTCCloudListener());
        rtcCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);// 音频路由为扬声器
        rtcCloud.setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);//设置本地画面的填充模式
        // 开启自定义本地视频预处理回调
        rtcCloud.setLocalVideoProcessListener(
                TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_Texture_2D,
                TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE,
                new MyVideoFrameListener());
        // 开启本地音频采集
        rtcCloud.startLocalAudio(isVideoLive ? TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT
                : TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC);
        // 音视频直播美化
        if (roomCreateBean.getRoomData().isVideo()) initVideoSetting();
        // 隐藏连麦按钮
        mBinding.includeLive.viewPk.setMicrophoneVisibility(View.GONE);
    }

    //视频直播美化设置
    private void initVideoSetting() {
        // 初始化美颜工具类
        FURenderer.initFURenderer(this);
        // FURenderer.initFURenderer is called first and the builder is keyed by the current user
        // id; the built renderer is used only by MyVideoFrameListener, which does nothing while it
        // is null, as it stays in audio-only rooms.
        FURenderer.Builder builder = new FURenderer.Builder(this, ZhAccount.getInstance().getUserId());
        builder.setInputTextureType(0);
        // Input orientation follows isUseFront here; switchCamera updates it later through
        // onCameraChanged.
        builder.setInputImageOrientation(FURenderer.getCameraOrientation(isUseFront));
        mFURenderer = builder.build();

        // 设置直播水印
        if (SPUtil.getBoolean(context, "IS_NEED_ADD_LIVE_WATERMARK")) {
            // Uses the image at the path saved under LIVE_WATERMARK_TX_RTC_PATH when the
            // IS_NEED_ADD_LIVE_WATERMARK flag is set.
            Bitmap waterMarkBitmap = BitmapFactory.decodeFile(SPUtil.getString(this, "LIVE_WATERMARK_TX_RTC_PATH"));
            // decodeFile returns null when the path is missing or cannot be decoded, so the
            // bundled ic_water_mark drawable is used instead and the watermark always has a
            // bitmap.
            if (waterMarkBitmap == null) {
                waterMarkBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_water_mark);
            }
            mBinding.ivPushWaterMark.setVisibility(View.VISIBLE);
            mBinding.ivPushWaterMark.setImageBitmap(waterMarkBitmap);
            // One bitmap feeds three places: the on-screen overlay, the PK view, and the encoded
            // big stream through setWatermark, so viewers see the same mark in the pushed video.
            mBinding.includeLive.viewPk.setWatermark(waterMarkBitmap);
            // Offsets and width are fractions of the frame: 0.1 of the width from the left, 0.16
            // of the height from the top, and a watermark 0.34 of the frame wide.
            rtcCloud.setWatermark(waterMarkBitmap,
                    TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,
                    /*设置x轴偏移*/0.1f, /*设置y轴偏移*/0.16f, /*设置水印的宽比例*/0.34f);
        }

        // The encoder is configured before startLocalPreview so that capture starts with these
        // settings.
        TRTCCloudDef.TRTCVideoEncParam videoEncParam = new TRTCCloudDef.TRTCVideoEncParam();
        //设置分辨率（默认方向）
        this.localVideoWidth = 720;
        // The 720 by 1280 pair kept in the fields is what the mix layout uses; the encoder
        // resolution is set separately by its SDK constant.
        this.localVideoHeight = 1280;
        videoEncParam.videoResolution = 112;
        //设置码率
        videoEncParam.videoBitrate = liveBitrateBean.getMax();
        // The bitrate ceiling and floor come from liveBitrateBean; buildTransConfig doubles the
        // same maximum for the two-anchor mix.
        videoEncParam.minVideoBitrate = liveBitrateBean.getMin();
        //设置分辨率模式
        videoEncParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        //设置帧率
        this.localVideoFPS = 15;
        // 15 fps is stored in localVideoFPS so the cloud mix uses the same frame rate as the local
        // encoder.
        videoEncParam.videoFps = this.localVideoFPS;
        //关闭画质分辨率自适应
        videoEncParam.enableAdjustRes = false;
        // With resolution adaptation turned off and G-sensor rotation disabled below, the pushed
        // picture stays portrait at the set size.
        rtcCloud.setVideoEncoderParam(videoEncParam);
        // 设置编码镜像
        rtcCloud.setVideoEncoderMirror(true);
        // 关闭本地重力感应功能
        rtcCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);
        // 开启本地视频采集
        rtcCloud.startLocalPreview(true, videoViewLocal);
        //切换到后置摄像头
        if (!isUseFront) rtcCloud.getDeviceManager().switchCamera(false);
    }

    /**
     * Unmutes local audio and video that onPause muted, so the room connection stays open while
     * the app is in the background and publishing resumes without re-entering.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 恢复推流和渲染
        rtcCloud.muteLocalAudio(false);
        rtcCloud.muteLocalVideo(false);
    }

    /**
     * Mutes rather than stops local audio and video, keeping the room session alive; onResume
     * reverses it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 暂停推流和渲染
        rtcCloud.muteLocalAudio(true);
        rtcCloud.muteLocalVideo(true);
    }

    /**
     * super.onDestroy runs first, then stopPushAndPreview exits the room and releases the renderer
     * surface, and only after that is the shared SDK instance destroyed, so no call is made on a
     * released instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPushAndPreview();
        // 销毁腾讯RTC
        TRTCCloud.destroySharedInstance();
    }

    /**
     * After the base class resets PK state, the activity enters the TRTC room as an anchor in the
     * live scene; room entry is reported later through onEnterRoom or onError.
     */
    @Override
    protected void resetPKState(PKStateInfo pkStateInfo) {
        super.resetPKState(pkStateInfo);

        // 以主播身份进入房间
        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
        // sdkAppId and userSig come from the room creation response; roomId uses the numeric form
        // of the room id while streamId uses its string form.
        trtcParams.sdkAppId = roomCreateBean.getSDKAppId();
        trtcParams.roomId = roomCreateBean.getRoomData().getRoomIdInt();
        trtcParams.role = TRTCCloudDef.TRTCRoleAnchor;
        trtcParams.userId = ZhAccount.getInstance().getUserId();
        trtcParams.userSig = roomCreateBean.getUserSig();
        trtcParams.streamId = roomCreateBean.getRoomData().getRoomId();
        rtcCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
    }

    /**
     * Audio capture is always stopped, but views and preview are stopped only for video rooms,
     * which were the only ones to start a preview; exitRoom then leaves the room, and the
     * FaceUnity surface is released if a renderer exists.
     */
    @Override
    protected void stopPushAndPreview() {
        // 停止推流
        rtcCloud.stopLocalAudio();
        if (roomCreateBean.getRoomData().isVideo()) {
            rtcCloud.stopAllRemoteView();
            rtcCloud.stopLocalPreview();
        }
        // 退出房间
        rtcCloud.exitRoom();
        if (mFURenderer != null) {
            mFURenderer.onSurfaceDestroyed();
        }
    }

    /**
     * Switches the SDK camera and, if a renderer exists, tells it the new facing and orientation
     * so beauty effects match the new camera.
     */
    @Override
    protected void switchCamera(boolean isFront) {
        rtcCloud.getDeviceManager().switchCamera(isFront);
        if (mFURenderer != null) {
            mFURenderer.onCameraChanged(isFront, FURenderer.getCameraOrientation(isFront));
        }
    }

    /**
     * Handles server PK life-cycle messages for video live only: an illegal transition for the
     * current pkState is logged and dropped before the base class sees it.
     */
    @Override
    protected void onServerPKLifeMsg(ServerPKAttach pkAttach) {
        if (!isVideoLive) return;
        if (!PKState.isLegalState(pkState, pkAttach.getSubType())) {
            LogUtil.w("不合法的状态！pkState = " + PKState.getStateStr(pkState));
            LogUtil.w("不合法的状态！SubType = " + pkAttach.getSubType());
            return;
        }
        // The base class handles the message before the TRTC-specific actions below.
        super.onServerPKLifeMsg(pkAttach);

        switch (pkAttach.getSubType()) {
            case "PK_CONNECT_START"://开始连接
                // The rival room id is stored first because buildTransConfig reads it for the
                // opponent's mix entry.
                rivalRoomId = pkAttach.getToRoomId();
                //隐藏水印，显示对方画面
                mBinding.ivPushWaterMark.setVisibility(View.GONE);
                setRemoteVisible(View.VISIBLE);
                //发起跨房PK
                try {
                    // The connect request is a JSON string with a numeric roomId and the
                    // opponent's userId, for example rivalRoomId "123" gives
                    // {"roomId":123,"userId":"<opponent id>"}; the result comes back in
                    // onConnectOtherRoom.
                    JSONObject JsonObject = new JSONObject();
                    JsonObject.put("roomId", Integer.parseInt(rivalRoomId));
                    JsonObject.put("userId", pkAttach.getPKOpponentInfo().getUserId());
                    String param = JsonObject.toString();
                    rtcCloud.ConnectOtherRoom(param);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 跨房PK混流布局配置
                rtcCloud.setMixTranscodingConfig(buildTransConfig(pkAttach.getPKOpponentInfo().getUserId()));
                break;
            case "PK_CONNECT_OPPONENT_TIMEOUT"://等待对方连接超时
            case "PK_CONNECT_SLEF_TIMEOUT"://自己连接超时
            case "PK_CLOSE"://PK关闭
                // Timeout and close subtypes share one path: pkState is set to 6, the cross-room
                // link is dropped, passing null removes the mix layout, and the local-only view
                // with watermark overlay is restored.
                pkState = 6;
                // 退出跨房PK
                rtcCloud.DisconnectOtherRoom();
                // 去除跨房PK混流布局配置
                rtcCloud.setMixTranscodingConfig(null);
                // 显示水印图
                mBinding.ivPushWaterMark.setVisibility(View.VISIBLE);
                setRemoteVisible(View.GONE);
                break;
        }
    }

    /**
     * Passes event messages straight to the base class with no TRTC-specific handling.
     */
    @Override
    protected void onServerPKEventMsg(ServerPKAttach pkAttach) {
        super.onServerPKEventMsg(pkAttach);
    }

    /**
     * 构建跨房PK混流布局配置
     */
    private TRTCCloudDef.TRTCTranscodingConfig buildTransConfig(String opponentAnchorId) {
        // Builds a manual cloud mix that places the two anchors side by side on one canvas, using
        // the size, bitrate and fps chosen in initVideoSetting.
        TRTCCloudDef.TRTCTranscodingConfig config = new TRTCCloudDef.TRTCTranscodingConfig();
        //TRTC服务的appid及bizid
        config.appId = roomCreateBean.getRTCAppId();
        config.bizId = roomCreateBean.getRTCBizId();
        //手动配置混流布局
        config.mode = TRTCCloudDef.TRTC_TranscodingConfigMode_Manual;
        //设置混流后整体画面宽高（左右并排）
        config.videoWidth = localVideoWidth * 2;
        // With 720 by 1280 per anchor the canvas is 1440 by 1280, and the bitrate is twice
        // liveBitrateBean's maximum because it carries two pictures.
        config.videoHeight = localVideoHeight;
        //设置码率
        config.videoBitrate = liveBitrateBean.getMax() * 2;
        config.videoFramerate = localVideoFPS;
        //构造混流主播
        TRTCCloudDef.TRTCMixUser mixUser1 = new TRTCCloudDef.TRTCMixUser();
        mixUser1.userId = ZhAccount.getInstance().getUserId();
        mixUser1.roomId = roomCreateBean.getRoomData().getRoomId();
        // The local anchor fills the left half, from x 0 to 720.
        mixUser1.x = 0;
        mixUser1.y = 0;
        mixUser1.width = this.localVideoWidth;
        mixUser1.height = this.localVideoHeight;
        mixUser1.zOrder = 1;
        //构造跨房间连麦主播
        TRTCCloudDef.TRTCMixUser mixUser2 = new TRTCCloudDef.TRTCMixUser();
        mixUser2.userId = opponentAnchorId;
        mixUser2.roomId = this.rivalRoomId;
        // The opponent starts at x equal to one frame width, 720, filling the right half; both
        // entries have the same size and zOrder 1 since they do not overlap.
        mixUser2.x = this.localVideoWidth;
        mixUser2.y = 0;
        mixUser2.width = this.localVideoWidth;
        mixUser2.height = this.localVideoHeight;
        mixUser2.zOrder = 1;
        //设置混流用户
        ArrayList<TRTCCloudDef.TRTCMixUser> mixUsers = new ArrayList<>(2);
        mixUsers.add(mixUser1);
        mixUsers.add(mixUser2);
        config.mixUsers = mixUsers;
        return config;
    }

    /**
     * Intentionally empty override: reconnection is tracked through the SDK connection callbacks
     * below.
     */
    @Override
    protected void onNetworkConnect() {

    }

    /**
     * Both report lists are returned as null, so the base class receives no report entries from
     * this activity.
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
     * Receives TRTC SDK callbacks; most only log, while room entry, cross-room connect, remote
     * video, statistics and connection loss update the UI, reports or the reconnect timer.
     */
    private class MyRTCCloudListener extends TRTCCloudListener {
        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            // A toast with the code and SDK message is shown before the switch, so every reported
            // error is visible to the anchor, even those that only log below.
            showToast("[" + errCode + "]" + errMsg);
            switch (errCode) {
                case -1301:
                    LogUtil.e("腾讯RTC - 打开摄像头失败！");
                    break;
                case -1302:
                    LogUtil.e("腾讯RTC - 打开麦克风失败！");
                    break;
                case -1303:
                    LogUtil.e("腾讯RTC - 视频帧编码失败！");
                    break;
                case -1304:
                    LogUtil.e("腾讯RTC - 音频帧编码失败！");
                    break;
                case -1305:
                    LogUtil.e("腾讯RTC - 不支持的视频分辨率！");
                    break;
                case -1306:
                    LogUtil.e("腾讯RTC - 不支持的音频采样率！");
                    break;
                case -1314:
                    LogUtil.e("腾讯RTC - 用户未授予摄像头权限！");
                    break;
                case -1315:
                    LogUtil.e("腾讯RTC - 摄像头参数设置出错！");
                    break;
                case -1316:
                    LogUtil.e("腾讯RTC - 摄像头正在被占用！");
                    break;
                case -1317:
                    LogUtil.e("腾讯RTC - 用户未授予麦克风权限！");
                    break;
                case -1318:
                    LogUtil.e("腾讯RTC - 麦克风参数设置出错！");
                    break;
                case -1319:
                    LogUtil.e("腾讯RTC - 麦克风正在被占用！");
                    break;
                case -1320:
                    LogUtil.e("腾讯RTC - 关闭麦克风失败！");
                    break;
                case -1321:
                    LogUtil.e("腾讯RTC - 打开扬声器失败！");
                    break;
                case -1322:
                    LogUtil.e("腾讯RTC - 扬声器设置参数失败！");
                    break;
                case -1323:
                    LogUtil.e("腾讯RTC -  关闭扬声器失败！");
                    break;
                case -1327:
                    LogUtil.e("腾讯RTC - 自定义采集设置的 pixel format 不支持！");
                    break;
                case -1328:
                    LogUtil.e("腾讯RTC - 自定义采集设置的 buffer type 不支持！");
                    break;
                case -1308:
                    LogUtil.e("腾讯RTC - 开始录屏失败，用户未授予权限！");
                    break;
                case -1309:
                    LogUtil.e("腾讯RTC - 录屏失败，系统版本需 Android5.0 以上系统！");
                    break;
                // Failure to enter the room is the only error that closes the activity; all other
                // codes only log.
                case -3301:
                    LogUtil.e("腾讯RTC - 进入房间失败！");
                    finish();
                    break;
                case -3308:
                    LogUtil.e("腾讯RTC - 请求进房超时，请检查网络！");
                    break;
                case -3316:
                    LogUtil.e("腾讯RTC - 进房参数为空！");
                    break;
                case -3317:
                    LogUtil.e("腾讯RTC - 进房参数 sdkAppId 错误！");
                    break;
                case -3318:
                    LogUtil.e("腾讯RTC - 进房参数 roomId 错误！");
                    break;
                case -3319:
                    LogUtil.e("腾讯RTC - 进房参数 userID 不正确！");
                    break;
                case -3320:
                    LogUtil.e("腾讯RTC - 进房参数 userSig 不正确！");
                    break;
                case -3321:
                    LogUtil.e("腾讯RTC - 旁路转推请求超时！");
                    break;
                case -3322:
                    LogUtil.e("腾讯RTC - 云端混流请求超时！");
                    break;
                case -3323:
                    LogUtil.e("腾讯RTC - 旁路转推回包异常！");
                    break;
                case -3324:
                    LogUtil.e("腾讯RTC - 云端混流回包异常！");
                    break;
                case -3325:
                    LogUtil.e("腾讯RTC - 请求退房超时！");
                    break;
                case -3326:
                    LogUtil.e("腾讯RTC - 请求连麦超时！");
                    break;
                case -3327:
                    LogUtil.e("腾讯RTC - 请求退出连麦超时！");
                    break;
                case -3328:
                    LogUtil.e("腾讯RTC - 跨房连麦参数无效！");
                    break;
                case -3330:
                    LogUtil.e("腾讯RTC - 观众角色无法跨房连麦！");
                    break;
                case -3333:
                    LogUtil.e("腾讯RTC - 开始向腾讯云的直播 CDN 推流信令超时！");
                    break;
                case -3334:
                    LogUtil.e("腾讯RTC - 开始向腾讯云的直播 CDN 推流信令异常！");
                    break;
                case -3335:
                    LogUtil.e("腾讯RTC - 停止向腾讯云的直播 CDN 推流信令超时！");
                    break;
                case -3336:
                    LogUtil.e("腾讯RTC - 停止向腾讯云的直播 CDN 推流信令异常！");
                    break;
                case -7001:
                    LogUtil.e("腾讯RTC - 录屏被系统中止！");
                    break;
                case -100013:
                    LogUtil.e("腾讯RTC - 服务不可用（欠费）！");
                    break;
                case -102015:
                    LogUtil.e("腾讯RTC - 没有权限上行辅路！");
                    break;
                case -102016:
                    LogUtil.e("腾讯RTC - 其他用户正在上行辅路！");
                    break;
                case -102031:
                    LogUtil.e("腾讯RTC - 不支持跨房间连麦！");
                    break;
                case -102032:
                    LogUtil.e("腾讯RTC - 达到跨房间连麦上限！");
                    break;
                case -102033:
                    LogUtil.e("腾讯RTC - 跨房间连麦重试次数耗尽！");
                    break;
                case -102034:
                    LogUtil.e("腾讯RTC - 跨房间连麦请求超时！");
                    break;
                case -102035:
                    LogUtil.e("腾讯RTC - 跨房间连麦请求格式错误！");
                    break;
                case -102036:
                    LogUtil.e("腾讯RTC - 跨房间连麦无签名！");
                    break;
                case -102037:
                    LogUtil.e("腾讯RTC - 跨房间连麦签名解密失败！");
                    break;
                case -102038:
                    LogUtil.e("腾讯RTC - 未找到跨房间连麦签名解密密钥！");
                    break;
                case -102039:
                    LogUtil.e("腾讯RTC - 跨房间连麦签名解析错误！");
                    break;
                case -102040:
                    LogUtil.e("腾讯RTC - 跨房间连麦签名时间戳错误！");
                    break;
                case -102041:
                    LogUtil.e("腾讯RTC - 跨房间连麦签名不匹配！");
                    break;
                case -102042:
                    LogUtil.e("腾讯RTC - 本房间无连麦！");
                    break;
                case -102043:
                    LogUtil.e("腾讯RTC - 本用户未发起连麦！");
                    break;
                case -102044:
                    LogUtil.e("腾讯RTC - 跨房间连麦失败！");
                    break;
                case -102045:
                    LogUtil.e("腾讯RTC - 取消跨房间连麦失败！");
                    break;
                case -102046:
                    LogUtil.e("腾讯RTC - 被连麦房间不存在！");
                    break;
                case -102047:
                    LogUtil.e("腾讯RTC - 被连麦房间达到连麦上限！");
                    break;
                case -102048:
                    LogUtil.e("腾讯RTC - 被连麦用户不存在！");
                    break;
                case -102049:
                    LogUtil.e("腾讯RTC - 被连麦用户已被删除！");
                    break;
                case -102050:
                    LogUtil.e("腾讯RTC - 被连麦用户达到资源上限！");
                    break;
                case -102051:
                    LogUtil.e("腾讯RTC - 连麦请求序号错乱！");
                    break;
                // Code 0 is skipped silently, though its toast has already been shown.
                case 0:
                    break;
                // Codes with no case of their own are logged with their raw code and SDK message.
                default:
                    LogUtil.e("腾讯RTC - [" + errCode + "]" + errMsg);
                    break;
            }
        }

        /**
         * Warnings only log: known codes get a fixed description and the rest their code and SDK
         * message, with no change to UI or state.
         */
        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
            switch (warningCode) {
                case 1101:
                    LogUtil.w("腾讯RTC - 网络状况不佳：上行带宽繁忙，上传数据受阻");
                    break;
                case 1102:
                    LogUtil.w("腾讯RTC - 网络连接断开，启动自动重连");
                    break;
                case 1103:
                    LogUtil.w("腾讯RTC - 硬编码启动失败，切换到软编码");
                    break;
                case 1107:
                    LogUtil.w("腾讯RTC - CPU使用率过高，无法满足软编码需求，切换到硬编码");
                    break;
                case 1108:
                    LogUtil.w("腾讯RTC - 摄像头采集帧率不足！");
                    break;
                case 1109:
                    LogUtil.w("腾讯RTC - 软编码启动失败！");
                    break;
                case 1110:
                    LogUtil.w("腾讯RTC - 降低摄像头采集分辨率，以满足帧率及性能");
                    break;
                case 1111:
                    LogUtil.w("腾讯RTC - 未检测到可用摄像头设备！");
                    break;
                case 1201:
                    LogUtil.w("腾讯RTC - 未检测到可用麦克风设备！");
                    break;
                case 1202:
                    LogUtil.w("腾讯RTC - 未检测到可用扬声器设备！");
                    break;
                case 1203:
                    LogUtil.w("腾讯RTC - 用户未授权当前应用使用麦克风！");
                    break;
                case 1204:
                    LogUtil.w("腾讯RTC - 音频采集设备不可用！");
                    break;
                case 1205:
                    LogUtil.w("腾讯RTC - 音频播放设备不可用！");
                    break;
                case 2101:
                    LogUtil.w("腾讯RTC - 当前视频帧解码失败！");
                    break;
                case 2102:
                    LogUtil.w("腾讯RTC - 当前音频帧解码失败！");
                    break;
                case 2103:
                    LogUtil.w("腾讯RTC - 网络连接断开，启动自动重连");
                    break;
                case 2104:
                    LogUtil.w("腾讯RTC - 网络来包不稳：下行带宽不足或主播端出流不均匀");
                    break;
                case 2105:
                    LogUtil.w("腾讯RTC - 当前视频播放出现卡顿");
                    break;
                case 2106:
                    LogUtil.w("腾讯RTC - 硬解码启动失败，采用软解码");
                    break;
                case 2108:
                    LogUtil.w("腾讯RTC - 硬解码当前流第一个关键帧失败，切换至软解码");
                    break;
                case 2109:
                    LogUtil.w("腾讯RTC - 软解码器启动失败");
                    break;
                case 2110:
                    LogUtil.w("腾讯RTC - 视频渲染失败！");
                    break;
                case 3001:
                    LogUtil.w("腾讯RTC - DNS 解析失败！");
                    break;
                case 3002:
                    LogUtil.w("腾讯RTC - 服务器连接失败！");
                    break;
                case 3003:
                    LogUtil.w("腾讯RTC - 与 RTMP 服务器握手失败！");
                    break;
                case 3004:
                    LogUtil.w("腾讯RTC - 服务器主动断开！");
                    break;
                case 3005:
                    LogUtil.w("腾讯RTC - RTMP 读/写失败，即将断开连接");
                    break;
                case 3008:
                    LogUtil.w("腾讯RTC - 超过30秒没有数据发送，主动断开RTMP连接");
                    break;
                case 4000:
                    LogUtil.w("腾讯RTC - 已处于采集状态，忽略启动采集指令");
                    break;
                case 5101:
                    LogUtil.w("腾讯RTC - 网络连接断开！");
                    break;
                case 5102:
                    LogUtil.w("腾讯RTC - 网络连接断开，启动自动重连");
                    break;
                case 5103:
                    LogUtil.w("腾讯RTC - 网络状况不佳：上行带宽繁忙，上传数据受阻");
                    break;
                case 6001:
                    LogUtil.w("腾讯RTC - 当前是观众角色，忽略上行音视频数据");
                    break;
                case 7001:
                    LogUtil.w("腾讯RTC - 音频录制写入文件失败！");
                    break;
                default:
                    LogUtil.w("腾讯RTC - [" + warningCode + "]" + warningMsg);
                    break;
            }
        }

        /**
         * Only a positive elapsed time counts as success; any other value leaves the loading view
         * showing.
         */
        @Override
        public void onEnterRoom(long elapsed) {
            if (elapsed > 0) {
                LogUtil.i("腾讯RTC - 进入房间成功，用时" + elapsed + "毫秒");
                // The loading overlay is hidden through runOnUiThread because this callback
                // touches a view.
                runOnUiThread(() -> mBinding.includeRoomLoading.getRoot().setVisibility(View.GONE));//隐藏直播间加载
            }
        }

        /**
         * Only logs the reason: 0 for the app's own exitRoom call, 1 for being removed by the
         * server, 2 for a dissolved room; other values are not logged.
         */
        @Override
        public void onExitRoom(int reason) {
            switch (reason) {
                case 0:
                    LogUtil.i("腾讯RTC - 主动调用exitRoom()退出房间");
                    break;
                case 1:
                    LogUtil.i("腾讯RTC - 被服务器踢出房间");
                    break;
                case 2:
                    LogUtil.i("腾讯RTC - 当前房间被解散");
                    break;
            }
        }

        @Override
        public void onSwitchRole(int errCode, String errMsg) {
            if (errCode == 0) {
                LogUtil.i("腾讯RTC - 切换角色成功");
            }
        }

        /**
         * Success is logged only when errCode is 0, but reportPublishSuccess runs for every
         * result.
         */
        @Override
        public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
            if (errCode == 0) {
                LogUtil.i("腾讯RTC - 请求与" + userId + "跨房PK成功");
            }
            reportPublishSuccess();
        }

        @Override
        public void onDisConnectOtherRoom(int errCode, String errMsg) {
            if (errCode == 0) {
                LogUtil.i("腾讯RTC - 结束跨房PK成功");
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            LogUtil.i("腾讯RTC - 远端主播" + userId + "进入房间");
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            switch (reason) {
                case 0:
                    LogUtil.i("腾讯RTC - 主播" + userId + "退出房间");
                    break;
                case 1:
                    LogUtil.i("腾讯RTC - 主播" + userId + "由于超时已退出房间");
                    break;
                case 2:
                    LogUtil.i("腾讯RTC - 主播" + userId + "被踢出房间");
                    break;
            }
        }

        /**
         * When pkState is a PK state, or equals 2, the remote anchor is rendered into
         * videoViewRemote, which PK_CONNECT_START made visible.
         */
        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            LogUtil.i("腾讯RTC - 远端用户" + userId + "主路画面" + (available ? "可见" : "不可见"));
            // PK相关状态下渲染远端主播画面
            if (PKState.isPKing(pkState) || pkState == 2) {
                rtcCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, videoViewRemote);
            }
            // RTC success is reported only when a remote main stream becomes available.
            if (available) {
                reportRTCSuccess();
            }
        }

        @Override
        public void onUserSubStreamAvailable(String userId, boolean available) {
            LogUtil.i("腾讯RTC - 远端用户" + userId + "辅路画面" + (available ? "可见" : "不可见"));
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            LogUtil.i("腾讯RTC - 远端用户" + userId + "音频" + (available ? "可见" : "不可见"));
        }

        /**
         * A null userId marks the local preview's first frame; any other id is a remote user's.
         */
        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            if (userId == null) {
                LogUtil.i("腾讯RTC - 开始渲染本地首帧" + width + "x" + height + "画面");
            } else {
                LogUtil.i("腾讯RTC - 开始渲染远端用户" + userId + "首帧" + width + "x" + height + "画面");
            }
        }

        @Override
        public void onFirstAudioFrame(String userId) {
            LogUtil.i("腾讯RTC - 开始播放远端用户" + userId + "首帧音频");
        }

        @Override
        public void onSendFirstLocalVideoFrame(int streamType) {
            LogUtil.i("腾讯RTC - 首帧本地视频数据已发送");
        }

        @Override
        public void onSendFirstLocalAudioFrame() {
            LogUtil.i("腾讯RTC - 首帧本地音频数据已发送");
        }

        /**
         * Of the local statistics, only the big stream's video bitrate is shown, posted through
         * postHandler to update the top bar.
         */
        @Override
        public void onStatistics(TRTCStatistics statis) {
            if (statis.localArray != null) {
                for (TRTCStatistics.TRTCLocalStatistics localStats : statis.localArray) {
                    if (localStats.streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG) {
                        postHandler.post(() -> mBinding.includeLive.viewTopView.refreshBitrate(localStats.videoBitrate));
                    }
                }
            }
        }

        @Override
        public void onConnectionLost() {
            LogUtil.w("腾讯RTC - 与服务器的连接断开");
            // Any pending message 11 is removed before posting a new one, so only one timer exists
            // and it restarts each time; 1000 * 60 * 2 is 120000 ms, two minutes after the latest
            // loss or retry.
            handler.removeMessages(11);
            handler.sendEmptyMessageDelayed(11, 1000 * 60 * 2);
        }

        @Override
        public void onTryToReconnect() {
            LogUtil.d("腾讯RTC - 尝试重新连接到服务器");
            handler.removeMessages(11);
            handler.sendEmptyMessageDelayed(11, 1000 * 60 * 2);
        }

        /**
         * Removing message 11 cancels the two-minute timer started by onConnectionLost or
         * onTryToReconnect.
         */
        @Override
        public void onConnectionRecovery() {
            LogUtil.d("腾讯RTC - 与服务器的连接恢复");
            handler.removeMessages(11);//删除重连消息
        }

        @Override
        public void onCameraDidReady() {
            LogUtil.i("腾讯RTC - 摄像头准备就绪");
        }

        @Override
        public void onMicDidReady() {
            LogUtil.i("腾讯RTC - 麦克风准备就绪");
        }

        /**
         * Any route other than the speaker is logged as the earpiece.
         */
        @Override
        public void onAudioRouteChanged(int newRoute, int oldRoute) {
            LogUtil.i("腾讯RTC - 音频路由由 " + (oldRoute != TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER ? "听筒" : "扬声器") + " 变更至 " + (newRoute == TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER ? "扬声器" : "听筒"));
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {
        }

        @Override
        public void onRecvCustomCmdMsg(String userId, int cmdId, int seq, byte[] message) {
            LogUtil.i("腾讯RTC - 收到自定义消息回调");
        }

        /**
         * Logs only a successful mix change; failures for the config from buildTransConfig or the
         * null reset are not handled here.
         */
        @Override
        public void onSetMixTranscodingConfig(int errCode, String errMsg) {
            if (errCode == 0) {
                LogUtil.i("腾讯RTC - 云端混流成功");
            }
        }
    }

    /**
     * Texture hook set up in initViews with a 2D texture format; the SDK hands each camera frame
     * to FaceUnity and uses the texture it returns.
     */
    private class MyVideoFrameListener implements TRTCCloudListener.TRTCVideoFrameListener {
        @Override
        public void onGLContextCreated() {
            if (mFURenderer != null) {
                mFURenderer.onSurfaceCreated();
                // The renderer's GL resources are created on the SDK's GL context when that
                // context exists, not in initVideoSetting.
                mFURenderer.setUseTexAsync(true);
            }
        }

        /**
         * Returns 0 every time; when no renderer exists dstFrame is left as the SDK passed it.
         */
        @Override
        public int onProcessVideoFrame(TRTCCloudDef.TRTCVideoFrame srcFrame, TRTCCloudDef.TRTCVideoFrame dstFrame) {
            if (mFURenderer != null) {
                // onDrawFrameSingleInput takes the source texture and frame size and returns the
                // id of the beautified texture, which becomes the output frame's texture.
                dstFrame.texture.textureId = mFURenderer.onDrawFrameSingleInput(
                        srcFrame.texture.textureId, srcFrame.width, srcFrame.height);
            }
            return 0;
        }

        /**
         * Releases the renderer's GL resources with the SDK's context; stopPushAndPreview makes
         * the same call when the room is exited.
         */
        @Override
        public void onGLContextDestory() {
            if (mFURenderer != null) {
                mFURenderer.onSurfaceDestroyed();
            }
        }
    }
}
