/*
 * Plays recorded replays through a PLVideoTextureView, filling the playback hooks that
 * ReplayBaseActivity calls. initPlay checks the source, attaches the player listeners and hands
 * off to startPlay. startPlay builds fresh AVOptions for each URL and starts at once on Wi-Fi, or
 * else waits behind a data-usage dialog whose confirm button starts playback. The info listener
 * adds up watch time, drives handler message 3 around buffering and treats near-end audio frames
 * as completion. The completion listener fills the narrow-window end dialog according to payment
 * and fan status.
 */
package com.brimevex.dese.activity.replay;

import android.net.TrafficStats;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseApplication;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.receiver.NetStateChangeReceiver;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.widget.NetStateChangeObserver;
import com.brimevex.dese.widget.NetworkType;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.NetworkUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.RoomSimpleBean;

import java.math.BigDecimal;

/**
 * 视频回放七牛播放器
 */
public class ReplayQiNiuActivity extends ReplayBaseActivity implements NetStateChangeObserver {

    /**
     * Created in getPreview; initViews and every later method call it without a null check, so it
     * must exist before they run.
     */
    private PLVideoTextureView plVideoTextureView;
    private AVOptions options;
    /**
     * Copied from RoomSimpleBean in initPlay and shown as the price in the completion dialog when
     * the replay is unpaid.
     */
    private int payMoney;//支付金额
    /**
     * Created lazily and reused, and only used when isUpLoadLogCat is set, to show the current
     * play URL.
     */
    private ConfirmDialog confirmDialog;
    /**
     * The cumulative received-byte count at the previous refreshBuffer call; 0 means there is no
     * sample yet, so the next refresh shows 0KB/S.
     */
    private long beforeBufferByte;

    @Override
    protected View getPreview() {
        plVideoTextureView = new PLVideoTextureView(this);
        return plVideoTextureView;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registered here and removed in onDestroy; while registered, any switch to a non-Wi-Fi
        // network pauses playback through onNetConnected.
        NetStateChangeReceiver.registerObserver(this);

        //缩放模式
        plVideoTextureView.setMediaController(mBinding.includeFull.mediaCtrlViewFull);
        // Starts with the full-screen controller; toFullMode and toNarrowMode swap the controller
        // attached to the view.
        plVideoTextureView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //回到直播间重新播放
        if (replayDetailBean == null || replayDetailBean.hasPayed()) {
            playVideo();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback continues only when the IS_KEEP_VOICE preference is true (default true) and
        // BaseApplication reports background; in every other case it is paused.
        if (!SPUtil.getBoolean(this, "IS_KEEP_VOICE", true, false)
                || !BaseApplication.getInstance().isBackGround()) {
            pauseVideo();
        }
    }

    @Override
    protected void onDestroy() {
        NetStateChangeReceiver.unRegisterObserver(this);
        // The player is stopped before the base class tears down the activity.
        plVideoTextureView.stopPlayback();
        super.onDestroy();
    }

    @Override
    protected void initPlay(RoomSimpleBean result) {
        // Only unencrypted sources with an empty URL stop here with an error tip; an encrypted
        // source goes on even when getPlayUrl returns empty.
        if (!result.isPlayFileEncypt()
                && TextUtils.isEmpty(CommonUtil.getPlayUrl(result))) {
            showErrorTips(getString(R.string.toast170));
            return;
        }
        payMoney = result.getPayMoney();
        if (result.isVideo()) {
            // The buffering overlay is attached only for video, so audio replays show no buffering
            // indicator.
            plVideoTextureView.setBufferingIndicator(mBinding.clBuffering);
        }
        plVideoTextureView.setOnCompletionListener(mOnCompletionListener);
        plVideoTextureView.setOnSeekCompleteListener(mOnSeekCompleteListener);
        plVideoTextureView.setOnInfoListener(new MyPLOnInfoListener());
        plVideoTextureView.setOnErrorListener(new MyPLOnErrorListener());
        plVideoTextureView.setOnVideoSizeChangedListener(new MyOnVideoSizeChangedListener());

        // startPlay runs after all listeners are attached, so events from the first load reach
        // them.
        startPlay(CommonUtil.getPlayUrl(result));
    }


    /**
     * 开始播放
     */
    private void startPlay(String playUrl) {
        options = newBaseOptions();
        //优化视频播放
        if (CommonUtil.canOptimizeVideo(playUrl)) {
            // options is rebuilt for each call, so a format set here applies only to this URL.
            options.setInteger(AVOptions.KEY_PREFER_FORMAT, CommonUtil.getVideoUrlType(playUrl));
        }
        plVideoTextureView.setAVOptions(options);
        this.playUrl = playUrl;
        // In log-upload mode the URL is shown in a dialog; a dialog already showing is dismissed
        // first so it is shown again with the new text.
        if (isUpLoadLogCat) {
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(context);
            }
            if (confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            confirmDialog.setContentSecond("播放地址：" + playUrl);
            confirmDialog.setConfirmListener(v -> {
                confirmDialog.dismiss();
            });
            confirmDialog.show();
        }
        // The source is set before the network check, so the data-usage dialog's confirm only
        // needs to call start().
        plVideoTextureView.setVideoPath(playUrl);
        if (NetworkUtil.isWifiConnected(this)) {
            plVideoTextureView.start();
        } else {//在非wifi情况下显示流量提醒窗口
            showNetWorkDialog();
        }
    }

    private AVOptions newBaseOptions() {
        AVOptions base = new AVOptions();
        // the unit of timeout is ms
        base.setInteger(AVOptions.KEY_LOG_LEVEL, 4);
        base.setInteger(AVOptions.KEY_FAST_OPEN, 1);
        // 10 * 1000 gives a prepare timeout of 10 000 ms, that is 10 seconds.
        base.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000);
        base.setInteger(AVOptions.KEY_MEDIACODEC, 0);
        // KEY_LIVE_STREAMING 0 treats the source as on-demand rather than live.
        base.setInteger(AVOptions.KEY_LIVE_STREAMING, 0);
        return base;
    }

