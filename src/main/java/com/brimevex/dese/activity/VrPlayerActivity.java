/*
 * Plays a paid or trial VR panoramic replay inside an activity whose base class owns the shared
 * state (the handler, the detail bean, the countdown and definition-switch flags, the
 * orientation). initViews builds the panorama wrapper, and initPlay checks the URL, starts
 * playback and installs the player and touch callbacks. Those callbacks drive the buffering
 * overlay, the trial countdown, the end-of-video dialog and the stored watch time. Network
 * changes, lifecycle calls and replays feed back into the same player state, and refreshBuffer
 * turns received-byte deltas into the speed label.
 */
package com.brimevex.dese.activity;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.TrafficStats;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.martin.ads.vrlib.PanoMediaPlayerWrapper;
import com.martin.ads.vrlib.PanoViewWrapper;
import com.martin.ads.vrlib.constant.PanoMode;
import com.martin.ads.vrlib.constant.TouchCallBack;
import com.martin.ads.vrlib.ui.Pano360ConfigBundle;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DeseActivityVrplayBinding;
import com.brimevex.dese.databinding.IncluseVrVideoFullBinding;
import com.brimevex.dese.databinding.IncluseVrVideoNarrowBinding;
import com.brimevex.dese.receiver.NetStateChangeReceiver;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.widget.NetStateChangeObserver;
import com.brimevex.dese.widget.NetworkType;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.NetworkUtil;
import com.brimevex.http.bean.RoomSimpleBean;

import java.math.BigDecimal;

public class VrPlayerActivity extends VrPlayerBaseActivtiy<DeseActivityVrplayBinding> implements NetStateChangeObserver {


    /**
     * Set on the first onPrepared so that later prepares, such as after a replay, skip the
     * one-time setup of the loading view, countdown and stats.
     */
    private boolean hasPlay;
    /**
     * Raised by replayVideo and cleared on the next rendering start, which tells that callback to
     * finish replay-only work.
     */
    private boolean isReplay = false;

