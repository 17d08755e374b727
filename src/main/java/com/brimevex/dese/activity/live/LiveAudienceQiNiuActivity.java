/*
 * Plays a live stream for an audience member in a lazily created PLVideoTextureView that the base
 * activity displays. initViews builds the shared player options, initPlay attaches the error,
 * info, completion and size listeners, sets the path and starts playback, and replayVideo later
 * swaps the URL with freshly built options. The lifecycle overrides pause, restart or stop the
 * same view. The info listener also adds watch time to a stored total and starts the trial viewing
 * once, after the first frame is decoded.
 */
package com.brimevex.dese.activity.live;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseApplication;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.live.LiveBean;

/**
 * 观众进入七牛云直播间
 */

public class LiveAudienceQiNiuActivity extends LiveAudienceBaseActivity {

    /**
     * Created only in getPreview, yet initViews, onRestart, onStop, setMirror, pauseVideo and the
     * other playback methods use it without a null check, so getPreview must have run before any
     * of them.
     */
    private PLVideoTextureView plVideoTextureView;
    /**
     * Set by initViews and reused by initPlay, so a prefer-format entry added there stays on this
     * object until replayVideo replaces it.
     */
    private AVOptions options;
    /**
     * Kept so the error listener can include the current pull URL in its log text.
     */
    private String playUrl;
    /**
     * Created on first need and reused across initPlay calls; an open instance is dismissed before
     * its text is replaced and it is shown again.
     */
    private ConfirmDialog confirmDialog;
    /**
     * 是否完成初始化
     */
    private boolean hasInit;

    @Override
    protected View getPreview() {
        if (plVideoTextureView == null)
            plVideoTextureView = new PLVideoTextureView(this);
        return plVideoTextureView;
    }

    @Override
    protected void initViews() {
        super.initViews();

        options = newBaseOptions();

        plVideoTextureView.setDisplayAspectRatio(1);
    }