    @Override
    protected boolean isPlaying() {
        return plVideoTextureView.isPlaying();
    }

    /**
     * 暂停播放
     */
    @Override
    protected void pauseVideo() {
        plVideoTextureView.pause();
        // The pause icon is shown here and hidden again by playVideo and replayVideo.
        mBinding.ivPauseIcon.setVisibility(View.VISIBLE);
    }

    /**
     * 开始播放
     */
    @Override
    protected void playVideo() {
        plVideoTextureView.start();
        mBinding.ivPauseIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void replayVideo(String palyUrl) {
        // Goes through startPlay, so the options are rebuilt and the Wi-Fi check and data-usage
        // dialog apply again.
        startPlay(palyUrl);
        LogUtil.d("replayVideo-palyUrl：" + palyUrl);
        mBinding.ivPauseIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void setPlaySpeed(int speed) {
        plVideoTextureView.setPlaySpeed(speed);
    }

    @Override
    protected void isMirror(boolean isMirror) {

    }

    @Override
    protected void toFullMode() {
        super.toFullMode();
        // Full mode hides the narrow layout, shows the texture background and moves the media
        // controller to the full-screen view; toNarrowMode reverses all three.
        mBinding.includeNarrow.getRoot().setVisibility(View.GONE);
        mBinding.viewTextureBg.setVisibility(View.VISIBLE);
        plVideoTextureView.setMediaController(mBinding.includeFull.mediaCtrlViewFull);
    }

    @Override
    protected void toNarrowMode() {
        super.toNarrowMode();
        mBinding.includeNarrow.getRoot().setVisibility(View.VISIBLE);
        mBinding.viewTextureBg.setVisibility(View.GONE);
        plVideoTextureView.setMediaController(mBinding.includeNarrow.mediaCtrlViewNarrow);
    }

    @Override
    protected void refreshBuffer() {
        // When per-UID statistics are unsupported, the speed text and the stored sample are left
        // unchanged.
        if (TrafficStats.getUidRxBytes(getApplicationInfo().uid) == TrafficStats.UNSUPPORTED) {
            return;
        }
        long nowBuffer = TrafficStats.getUidRxBytes(getApplicationInfo().uid);
        // The speed is the difference since the previous call, labelled per second; for example 5
        // 000 000 then 5 307 200 bytes gives 307 200, shown as 300.0KB/S.
        mBinding.tvDownloadSpeed.setText(beforeBufferByte == 0 ? "0KB/S" : getSpeedFromByte(nowBuffer - beforeBufferByte));
        beforeBufferByte = nowBuffer;
    }


    @Override
    public void onNetConnected(NetworkType networkType) {
        // Any connected type other than Wi-Fi pauses playback and shows the prompt; handler
        // message 0 is removed only while a countdown view is visible, and the dialog's confirm
        // sends it again under the same check.
        if (networkType != NetworkType.NETWORK_WIFI) {
            if (mBinding.includeFull.clCountDownFull.getVisibility() == View.VISIBLE
                    || mBinding.includeNarrow.clCountDownNarrow.getVisibility() == View.VISIBLE) {
                handler.removeMessages(0);
            }
            plVideoTextureView.pause();
            showNetWorkDialog();
        }
    }

    private void showNetWorkDialog() {
        // A new non-cancelable dialog is built on each call; confirming starts playback, while
        // cancelling finishes the activity.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentFirst(getString(R.string.network_hint_title));
        dialog.setContentSecond(getString(R.string.network_hint));
        dialog.setConfirmText(getString(R.string.network_play));
        dialog.setConfirmListener(v -> {
            plVideoTextureView.start();
            if (mBinding.includeFull.clCountDownFull.getVisibility() == View.VISIBLE
                    || mBinding.includeNarrow.clCountDownNarrow.getVisibility() == View.VISIBLE) {
                handler.sendEmptyMessage(0);
            }
        });
        dialog.setCancelListener(v -> {
            finish();
        });
        dialog.show();
    }

    @Override
    public void onNetDisconnected() {

    }

    private String getSpeedFromByte(long nowPointByte) {
        // Values are truncated to one decimal with ROUND_DOWN after float division; for example 1
        // 500 bytes gives 1.46… and shows 1.4KB/S, and 2 621 440 shows 2.5MB/S.
        if (nowPointByte < 1024) {
            return nowPointByte + "B/S";
        } else if (nowPointByte < 1024 * 1024) {
            BigDecimal bigDecimal = new BigDecimal(nowPointByte / ((float) 1024));
            bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_DOWN);
            return bigDecimal.toString() + "KB/S";
        } else {
            BigDecimal bigDecimal = new BigDecimal(nowPointByte / ((float) (1024 * 1024)));
            bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_DOWN);
            return bigDecimal.toString() + "MB/S";
        }
    }

