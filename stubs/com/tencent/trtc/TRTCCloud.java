// Stand-in for the Tencent TRTC SDK (its LiteAV native libraries load on no JVM): room, preview and cross-room calls are reported as the service does, with no media.
package com.tencent.trtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.json.JSONException;
import org.json.JSONObject;

public class TRTCCloud {
    /** Cross-room link parameters that do not parse ("invalid parameters" in the SDK's error list). */
    private static final int ERR_ROOM_REQUEST_CONN_INVALID_PARAMS = -3328;
    private static TRTCCloud instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private TRTCCloudListener listener;
    private TRTCCloudListener.TRTCVideoFrameListener frameListener;
    private TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
    private boolean inRoom, audioStarted, previewing, audioMuted, videoMuted, encoderMirror;
    private int audioRoute = TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance == null) return;
        instance.main.removeCallbacksAndMessages(null);
        instance.listener = null;
        instance = null;
    }

    public static void setLogLevel(int level) {
    }

    public static void setConsoleEnabled(boolean enabled) {
    }

    public static void setLogCompressEnabled(boolean enabled) {
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /**
     * The params and scene are ignored, so onEnterRoom always reports success with the elapsed
     * milliseconds (at least 1). The real SDK can report a negative error code instead.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        inRoom = true;
        long start = SystemClock.elapsedRealtime();
        post(() -> {
            listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
            if (audioStarted) listener.onSendFirstLocalAudioFrame();
            if (previewing) listener.onSendFirstLocalVideoFrame(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        });
    }

    public void exitRoom() {
        if (!inRoom) return;
        inRoom = false;
        post(() -> listener.onExitRoom(0));
    }

    /** param is JSON {"roomId": ..., "userId": ...} naming the other room's anchor. */
    public void ConnectOtherRoom(String param) {
        try {
            String userId = new JSONObject(param).getString("userId");
            // Any JSON that has a userId is reported as linked, and no other room is contacted,
            // unlike the real SDK.
            post(() -> listener.onConnectOtherRoom(userId, 0, ""));
        } catch (JSONException | NullPointerException e) {
            post(() -> listener.onConnectOtherRoom("", ERR_ROOM_REQUEST_CONN_INVALID_PARAMS, "invalid params"));
        }
    }

    public void DisconnectOtherRoom() {
        post(() -> listener.onDisConnectOtherRoom(0, ""));
    }

    public void setMixTranscodingConfig(TRTCCloudDef.TRTCTranscodingConfig config) {
        post(() -> listener.onSetMixTranscodingConfig(0, ""));
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        previewing = true;
        deviceManager.switchCamera(frontCamera);
        boolean portrait = encParam.videoResolutionMode == TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        post(() -> {
            listener.onCameraDidReady();
            // The view is ignored. The reported size depends only on the resolution mode (720x1280
            // in portrait, else 1280x720), not on a real camera.
            listener.onFirstVideoFrame(null, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, portrait ? 720 : 1280, portrait ? 1280 : 720);
            if (inRoom) listener.onSendFirstLocalVideoFrame(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        });
    }

    public void stopLocalPreview() {
        previewing = false;
    }

    public void startLocalAudio(int quality) {
        audioStarted = true;
        post(() -> {
            listener.onMicDidReady();
            if (inRoom) listener.onSendFirstLocalAudioFrame();
        });
    }

    public void stopLocalAudio() {
        audioStarted = false;
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
    }

    public void stopAllRemoteView() {
    }

    public void muteLocalAudio(boolean mute) {
        audioMuted = mute;
    }

    public void muteLocalVideo(boolean mute) {
        videoMuted = mute;
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    public void setAudioRoute(int route) {
        audioRoute = route;
    }

    public void setLocalViewFillMode(int mode) {
    }

    /**
     * The hook is stored but never called, whereas the real SDK calls onProcessVideoFrame for each
     * local frame.
     */
    public int setLocalVideoProcessListener(int pixelFormat, int bufferType, TRTCCloudListener.TRTCVideoFrameListener listener) {
        frameListener = listener;
        return 0;
    }

    public void setWatermark(Bitmap image, int streamType, float x, float y, float width) {
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        encParam = param;
    }

    public void setVideoEncoderMirror(boolean mirror) {
        encoderMirror = mirror;
    }

    public void setGSensorMode(int mode) {
    }

    private void post(Runnable r) {
        main.post(() -> {
            if (listener != null) r.run();
        });
    }
}
