// Stand-in for the Alibaba Cloud (old) player SDK: no decoder here, a given URL is reported prepared and playing, with no media (duration 0).
package com.alivc.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

/**
 * Simulates playback without decoding: prepareAndPlay with a non-empty URL posts one main-looper
 * task. That task marks the player prepared, and playing unless paused meanwhile, then reports a
 * 720x1280 size, a frame and rendering start. Duration and position stay 0, and a seek only echoes
 * completion. The error and completion listeners, surface, scaling mode and media type are stored
 * but never used.
 */
public class AliVcMediaPlayer implements MediaPlayer {
    /** Info code for "first video frame rendered". */
    private static final int INFO_RENDERING_START = 3;
    /** The frame size reported for a stream: the 720x1280 portrait picture the app's anchors push. */
    private static final int WIDTH = 720, HEIGHT = 1280;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MediaPlayerInfoListener infoListener;
    private MediaPlayerVideoSizeChangeListener sizeListener;
    private MediaPlayerErrorListener errorListener;
    private MediaPlayerCompletedListener completedListener;
    private MediaPlayerSeekCompleteListener seekListener;
    private MediaPlayerFrameInfoListener frameListener;
    private VideoScalingMode scalingMode = VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT;
    private MediaType mediaType = MediaType.Vod;
    private Surface surface;
    private boolean prepared, playing, wantPlay, destroyed;

    public static void init(Context context) {
    }

    public AliVcMediaPlayer(Context context) {
    }

    public void prepareAndPlay(String url) {
        if (destroyed) return;
        main.removeCallbacksAndMessages(null);
        prepared = false;
        playing = false;
        wantPlay = true;
        if (TextUtils.isEmpty(url)) return;
        main.post(() -> {
            prepared = true;
            playing = wantPlay;
            if (sizeListener != null) sizeListener.onVideoSizeChange(WIDTH, HEIGHT);
            if (frameListener != null) frameListener.onFrameInfoListener();
            if (infoListener != null) infoListener.onInfo(INFO_RENDERING_START, 0);
        });
    }

    public void play() {
        wantPlay = true;
        playing = prepared;
    }

    public void resume() {
        play();
    }

    public void pause() {
        wantPlay = false;
        playing = false;
    }

    public void stop() {
        main.removeCallbacksAndMessages(null);
        prepared = false;
        playing = false;
    }

    public void destroy() {
        stop();
        destroyed = true;
        surface = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getDuration() {
        return 0;
    }

    public int getCurrentPosition() {
        return 0;
    }

    public void seekTo(int position) {
        if (prepared) main.post(() -> {
            if (seekListener != null) seekListener.onSeekCompleted();
        });
    }

    public long getPropertyLong(int key, long defaultValue) {
        return defaultValue;
    }

    public void setVideoSurface(Surface surface) {
        this.surface = surface;
    }

    public void setSurfaceChanged() {
    }

    public void setVideoScalingMode(VideoScalingMode mode) {
        scalingMode = mode;
    }

    public void setMediaType(MediaType type) {
        mediaType = type;
    }

    public void setDefaultDecoder(int decoder) {
    }

    public void setTimeout(int timeoutMs) {
    }

    public void disableNativeLog() {
    }

    public void setInfoListener(MediaPlayerInfoListener l) {
        infoListener = l;
    }

    public void setVideoSizeChangeListener(MediaPlayerVideoSizeChangeListener l) {
        sizeListener = l;
    }

    public void setErrorListener(MediaPlayerErrorListener l) {
        errorListener = l;
    }

    public void setCompletedListener(MediaPlayerCompletedListener l) {
        completedListener = l;
    }

    public void setSeekCompleteListener(MediaPlayerSeekCompleteListener l) {
        seekListener = l;
    }

    public void setFrameInfoListener(MediaPlayerFrameInfoListener l) {
        frameListener = l;
    }
}
