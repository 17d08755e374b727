// Stand-in for the Alibaba Cloud RTC SDK engine: no camera or RTC cloud here, joins/leaves/publishes are reported as the service does, with no media.
package com.alivc.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import org.webrtc.ali.ContextUtils;
import org.webrtc.sdk.SophonSurfaceView;

public class AliRtcEngine {
    private static AliRtcEngine instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private AliRtcEngineEventListener listener;
    private AliRtcEngineNotify notify;
    private AliRtcVideoEncoderConfiguration encoderConfig;
    private AliRtcTextureObserver textureObserver;
    private String channel;
    private boolean audioOnly, localVideo = true, micMuted, speakerphone, frontCamera = true, previewing;
    private boolean publishAudio = true, publishVideo = true, subscribeAudio = true, subscribeVideo = true, remoteRenderingMuted;

    private AliRtcEngine(Context context) {
        this.context = context.getApplicationContext();
        ContextUtils.initialize(this.context);
    }

    public static AliRtcEngine getInstance(Context context) {
        if (instance == null) instance = new AliRtcEngine(context);
        return instance;
    }

    public static AliRtcEngine getInstance(Context context, String extras) {
        return getInstance(context);
    }

    /**
     * The log level is ignored here.
     */
    public static void setLogLevel(AliRtcLogLevel level) {
    }

    public AliRtcEngine createChannel(String extras) {
        return new AliRtcEngine(context);
    }

    public SurfaceView createRenderSurfaceView(Context context) {
        return new SophonSurfaceView(context);
    }

    public void setRtcEngineEventListener(AliRtcEngineEventListener listener) {
        this.listener = listener;
    }

    public void setRtcEngineNotify(AliRtcEngineNotify notify) {
        this.notify = notify;
    }

