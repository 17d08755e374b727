// Stand-in for the Alibaba Cloud live pusher SDK: no camera or RTMP here, states and listener reports as the SDK gives them.
package com.alivc.live.pusher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.alivc.component.custom.AlivcLivePushCustomFilter;

/**
 * Simulates the pusher's state machine with no camera, encoder or network: init gives INIT,
 * startPreview gives PREVIEWED, startPush gives PUSHED and pause gives PAUSED, while calls made in
 * the wrong state throw or return. Info callbacks are posted to the main looper and dropped once
 * destroy clears the listener. Error and network listeners are stored but never called, and mute,
 * custom filter and log level have no effect.
 */
public class AlivcLivePusher {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AlivcLivePushStats status = AlivcLivePushStats.IDLE;
    private AlivcLivePushStats beforePause;
    private AlivcLivePushConfig config;
    private AlivcLivePushInfoListener infoListener;
    private AlivcLivePushErrorListener errorListener;
    private AlivcLivePushNetworkListener networkListener;
    private AlivcLivePushCustomFilter customFilter;
    private boolean pushing;
    private boolean mute;

    public void init(Context context, AlivcLivePushConfig config) {
        if (config == null) throw new IllegalArgumentException("config is null");
        this.config = config;
        status = AlivcLivePushStats.INIT;
    }

    public AlivcLivePushStats getCurrentStatus() {
        return status;
    }

    public boolean isPushing() {
        return pushing;
    }

    public void startPreview(SurfaceView surfaceView) {
        if (status != AlivcLivePushStats.INIT) throw new IllegalStateException("startPreview in " + status);
        status = AlivcLivePushStats.PREVIEWED;
        post(() -> infoListener.onPreviewStarted(this));
        if (!config.audioOnly) post(() -> infoListener.onFirstFramePreviewed(this));
    }

    public void stopPreview() {
        if (status == AlivcLivePushStats.IDLE || status == AlivcLivePushStats.INIT) return;
        if (pushing) stopPush();
        status = AlivcLivePushStats.INIT;
        post(() -> infoListener.onPreviewStoped(this));
    }

    public void startPush(String url) {
        if (status != AlivcLivePushStats.PREVIEWED) throw new IllegalStateException("startPush in " + status);
        pushing = true;
        status = AlivcLivePushStats.PUSHED;
        post(() -> infoListener.onPushStarted(this));
        post(() -> infoListener.onFirstAVFramePushed(this));
    }

    public void stopPush() {
        if (!pushing) return;
        pushing = false;
        status = AlivcLivePushStats.PREVIEWED;
        post(() -> infoListener.onPushStoped(this));
    }

    public void restartPush() {
        if (!pushing) throw new IllegalStateException("restartPush in " + status);
        status = AlivcLivePushStats.PUSHED;
        post(() -> infoListener.onPushRestarted(this));
    }

    public void pause() {
        if (status != AlivcLivePushStats.PREVIEWED && status != AlivcLivePushStats.PUSHED) return;
        beforePause = status;
        status = AlivcLivePushStats.PAUSED;
        post(() -> infoListener.onPushPauesed(this));
    }

    public void resume() {
        if (status != AlivcLivePushStats.PAUSED && status != AlivcLivePushStats.ERROR) return;
        status = pushing ? AlivcLivePushStats.PUSHED : beforePause != null ? beforePause : AlivcLivePushStats.PREVIEWED;
        post(() -> infoListener.onPushResumed(this));
    }

    public void resumeAsync() {
        resume();
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        pushing = false;
        status = AlivcLivePushStats.IDLE;
        infoListener = null;
        errorListener = null;
        networkListener = null;
        customFilter = null;
    }

    public void switchCamera() {
        config.cameraType = config.cameraType == AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT
                ? AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK : AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setCustomFilter(AlivcLivePushCustomFilter filter) {
        customFilter = filter;
    }

    public void setLogLevel(AlivcLivePushLogLevel level) {
    }

    public void setLivePushInfoListener(AlivcLivePushInfoListener listener) {
        infoListener = listener;
    }

    public void setLivePushErrorListener(AlivcLivePushErrorListener listener) {
        errorListener = listener;
    }

    public void setLivePushNetworkListener(AlivcLivePushNetworkListener listener) {
        networkListener = listener;
    }

    private void post(Runnable r) {
        main.post(() -> {
            if (infoListener != null) r.run();
        });
    }
}
