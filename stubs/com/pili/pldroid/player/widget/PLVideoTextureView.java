// Stand-in for the Qiniu PLDroidPlayer video view: a plain FrameLayout, no decoder here; a given path is reported prepared and playing,
// with no media. It keeps the clock of what it plays: the length a source names (duration=, in seconds; none for a live stream),
// a position that moves with SystemClock.uptimeMillis while playing (times the play speed), seekTo, and completion at the end.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl {
    public static final int ASPECT_RATIO_FIT_PARENT = 1;
    /** The frame size reported for a stream: the 720x1280 portrait picture the app's anchors push. */
    private static final int WIDTH = 720, HEIGHT = 1280;
    private final Handler main = new Handler(Looper.getMainLooper());
    private PLOnCompletionListener completionListener;
    private PLOnErrorListener errorListener;
    private PLOnInfoListener infoListener;
    private PLOnSeekCompleteListener seekCompleteListener;
    private PLOnVideoSizeChangedListener sizeListener;
    private IMediaController controller;
    private View bufferingIndicator;
    private String path;
    private boolean preparing, prepared, playing, wantPlay, mirror;
    private int aspectRatio = ASPECT_RATIO_FIT_PARENT, playSpeed = 0x10001;
    /** The source's length (0: unknown, a live stream); the position at the last mark and the clock time of that mark. */
    private long duration, position, markedAt;
    private final Runnable complete = () -> {
        position = duration;
        playing = false;
        if (completionListener != null) completionListener.onCompletion();
    };

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        main.removeCallbacksAndMessages(null);
        this.path = path;
        preparing = prepared = playing = false;
        position = 0;
        duration = durationOf(path);
    }

    /** The length a source names (duration=, in seconds) in ms; 0 when it names none (a live stream). */
    public static long durationOf(String path) {
        String seconds = TextUtils.isEmpty(path) ? null : Uri.parse(path).getQueryParameter("duration");
        return TextUtils.isEmpty(seconds) ? 0 : Long.parseLong(seconds) * 1000;
    }

    /** Play speed as a rate: (numerator << 16) | denominator. */
    private double rate() {
        return (playSpeed >>> 16) / (double) Math.max(1, playSpeed & 0xFFFF);
    }

    /** Sets the clock's mark at position p and, while playing, when the end comes. */
    private void mark(long p) {
        position = duration > 0 ? Math.max(0, Math.min(p, duration)) : Math.max(0, p);
        markedAt = SystemClock.uptimeMillis();
        main.removeCallbacks(complete);
        if (playing && duration > 0) main.postDelayed(complete, (long) Math.ceil((duration - position) / rate()));
    }

    @Override
    public void start() {
        wantPlay = true;
        if (prepared) {
            if (!playing) {
                playing = true;
                mark(position);
            }
            return;
        }
        if (preparing || TextUtils.isEmpty(path)) return;
        preparing = true;
        if (bufferingIndicator != null) bufferingIndicator.setVisibility(VISIBLE);
        main.post(() -> {
            preparing = false;
            prepared = true;
            playing = wantPlay;
            mark(0);
            if (bufferingIndicator != null) bufferingIndicator.setVisibility(GONE);
            if (controller != null) controller.setEnabled(true);
            info(PLOnInfoListener.MEDIA_INFO_CONNECTED);
            if (sizeListener != null) sizeListener.onVideoSizeChanged(WIDTH, HEIGHT);
            info(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START);
            info(PLOnInfoListener.MEDIA_INFO_AUDIO_RENDERING_START);
        });
    }

    private void info(int what) {
        if (infoListener != null) infoListener.onInfo(what, 0, null);
    }

    @Override
    public void pause() {
        wantPlay = false;
        long now = getCurrentPosition();
        playing = false;
        mark(now);
    }

    public void stopPlayback() {
        main.removeCallbacksAndMessages(null);
        path = null;
        preparing = prepared = playing = wantPlay = false;
        duration = position = 0;
        if (bufferingIndicator != null) bufferingIndicator.setVisibility(GONE);
    }

    @Override
    public void seekTo(long pos) {
        if (!prepared) return;
        mark(pos);
        main.post(() -> {
            if (seekCompleteListener != null) seekCompleteListener.onSeekComplete();
        });
    }

    @Override
    public long getDuration() {
        return prepared ? duration : 0;
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) return position;
        long now = position + (long) ((SystemClock.uptimeMillis() - markedAt) * rate());
        return duration > 0 ? Math.min(now, duration) : now;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    public void setAVOptions(AVOptions options) {
    }

    public void setDisplayAspectRatio(int ratio) {
        aspectRatio = ratio;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    /** Speed packed as (numerator << 16) | denominator, e.g. 0x20001 for 2x. */
    public void setPlaySpeed(int speed) {
        long now = getCurrentPosition();
        playSpeed = speed;
        mark(now);
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
        if (view != null) view.setVisibility(preparing ? VISIBLE : GONE);
    }

    public void setMediaController(IMediaController controller) {
        this.controller = controller;
        if (controller == null) return;
        controller.setMediaPlayer(this);
        controller.setAnchorView(this);
        controller.setEnabled(prepared);
    }

    public void setOnCompletionListener(PLOnCompletionListener l) {
        completionListener = l;
    }

    public void setOnErrorListener(PLOnErrorListener l) {
        errorListener = l;
    }

    public void setOnInfoListener(PLOnInfoListener l) {
        infoListener = l;
    }

    public void setOnSeekCompleteListener(PLOnSeekCompleteListener l) {
        seekCompleteListener = l;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener l) {
        sizeListener = l;
    }
}
