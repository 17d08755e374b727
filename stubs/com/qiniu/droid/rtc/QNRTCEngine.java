// Stand-in for the Qiniu RTC SDK engine: no camera or RTC cloud here, capture/room/publish/merge are reported as the service does, with no media.
package com.qiniu.droid.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.droid.rtc.model.QNMergeJob;
import com.qiniu.droid.rtc.model.QNMergeTrackOption;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class QNRTCEngine {
    private final Handler main = new Handler(Looper.getMainLooper());
    private QNRTCEngineEventListener listener;
    private QNCaptureVideoCallback captureCallback;
    private QNRoomState roomState = QNRoomState.IDLE;
    private boolean capturing, frontCamera, autoSubscribe, remoteAudioMuted;
    private int statisticsIntervalMs;
    private QNSurfaceView previewWindow;

    private QNRTCEngine(QNRTCSetting setting) {
        frontCamera = setting.cameraId == QNRTCSetting.CAMERA_FACING_ID.FRONT;
    }

    public static QNRTCEngine createEngine(Context context, QNRTCSetting setting) {
        return new QNRTCEngine(setting);
    }

    public void setEventListener(QNRTCEngineEventListener listener) {
        this.listener = listener;
    }

    public void setCaptureVideoCallBack(QNCaptureVideoCallback callback) {
        captureCallback = callback;
    }

    public void setCapturePreviewWindow(QNSurfaceView view) {
        previewWindow = view;
    }

    /**
     * Does nothing in this stub; the SDK renders the track into the view.
     */
    public void setRenderWindow(QNTrackInfo trackInfo, QNSurfaceView view) {
    }

    public void setAutoSubscribe(boolean autoSubscribe) {
        this.autoSubscribe = autoSubscribe;
    }

    public void enableStatistics(int intervalMs) {
        statisticsIntervalMs = intervalMs;
    }

    public void startCapture() {
        if (capturing) return;
        capturing = true;
        main.post(() -> {
            if (capturing && captureCallback != null) captureCallback.onCaptureStarted();
        });
    }

    public void stopCapture() {
        if (!capturing) return;
        capturing = false;
        if (captureCallback != null) captureCallback.onCaptureStopped();
    }

    public QNRoomState getRoomState() {
        return roomState;
    }

    /**
     * The token is ignored here and the room reports CONNECTING then CONNECTED at once, where the
     * SDK checks the token with its server and can fail.
     */
    public void joinRoom(String roomToken) {
        if (roomState != QNRoomState.IDLE) return;
        setRoomState(QNRoomState.CONNECTING);
        setRoomState(QNRoomState.CONNECTED);
    }

    public void publish() {
        if (roomState != QNRoomState.CONNECTED && roomState != QNRoomState.RECONNECTED) return;
        List<QNTrackInfo> tracks = new ArrayList<>(2);
        tracks.add(new QNTrackInfo(UUID.randomUUID().toString(), false));
        if (capturing) tracks.add(new QNTrackInfo(UUID.randomUUID().toString(), true));
        post(() -> listener.onLocalPublished(tracks));
    }

    public void leaveRoom() {
        if (roomState == QNRoomState.IDLE) return;
        roomState = QNRoomState.IDLE;
        post(() -> listener.onRoomLeft());
    }

    /**
     * Always reports success here; the SDK creates the job on its merge service.
     */
    public void createMergeJob(QNMergeJob job) {
        String id = job.getMergeJobId();
        post(() -> listener.onCreateMergeJobSuccess(id));
    }

    /**
     * Empty in this stub; the SDK sends these layouts to its merge service.
     */
    public void setMergeStreamLayouts(List<QNMergeTrackOption> options, String mergeJobId) {
    }

    public void removeMergeStreamLayouts(List<QNMergeTrackOption> options, String mergeJobId) {
    }

    public void stopMergeStream(String mergeJobId) {
    }

    public void muteRemoteAudio(boolean mute) {
        remoteAudioMuted = mute;
    }

    public void switchCamera(QNCameraSwitchResultCallback callback) {
        frontCamera = !frontCamera;
        boolean front = frontCamera;
        main.post(() -> callback.onCameraSwitchDone(front));
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        capturing = false;
        roomState = QNRoomState.IDLE;
        listener = null;
        captureCallback = null;
    }

    private void setRoomState(QNRoomState state) {
        roomState = state;
        post(() -> listener.onRoomStateChanged(state));
    }

    private void post(Runnable r) {
        main.post(() -> {
            if (listener != null) r.run();
        });
    }
}
