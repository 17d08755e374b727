/*
 * Plays a live room for a viewer with the Aliyun AliVcMediaPlayer, drawing into a SurfaceView that
 * the base class gets from getPreview. initViews configures the player and attaches it to the
 * surface, and initPlay wires the listeners and starts playback from the room's play URL.
 * Lifecycle callbacks pause, resume or destroy the player. An info listener also adds the viewer's
 * watch time to stored totals.
 */
package com.brimevex.dese.activity.live;

import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseApplication;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.live.LiveBean;

/**
 * 阿里播放直播观众
 */
public class LiveAudienceAliActivity extends LiveAudienceBaseActivity {
    private SurfaceView surfaceView;
    private AliVcMediaPlayer aliMediaPlayer;

    @Override
    protected View getPreview() {
        // Created lazily here, and initViews relies on it already existing when the surface
        // callback is added.
        if (surfaceView == null) {
            surfaceView = new SurfaceView(this);
        }
        return surfaceView;
    }

    @Override
    protected void initViews() {
        super.initViews();
        aliMediaPlayer = new AliVcMediaPlayer(this);
        aliMediaPlayer.setDefaultDecoder(1);
        aliMediaPlayer.disableNativeLog();
        // Playback times out after 15000 ms.
        aliMediaPlayer.setTimeout(15000);
        aliMediaPlayer.setDefaultDecoder(1);
        aliMediaPlayer.setMediaType(MediaPlayer.MediaType.Live);
        aliMediaPlayer.setVideoScalingMode(MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The player draws only once it has a surface, so the surface is bound when the
                // holder creates it.
                aliMediaPlayer.setVideoSurface(holder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                aliMediaPlayer.setSurfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        aliMediaPlayer.resume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        boolean allowKeepVoice = SPUtil.getBoolean(this, "IS_KEEP_VOICE", true, false);
        // Playback keeps running only when the keep-voice preference is on and the app is in the
        // background. In every other case it pauses on stop.
        if (!allowKeepVoice || !BaseApplication.getInstance().isBackGround()) {
            aliMediaPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        aliMediaPlayer.destroy();
        super.onDestroy();
    }

    @Override
    protected void initPlay(LiveBean liveBean) {
        // An empty play URL shows an error tip and returns before any listener is set or playback
        // starts.
        if (TextUtils.isEmpty(CommonUtil.getPlayUrl(liveBean))) {
            showErrorTips(getString(R.string.toast170));
            return;
        }
        aliMediaPlayer.setCompletedListener(() -> showTipsDialog(getString(R.string.dialog_text101)));
        aliMediaPlayer.setInfoListener(new MyOnInfoListener());
        aliMediaPlayer.setErrorListener((errorCode, errorMessage) -> showToast(errorMessage));
        aliMediaPlayer.setVideoSizeChangeListener(new MyOnVideoSizeChangedListener());
        aliMediaPlayer.setFrameInfoListener(() -> {
            LogUtil.d("解析到第1帧视频信息");
            // Trial-watch timing starts at the first parsed video frame, not when playback is
            // requested.
            startTryWatch();
        });
        aliMediaPlayer.prepareAndPlay(CommonUtil.getPlayUrl(liveBean));
    }

    @Override
    protected void pauseVideo() {
        aliMediaPlayer.pause();
    }

    @Override
    protected void replayVideo(String streamUrl) {
        // The player is stopped before it is prepared again with the new URL.
        aliMediaPlayer.stop();
        aliMediaPlayer.prepareAndPlay(streamUrl);
    }

    @Override
    protected void switchScaleType(boolean isFullScreen) {
        if (isFullScreen) {
            // Full screen crops the video to fill the view, while the normal view fits the whole
            // frame.
            aliMediaPlayer.setVideoScalingMode(MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        } else {
            aliMediaPlayer.setVideoScalingMode(MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        }
    }

    @Override
    protected void setMirror(boolean needMirror) {

    }

    private class MyOnInfoListener implements MediaPlayer.MediaPlayerInfoListener {
        @Override
        public void onInfo(int what, int extra) {
            long newTime = System.currentTimeMillis();
            // Whole seconds since enterTime. Time only goes to the stored total once more than 10
            // s has built up; for example, 12.5 s adds 12, and enterTime is reset to now, so the
            // half second is dropped.
            long watchTime = (newTime - enterTime) / 1000;
            if (watchTime > 10) {
                CommonUtil.setWatchTime(context, CommonUtil.getWatchTime(context) + watchTime);
                enterTime = System.currentTimeMillis();
            }
            switch (what) {
                case 3:
                    LogUtil.d("视频渲染开始");
                    break;
                case 4:
                    LogUtil.d("视频渲染恢复");
                    break;
                case 100:
                    LogUtil.d("未知信息");
                    break;
                case 101:
                    LogUtil.d("开始缓冲");
                    break;
                case 102:
                    LogUtil.d("缓冲结束");
                    break;
                case 103:
                    LogUtil.d("视频追帧");
                    break;
                case 104:
                    LogUtil.d("网络错误");
                    break;
                default:
                    break;
            }
        }
    }

    private static class MyOnVideoSizeChangedListener implements MediaPlayer.MediaPlayerVideoSizeChangeListener {
        @Override
        public void onVideoSizeChange(int width, int height) {
            // Only logs the new video size and does not change any layout.
            LogUtil.d("视频分辨率变更为: " + width + " x " + height);
        }
    }
}
