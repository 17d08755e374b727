/*
 * Plays a live-stream replay with the AliVcMediaPlayer on-demand player inside the shared replay
 * screen. getPreview creates the SurfaceView, and initViews configures the player and binds it to
 * that surface's lifecycle. initPlay registers the completion, error, seek, first-frame, size and
 * info listeners and then starts the stream; the activity lifecycle pauses, resumes and destroys
 * the player. Buffering info shows a spinner and sends handler message 3, and refreshBuffer turns
 * successive player readings into a speed label.
 */
package com.brimevex.dese.activity.replay;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseApplication;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.RoomSimpleBean;

import java.math.BigDecimal;

/**
 * @description 阿里云 直播回放主页
 */
public class ReplayAliActivity extends ReplayBaseActivity {

    /**
     * Created in getPreview and dereferenced in initViews after super.initViews(), so the preview
     * must already have been requested by then.
     */
    private SurfaceView surfaceView;
    private AliVcMediaPlayer aliMediaPlayer;
    /**
     * The reading of player property 20007 at the previous refresh; set back to 0 when buffering
     * ends.
     */
    private long beforeBufferByte;

    @Override
    protected View getPreview() {
        surfaceView = new SurfaceView(this);
        return surfaceView;
    }

    @Override
    protected void initViews() {
        super.initViews();
        aliMediaPlayer = new AliVcMediaPlayer(this);
        aliMediaPlayer.setDefaultDecoder(1);
        aliMediaPlayer.disableNativeLog();
        aliMediaPlayer.setTimeout(15000);
        aliMediaPlayer.setDefaultDecoder(1);
        aliMediaPlayer.setMediaType(MediaPlayer.MediaType.Vod);//点播
        aliMediaPlayer.setVideoScalingMode(MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);//面板填满
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The player draws only after the surface exists, and size changes are passed on;
                // nothing happens when the surface is destroyed.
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
        // Playback resumes when no replay detail is loaded yet or the replay is paid for.
        if (replayDetailBean == null || replayDetailBean.hasPayed()) playVideo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback keeps going only when the keep-voice setting (default true) is on and the app
        // is in the background; for example, with the setting off it pauses on every stop.
        if (!SPUtil.getBoolean(this, "IS_KEEP_VOICE", true, false) || !BaseApplication.getInstance().isBackGround()) {
            pauseVideo();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is destroyed before the base teardown runs.
        aliMediaPlayer.destroy();
        super.onDestroy();
    }

    @Override
    protected void initPlay(RoomSimpleBean playInfo) {
        // Playback needs an encrypted file flag or a non-empty play URL; otherwise an error tip is
        // shown and no listeners are set.
        if (playInfo.isPlayFileEncypt() || !TextUtils.isEmpty(CommonUtil.getPlayUrl(playInfo))) {
            /**
             * 设置播放完成监听器
             */
            aliMediaPlayer.setCompletedListener(() -> {
                // Completion shows the narrow overlay with one of three texts: paid, fans-only for
                // a non-member, or the price prompt for a member of a fans-only room or an unpaid
                // replay. replayDetailBean is dereferenced here without a null check.
                if (replayDetailBean.hasPayed()) {
                    mBinding.includeNarrow.tvNarrowDialogTitle.setText(getString(R.string.dialog_text101));
                    mBinding.includeNarrow.tvNarrowDialogPrice.setText("");
                    mBinding.includeNarrow.tvNarrowBtnConfirm.setText(getString(R.string.text568));
                } else if (replayDetailBean.getRoomData().isOnlyFans()) {//专属粉丝房 回放完成
                    if (anchorFansInfoBean == null || !anchorFansInfoBean.isFansMember()) {
                        mBinding.includeNarrow.tvNarrowDialogTitle.setText(getString(R.string.dialog_text114));
                        mBinding.includeNarrow.tvNarrowDialogPrice.setText("");
                        mBinding.includeNarrow.tvNarrowBtnConfirm.setText(getString(R.string.text692));
                    } else {
                        mBinding.includeNarrow.tvNarrowDialogTitle.setText(getString(R.string.dialog_text113));
                        mBinding.includeNarrow.tvNarrowDialogPrice.setText(getString(R.string.with_int_text64, playInfo.getPayMoney()));
                        mBinding.includeNarrow.tvNarrowBtnConfirm.setText(getString(R.string.text446));
                    }
                } else {//未付费 回放完成
                    mBinding.includeNarrow.tvNarrowDialogTitle.setText(getString(R.string.dialog_text113));
                    mBinding.includeNarrow.tvNarrowDialogPrice.setText(getString(R.string.with_int_text64, playInfo.getPayMoney()));
                    mBinding.includeNarrow.tvNarrowBtnConfirm.setText(getString(R.string.text446));
                }
                mBinding.includeNarrow.mediaCtrlViewNarrow.setVisibility(View.GONE);
                mBinding.includeNarrow.clNarrowDialog.setVisibility(View.VISIBLE);
                // In full screen a tips dialog is shown as well, besides the narrow overlay set up
                // above.
                if (isInFullState) showTipsDialog(getString(R.string.dialog_text101));
            });
            /**
             * 设置播放出错监听器
             */
            aliMediaPlayer.setErrorListener((code, content) -> {
                showToast(content);
                //如果是计时回放 移除计时消息并显示弹框
                if (replayDetailBean != null && replayDetailBean.getRoomData().isPayByTime()) {
                    handler.removeMessages(2);
                    showTipsDialog(getString(R.string.toast212));
                }
            });
            /**
             * 设置seek监听器
             */
            aliMediaPlayer.setSeekCompleteListener(() -> {
                mBinding.includeNarrow.mediaCtrlViewNarrow.onSeekComplete();
                mBinding.includeFull.mediaCtrlViewFull.onSeekComplete();
            });
            /**
             * 设置解析到第一帧回调
             */
            aliMediaPlayer.setFrameInfoListener(() -> {
                LogUtil.d("解析到第1帧视频信息");
                // Guards the pay view refresh against callbacks that arrive after the activity is
                // finishing or destroyed.
                if (!ReplayAliActivity.this.isFinishing() && !ReplayAliActivity.this.isDestroyed())
                    refreshPayView();
            });
            /**
             * 设置视频大小变化回调
             */
            aliMediaPlayer.setVideoSizeChangeListener((width, height) -> {
                LogUtil.d("视频分辨率变更为: " + width + " x " + height);
                DisplayMetrics display = ReplayAliActivity.this.getResources().getDisplayMetrics();
                double screenWidth = display.widthPixels * 1.0;
                // Portrait video gets 38% of the screen width and landscape the full width, and
                // the height keeps the aspect ratio. For example, on a 1080 px screen, 720x1280
                // gives 410x728, and 1920x1080 gives 1080x607.
                textureViewWidth = width < height ? (int) (screenWidth * 0.38) : (int) screenWidth;
                textureViewHeight = (int) (textureViewWidth * 1.0f * height / width);
                // The computed size is applied only in the narrow layout.
                if (!isInFullState) {
                    ViewGroup.LayoutParams lp = mBinding.llPlayerRoot.getLayoutParams();
                    lp.width = textureViewWidth;
                    lp.height = textureViewHeight;
                    mBinding.llPlayerRoot.setLayoutParams(lp);
                }
            });
            /**
             * 设置播放信息回调
             */
            aliMediaPlayer.setInfoListener((what, extra) -> {
                // Every info callback adds the elapsed seconds to the stored watch time once more
                // than 10 seconds have passed, then restarts the count; for example, 25 seconds
                // adds 25.
                long time = (System.currentTimeMillis() - enterTime) / 1000;
                if (time > 10) {
                    CommonUtil.setWatchTime(ReplayAliActivity.this.context, CommonUtil.getWatchTime(ReplayAliActivity.this.context) + time);
                    enterTime = System.currentTimeMillis();
                }
                switch (what) {
                    case 100:
                        LogUtil.d("未知信息");
                        break;
                    case 101:
                        // Message 3 is sent while buffering and removed when buffering ends (102),
                        // which also resets the speed baseline.
                        LogUtil.d("开始缓冲");
                        mBinding.clBuffering.setVisibility(View.VISIBLE);
                        handler.sendEmptyMessage(3);
                        break;
                    case 102:
                        LogUtil.d("缓冲结束");
                        beforeBufferByte = 0;
                        mBinding.clBuffering.setVisibility(View.GONE);
                        handler.removeMessages(3);
                        break;
                    case 3:
                        LogUtil.d("视频渲染开始");
                        break;
                    case 4:
                        LogUtil.d("视频渲染恢复");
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
            });
            aliMediaPlayer.prepareAndPlay(CommonUtil.getPlayUrl(playInfo));
        } else {
            showErrorTips(getString(R.string.toast170));
        }
    }

    @Override
    protected boolean isPlaying() {
        return aliMediaPlayer.isPlaying();
    }

    @Override
    protected void setPlaySpeed(int index) {
    }

    @Override
    protected void isMirror(boolean isMirror) {
    }

    @Override
    protected void pauseVideo() {
        aliMediaPlayer.pause();
        mBinding.ivPauseIcon.setVisibility(View.VISIBLE);
    }

    @Override
    protected void playVideo() {
        aliMediaPlayer.play();
        mBinding.ivPauseIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void replayVideo(String playUrl) {
        aliMediaPlayer.stop();
        aliMediaPlayer.prepareAndPlay(playUrl);
        mBinding.ivPauseIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void refreshBuffer() {
        // The current value is passed as the default, so an unavailable property yields a speed of
        // 0; the speed is the difference between two consecutive readings.
        long byteSecond = aliMediaPlayer.getPropertyLong(20007, beforeBufferByte);
        long netSpeed = byteSecond - beforeBufferByte;
        mBinding.tvDownloadSpeed.setText(getSpeedFromByte(netSpeed));
        beforeBufferByte = byteSecond;
    }

    /**
     * Values below 1024 are shown raw, and larger ones are truncated to one decimal place: 1536
     * gives "1.5KB/S", and 3500000 gives "3.3MB/S".
     */
    private String getSpeedFromByte(long netSpeed) {
        if (netSpeed < 1024) {
            return netSpeed + "B/S";
        } else if (netSpeed < 1024 * 1024) {
            return new BigDecimal((float) netSpeed / 1024).setScale(1, BigDecimal.ROUND_DOWN).toString() + "KB/S";
        } else {
            return new BigDecimal((float) netSpeed / (1024 * 1024)).setScale(1, BigDecimal.ROUND_DOWN).toString() + "MB/S";
        }
    }
}