    private final PLOnCompletionListener mOnCompletionListener = () -> {
        // A paid replay gets the replay-again dialog and syncs a positive stored watch time. An
        // unpaid fans-only replay with no fan membership asks the user to join. Any other unpaid
        // case shows the payMoney price.
        if (replayDetailBean.hasPayed()) {
            mBinding.includeNarrow.tvNarrowDialogTitle.setText(getString(R.string.dialog_text101));
            mBinding.includeNarrow.tvNarrowDialogPrice.setText("");
            mBinding.includeNarrow.tvNarrowBtnConfirm.setText(getString(R.string.text568));
            //回放结束同步观看时长
            if (CommonUtil.getWatchTime(this) > 0) {
                requestSubmitTime(CommonUtil.getWatchTime(this));
            }
        } else {
            if (replayDetailBean.getRoomData().isOnlyFans()) {
                if (anchorFansInfoBean == null || !anchorFansInfoBean.isFansMember()) {
                    mBinding.includeNarrow.tvNarrowDialogTitle.setText(getString(R.string.dialog_text114));
                    mBinding.includeNarrow.tvNarrowDialogPrice.setText("");
                    mBinding.includeNarrow.tvNarrowBtnConfirm.setText(getString(R.string.text692));
                } else {
                    mBinding.includeNarrow.tvNarrowDialogTitle.setText(getString(R.string.dialog_text113));
                    mBinding.includeNarrow.tvNarrowDialogPrice.setText(getString(R.string.with_int_text64, payMoney));
                    mBinding.includeNarrow.tvNarrowBtnConfirm.setText(getString(R.string.text446));
                }

            } else {
                mBinding.includeNarrow.tvNarrowDialogTitle.setText(getString(R.string.dialog_text113));
                mBinding.includeNarrow.tvNarrowDialogPrice.setText(getString(R.string.with_int_text64, payMoney));
                mBinding.includeNarrow.tvNarrowBtnConfirm.setText(getString(R.string.text446));
            }
        }
        // The narrow controller is always swapped for the end dialog; in full screen a tips dialog
        // is shown as well, because the narrow layout is hidden there.
        mBinding.includeNarrow.mediaCtrlViewNarrow.setVisibility(View.GONE);
        mBinding.includeNarrow.clNarrowDialog.setVisibility(View.VISIBLE);
        if (isInFullState) {
            showTipsDialog(getString(R.string.dialog_text101));
        }
    };

