// Stand-in for Pano360's PanoMediaPlayerWrapper: a renderer-less player that prepares any source and keeps a play clock; no decoding.
// The length is the one the source names, as the Qiniu player stand-in reads it (duration=, in seconds); playing ends there.
package com.martin.ads.vrlib;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.martin.ads.vrlib.constant.PanoStatus;
import com.martin.ads.vrlib.utils.StatusHelper;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class PanoMediaPlayerWrapper {

    public interface PlayerCallback {
        void onPrepared(MediaPlayer mp);

        void onCompletion(MediaPlayer mp);

        void onInfo(MediaPlayer mp, int what, int extra);

        void updateProgress();
    }

    private final StatusHelper statusHelper;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerCallback playerCallback;
    private String source;
    private long positionMs, startedAt, durationMs;
    private final Runnable complete = this::completed;

    PanoMediaPlayerWrapper(StatusHelper statusHelper) {
        this.statusHelper = statusHelper;
    }

    public void setPlayerCallback(PlayerCallback playerCallback) {
        this.playerCallback = playerCallback;
    }

    /** Prepares asynchronously, like MediaPlayer.prepareAsync, then reports onPrepared. */
    void openSource(String source) {
        this.source = source;
        positionMs = 0;
        durationMs = PLVideoTextureView.durationOf(source);
        handler.removeCallbacks(complete);
        statusHelper.setPanoStatus(PanoStatus.PREPARING);
        handler.post(() -> {
            if (statusHelper.getPanoStatus() != PanoStatus.PREPARING) return;
            statusHelper.setPanoStatus(PanoStatus.PREPARED);
            if (playerCallback != null) playerCallback.onPrepared(null);
        });
    }

    public void start() {
        PanoStatus status = statusHelper.getPanoStatus();
        if (source == null || status == PanoStatus.PLAYING || status == PanoStatus.IDLE || status == PanoStatus.PREPARING) return;
        boolean first = status == PanoStatus.PREPARED;
        if (status == PanoStatus.COMPLETE) positionMs = 0; // as a media player starts over after its end
        startedAt = SystemClock.uptimeMillis();
        statusHelper.setPanoStatus(PanoStatus.PLAYING);
        endAt();
        if (first && playerCallback != null) playerCallback.onInfo(null, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
    }

    public void pause() {
        if (statusHelper.getPanoStatus() != PanoStatus.PLAYING) return;
        positionMs = getCurrentPosition();
        handler.removeCallbacks(complete);
        statusHelper.setPanoStatus(PanoStatus.PAUSED);
    }

    public void pauseByUser() {
        pause();
        if (statusHelper.getPanoStatus() == PanoStatus.PAUSED) statusHelper.setPanoStatus(PanoStatus.PAUSED_BY_USER);
    }

    public void seekTo(int msec) {
        positionMs = Math.max(0, durationMs > 0 ? Math.min(msec, durationMs) : msec);
        startedAt = SystemClock.uptimeMillis();
        if (statusHelper.getPanoStatus() == PanoStatus.PLAYING) endAt();
    }

    private void completed() {
        positionMs = durationMs;
        statusHelper.setPanoStatus(PanoStatus.COMPLETE);
        if (playerCallback != null) playerCallback.onCompletion(null);
    }

    /** While playing, completion comes when the clock reaches the length (none for an unknown length). */
    private void endAt() {
        handler.removeCallbacks(complete);
        if (durationMs > 0) handler.postDelayed(complete, durationMs - positionMs);
    }

    public int getCurrentPosition() {
        long now = statusHelper.getPanoStatus() == PanoStatus.PLAYING ? SystemClock.uptimeMillis() - startedAt : 0;
        return (int) (durationMs > 0 ? Math.min(positionMs + now, durationMs) : positionMs + now);
    }

    /** The length the source names (0: unknown, as a live source reports). */
    public int getDuration() {
        return (int) durationMs;
    }

    void release() {
        handler.removeCallbacksAndMessages(null);
        source = null;
        statusHelper.setPanoStatus(PanoStatus.STOPPED);
    }
}
