// Stand-in for Pano360's PanoViewWrapper: wires config, player, status and touch; the GL surface gets no renderer.
package com.martin.ads.vrlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.martin.ads.vrlib.constant.PanoStatus;
import com.martin.ads.vrlib.ui.Pano360ConfigBundle;
import com.martin.ads.vrlib.utils.StatusHelper;
import com.martin.ads.vrlib.utils.TouchHelper;

public class PanoViewWrapper {

    private final Context context;
    private final StatusHelper statusHelper = new StatusHelper();
    private final TouchHelper touchHelper = new TouchHelper(statusHelper);
    private final PanoMediaPlayerWrapper mediaPlayer = new PanoMediaPlayerWrapper(statusHelper);
    private Pano360ConfigBundle config = Pano360ConfigBundle.newInstance();
    private GLSurfaceView glSurfaceView;
    private Bitmap bitmap;

    public PanoViewWrapper(Context context) {
        this.context = context;
    }

    public static PanoViewWrapper with(Context context) {
        return new PanoViewWrapper(context);
    }

    public PanoViewWrapper setConfig(Pano360ConfigBundle config) {
        this.config = config;
        return this;
    }

    public PanoViewWrapper setConfigBundle(Pano360ConfigBundle config) {
        return setConfig(config);
    }

    public PanoViewWrapper setGlSurfaceView(GLSurfaceView glSurfaceView) {
        this.glSurfaceView = glSurfaceView;
        return this;
    }

    public PanoViewWrapper initGlSurfaceView(GLSurfaceView glSurfaceView) {
        return setGlSurfaceView(glSurfaceView);
    }

    /**
     * The bitmap is only held until releaseResources; Pano360 would show it as the panorama, but
     * this stub never draws it.
     */
    public PanoViewWrapper setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    /** Opens the configured file, if any. */
    public PanoViewWrapper init() {
        if (config.getFilePath() != null) mediaPlayer.openSource(config.getFilePath());
        return this;
    }

    public PanoViewWrapper wrapperInit() {
        return init();
    }

    public void setPlayUrlAndPlay(String url) {
        config.setFilePath(url);
        mediaPlayer.openSource(url);
    }

    public void replayVideo(String url) {
        setPlayUrlAndPlay(url);
    }

    public PanoMediaPlayerWrapper getMediaPlayer() {
        return mediaPlayer;
    }

    public StatusHelper getStatusHelper() {
        return statusHelper;
    }

    public TouchHelper getTouchHelper() {
        return touchHelper;
    }

    public boolean handleTouchEvent(MotionEvent event) {
        return touchHelper.handleTouchEvent(event);
    }

    public void onPause() {
        if (statusHelper.getPanoStatus() == PanoStatus.PLAYING) mediaPlayer.pause();
    }

    public void onResume() {
        if (statusHelper.getPanoStatus() == PanoStatus.PAUSED) mediaPlayer.start();
    }

    public void releaseResources() {
        mediaPlayer.release();
        bitmap = null;
        glSurfaceView = null;
    }
}