    /**
     * 视频seek完成监听
     */
    private final PLOnSeekCompleteListener mOnSeekCompleteListener = () -> {
        // Both controllers are notified whichever one is attached, so each stays in step after a
        // seek.
        mBinding.includeNarrow.mediaCtrlViewNarrow.onSeekComplete();
        mBinding.includeFull.mediaCtrlViewFull.onSeekComplete();
    };

    private class MyPLOnInfoListener implements PLOnInfoListener {
        @Override
        public void onInfo(int what, int extra, Object o) {
            // Any info event more than 10 seconds after enterTime adds the elapsed seconds and
            // resets enterTime. For example, 25 s adds 25. Events within 10 s add nothing and keep
            // enterTime, so the time carries over to a later event.
            long currentTime = System.currentTimeMillis();
            long seconds = (currentTime - enterTime) / 1000;
            if (seconds > 10) {//每隔十秒添加一次
                CommonUtil.setWatchTime(context, CommonUtil.getWatchTime(context) + seconds);
                enterTime = System.currentTimeMillis();
            }
            switch (what) {
                case PLOnInfoListener.MEDIA_INFO_BUFFERING_START:
                    LogUtil.d("开始缓冲");
                    // Handler message 3 is queued when buffering starts and removed when it ends.
                    handler.sendEmptyMessage(3);
                    break;
                case PLOnInfoListener.MEDIA_INFO_BUFFERING_END:
                    LogUtil.d("缓冲结束");
                    // Resetting the sample makes the first speed after buffering read 0KB/S
                    // instead of counting bytes from before the stall.
                    beforeBufferByte = 0;
                    handler.removeMessages(3);
                    break;
                case PLOnInfoListener.MEDIA_INFO_UNKNOWN:
                    LogUtil.d("未知消息: " + extra);
                    break;
                case PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START:
                    LogUtil.d("第1帧视频成功解析");
                    break;
                case PLOnInfoListener.MEDIA_INFO_AUDIO_RENDERING_START:
                    LogUtil.d("第1帧音频成功解析");
                    // This case stops here for a finishing or destroyed activity, so no seek or
                    // pay view update runs on a dying screen.
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    // On the first audio frame the position goes back to 0 and the pay view is
                    // refreshed.
                    plVideoTextureView.seekTo(0);
                    refreshPayView();
                    break;
                case PLOnInfoListener.MEDIA_INFO_LOOP_DONE:
                    LogUtil.d("循环播放时播放完1次");
                    break;
                case PLOnInfoListener.MEDIA_INFO_SWITCHING_SW_DECODE:
                    LogUtil.d("硬解失败，切换至软解");
                    break;
                // These numeric codes have no library constant here and are only logged.
                case 901:
                    LogUtil.d("预加载完成");
                    break;
                case 1345:
                    LogUtil.d("离线缓存的部分播放完成");
                    break;
                case 565:
                    LogUtil.d("上一次seekTo操作尚未完成");
                    break;
                case PLOnInfoListener.MEDIA_INFO_AUDIO_FRAME_RENDERING:
                    //音频回放接近结尾时按播放完成处理
                    if (extra >= (int) (plVideoTextureView.getDuration() - 28)
                            && !replaySimpleBean.isVideo()) {
                        // For audio replays, once extra reaches getDuration() minus 28, the
                        // completion and seek-complete handlers are called directly and playback
                        // is stopped, so the end dialog appears without the player's own
                        // completion event.
                        mOnCompletionListener.onCompletion();
                        mOnSeekCompleteListener.onSeekComplete();
                        plVideoTextureView.stopPlayback();
                    }
                    break;
                case PLOnInfoListener.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                    LogUtil.d("视频播放方向更改: " + extra);
                    break;
                case 10003:
                    LogUtil.d("获取到视频的关键帧间隔: " + extra);
                    break;
                case 340:
                    LogUtil.d("读取到 metadata 信息");
                    break;
                default:
                    break;
            }
        }
    }