    /**
     * Unlike the SDK, no server is contacted: success is posted to the main thread at once, then
     * first-packet notices follow only for the tracks the publish, mute and video flags allow, and
     * no media ever flows.
     */
    public int joinChannel(AliRtcAuthInfo authInfo, String userName) {
        if (channel != null) return -1;
        channel = authInfo.channelId;
        long start = SystemClock.elapsedRealtime();
        main.post(() -> {
            if (listener != null) listener.onJoinChannelResult(0, authInfo.channelId, authInfo.userId, elapsed(start));
            if (notify == null) return;
            if (publishAudio && !micMuted) notify.onFirstAudioPacketSent(authInfo.userId, elapsed(start));
            if (publishVideo && sendsVideo()) notify.onFirstVideoPacketSent(authInfo.userId, AliRtcVideoTrack.AliRtcVideoTrackCamera, elapsed(start));
        });
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) return -1;
        channel = null;
        main.post(() -> {
            if (listener != null) listener.onLeaveChannelResult(0, new AliRtcStats());
        });
        return 0;
    }

    /**
     * No camera is opened, unlike the SDK; only the first-local-frame notice is posted, sized from
     * the encoder configuration or 720x1280 when none was set.
     */
    public int startPreview() {
        previewing = true;
        long start = SystemClock.elapsedRealtime();
        if (sendsVideo()) main.post(() -> {
            AliRtcVideoDimensions d = encoderConfig != null && encoderConfig.dimensions != null ? encoderConfig.dimensions : new AliRtcVideoDimensions(720, 1280);
            if (notify != null) notify.onFirstLocalVideoFrameDrawn(d.width, d.height, elapsed(start));
        });
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        return 0;
    }

    public int startPublishLiveStream(String url, AliRtcLiveTranscodingParam param) {
        return publishLiveStream(url, AliRtcTrascodingPublishTaskStatus.AliRtcTrascodingPublishTaskStatusStart);
    }

    public int updatePublishLiveStream(String url, AliRtcLiveTranscodingParam param) {
        return publishLiveStream(url, AliRtcTrascodingPublishTaskStatus.AliRtcTrascodingPublishTaskStatusUpdate);
    }

    /**
     * Nothing is pushed to the URL and the transcoding parameters are ignored; a running,
     * error-free state is always reported, where the SDK reports the real outcome of the push.
     */
    private int publishLiveStream(String url, AliRtcTrascodingPublishTaskStatus status) {
        main.post(() -> {
            if (listener == null) return;
            listener.onPublishTaskStateChanged(url, status);
            listener.onPublishLiveStreamStateChanged(url, AliRtcLiveTranscodingState.AliRtcLiveTranscodingState_RUNNING,
                    AliEngineLiveTranscodingErrorCode.AliEngineLiveTranscodingErrorPublishOk);
        });
        return 0;
    }

    public void destroyChannel() {
        main.removeCallbacksAndMessages(null);
        listener = null;
        notify = null;
        channel = null;
    }

    public void destroy() {
        destroyChannel();
        if (instance == this) instance = null;
    }

    /**
     * The observer is stored but never called, as this stub produces no camera textures.
     */
    public int registerLocalVideoTextureObserver(AliRtcTextureObserver observer) {
        textureObserver = observer;
        return 0;
    }

    public int setCameraCapturerConfiguration(AliEngineCameraCapturerConfiguration config) {
        frontCamera = config.cameraDirection != AliRtcCameraDirection.CAMERA_REAR;
        return 0;
    }

    public int setVideoEncoderConfiguration(AliRtcVideoEncoderConfiguration config) {
        encoderConfig = config;
        return 0;
    }

    /**
     * No watermark is drawn, whereas the SDK overlays the image on the given track.
     */
    public int addVideoWatermark(AliRtcVideoTrack track, String path, AliRtcWatermarkConfig config) {
        return 0;
    }

    /**
     * The canvas is ignored, so nothing renders into its view, unlike the SDK, which draws the
     * stream there.
     */
    public int setLocalViewConfig(AliRtcVideoCanvas canvas, AliRtcVideoTrack track) {
        return 0;
    }

    public int setRemoteViewConfig(AliRtcVideoCanvas canvas, String uid, AliRtcVideoTrack track) {
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public int enableSpeakerphone(boolean enable) {
        speakerphone = enable;
        return 0;
    }

    public int setAudioOnlyMode(boolean audioOnly) {
        this.audioOnly = audioOnly;
        return 0;
    }

    public int setAudioProfile(AliRtcAudioProfile profile, AliRtcAudioScenario scenario) {
        return 0;
    }

    public int enableLocalVideo(boolean enable) {
        localVideo = enable;
        return 0;
    }

    public int muteLocalMic(boolean mute, AliRtcMuteLocalAudioMode mode) {
        micMuted = mute;
        return 0;
    }

    public int publishLocalAudioStream(boolean enable) {
        publishAudio = enable;
        return 0;
    }

    public int publishLocalVideoStream(boolean enable) {
        publishVideo = enable;
        return 0;
    }

    public int subscribeAllRemoteAudioStreams(boolean sub) {
        subscribeAudio = sub;
        return 0;
    }

    public int subscribeAllRemoteVideoStreams(boolean sub) {
        subscribeVideo = sub;
        return 0;
    }

    public int muteAllRemoteVideoRendering(boolean mute) {
        remoteRenderingMuted = mute;
        return 0;
    }

    private boolean sendsVideo() {
        return !audioOnly && localVideo;
    }

    private static int elapsed(long start) {
        return (int) Math.max(1, SystemClock.elapsedRealtime() - start);
    }

    public static class AliRtcVideoCanvas {
        public SurfaceView view;
        public AliRtcRenderMode renderMode;
    }

    public static class AliEngineCameraCapturerConfiguration {
        public AliRtcCameraDirection cameraDirection = AliRtcCameraDirection.CAMERA_FRONT;
    }

    public static class AliRtcVideoEncoderConfiguration {
        public AliRtcVideoDimensions dimensions;
        public int frameRate;
        public int bitrate;
    }

    public static class AliRtcVideoDimensions {
        public int width;
        public int height;

        public AliRtcVideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static class AliRtcRectPosition {
        public float x, y, width, height;
    }

    public static class AliRtcWatermarkConfig {
        public AliRtcRectPosition positionInPortraitMode;
    }

    public interface AliRtcTextureObserver {
        void onTextureCreate(long context);

        int onTextureUpdate(int textureId, int width, int height, AliRtcVideoSample videoSample);

        void onTextureDestroy();
    }

    public static class AliRtcVideoSample {
    }

    public static class AliRtcStats {
    }

    public static class AliRtcLocalAudioStats {
    }

    public static class AliRtcLocalVideoStats {
    }

    public static class AliRtcRemoteAudioStats {
    }

    public static class AliRtcRemoteVideoStats {
    }

    public enum AliRtcLogLevel { AliRtcLogLevelNone }

    public enum AliRtcRenderMode { AliRtcRenderModeFill }

    public enum AliRtcCameraDirection { CAMERA_REAR, CAMERA_FRONT }

    public enum AliRtcAudioProfile { AliRtcEngineHighQualityMode }

    public enum AliRtcAudioScenario { AliRtcSceneMediaMode }

    public enum AliRtcMuteLocalAudioMode { AliRtcMuteAudioModeDefault }

    public enum AliRtcVideoTrack { AliRtcVideoTrackNo, AliRtcVideoTrackCamera, AliRtcVideoTrackScreen, AliRtcVideoTrackBoth }

    public enum AliRtcAudioTrack { AliRtcAudioTrackNo, AliRtcAudioTrackMic }

    public enum AliRtcVideoState {}

    public enum AliRtcVideoReason {}

    public enum AliRtcUserOfflineReason { AliRtcUserOfflineQuit, AliRtcUserOfflineDropped, AliRtcUserOfflineBecomeAudience }

    public enum AliRtcAudioPlayingStateCode {}

    public enum AliRtcAudioPlayingErrorCode {}

    public enum AliRtcAudioRouteType {
        AliRtcAudioRouteType_Default, AliRtcAudioRouteType_Earpiece, AliRtcAudioRouteType_Headset, AliRtcAudioRouteType_BlueTooth,
        AliRtcAudioRouteType_HeadsetNoMic, AliRtcAudioRouteType_Speakerphone, AliRtcAudioRouteType_LoudSpeaker
    }

    public enum AliRtcPublishState { AliRtcStatsPublishIdle, AliRtcStatsNoPublish, AliRtcStatsPublishing, AliRtcStatsPublished }

    public enum AliRtcSubscribeState { AliRtcStatsSubscribeIdle, AliRtcStatsNoSubscribe, AliRtcStatsSubscribing, AliRtcStatsSubscribed }

    public enum AliRtcVideoStreamType { AliRtcVideoStreamTypeNone, AliRtcVideoStreamTypeHigh, AliRtcVideoStreamTypeLow }

    public enum AliRtcNetworkQuality {
        AliRtcNetworkExcellent, AliRtcNetworkGood, AliRtcNetworkPoor, AliRtcNetworkBad, AliRtcNetworkVeryBad, AliRtcNetworkDisconnected
    }

    public enum AliRtcConnectionStatus {
        AliRtcConnectionStatusInit, AliRtcConnectionStatusConnecting, AliRtcConnectionStatusReconnecting,
        AliRtcConnectionStatusConnected, AliRtcConnectionStatusDisconnected, AliRtcConnectionStatusFailed
    }

    public enum AliRtcConnectionStatusChangeReason {
        AliRtcConnectionChangedDummyReason, AliRtcConnectionMediaPathChanged, AliRtcConnectionSignalingHeartbeatTimeout,
        AliRtcConnectionSignalingHeartbeatAlive, AliRtcConnectionSignalingHttpDnsResolved, AliRtcConnectionSignalingHttpDnsFailure,
        AliRtcConnectionSignalingGslbFailure, AliRtcConnectionSignalingGslbSucccess, AliRtcConnectionSignalingJoinRoomFailure,
        AliRtcConnectionSignalingJoinRoomSuccess, AliRtcConnectionSignalingLeaveRoom, AliRtcConnectionSignalingConnecting
    }

    public enum AliRTCSdkClientRole { AliRTCSdkInteractive, AliRTCSdkLive }

    public enum AliRtcLiveTranscodingState {
        AliRtcLiveTranscodingState_IDLE, AliRtcLiveTranscodingState_CONNNECT, AliRtcLiveTranscodingState_RUNNING,
        AliRtcLiveTranscodingState_RECOVERING, AliRtcLiveTranscodingState_FAILURE, AliRtcLiveTranscodingState_END
    }

    public enum AliEngineLiveTranscodingErrorCode { AliEngineLiveTranscodingErrorPublishOk, AliEngineLiveTranscodingErrorStreamNotFound }

    public enum AliRtcTrascodingPublishTaskStatus {
        AliRtcTrascodingPublishTaskStatusStart, AliRtcTrascodingPublishTaskStatusUpdate, AliRtcTrascodingPublishTaskStatusStop
    }

    public enum AliRtcLiveTranscodingSourceType { AliRtcLiveTranscodingCamera }

    public enum AliRtcLiveTranscodingStreamType { AliRtcLiveTranscodingOrigin }

    public enum AliRtcLiveTranscodingTaskProfile { AliRtcLiveTranscoding_Profile_2IN_1080P }

    public enum AliRtcLiveTranscodingCropMode { AliRtcLiveTranscodingFill }

    public enum AliRtcLiveTranscodingMixMode { AliRtcLiveTranscodingMIX }
}