    /**
     * Returns a new AVOptions on every call, so each caller gets its own object.
     */
    private AVOptions newBaseOptions() {
        AVOptions base = new AVOptions();
        base.setInteger("log-level", 5);
        base.setInteger("fast-open", 1);
        base.setInteger("live-streaming", 1);
        // the unit of timeout is ms
        base.setInteger("timeout", 10 * 1000);
        base.setInteger("mediacodec", 0);
        return base;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Playback resumes only when no room data is loaded yet or the room is already paid for.
        if (liveBean == null || liveBean.hasPayed()) {
            plVideoTextureView.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses unless both the keep-voice preference is on and the app is in the background;
        // with the preference on and the app backgrounded the stream keeps playing, in any other
        // case it pauses.
        if (!(SPUtil.getBoolean(this, "IS_KEEP_VOICE", true, false) && BaseApplication.getInstance().isBackGround())) {
            plVideoTextureView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Failures are swallowed so super.onDestroy still runs; stopPlayback can run here after
        // finish or back already stopped it.
        try {
            if (plVideoTextureView != null) {
                plVideoTextureView.stopPlayback();
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Stops after super.finish so the player is released even while the activity winds down;
        // exceptions are ignored.
        try {
            if (plVideoTextureView != null) {
                plVideoTextureView.stopPlayback();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Back handling stops the stream too, since leaving the room this way must not leave audio
        // playing.
        try {
            if (plVideoTextureView != null) {
                plVideoTextureView.stopPlayback();
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    protected void setMirror(boolean isMirror) {
        super.setMirror(isMirror);
        plVideoTextureView.setMirror(isMirror);
    }

    /**
     * 重写播放,preview各异,采用抽象模式吧
     *
     * @param liveBean
     */
    @Override
    protected void initPlay(LiveBean liveBean) {
        // An empty URL only shows an error tip: no listeners are attached and nothing starts.
        if (TextUtils.isEmpty(CommonUtil.getPlayUrl(liveBean))) {
            showErrorTips(getString(R.string.toast170));
        } else {
            playUrl = CommonUtil.getPlayUrl(liveBean);
            // The options are applied to the view before the path is set.
            if (CommonUtil.canOptimizeVideo(playUrl)) {
                options.setInteger("prefer-format", CommonUtil.getVideoUrlType(playUrl));
            }
            plVideoTextureView.setAVOptions(options);
            plVideoTextureView.setOnCompletionListener(() -> {
                showTipsDialog(getString(R.string.dialog_text101));
            });
            plVideoTextureView.setOnInfoListener(new MyOnInfoListener());
            plVideoTextureView.setOnErrorListener(new MyOnErrorListener());

            plVideoTextureView.setOnVideoSizeChangedListener(new MyOnVideoSizeChangedListener());

            plVideoTextureView.setVideoPath(playUrl);
            plVideoTextureView.start();
            //给播放器设置TAG
            plVideoTextureView.setTag(playUrl);
            // In log-upload mode the secure-window flag is cleared and the pull URL is shown in a
            // dialog whose confirm button just closes it.
            if (isUpLoadLogCat) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                if (null == confirmDialog) {
                    confirmDialog = new ConfirmDialog(context);
                }
                if (confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
                confirmDialog.setContentSecond("播放地址：" + playUrl);
                confirmDialog.setConfirmListener(v -> confirmDialog.dismiss());
                confirmDialog.show();
            }
            LogUtil.d("拉流地址：" + playUrl);
        }
    }

    @Override
    protected void pauseVideo() {
        plVideoTextureView.pause();
    }

    @Override
    protected void replayVideo(String playUrl) {
        // options is rebuilt, so a format set for an earlier URL does not carry over.
        options = newBaseOptions();
        // Only URLs that canOptimizeVideo accepts get a preferred format; any other URL plays with
        // the base options alone.
        if (CommonUtil.canOptimizeVideo(playUrl)) {
            options.setInteger("prefer-format", CommonUtil.getVideoUrlType(playUrl));
        }
        this.playUrl = playUrl;
        // Listeners from initPlay stay on the view, but hasInit is not reset, so a replay does not
        // start the trial viewing again.
        plVideoTextureView.setAVOptions(options);
        plVideoTextureView.setVideoPath(playUrl);
        plVideoTextureView.start();
    }

    @Override
    protected void switchScaleType(boolean isZoom) {
        // true selects display ratio 2; false goes back to 1, the same value initViews sets.
        if (isZoom) {
            plVideoTextureView.setDisplayAspectRatio(2);
        } else {
            plVideoTextureView.setDisplayAspectRatio(1);
        }
    }

    /**
     * 错误监听
     */
    private class MyOnErrorListener implements PLOnErrorListener {

        @Override
        public boolean onError(int errorCode, Object o) {
            // The upload text holds room id, pull URL, error code and message, with an empty
            // message when o is null.
            if (isUpLoadLogCat) {
                String text = String.format("roomId：%1$s\npullUrl：%2$s\nerrorCode：%3$d  errorMsg：%4$s", roomId, playUrl, errorCode, o != null ? o.toString() : "");
                upLoadLogCat("liveErr", text);
            }
            LogUtil.e("---MyOnErrorListener-----" + errorCode);
            // -3 is logged but shows no toast; codes with no case of their own show a generic
            // toast that includes the number.
            switch (errorCode) {
                case -2:
                    showToast(getString(R.string.toast54));
                    break;
                case -3:
                    break;
                case -4:
                    showToast(getString(R.string.toast39));
                    break;
                case -1:
                    showToast(getString(R.string.toast211));
                    break;
                default:
                    showToast(getString(R.string.with_int_text50, errorCode));
                    break;
            }
            // Returns false for every code.
            return false;
        }
    }

    /**
     * 部分信息监听
     */
    private class MyOnInfoListener implements PLOnInfoListener {

        @Override
        public void onInfo(int what, int extra, Object o) {
            // Elapsed time is in whole seconds, cut down by integer division: after 25.7 s, time
            // is 25, so 25 is added to the stored total and enterTime restarts from now. After
            // 10.9 s, time is 10, which is not over 10, so nothing is added.
            long currentTimeMillis = System.currentTimeMillis();
            long time = (currentTimeMillis - enterTime) / 1000;
            if (time > 10) {
                CommonUtil.setWatchTime(context, CommonUtil.getWatchTime(context) + time);
                enterTime = System.currentTimeMillis();
            }
            switch (what) {
                case 1:
                    LogUtil.d("未知消息: " + extra);
                    break;
                case 200:
                    checkLiveActStarusInfo();
                    break;
                case 701:
                    LogUtil.d("开始缓冲");
                    break;
                case 702:
                    LogUtil.d("缓冲结束");
                    break;
                case 802:
                    LogUtil.d("硬解失败，切换至软解");
                    break;
                case 901:
                    LogUtil.d("预加载完成");
                    break;
                case 10003:
                    LogUtil.d("获取到视频的关键帧间隔: " + extra);
                    break;
                case 10001:
                    LogUtil.d("视频播放方向更改: " + extra);
                    break;
                case 8088:
                    LogUtil.d("循环播放时播放完1次");
                    break;
                case 340:
                    LogUtil.d("读取到 metadata 信息");
                    break;
                case 1345:
                    LogUtil.d("离线缓存的部分播放完成");
                    break;
                case 565:
                    LogUtil.d("上一次seekTo操作尚未完成");
                    break;
                case 3:
                case 10002:
                    // 首帧解析后只启动一次试看
                    LogUtil.d("第1帧视频或音频成功解析");
                    // Returning here ends onInfo, so after the first decoded frame later frame
                    // events only log.
                    if (hasInit) {
                        return;
                    }
                    hasInit = true;
                    startTryWatch();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Static because it reads no activity state and only logs the new size.
     */
    private static class MyOnVideoSizeChangedListener implements PLOnVideoSizeChangedListener {

        @Override
        public void onVideoSizeChanged(int width, int height) {
            LogUtil.d("视频分辨率变更为: " + width + " x " + height);
        }
    }
}