    private class MyPLOnErrorListener implements PLOnErrorListener {
        @Override
        public boolean onError(int errorCode, Object o) {
            if (isUpLoadLogCat) {
                // The room id, URL, code and message are uploaded as a log before any user-facing
                // handling.
                String text = String.format("roomId：%1$s\n playUrl：%2$s\nerrorCode：%3$d  errorMsg：%4$s", roomId, playUrl, errorCode, o != null ? o.toString() : "");
                upLoadLogCat("playerErr", text);
            }
            switch (errorCode) {
                // Codes -4 and -3 return early and skip the pay-by-time handling below; -2, -1 and
                // all other codes show a toast and then reach it.
                case -4:
                    showToast(getString(R.string.toast39));
                    return false;
                case -3:
                    return false;
                case -2:
                    showToast(getString(R.string.toast54));
                    break;
                case -1:
                    showToast(getString(R.string.toast211));
                    break;
                default:
                    showToast(getString(R.string.with_int_text50, errorCode));
                    break;
            }
            // For pay-by-time rooms, handler message 2 is removed and a tips dialog is shown after
            // the error toast.
            if (replayDetailBean != null && replayDetailBean.getRoomData().isPayByTime()) {
                handler.removeMessages(2);
                showTipsDialog(getString(R.string.toast212));
            }
            // false is returned for every error code.
            return false;
        }
    }

    private class MyOnVideoSizeChangedListener implements PLOnVideoSizeChangedListener {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            LogUtil.d("视频分辨率变更为: " + width + " x " + height);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Portrait video gets 38% of the screen width, anything else gets the full width, and
            // the height keeps the aspect ratio. For example, on a 1080-pixel screen, 720x1280
            // gives 410x728 and 1920x1080 gives 1080x607.
            textureViewWidth = width < height ? (int) (dm.widthPixels * 0.38) : dm.widthPixels;
            textureViewHeight = (int) (textureViewWidth * height * 1.0f / width);
            //小窗口播放时调整宽高
            if (!isInFullState) {
                // Only the narrow layout is resized; in full screen the computed size is just
                // stored in the fields.
                ViewGroup.LayoutParams layoutParams = mBinding.llPlayerRoot.getLayoutParams();
                layoutParams.width = textureViewWidth;
                layoutParams.height = textureViewHeight;
                mBinding.llPlayerRoot.setLayoutParams(layoutParams);
            }

        }
    }
}
