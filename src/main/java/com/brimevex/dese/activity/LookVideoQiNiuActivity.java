/*
 * Plays the video named by the intent's "VIDEO_URL" in a full-screen player view, with an overlay
 * holding a title bar, media controls and an optional watermark. A main-looper handler runs three
 * timed messages: 0 hides the overlay, 1 refreshes the seek bar, time labels and play icon and
 * reposts itself every second, and 2 pauses playback and shows the mobile-network prompt. The
 * network observer is registered in onResume and removed in onPause and onDestroy, and a non-Wi-Fi
 * connection triggers the same prompt. Leaving by the back button, the back key or the
 * end-of-video dialog first calls stats(), which reports watched seconds.
 */
package com.brimevex.dese.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.pili.pldroid.player.AVOptions;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityLookVideoQiNiuBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.receiver.NetStateChangeReceiver;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.widget.NetStateChangeObserver;
import com.brimevex.dese.widget.NetworkType;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.NetworkUtil;
import com.brimevex.framework.util.SPUtil;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class LookVideoQiNiuActivity extends BaseActivity<ActivityLookVideoQiNiuBinding> implements NetStateChangeObserver, View.OnClickListener {
  /**
   * Created in initViews only after the extras check passes, so it stays null when the intent has
   * no extras.
   */
  private MyHandler handler;
  /**
   * True from the moment the user grabs the seek bar until the player reports the seek complete,
   * so the tick does not overwrite the thumb position.
   */
  private boolean isDragging;
  /**
   * Shared by fast-forward and rewind, so a tap on either within 500 ms of the last accepted tap
   * is ignored.
   */
  private long beforeFastClick;
  private ConfirmDialog confirmDialog;
  private TipsDialog tipsDialog;
  /**
   * Set when playback reports its first frame; while it is zero, stats() reports nothing.
   */
  private long startTime;

  @Override
  protected ActivityLookVideoQiNiuBinding setViewBinding(ViewGroup viewGroup) {
    return ActivityLookVideoQiNiuBinding.inflate(getLayoutInflater(), viewGroup, true);
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_look_video_qi_niu;
  }

  @Override
  protected void initViews() {
    //设置屏幕常亮
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    NetStateChangeReceiver.registerReceiver(this);
    Bundle extras = getIntent().getExtras();
    // Without extras the player, handler and click listeners are never set up.
    if (extras == null) {
      return;
    }

    boolean wantAddWaterMark = extras.getBoolean("WANT_ADD_WATER_MARK");
    mBinding.lookView.ivWaterMark.setVisibility(wantAddWaterMark ? View.VISIBLE : View.GONE);
    // The watermark image is loaded even when the view is hidden.
    String waterMarkUrl = SPUtil.getString(this, "PRODUCT_WATER_MARK_URL");
    ImageLoaderUtils.getInstance().load(this, waterMarkUrl, mBinding.lookView.ivWaterMark);

    String videoUrl = extras.getString("VIDEO_URL");
    AVOptions options = new AVOptions();
    options.setInteger("log-level", 5);
    options.setInteger("fast-open", 1);
    options.setInteger("timeout", 10 * 1000);
    options.setInteger("mediacodec", 0);
    // prefer-format is set only when the URL passes canOptimizeVideo, using the type that
    // getVideoUrlType derives from it.
    if (CommonUtil.canOptimizeVideo(videoUrl)) {
      int videoType = CommonUtil.getVideoUrlType(videoUrl);
      options.setInteger("prefer-format", videoType);
    }
    mBinding.plVideoTextureView.setAVOptions(options);
    mBinding.plVideoTextureView.setDisplayAspectRatio(1);
    // Code -3 shows nothing, and unlisted codes show a message that includes the code number.
    mBinding.plVideoTextureView.setOnErrorListener((errorCode, extra) -> {
      switch (errorCode) {
        case -4:
          showToast(getString(R.string.toast39));
          break;
        case -3:
          break;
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
      return false;
    });
    // Clearing the flag lets the once-a-second tick resume updating the seek bar.
    mBinding.plVideoTextureView.setOnSeekCompleteListener(() -> isDragging = false);
    // The end-of-video dialog's confirm button reports stats and closes the screen.
    mBinding.plVideoTextureView.setOnCompletionListener(() -> showTipsDialog(getString(R.string.dialog_text101)));
    mBinding.plVideoTextureView.setOnInfoListener((what, extra, obj) -> {
      switch (what) {
        case 1:
          LogUtil.d("未知消息: " + extra);
          break;
        case 3:
        // Both info codes reset startTime, so a later event moves the start of the counted viewing
        // time forward.
        case 10002:
          LogUtil.d("第1帧视频或音频成功解析");
          startTime = System.currentTimeMillis();
          break;
        case 340:
          LogUtil.d("读取到 metadata 信息");
          break;
        case 565:
          LogUtil.d("上一次seekTo操作尚未完成");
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
        case 1345:
          LogUtil.d("离线缓存的部分播放完成");
          break;
        case 8088:
          LogUtil.d("循环播放时播放完1次");
          break;
        case 10001:
          LogUtil.d("视频播放方向更改: " + extra);
          break;
        case 10003:
          LogUtil.d("获取到视频的关键帧间隔: " + extra);
          break;
      }
    });
    mBinding.plVideoTextureView.setOnVideoSizeChangedListener((width, height) -> {
      LogUtil.d("视频分辨率变更为: " + width + " x " + height);
    });
    mBinding.plVideoTextureView.setVideoPath(videoUrl);
    mBinding.plVideoTextureView.start();

    mBinding.lookView.seekBar.setOnSeekBarChangeListener(new SeekBarStateListener());

    handler = new MyHandler(this);
    // The tick starts after 1 s, the overlay hides after 3 s, and on a non-Wi-Fi start the network
    // prompt appears after 1 s.
    handler.sendEmptyMessageDelayed(1, 1000);
    handler.sendEmptyMessageDelayed(0, 3000);
    if (!NetworkUtil.isWifiConnected(this)) {
      handler.sendEmptyMessageDelayed(2, 1000);
    }
    bindOnClick();
  }

  private void bindOnClick() {
    mBinding.flRoot.setOnClickListener(this);
    mBinding.lookView.rlBack.setOnClickListener(this);
    mBinding.lookView.rlPauseOrPlay.setOnClickListener(this);
    mBinding.lookView.ivFastForward.setOnClickListener(this);
    mBinding.lookView.ivRewind.setOnClickListener(this);
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // While the network dialog is showing, returning to or leaving the screen does not start or
    // pause the player.
    if (confirmDialog == null || !confirmDialog.isShowing()) {
      mBinding.plVideoTextureView.start();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    NetStateChangeReceiver.registerObserver(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    NetStateChangeReceiver.unRegisterObserver(this);
    if (confirmDialog == null || !confirmDialog.isShowing()) {
      mBinding.plVideoTextureView.pause();
    }
  }

  @Override
  protected void onDestroy() {
    NetStateChangeReceiver.unRegisterObserver(this);
    if (handler != null) {
      // Clears every queued message, which stops the self-reposting tick and any pending hide or
      // prompt.
      handler.removeCallbacksAndMessages(null);
    }
    mBinding.plVideoTextureView.stopPlayback();
    super.onDestroy();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Both dialogs are told about rotation so their layouts can adapt.
    if (confirmDialog != null) {
      confirmDialog.onConfigurationChanged(newConfig);
    }
    if (tipsDialog != null) {
      tipsDialog.onConfigurationChanged(newConfig);
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_fast_forward:
        if (System.currentTimeMillis() - beforeFastClick < 500) {
          return;
        }
        beforeFastClick = System.currentTimeMillis();
        // Jumps 15000 ms ahead, e.g. 60000 becomes 75000, and posts another refresh a second
        // later.
        mBinding.plVideoTextureView.seekTo(mBinding.plVideoTextureView.getCurrentPosition() + 15000);
        handler.sendEmptyMessageDelayed(1, 1000);
        break;
      case R.id.iv_rewind:
        if (System.currentTimeMillis() - beforeFastClick < 500) {
          return;
        }
        beforeFastClick = System.currentTimeMillis();
        mBinding.plVideoTextureView.seekTo(mBinding.plVideoTextureView.getCurrentPosition() - 15000);
        handler.sendEmptyMessageDelayed(1, 1000);
        break;
      case R.id.rl_back:
        // Stats must be reported before finish().
        stats();
        finish();
        break;
      case R.id.rl_pause_or_play:
        if (mBinding.plVideoTextureView.isPlaying()) {
          mBinding.plVideoTextureView.pause();
          // The icon is set right away; the tick later sets it again from the player's actual
          // state.
          mBinding.lookView.ivPauseOrPlay.setImageResource(R.drawable.media_controller_play);
        } else {
          mBinding.plVideoTextureView.start();
          mBinding.lookView.ivPauseOrPlay.setImageResource(R.drawable.media_controller_pause);
        }
        break;
      case R.id.fl_root:
        // The pending hide is cancelled and posted again, so the overlay hides 3 s after the last
        // tap.
        handler.removeMessages(0);
        mBinding.lookView.rlTitle.setVisibility(View.VISIBLE);
        mBinding.lookView.clMediaCtrl.setVisibility(View.VISIBLE);
        handler.sendEmptyMessageDelayed(0, 3000);
        break;
    }
  }

  /**
   * Needs a non-empty "DATA_ID" and a recorded startTime. It then reports elapsed whole seconds
   * only above 9, e.g. 12400 ms gives 12 and is sent, while 9900 ms gives 9 and is not.
   */
  private void stats() {
    String dataId = getIntent().getStringExtra("DATA_ID");
    if (TextUtils.isEmpty(dataId)) {
      return;
    }

    if (startTime == 0) {
      return;
    }

    // Holds whole seconds, truncated, despite the name.
    int timeMillis = (int) ((System.currentTimeMillis() - startTime) / 1000);
    if (timeMillis > 9) {
      subStats(dataId, "productionLookTimes", "productionLookTimes", timeMillis);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Stats are reported before default back handling closes the activity.
      stats();
    }
    return super.onKeyDown(keyCode, event);
  }

  private void showTipsDialog(String text) {
    // The dialog is reused, and its confirm listener is set again on every show.
    if (tipsDialog == null) {
      tipsDialog = new TipsDialog(this);
    }
    tipsDialog.setContentFirst(text);
    tipsDialog.setConfirmListener(v -> {
      stats();
      finish();
    });
    tipsDialog.show();
  }

  @Override
  public void onNetConnected(NetworkType networkType) {
    // Any connected type other than Wi-Fi pauses playback behind the prompt; a disconnect does
    // nothing.
    if (networkType != NetworkType.NETWORK_WIFI) {
      showNetWorkDialog();
    }
  }

  @Override
  public void onNetDisconnected() {

  }

  private void showNetWorkDialog() {
    mBinding.plVideoTextureView.pause();
    // A new dialog is created on each prompt, and the field keeps the latest one for the lifecycle
    // checks. It cannot be cancelled, so only confirm dismisses it, and confirm resumes playback.
    confirmDialog = new ConfirmDialog(this);
    confirmDialog.setCanceledOnTouchOutside(false);
    confirmDialog.setCancelable(false);
    confirmDialog.setContentFirst(getString(R.string.network_hint_title));
    confirmDialog.setContentSecond(getString(R.string.network_hint));
    confirmDialog.setConfirmText(getString(R.string.network_play));
    confirmDialog.setConfirmListener(v -> {
      mBinding.plVideoTextureView.start();
    });
    confirmDialog.show();
  }

  /**
   * Hours are not wrapped at 24; e.g. 3725000 ms gives 3725 s and "01:02:05".
   */
  private String getTimeStrFromMillis(long timeMillis) {
    int totalSeconds = (int) (timeMillis / 1000);
    int hours = totalSeconds / 3600;
    int minutes = totalSeconds / 60 % 60;
    int seconds = totalSeconds % 60;
    return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
  }

  /**
   * Holds the activity weakly so queued messages do not keep a closed screen in memory, and runs
   * on the main looper so it can touch views.
   */
  private static class MyHandler extends Handler {
    private final WeakReference<LookVideoQiNiuActivity> weakReference;

    private MyHandler(LookVideoQiNiuActivity activity) {
      super(Looper.getMainLooper());
      weakReference = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      LookVideoQiNiuActivity activity = weakReference.get();
      if (activity == null) {
        return;
      }
      // Messages arriving after the activity starts finishing are dropped so views are not touched
      // during teardown.
      if (activity.isFinishing()) {
        return;
      }
      if (activity.isDestroyed()) {
        return;
      }

      switch (msg.what) {
        case 0:
          activity.mBinding.lookView.rlTitle.setVisibility(View.GONE);
          activity.mBinding.lookView.clMediaCtrl.setVisibility(View.GONE);
          break;
        case 1:
          // While dragging or paused, the tick only reschedules itself; paused also shows the play
          // icon.
          if (activity.isDragging) {
            sendEmptyMessageDelayed(1, 1000);
            return;
          }

          if (!activity.mBinding.plVideoTextureView.isPlaying()) {
            activity.mBinding.lookView.ivPauseOrPlay.setImageResource(R.drawable.media_controller_play);
            sendEmptyMessageDelayed(1, 1000);
            return;
          }
          activity.mBinding.lookView.ivPauseOrPlay.setImageResource(R.drawable.media_controller_pause);
          long currentPosition = activity.mBinding.plVideoTextureView.getCurrentPosition();
          long duration = activity.mBinding.plVideoTextureView.getDuration();
          // Position as a percentage of duration, e.g. 30000 of 120000 gives 25.
          int percent = (int) ((currentPosition * 100f) / duration);
          activity.mBinding.lookView.seekBar.setProgress(percent);
          activity.mBinding.lookView.tvCurrentTime.setText(activity.getTimeStrFromMillis(currentPosition));
          activity.mBinding.lookView.tvTotalTime.setText(activity.getTimeStrFromMillis(duration));
          sendEmptyMessageDelayed(1, 1000);
          break;
        case 2:
          activity.showNetWorkDialog();
          break;
      }
    }
  }

  /**
   * Treats seek bar progress as a percentage of the video duration.
   */
  private class SeekBarStateListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      String timeStrFromMillis;
      if (!fromUser) {
        return;
      }
      long duration = mBinding.plVideoTextureView.getDuration();
      // Only the time label previews the target during a drag, e.g. progress 40 of 200000 ms gives
      // 80000 and "00:01:20"; no seek happens until release.
      timeStrFromMillis = getTimeStrFromMillis(duration * progress / 100);
      mBinding.lookView.tvCurrentTime.setText(timeStrFromMillis);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
      isDragging = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
      long duration = mBinding.plVideoTextureView.getDuration();
      // isDragging is left true here and is cleared by the seek-complete listener.
      mBinding.plVideoTextureView.seekTo(duration * seekBar.getProgress() / 100);
      if (!mBinding.plVideoTextureView.isPlaying()) {
        mBinding.plVideoTextureView.start();
      }
    }
  }
}
