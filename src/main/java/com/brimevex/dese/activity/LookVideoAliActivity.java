/*
 * Plays a video URL from the launch Intent with AliVcMediaPlayer on a SurfaceView, with overlay
 * title and control bars. A main-thread Handler runs two timed jobs. One refreshes the play icon,
 * seek bar and time labels each second and reschedules itself. The other hides the bars 3 s after
 * the last tap. isDragging is shared by the seek bar listener, the seek-complete callback and the
 * refresh, so the bar is not overwritten while the user drags. Playback is requested in initViews,
 * the player gets its surface from the SurfaceHolder callback, and when playback completes a
 * dialog closes the screen on confirm.
 */
package com.brimevex.dese.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityLookVideoAliBinding;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.SPUtil;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * 查看视频
 */
public class LookVideoAliActivity extends BaseActivity<ActivityLookVideoAliBinding> implements
        View.OnClickListener {

    /**
     * 隐藏标题栏和播放控制栏
     */
    private static final int MSG_HIDE_BOTTOM_CONTROLS = 0;
    /**
     * 刷新播放状态和进度
     */
    private static final int MSG_UPDATE_PLAY_STATE = 1;

    private AliVcMediaPlayer aliMediaPlayer;
    /**
     * Static Handler subclass with a weak reference, so queued delayed messages do not keep the
     * activity alive; onDestroy removes them all.
     */
    private MyHandler handler;

    /**
     * 是否拖曳进度条中
     */
    private boolean isDragging;

    @Override
    protected ActivityLookVideoAliBinding setViewBinding(ViewGroup root) {
        return ActivityLookVideoAliBinding.inflate(getLayoutInflater(), root, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_look_video_ali;
    }

    @Override
    protected void initViews() {
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;

        mBinding.lookView.ivWaterMark.setVisibility(bundle.getBoolean("WANT_ADD_WATER_MARK") ? View.VISIBLE : View.GONE);
        ImageLoaderUtils.getInstance().load(this, SPUtil.getString(this, "PRODUCT_WATER_MARK_URL"), mBinding.lookView.ivWaterMark);

        aliMediaPlayer = new AliVcMediaPlayer(this);

        // 设置播放器视频解码方式
        aliMediaPlayer.setDefaultDecoder(1);
        // 设置播放类型（点播）
        aliMediaPlayer.setMediaType(MediaPlayer.MediaType.Vod);
        // 设置视频缩放方式
        aliMediaPlayer.setVideoScalingMode(MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);

        // Player errors are only shown as a toast; playback is not retried.
        aliMediaPlayer.setErrorListener((code, desc) -> showToast(desc));

        // isDragging is cleared when the seek actually completes, not when the finger lifts, so
        // the refresh skips updates until then. Fast-forward and rewind seeks also trigger this.
        aliMediaPlayer.setSeekCompleteListener(() -> isDragging = false);

        // End of playback prompts a dialog whose confirm finishes the activity.
        aliMediaPlayer.setCompletedListener(() ->
                showTipsDialog(getString(R.string.dialog_text101)));

        String url = bundle.getString("VIDEO_URL");
        //准备播放
        aliMediaPlayer.prepareAndPlay(url);

        mBinding.lookView.seekBar.setOnSeekBarChangeListener(new SeekBarStateListener());
        mBinding.surfaceView.getHolder().addCallback(new SurfaceCallback());

        // First refresh runs 1 s after start; the bars hide after 3 s unless the surface is
        // tapped.
        handler = new MyHandler(this);
        handler.sendEmptyMessageDelayed(MSG_UPDATE_PLAY_STATE, 1000);
        handler.sendEmptyMessageDelayed(MSG_HIDE_BOTTOM_CONTROLS, 3000);

        bindOnClick();
    }

    /**
     * 给控件设置点击监听器
     */
    private void bindOnClick() {
        mBinding.surfaceView.setOnClickListener(this);
        mBinding.lookView.rlBack.setOnClickListener(this);
        mBinding.lookView.rlPauseOrPlay.setOnClickListener(this);
        mBinding.lookView.ivFastForward.setOnClickListener(this);
        mBinding.lookView.ivRewind.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pausing in onPause and resuming here ties playback to the screen being in the
        // foreground.
        aliMediaPlayer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        aliMediaPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped before the player is destroyed, so no refresh touches a
        // destroyed player.
        handler.removeCallbacksAndMessages(null);
        aliMediaPlayer.destroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        } else if (v.getId() == R.id.rl_pause_or_play) {
            // The icon changes at once instead of waiting up to a second for the refresh to
            // correct it.
            if (aliMediaPlayer.isPlaying()) {
                aliMediaPlayer.pause();
                mBinding.lookView.ivPauseOrPlay.setImageResource(R.drawable.media_controller_play);
            } else {
                aliMediaPlayer.play();
                mBinding.lookView.ivPauseOrPlay.setImageResource(R.drawable.media_controller_pause);
            }
        } else if (v.getId() == R.id.surface_view) {
            // 先清空界面上的延迟消息
            handler.removeMessages(MSG_HIDE_BOTTOM_CONTROLS);

            // Because the earlier hide message was removed first, each tap restarts the full 3 s
            // countdown.
            mBinding.lookView.rlTitle.setVisibility(View.VISIBLE);
            mBinding.lookView.clMediaCtrl.setVisibility(View.VISIBLE);

            // 3秒钟后隐藏标题栏和控制栏
            handler.sendEmptyMessageDelayed(MSG_HIDE_BOTTOM_CONTROLS, 3000);
        } else if (v.getId() == R.id.iv_fast_forward) {
            // Jumps 15 000 ms from the current position; near the start, rewind passes a negative
            // target unchanged. A refresh is queued a second later to update the labels.
            aliMediaPlayer.seekTo(aliMediaPlayer.getCurrentPosition() + (15 * 1000));
            handler.sendEmptyMessageDelayed(MSG_UPDATE_PLAY_STATE, 1000);
        } else if (v.getId() == R.id.iv_rewind) {
            aliMediaPlayer.seekTo(aliMediaPlayer.getCurrentPosition() - (15 * 1000));
            handler.sendEmptyMessageDelayed(MSG_UPDATE_PLAY_STATE, 1000);
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The player renders into this surface once it exists; surfaceChanged tells the player
            // about size or format changes.
            aliMediaPlayer.setVideoSurface(holder.getSurface());
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            aliMediaPlayer.setSurfaceChanged();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

        }

    }

    private void showTipsDialog(String text) {
        TipsDialog tipsDialog = new TipsDialog(this);
        tipsDialog.setContentFirst(text);
        tipsDialog.setConfirmListener(v -> finish());
        tipsDialog.show();
    }

    /**
     * Example: 3 725 400 ms → 3725 s → 1 h, 2 min, 5 s → "01:02:05". Hours do not wrap, so 100 h
     * prints three digits.
     */
    private String getTimeStrFromMillis(long millis) {
        int seconds = (int) (millis / 1000);
        int hour = seconds / 3600;
        int minute = (seconds / 60) % 60;
        int sec = seconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, sec);
    }

    private static class MyHandler extends Handler {

        private final WeakReference<LookVideoAliActivity> weakReference;

        private MyHandler(LookVideoAliActivity activity) {
            // Bound to the main looper, so view updates in handleMessage run on the UI thread.
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LookVideoAliActivity activity = weakReference.get();
            // When the activity is gone, finishing or destroyed, the message is dropped without
            // rescheduling, which ends the refresh loop.
            if (activity == null) return;

            if (activity.isFinishing()) return;

            if (activity.isDestroyed()) return;

            switch (msg.what) {
                case MSG_HIDE_BOTTOM_CONTROLS:
                    activity.mBinding.lookView.rlTitle.setVisibility(View.GONE);
                    activity.mBinding.lookView.clMediaCtrl.setVisibility(View.GONE);
                    break;
                case MSG_UPDATE_PLAY_STATE:
                    // While the user drags, keep polling but leave the bar and labels alone.
                    if (activity.isDragging) {
                        sendEmptyMessageDelayed(MSG_UPDATE_PLAY_STATE, 1000);
                        return;
                    }

                    // When not playing, whether paused or finished, show the play icon and skip
                    // the progress update, but keep the loop alive.
                    if (!activity.aliMediaPlayer.isPlaying()) {
                        activity.mBinding.lookView.ivPauseOrPlay.setImageResource(R.drawable.media_controller_play);
                        sendEmptyMessageDelayed(MSG_UPDATE_PLAY_STATE, 1000);
                        return;
                    } else {
                        activity.mBinding.lookView.ivPauseOrPlay.setImageResource(R.drawable.media_controller_pause);
                    }

                    int currentPosition = activity.aliMediaPlayer.getCurrentPosition();
                    int duration = activity.aliMediaPlayer.getDuration();

                    // The bar is treated as a percentage: 30 000 ms of 120 000 ms → 25. Float math
                    // keeps currentPosition × 100 from overflowing int.
                    activity.mBinding.lookView.seekBar.setProgress((int) (currentPosition * 100F / duration));
                    activity.mBinding.lookView.tvCurrentTime.setText(activity.getTimeStrFromMillis(currentPosition));
                    activity.mBinding.lookView.tvTotalTime.setText(activity.getTimeStrFromMillis(duration));
                    sendEmptyMessageDelayed(MSG_UPDATE_PLAY_STATE, 1000);
                    break;
                default:
                    break;
            }
        }

    }

    private class SeekBarStateListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) return;

            // Reverses the percentage to milliseconds for the label only: progress 25 of 120 000
            // ms → 30 000 → "00:00:30". No seek happens until release.
            int currentPos = progress * aliMediaPlayer.getDuration() / 100;

            mBinding.lookView.tvCurrentTime.setText(getTimeStrFromMillis(currentPos));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Cleared by the seek-complete listener, not in onStopTrackingTouch.
            isDragging = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks on release, then resumes playback if it was paused, so dragging always leaves
            // the video playing.
            aliMediaPlayer.seekTo(aliMediaPlayer.getDuration() * seekBar.getProgress() / 100);

            if (!aliMediaPlayer.isPlaying()) {
                aliMediaPlayer.play();
            }
        }

    }

}
