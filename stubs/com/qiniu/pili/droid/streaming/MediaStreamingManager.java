// Stand-in for the Qiniu PLDroidMediaStreaming SDK: no camera, encoder or RTMP here; states are reported as the SDK does, with no media.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * resume, startStreaming, stopStreaming and switchCamera change the ready, streaming and facing
 * state and post the matching states to the listener on the main thread; pause and destroy undo
 * them in turn.
 */
public class MediaStreamingManager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final GLSurfaceView view;
    private StreamingProfile profile;
    private CameraStreamingSetting.CAMERA_FACING_ID facing;
    private CameraStreamingSetting.FaceBeautySetting faceBeautySetting;
    private StreamingStateChangedListener stateListener;
    private StreamStatusCallback statusCallback;
    private StreamingSessionListener sessionListener;
    private StreamingPreviewCallback previewCallback;
    private SurfaceTextureCallback textureCallback;
    private volatile boolean prepared, ready, streaming, destroyed, cameraOpen;

    public MediaStreamingManager(Context context) {
        view = null;
    }

    public MediaStreamingManager(Context context, GLSurfaceView view, AVCodecType codecType) {
        this.view = codecType == AVCodecType.SW_AUDIO_CODEC ? null : view;
    }

    public boolean prepare(CameraStreamingSetting setting, StreamingProfile profile) {
        return prepare(setting, null, null, profile);
    }

    public boolean prepare(CameraStreamingSetting setting, MicrophoneStreamingSetting mic, WatermarkSetting watermark, StreamingProfile profile) {
        this.profile = profile;
        prepared = true;
        if (view == null || setting == null) return true;
        facing = setting.facingId;
        faceBeautySetting = setting.faceBeautySetting;
        // Like the SDK, camera frames are drawn into the view; only where the device has that camera.
        if (!cameraOpen && CameraStreamingSetting.hasCameraFacing(facing)) {
            cameraOpen = true;
            view.setEGLContextClientVersion(2);
            view.setRenderer(new GLSurfaceView.Renderer() {
                @Override
                public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                    if (textureCallback != null) textureCallback.onSurfaceCreated();
                }

                @Override
                public void onSurfaceChanged(GL10 gl, int width, int height) {
                    if (textureCallback != null) textureCallback.onSurfaceChanged(width, height);
                }

                // This draws nothing and never calls the texture callback's onDrawFrame, unlike
                // the SDK, which hands that callback each camera frame.
                @Override
                public void onDrawFrame(GL10 gl) {
                }
            });
            view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        }
        return true;
    }

    public boolean resume() {
        if (!prepared || destroyed) return false;
        if (ready) return true;
        ready = true;
        report(StreamingState.PREPARING, null);
        report(StreamingState.READY, null);
        return true;
    }

    public void pause() {
        stopStreaming();
        ready = false;
    }

    public void destroy() {
        pause();
        destroyed = true;
        main.removeCallbacksAndMessages(null);
        stateListener = null;
    }

    public boolean startStreaming() {
        if (!ready || destroyed) return false;
        if (streaming) return true;
        // A profile without a publish URL makes startStreaming fail and report
        // INVALID_STREAMING_URL.
        if (profile == null || profile.publishUrl == null) {
            report(StreamingState.INVALID_STREAMING_URL, null);
            return false;
        }
        streaming = true;
        report(StreamingState.CONNECTING, null);
        report(StreamingState.STREAMING, null);
        return true;
    }

    public boolean stopStreaming() {
        if (!streaming) return false;
        streaming = false;
        report(StreamingState.SHUTDOWN, null);
        return true;
    }

    public boolean switchCamera(CameraStreamingSetting.CAMERA_FACING_ID facingId) {
        if (!ready || !cameraOpen || !CameraStreamingSetting.hasCameraFacing(facingId)) return false;
        facing = facingId;
        report(StreamingState.CAMERA_SWITCHED, facingId.ordinal());
        return true;
    }

    public void updateFaceBeautySetting(CameraStreamingSetting.FaceBeautySetting setting) {
        faceBeautySetting = setting;
    }

    public void setNativeLoggingEnabled(boolean enabled) {
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        stateListener = listener;
    }

    /**
     * The status, session and preview callbacks are only stored, and none is ever called, unlike
     * the SDK, which calls the status callback while streaming.
     */
    public void setStreamStatusCallback(StreamStatusCallback callback) {
        statusCallback = callback;
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
        sessionListener = listener;
    }

    public void setStreamingPreviewCallback(StreamingPreviewCallback callback) {
        previewCallback = callback;
    }

    public void setSurfaceTextureCallback(SurfaceTextureCallback callback) {
        textureCallback = callback;
    }

    private void report(StreamingState state, Object extra) {
        main.post(() -> {
            if (stateListener != null) stateListener.onStateChanged(state, extra);
        });
    }
}