    /**
     * Hides the network-state view on Wi-Fi. Otherwise it passes the remaining playback time
     * (duration minus position) to setNetChangeView, e.g. 600000 - 150000 = 450000, narrowed to
     * int.
     */
    private void netChangeSet() {
        if (NetworkUtil.isWifiConnected(VrPlayerActivity.this)) {
            if (mBinding.NetStateChangeView.isVisibility()) {
                mBinding.NetStateChangeView.goneNetStateView();
            }
        } else {
            long time = mPanoViewWrapper.getMediaPlayer().getDuration() - mPanoViewWrapper.getMediaPlayer().getCurrentPosition();
            setNetChangeView((int) time);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initPlay(RoomSimpleBean replaySimpleBean) {
        // An unencrypted bean needs a non-empty play URL. Encrypted ones skip both URL checks and
        // go straight to playback.
        if (!replaySimpleBean.isPlayFileEncypt() && TextUtils.isEmpty(CommonUtil.getPlayUrl(replaySimpleBean))) {
            showErrorTips(getString(R.string.toast170));
            return;
        }
        if (!replaySimpleBean.isPlayFileEncypt()) {
            if (!CommonUtil.getPlayUrl(replaySimpleBean).contains("http") && !CommonUtil.getPlayUrl(replaySimpleBean).contains("https")) {
                showErrorTips(getString(R.string.toast170));
                return;
            }
        }
        LogUtil.v("initPlay-->vr url:" + CommonUtil.getPlayUrl(replaySimpleBean));
        mPanoViewWrapper.setPlayUrlAndPlay(CommonUtil.getPlayUrl(replaySimpleBean));
        // Any touch on the surface restarts the auto-hide of the full controls before the wrapper
        // handles the gesture for panning or zooming.
        mBinding.surfaceView.setOnTouchListener((v1, event) -> {
            startHideFullView();
            return mPanoViewWrapper.handleTouchEvent(event);
        });
        mPanoViewWrapper.getMediaPlayer().setPlayerCallback(new PanoMediaPlayerWrapper.PlayerCallback() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                LogUtil.d("准备就绪");
                // Playback starts on every prepare while the activity is alive. Once it is
                // finishing or destroyed, the one-time setup below is skipped too.
                if (!isFinishing() && !isDestroyed()) {
                    mPanoViewWrapper.getMediaPlayer().start();
                } else {
                    return;
                }

                if (hasPlay) {
                    return;
                }
                mBinding.roomLoading.getRoot().setVisibility(View.GONE);
                hasPlay = true;

                if (!NetworkUtil.isWifiConnected(context)) {
                    handler.sendEmptyMessageDelayed(4, 1000);
                }

                // A pay-required bean shows both countdown overlays with the price and posts
                // message 0. isCountdown is raised so buffering-end does not post it a second
                // time.
                if (replaySimpleBean.isNeedPay()) {//试看
                    mBinding.vrVideoNarrow.clCountDownNarrow.setVisibility(View.VISIBLE);
                    mBinding.vrVideoFull.clCountDownFull.setVisibility(View.VISIBLE);
                    mBinding.vrVideoNarrow.tvPriceNarrow.setText(String.valueOf(replaySimpleBean.getPayMoney()));
                    mBinding.vrVideoFull.tvPriceFull.setText(String.valueOf(replaySimpleBean.getPayMoney()));
                    handler.sendEmptyMessage(0);
                    isCountdown = true;
                    subStat("tryView");
                } else {
                    mBinding.vrVideoFull.mediaVrViewFull.hideOrShowView(true);
                    mBinding.vrVideoNarrow.mediaVrViewNarrow.hideOrShowView(true);
                }
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                LogUtil.v("回调onCompletion 播放结束");
                // A completion caused by a definition switch is ignored, so the end dialog does
                // not show while the new stream loads.
                if (isSwitchDefinition) return;
                // The dialog text depends on the state. A paid viewer gets the finished text. An
                // unpaid viewer of a fans-only room who is not a fan member gets the membership
                // text. Everyone else gets the price prompt.
                if (replayDetailBean.hasPayed()) {
                    mBinding.vrVideoNarrow.tvNarrowDialogTitle.setText(getString(R.string.dialog_text101));
                    mBinding.vrVideoNarrow.tvNarrowDialogPrice.setText("");
                    mBinding.vrVideoNarrow.tvNarrowBtnConfirm.setText(getString(R.string.text568));
                } else {
                    if (replayDetailBean.getRoomData().isOnlyFans() && !isFansMember) {
                        mBinding.vrVideoNarrow.tvNarrowDialogTitle.setText(getString(R.string.dialog_text114));
                        mBinding.vrVideoNarrow.tvNarrowDialogPrice.setText("");
                        mBinding.vrVideoNarrow.tvNarrowBtnConfirm.setText(getString(R.string.text692));
                    } else {
                        mBinding.vrVideoNarrow.tvNarrowDialogTitle.setText(getString(R.string.dialog_text113));
                        mBinding.vrVideoNarrow.tvNarrowDialogPrice.setText(getString(R.string.with_int_text64, replaySimpleBean.getPayMoney()));
                        mBinding.vrVideoNarrow.tvNarrowBtnConfirm.setText(getString(R.string.text446));
                    }
                }
                mBinding.vrVideoNarrow.mediaVrViewNarrow.setVisibility(View.GONE);
                mBinding.vrVideoNarrow.clNarrowDialog.setVisibility(View.VISIBLE);
                // The extra tips dialog is shown only when curOrientation is 0.
                if (curOrientation == 0) {
                    showTipsDialog(getString(R.string.dialog_text101));
                }
            }

            @Override
            public void updateProgress() {
            }

            @Override
            public void onInfo(MediaPlayer mp, int what, int extra) {
                // add the elapsed seconds to the stored watch time once more than 10s have passed
                long watchedSeconds = (System.currentTimeMillis() - enterTime) / 1000;
                // A watch of 25 s adds 25 to the stored total and resets enterTime. Calls within
                // 10 s of the last reset add nothing, so the same seconds are never counted twice.
                if (watchedSeconds > 10) {
                    CommonUtil.setWatchTime(context, CommonUtil.getWatchTime(context) + watchedSeconds);
                    enterTime = System.currentTimeMillis();
                }
                CommonUtil.delLocatm3u8();
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:// 视频开始整备
                        LogUtil.d("vr视频渲染开始");
                        // Only a render start that follows replayVideo clears the buffering
                        // overlay here. It also resets the speed baseline and stops message 3.
                        if (isReplay) {
                            beforeBufferByte = 0;
                            mBinding.clBuffering.setVisibility(View.GONE);
                            handler.removeMessages(3);
                            isReplay = false;
                            // After a definition switch the new stream seeks back to the saved
                            // position, then the saved time is cleared so a later replay starts
                            // from the beginning.
                            if (isSwitchDefinition) {//切换清晰度后处理
                                isSwitchDefinition = false;
                                mPanoViewWrapper.getMediaPlayer().seekTo(switchDefinitionTime);
                                switchDefinitionTime = 0;
                            }
                            netChangeSet();
                        }
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        LogUtil.d("vr开始缓冲");
                        mBinding.clBuffering.setVisibility(View.VISIBLE);
                        handler.sendEmptyMessage(3);
                        // For unpaid viewers the trial countdown stops while buffering, so trial
                        // time is not used up by stalls.
                        if (!replayDetailBean.hasPayed()) {
                            handler.removeMessages(0);
                            isCountdown = false;
                        }
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        LogUtil.d("vr缓冲结束");
                        // Zeroing the baseline makes the next refreshBuffer show 0KB/S rather than
                        // a delta across the stall.
                        beforeBufferByte = 0;
                        mBinding.clBuffering.setVisibility(View.GONE);
                        handler.removeMessages(3);
                        // The countdown resumes only if buffering-start stopped it, so message 0
                        // is never posted twice.
                        if (!replayDetailBean.hasPayed() && !isCountdown) {
                            handler.sendEmptyMessage(0);
                        }
                        break;
                }
            }
        });
        mPanoViewWrapper.getTouchHelper().setTouchCallBack(new TouchCallBack() {
            @Override
            public void onTouchCallBack() {
                // Taps toggle the full controls only when curOrientation is 0.
                if (curOrientation == 0) {
                    if (isFullVisibility) {
                        hideFullView();
                    } else {
                        showFullView();
                    }
                }
            }

            @Override
            public void onTouchXYChange(boolean flag) {
                // The library reports whether the view has left its default pose, and the
                // reset-view button follows that flag.
                mBinding.vrVideoFull.tvDefault.setVisibility(flag ? View.VISIBLE : View.GONE);
            }
        });
    }

    @SuppressLint("MissingPermission")
    @Override
    protected void netWorkState() {
        super.netWorkState();
        // Either visible countdown means a trial is running, and its message 0 is cancelled on a
        // network change.
        if (mBinding.vrVideoFull.clCountDownFull.getVisibility() == View.VISIBLE || mBinding.vrVideoNarrow.clCountDownNarrow.getVisibility() == View.VISIBLE) {
            handler.removeMessages(0);
        }
        netChangeSet();
    }


    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // Clicks handled by the base class still run even when the wrapper does not exist yet.
        if (mPanoViewWrapper == null) return;
        switch (v.getId()) {
            case R.id.iv_glasses:
                // Toggles single and dual screen. The icon and isDualScreen are read back from the
                // status helper after the change, and only a switch into dual screen is reported.
                mPanoViewWrapper.getStatusHelper().setPanoDisPlayMode(mPanoViewWrapper.getStatusHelper().getPanoDisPlayMode() == PanoMode.DUAL_SCREEN ? PanoMode.SINGLE_SCREEN : PanoMode.DUAL_SCREEN);
                mBinding.vrVideoFull.ivGlasses.setImageResource(mPanoViewWrapper.getStatusHelper().getPanoDisPlayMode() == PanoMode.SINGLE_SCREEN ? R.mipmap.vr_icon_vr_wxz : R.mipmap.vr_icon_vr_xz);
                isDualScreen = mPanoViewWrapper.getStatusHelper().getPanoDisPlayMode() == PanoMode.DUAL_SCREEN;
                if (isDualScreen) {
                    statLookMode(isDualScreen);
                }
                break;
            case R.id.iv_gyro:
                // Toggles between gyroscope and touch control and sets the icon from the resulting
                // mode.
                mPanoViewWrapper.getStatusHelper().setPanoInteractiveMode(mPanoViewWrapper.getStatusHelper().getPanoInteractiveMode() == PanoMode.MOTION ? PanoMode.TOUCH : PanoMode.MOTION);
                mBinding.vrVideoFull.ivGyro.setImageResource(mPanoViewWrapper.getStatusHelper().getPanoInteractiveMode() == PanoMode.TOUCH ? R.mipmap.vr_icon_tly_wxz : R.mipmap.vr_icon_tly_xz);
                break;
            case R.id.tv_default:
                // Restores the default zoom, redraws the surface and hides the button that offered
                // the reset.
                mPanoViewWrapper.getTouchHelper().restoreDefaultScale();
                mBinding.surfaceView.postInvalidate();
                mBinding.vrVideoFull.tvDefault.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onNetConnected(NetworkType networkType) {
        LogUtil.v("w网络变化:" + networkType.toString());
        netChangeSet();
    }

    @Override
    public void onNetDisconnected() {
        LogUtil.v("网络断开");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The receiver is registered once here, while the observer is added in onResume and
        // removed in onPause, so network callbacks only arrive while the activity is in the
        // foreground.
        NetStateChangeReceiver.registerReceiver(this);
        Pano360ConfigBundle Orientation360ConfigBundle = Pano360ConfigBundle.newInstance();
        Orientation360ConfigBundle.setMimeType(1).setPlaneModeEnabled(false).setRemoveHotspot(true).setVideoHotspotPath(null);
        // The wrapper is configured, bound to the surface view and initialised before both control
        // views receive it, so the narrow and full controls drive the same player.
        mPanoViewWrapper = new PanoViewWrapper(this);
        mPanoViewWrapper.setConfigBundle(Orientation360ConfigBundle);
        mPanoViewWrapper.initGlSurfaceView(mBinding.surfaceView);
        mPanoViewWrapper.wrapperInit();
        mBinding.vrVideoNarrow.mediaVrViewNarrow.setIsVrPlayer(true);
        mBinding.vrVideoFull.mediaVrViewFull.setIsVrPlayer(true);
        mBinding.vrVideoNarrow.mediaVrViewNarrow.setVrPlayer(mPanoViewWrapper);
        mBinding.vrVideoFull.mediaVrViewFull.setVrPlayer(mPanoViewWrapper);
    }


    @Override
    protected void onPause() {
        super.onPause();
        NetStateChangeReceiver.unRegisterObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetStateChangeReceiver.registerObserver(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The wrapper is null-checked because onStop can run without initViews having built it.
        if (mPanoViewWrapper != null) {
            mPanoViewWrapper.onPause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mPanoViewWrapper != null) {
            // The view resumes if there is no detail bean yet or the replay is paid, so an unpaid
            // trial that was stopped stays paused.
            if (replayDetailBean == null || replayDetailBean.hasPayed()) {
                mPanoViewWrapper.onResume();
            }
        }
        NetStateChangeReceiver.unRegisterObserver(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetStateChangeReceiver.unRegisterObserver(this);
        mPanoViewWrapper.releaseResources();
    }

    @Override
    protected DeseActivityVrplayBinding setViewBinding(ViewGroup view) {
        return DeseActivityVrplayBinding.inflate(getLayoutInflater(), view, true);
    }

    @Override
    protected void pauseVideo() {
        mPanoViewWrapper.getMediaPlayer().pause();
    }

    /**
     * Shows the buffering overlay and starts message 3 before loading, and raises isReplay so the
     * next rendering start hides them again. Failures while loading are only printed.
     */
    @Override
    protected void replayVideo(String url) {
        try {
            LogUtil.v("replayVideo-->vr url:" + url);
            mBinding.clBuffering.setVisibility(View.VISIBLE);
            handler.sendEmptyMessage(3);
            isReplay = true;
            mPanoViewWrapper.replayVideo(Uri.parse(url).toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void refreshBuffer() {
        // If the platform cannot report per-UID traffic, the speed label is left unchanged.
        if (TrafficStats.getUidRxBytes(getApplicationInfo().uid) == TrafficStats.UNSUPPORTED) {
            return;
        }
        long total = TrafficStats.getUidRxBytes(getApplicationInfo().uid);
        // The label shows bytes received since the previous call, e.g. 1153600 - 1000000 = 153600
        // bytes, shown as "150.0KB/S". The current total then becomes the next baseline.
        mBinding.tvDownloadSpeed.setText(beforeBufferByte == 0 ? "0KB/S" : getSpeedFromByte(total - beforeBufferByte));
        beforeBufferByte = total;
    }

    @Override
    public IncluseVrVideoFullBinding fullBinding() {
        return mBinding.vrVideoFull;
    }

    @Override
    public IncluseVrVideoNarrowBinding narrowBinding() {
        return mBinding.vrVideoNarrow;
    }


    @Override
    public DeseActivityVrplayBinding getBinding() {
        return mBinding;
    }

    /**
     * Created in initViews and released in onDestroy. Every player call in this activity goes
     * through it.
     */
    private PanoViewWrapper mPanoViewWrapper;


    /**
     * Bytes are truncated to one decimal place. For example, 900 gives "900B/S", 1100 gives 1.074,
     * shown as "1.0KB/S", and 1572864 gives "1.5MB/S".
     */
    private String getSpeedFromByte(long size) {
        if (size < 1024) {
            return size + "B/S";
        } else if (size < 1024 * 1024) {
            BigDecimal speed = new BigDecimal(size / 1024f);
            return speed.setScale(1, BigDecimal.ROUND_DOWN).toString() + "KB/S";
        } else {
            BigDecimal speed = new BigDecimal(size / (1024f * 1024f));
            return speed.setScale(1, BigDecimal.ROUND_DOWN).toString() + "MB/S";
        }
    }

    /**
     * Received-byte total at the last refreshBuffer call. 0 means no baseline, set after buffering
     * ends or a replay renders.
     */
    private long beforeBufferByte;

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_activity_vrplay;
    }
}
