/*
 * Lets a user mark up to three time ranges in a finished replay and submit them to the server.
 * initViews reads the room id, wires the player view's listeners and requests the room info; the
 * response configures the player and gives it the play URL. A main-looper handler runs two
 * one-second loops: message 0 refreshes progress, and message 1 refreshes download speed while
 * buffering. Clicks go through onViewClick, where the operate button marks an entry point, then an
 * exit point, then after confirmation asks the server for the range to store, which becomes a part
 * tab. The fields currentCollectInfo, currentSelectPart and currentPlayInfo hold the marking,
 * selection and preview state that selectPart resets, and every exit to the replay screen goes
 * through jumpToReplay.
 */
package com.brimevex.dese.activity.replay;

import android.annotation.SuppressLint;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityReplayEditBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.RoomSimpleBean;
import com.brimevex.http.util.ResultCallback;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 回放剪辑界面
 */
public class ReplayEditActivity extends BaseActivity<ActivityReplayEditBinding> {

    /**
     * Read from the "ROOM_ID" extra; sent with every request and passed back to the replay screen
     * in jumpToReplay.
     */
    private String roomId;

    /**
     * Created in initViews only after the extras check, which is why onDestroy null-checks it.
     */
    private MyHandler handler;
    /**
     * True from the moment the user touches the seek bar until the resulting seek completes; while
     * set, refreshProgress leaves the bar alone so it does not fight the user's thumb.
     */
    private boolean isDragging;
    /**
     * Received-bytes total at the previous speed refresh; 0 means no baseline yet, so the next
     * refresh shows 0KB/S.
     */
    private long beforeBufferByte;

    /**
     * Committed ranges in the order added, at most three by the size < 3 checks; a new entry point
     * must lie after the last range's end, so the list stays in time order.
     */
    private List<RangeInfo> rangeInfoList;

    /**
     * Index of the highlighted part tab, or -1 when none; choosing the same index again toggles
     * back to -1.
     */
    private int currentSelectPart = -1;
    /**
     * currentCollectInfo is the range being marked: null when idle, startTime set after the entry
     * tap, endTime > 0 once the exit is marked and a save is pending. currentPlayInfo is the range
     * being previewed; playback pauses once the position passes its endTime.
     */
    private RangeInfo currentCollectInfo, currentPlayInfo;

    @Override
    protected ActivityReplayEditBinding setViewBinding(ViewGroup viewGroup) {
        return ActivityReplayEditBinding.inflate(getLayoutInflater(), viewGroup, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_replay_edit;
    }

    @Override
    protected void initViews() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is wired: no handler, no listeners and no video request.
        if (bundle == null) {
            return;
        }
        roomId = bundle.getString("ROOM_ID");

        handler = new MyHandler(this);
        rangeInfoList = new ArrayList<>(3);
        mBinding.seekBar.setOnSeekBarChangeListener(new MySeekBarStateListener());
        // 缓冲动画无限循环
        ((GifDrawable) mBinding.ivBufferLoading.getDrawable()).setLoopCount(0);

        // 首次进入时显示编辑提示
        if (!SPUtil.getBoolean(this, "HAS_SHOW_REPLAY_EDIT_TIPS")) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setContentSecond(getString(R.string.dialog_text120));
            confirmDialog.setConfirmText(getString(R.string.text847));
            // The flag is only written from the confirm listener, so the tips show again on the
            // next visit unless the user confirms.
            confirmDialog.setConfirmListener(v -> SPUtil.putBoolean(this, "HAS_SHOW_REPLAY_EDIT_TIPS", true));
            confirmDialog.show();
        }

        // The player shows and hides this buffering layout by itself.
        mBinding.plVideoTextureView.setBufferingIndicator(mBinding.clBuffering);
        mBinding.plVideoTextureView.setDisplayAspectRatio(1);
        mBinding.plVideoTextureView.setOnCompletionListener(new MyOnCompletionListener());
        mBinding.plVideoTextureView.setOnSeekCompleteListener(new MyOnSeekCompleteListener());
        mBinding.plVideoTextureView.setOnInfoListener(new MyOnInfoListener());
        mBinding.plVideoTextureView.setOnErrorListener(new MyOnErrorListener());
        mBinding.plVideoTextureView.setOnVideoSizeChangedListener(new MyOnVideoSizeChangedListener());

        // Playback only begins once this request returns a play URL.
        requestSimpleReplayData();
    }

    /**
     * Requests the room's base info for a finished stream; on success the player gets its options
     * and then the URL, while on error only a toast appears and the player has no source.
     */
    private void requestSimpleReplayData() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("liveStatus", "liveOver");
        params.put("signType", "RES");

        getHttpData("/ely/room/baseInfo", params, new ResultCallback<RoomSimpleBean>() {

            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, RoomSimpleBean bean) {
                String playUrl = CommonUtil.getPlayUrl(bean);

                AVOptions avOptions = new AVOptions();
                // 日志级别
                avOptions.setInteger("log-level", 4);
                // 快速开播
                avOptions.setInteger("fast-open", 1);
                // 超时时间
                avOptions.setInteger("timeout", 10 * 1000);
                // 使用软解码
                avOptions.setInteger("mediacodec", 0);
                // 点播场景
                avOptions.setInteger("live-streaming", 0);

                // 对支持的视频流设置优先格式
                if (CommonUtil.canOptimizeVideo(playUrl)) {
                    int videoUrlType = CommonUtil.getVideoUrlType(playUrl);
                    avOptions.setInteger("prefer-format", videoUrlType);
                }

                mBinding.plVideoTextureView.setAVOptions(avOptions);
                // 设置视频或音频源
                mBinding.plVideoTextureView.setVideoPath(playUrl);
            }
        });
    }

    @Override
    protected void onRestart() {
        // Resumes playback paused in onStop.
        super.onRestart();
        mBinding.plVideoTextureView.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBinding.plVideoTextureView.pause();
    }

    @Override
    protected void onDestroy() {
        // Stops the player and drops queued refresh messages so neither loop keeps running after
        // the activity is gone.
        mBinding.plVideoTextureView.stopPlayback();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Back is consumed by returning true, so the activity is not closed directly; only the
     * dialog's confirm leads to jumpToReplay, which finishes it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mBinding.plVideoTextureView.pause();
            showConfirmDialog(getString(R.string.dialog_text118), v -> {
                jumpToReplay();
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("NonConstantResourceId")
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close: {
                mBinding.plVideoTextureView.pause();
                showConfirmDialog(getString(R.string.dialog_text118), v1 -> {
                    jumpToReplay();
                });
                break;
            }
            // Toggles playback and its icon; refreshProgress also resets the icon from the real
            // playing state each second.
            case R.id.cl_pause_or_play: {
                if (mBinding.plVideoTextureView.isPlaying()) {
                    mBinding.plVideoTextureView.pause();
                    mBinding.ivPauseOrPlay.setImageResource(R.drawable.media_controller_play);
                } else {
                    mBinding.plVideoTextureView.start();
                    mBinding.ivPauseOrPlay.setImageResource(R.drawable.media_controller_pause);
                }
                break;
            }
            // Tapping the highlighted tab deselects it through selectPart's toggle. Because
            // selectPart discards currentCollectInfo, a half-marked range first needs the user's
            // confirmation. The other two tabs follow the same rules.
            case R.id.tv_part1: {
                if (currentSelectPart == 0) {
                    selectPart(0);
                    return;
                }
                if (currentCollectInfo != null) {
                    showConfirmDialog(getString(R.string.dialog_text122), v1 -> {
                        selectPart(0);
                    });
                    return;
                }
                selectPart(0);
                break;
            }
            case R.id.tv_part2: {
                if (currentSelectPart == 1) {
                    selectPart(1);
                    return;
                }
                if (currentCollectInfo != null) {
                    showConfirmDialog(getString(R.string.dialog_text122), v1 -> {
                        selectPart(1);
                    });
                    return;
                }
                selectPart(1);
                break;
            }
            case R.id.tv_part3: {
                if (currentSelectPart == 2) {
                    selectPart(2);
                    return;
                }
                if (currentCollectInfo != null) {
                    showConfirmDialog(getString(R.string.dialog_text122), v1 -> {
                        selectPart(2);
                    });
                    return;
                }
                selectPart(2);
                break;
            }
            // Three-step flow driven by currentCollectInfo: the first tap marks the entry, the
            // second marks the exit, and the third asks to save.
            case R.id.tv_menu_operate: {
                if (currentCollectInfo == null) {
                    long currentTime = mBinding.plVideoTextureView.getCurrentPosition();
                    // A new entry must not fall before the last saved range ends; for example, if
                    // the last range ended at 60000 ms and the position is 50000 ms, a toast is
                    // shown and nothing is marked.
                    if (rangeInfoList.size() > 0) {
                        if (currentTime < rangeInfoList.get(rangeInfoList.size() - 1).endTime) {
                            showToast(R.string.toast291);
                            return;
                        }
                    }
                    mBinding.plVideoTextureView.pause();

                    // The entry is the current position; enabling the back icon lets the user undo
                    // it.
                    currentCollectInfo = new RangeInfo();
                    currentCollectInfo.startTime = currentTime;
                    mBinding.tvMenuOperate.setText(R.string.text251);
                    mBinding.ivMenuBack.setImageResource(R.drawable.ic_replay_edit_btn_back_enable);

                    setEntryExitLocation(mBinding.viewEntryPoint, currentCollectInfo.startTime);
                    return;
                }
                // 只有点击保存时会进行请求
                if (currentCollectInfo.endTime > 0) {
                    // The request is made only when the user confirms.
                    showConfirmDialog(getString(R.string.dialog_text120), v1 -> requestRealRangeTime());
                    break;
                }
                // Exit checks in order: not before the entry, at least 5000 ms after it, and at
                // most a quarter of the total duration. With a 1200000 ms video the range may span
                // up to 300000 ms; an entry at 100000 and a position of 102000 gives 2000 ms and
                // fails the minimum.
                long currentTime = mBinding.plVideoTextureView.getCurrentPosition();
                if (currentTime < currentCollectInfo.startTime) {
                    showToast(R.string.toast294);
                    return;
                }
                if (currentTime - currentCollectInfo.startTime < 5000) {
                    showToast(R.string.toast292);
                    return;
                }
                if (currentTime - currentCollectInfo.startTime > 0.25 * mBinding.plVideoTextureView.getDuration()) {
                    showToast(R.string.toast293);
                    return;
                }
                mBinding.plVideoTextureView.pause();

                // The position is read again after pausing rather than reusing currentTime.
                currentCollectInfo.endTime = mBinding.plVideoTextureView.getCurrentPosition();
                mBinding.tvMenuOperate.setText(R.string.save);

                setEntryExitLocation(mBinding.viewExitPoint, currentCollectInfo.endTime);
                break;
            }
            // Undoes one step at a time: a marked exit is cleared first, then the entry on the
            // next tap.
            case R.id.iv_menu_back: {
                if (currentCollectInfo == null) {
                    return;
                }
                if (currentCollectInfo.endTime > 0) {
                    // Setting -1 makes the endTime > 0 checks treat the exit as unmarked again.
                    currentCollectInfo.endTime = -1;
                    mBinding.viewExitPoint.setVisibility(View.INVISIBLE);
                    mBinding.tvMenuOperate.setText(R.string.text251);
                    return;
                }
                if (currentCollectInfo.startTime >= 0) {
                    currentCollectInfo = null;
                    mBinding.viewEntryPoint.setVisibility(View.INVISIBLE);
                    mBinding.tvMenuOperate.setText(R.string.text250);
                    mBinding.ivMenuBack.setImageResource(R.drawable.ic_replay_edit_btn_back_disable);
                }
                break;
            }
            // Works only with no tab selected and nothing being marked. Since currentSelectPart is
            // -1 here, selectPart(-1) takes its deselect branch, which shows the operate button
            // again.
            case R.id.iv_menu_add: {
                if (currentSelectPart >= 0) {
                    return;
                }
                if (currentCollectInfo != null) {
                    return;
                }
                if (rangeInfoList.size() < 3) {
                    selectPart(currentSelectPart);
                }
                break;
            }
            // Seeking to the range start makes the seek-complete listener restart playback, and
            // info 10004 pauses it once the position passes the range end.
            case R.id.iv_part_play: {
                if (currentSelectPart < 0) {
                    return;
                }
                currentPlayInfo = rangeInfoList.get(currentSelectPart);
                mBinding.plVideoTextureView.seekTo(currentPlayInfo.startTime);
                break;
            }
            case R.id.iv_part_del: {
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.setContentFirst(getString(R.string.text632));
                confirmDialog.setContentSecond(getString(R.string.dialog_text40));
                confirmDialog.setConfirmListener(v12 -> {
                    // The index is checked again inside the listener because the selection can
                    // change while the dialog is open.
                    if (currentSelectPart >= 0 && currentSelectPart < rangeInfoList.size()) {
                        rangeInfoList.remove(currentSelectPart);
                        // Passing the same index hits selectPart's deselect branch, which clears
                        // the highlight and markers; refreshPart then shifts later ranges down one
                        // tab.
                        selectPart(currentSelectPart);
                        refreshPart();
                    }
                });
                confirmDialog.show();
                break;
            }
            case R.id.tv_complete: {
                mBinding.plVideoTextureView.pause();

                // The selected ranges are summed, and if less than 300000 ms of the video would
                // remain, the user is warned first. For example, a 1000000 ms video with 750000 ms
                // selected leaves 250000 ms and triggers the warning.
                if (rangeInfoList.size() > 0) {
                    long expectDuration = 0;
                    for (RangeInfo rangeInfo : rangeInfoList) {
                        expectDuration += rangeInfo.getDuration();
                    }

                    if (mBinding.plVideoTextureView.getDuration() - expectDuration < 300 * 1000) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(this);
                        confirmDialog.setContentSecond(getString(R.string.dialog_text121));
                        confirmDialog.setConfirmText(getString(R.string.text631));
                        confirmDialog.setConfirmListener(v13 -> {
                            requestEditReplay();
                        });
                        confirmDialog.show();
                        return;
                    }
                    requestEditReplay();
                    return;
                }
                // With no ranges nothing is sent; confirming just returns to the replay screen.
                showConfirmDialog(getString(R.string.dialog_text119), v13 -> jumpToReplay());
                break;
            }
        }
    }

    /**
     * Opens the replay screen for the same room and finishes this one.
     */
    private void jumpToReplay() {
        Bundle bundle = new Bundle();
        bundle.putString("ROOM_ID", roomId);
        IntentUtil.gotoActivity(this, ReplayQiNiuActivity.class, bundle);
        finish();
    }

    /**
     * Saves every range as a flat list of times. On success a dialog that cannot be cancelled
     * offers two paths: cancel returns to the replay screen, and confirm goes on to
     * requestUnsealReplay.
     */
    private void requestEditReplay() {
        showLoadingTips();

        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("timeNodes", getEditParamsList());

        getHttpData("/ely/avClip/save", params, new ResultCallback<String>() {

            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String object) {
                dismissTips();

                ConfirmDialog confirmDialog = new ConfirmDialog(ReplayEditActivity.this);
                confirmDialog.setCancelable(false);
                confirmDialog.setContentFirst(getString(R.string.toast5));
                confirmDialog.setContentSecond(getString(R.string.dialog_text123));
                confirmDialog.setCancelText(getString(R.string.text389));
                confirmDialog.setConfirmText(getString(R.string.text252));
                confirmDialog.setCancelListener(v -> jumpToReplay());
                confirmDialog.setConfirmListener(v -> requestUnsealReplay());
                confirmDialog.show();
            }
        });
    }

    /**
     * Calls the enable endpoint for the room; on success it returns to the replay screen, and on
     * error the user stays here with a toast.
     */
    private void requestUnsealReplay() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);

        getHttpData("/ely/avClip/enableAv", params, new ResultCallback<String>() {

            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String object) {
                jumpToReplay();
            }
        });
    }

    /**
     * Sends the marked range and stores the range the server returns. The marked object is
     * captured so that a reply is dropped if the user has since undone it, switched tabs or
     * started another marking.
     */
    private void requestRealRangeTime() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("startMillisec", currentCollectInfo.startTime);
        params.put("endMillisec", currentCollectInfo.endTime);
        final RangeInfo collectInfo = currentCollectInfo;

        getHttpData("/ely/avClip/getDeleteTimeNode", params, new ResultCallback<RangeInfo>() {

            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, RangeInfo object) {
                // Reference comparison: a new RangeInfo with equal times is still a different
                // marking.
                if (currentCollectInfo == null || currentCollectInfo != collectInfo) {
                    return;
                }
                // The stored range uses the server's times, not the locally marked ones.
                currentCollectInfo.startTime = object.startTime;
                currentCollectInfo.endTime = object.endTime;

                rangeInfoList.add(currentCollectInfo);
                currentCollectInfo = null;

                mBinding.tvMenuOperate.setText(R.string.text250);
                // The operate button stays hidden until selectPart's deselect branch shows it
                // again, for example via the add button.
                mBinding.tvMenuOperate.setVisibility(View.GONE);
                mBinding.viewEntryPoint.setVisibility(View.INVISIBLE);
                mBinding.viewExitPoint.setVisibility(View.INVISIBLE);
                mBinding.ivMenuBack.setImageResource(R.drawable.ic_replay_edit_btn_back_disable);
                mBinding.ivMenuAdd.setImageResource(rangeInfoList.size() < 3
                        ? R.drawable.ic_replay_edit_btn_add_enable : R.drawable.ic_replay_edit_btn_add_disable);

                refreshPart();
            }
        });
    }

    /**
     * Flattens ranges as start, end pairs; ranges (10000, 20000) and (60000, 70000) become [10000,
     * 20000, 60000, 70000].
     */
    private List<Long> getEditParamsList() {
        List<Long> longList = new ArrayList<>(rangeInfoList.size() * 2);
        for (RangeInfo rangeInfo : rangeInfoList) {
            longList.add(rangeInfo.startTime);
            longList.add(rangeInfo.endTime);
        }
        return longList;
    }

    /**
     * Places a marker over the seek bar by whole percent, truncated. The track width is the bar
     * width minus 15dp, and 6dp is added as a start offset. If time is 30000 of 120000 ms,
     * progress is 25; with a 1000 px bar and 15dp/6dp at 45/18 px, the margin is 955 × 0.25 = 238
     * plus 18, giving 256 px. It depends on the seek bar already being laid out.
     */
    private void setEntryExitLocation(View view, long time) {
        int progress = (int) (time * 100f / mBinding.plVideoTextureView.getDuration());

        int maxProgressDis = mBinding.seekBar.getWidth() - DisplayUtil.dip2px(this, 15);
        int marginStart = (int) (maxProgressDis * progress / 100f) + DisplayUtil.dip2px(this, 6);

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.setMarginStart(marginStart);
        view.setLayoutParams(marginLayoutParams);

        view.setVisibility(View.VISIBLE);
    }

    /**
     * Always clears marking and preview, greys the add icon and un-highlights the previous tab.
     * Passing the current index deselects; any other index selects it, so it must be a valid
     * rangeInfoList index there.
     */
    private void selectPart(int part) {
        currentCollectInfo = null;
        currentPlayInfo = null;

        mBinding.tvMenuOperate.setText(R.string.text250);
        mBinding.ivMenuAdd.setImageResource(R.drawable.ic_replay_edit_btn_add_disable);

        if (currentSelectPart >= 0) {
            getPartTextView(currentSelectPart).setTextColor(0xFF999999);
            getPartTextView(currentSelectPart).setBackgroundResource(R.drawable.shape_corners03_stroke1_99);
        }
        if (currentSelectPart == part) {
            mBinding.ivPartPlay.setVisibility(View.GONE);
            mBinding.ivPartDel.setVisibility(View.GONE);
            // The operate button returns only while another range can still be added.
            mBinding.tvMenuOperate.setVisibility(rangeInfoList.size() < 3 ? View.VISIBLE : View.GONE);
            mBinding.viewEntryPoint.setVisibility(View.INVISIBLE);
            mBinding.viewExitPoint.setVisibility(View.INVISIBLE);
            currentSelectPart = -1;
        } else {
            mBinding.ivPartPlay.setVisibility(View.VISIBLE);
            mBinding.ivPartDel.setVisibility(View.VISIBLE);
            mBinding.tvMenuOperate.setVisibility(View.GONE);
            mBinding.viewEntryPoint.setVisibility(View.VISIBLE);
            mBinding.viewExitPoint.setVisibility(View.VISIBLE);

            currentSelectPart = part;
            // The markers show where the selected range sits in the video.
            setEntryExitLocation(mBinding.viewEntryPoint, rangeInfoList.get(part).startTime);
            setEntryExitLocation(mBinding.viewExitPoint, rangeInfoList.get(part).endTime);

            getPartTextView(part).setTextColor(0xFFFF6000);
            getPartTextView(part).setBackgroundResource(R.drawable.shape_room_filter_select);
        }

    }

    /**
     * The first switch falls through from size down to case 1, filling tabs size..1. The second
     * falls through from the first unused tab up to the third, hiding it. For size 2: tabs 2 and 1
     * are filled, then case 2 hides tab 3. For size 3, nothing is hidden.
     */
    private void refreshPart() {
        int size = rangeInfoList.size();
        if (size == 0) {
            mBinding.clPart.setVisibility(View.GONE);
            return;
        }
        switch (size) {
            case 3: {
                mBinding.tvPart3.setVisibility(View.VISIBLE);
                mBinding.tvPartTime3.setVisibility(View.VISIBLE);
                mBinding.tvPartTime3.setText(rangeInfoList.get(2).getTimeRangeStr());
            }
            case 2: {
                mBinding.tvPart2.setVisibility(View.VISIBLE);
                mBinding.tvPartTime2.setVisibility(View.VISIBLE);
                mBinding.tvPartTime2.setText(rangeInfoList.get(1).getTimeRangeStr());
            }
            case 1: {
                mBinding.tvPart1.setVisibility(View.VISIBLE);
                mBinding.tvPartTime1.setVisibility(View.VISIBLE);
                mBinding.tvPartTime1.setText(rangeInfoList.get(0).getTimeRangeStr());
            }
        }

        switch (size) {
            case 1: {
                mBinding.tvPart2.setVisibility(View.GONE);
                mBinding.tvPartTime2.setVisibility(View.GONE);
            }
            case 2: {
                mBinding.tvPart3.setVisibility(View.GONE);
                mBinding.tvPartTime3.setVisibility(View.GONE);
            }
        }
        mBinding.clPart.setVisibility(View.VISIBLE);
    }

    /**
     * Any index other than 0 or 1 maps to the third tab.
     */
    private TextView getPartTextView(int part) {
        switch (part) {
            case 0:
                return mBinding.tvPart1;
            case 1:
                return mBinding.tvPart2;
            default:
                return mBinding.tvPart3;
        }
    }

    /**
     * A plain confirmation dialog with only body text and a confirm action.
     */
    private void showConfirmDialog(String content, View.OnClickListener clickListener) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setContentSecond(content);
        confirmDialog.setConfirmListener(clickListener);
        confirmDialog.show();
    }

    /**
     * Every path reschedules message 0 after 1000 ms, so once started by the first video frame,
     * the loop runs until the handler drops messages for a finishing activity. While dragging or
     * paused, the bar and times are not touched.
     */
    private void refreshProgress() {
        // 消息 0：刷新播放进度
        if (isDragging) {
            handler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        if (mBinding.plVideoTextureView.isPlaying()) {
            mBinding.ivPauseOrPlay.setImageResource(R.drawable.media_controller_pause);
        } else {
            mBinding.ivPauseOrPlay.setImageResource(R.drawable.media_controller_play);
            handler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        long currentTime = mBinding.plVideoTextureView.getCurrentPosition();
        long duration = mBinding.plVideoTextureView.getDuration();

        // Progress is a percent of duration; 45000 of 180000 ms gives 25.
        mBinding.seekBar.setProgress((int) (currentTime * 100f / duration));
        mBinding.tvCurrentTime.setText(buildTimeStr(currentTime, true));
        mBinding.tvTotalTime.setText(buildTimeStr(duration, true));

        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Truncates to whole seconds, and pad forces the hours field. For example, 3725000 ms gives
     * 01:02:05; 65000 ms gives 01:05, or 00:01:05 when padded.
     */
    private static String buildTimeStr(long timeMs, boolean pad) {
        int totalSeconds = (int) (timeMs / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        if (hours > 0 || pad) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.US, "%02d:%02d", minutes, seconds);
        }
    }

    /**
     * The first read only checks that traffic stats are supported; the second is the value used.
     */
    private void refreshBuffer() {
        long totalBytes = TrafficStats.getUidRxBytes(this.getApplicationInfo().uid);
        // 设备不支持流量统计时直接返回
        if (totalBytes == TrafficStats.UNSUPPORTED) {
            return;
        }

        long afterBufferByte = TrafficStats.getUidRxBytes(this.getApplicationInfo().uid);
        // 记录刷新时的接收总字节数，得到与上次刷新之间的字节差数
        // 因为缓冲消息是间隔1S发送一次，所以该值也可以视为1秒内的网络流量大小
        long currentBufferBytes = afterBufferByte - beforeBufferByte;
        // Right after a reset the baseline is 0, so the first tick shows 0KB/S instead of the
        // whole lifetime total.
        mBinding.tvDownloadSpeed.setText(beforeBufferByte == 0 ? "0KB/S" : getSpeedFromByte(currentBufferBytes));

        beforeBufferByte = afterBufferByte;
    }

    /**
     * Under 1024 bytes the plain byte count is shown; above that, one decimal rounded down. For
     * example, 1536 gives 1.5KB/S and 2621440 gives 2.5MB/S.
     */
    private String getSpeedFromByte(long byteCount) {
        String sizeSuffix;
        if (byteCount < 1024) {
            return byteCount + "B/S";
        }
        if (byteCount < 1024 * 1024) {
            sizeSuffix = "KB/S";
            return new BigDecimal(byteCount / 1024f).setScale(1, BigDecimal.ROUND_DOWN).toString() + sizeSuffix;
        }
        sizeSuffix = "MB/S";
        return new BigDecimal(byteCount / (1024f * 1024f)).setScale(1, BigDecimal.ROUND_DOWN).toString() + sizeSuffix;
    }

    private static class MyOnCompletionListener implements PLOnCompletionListener {

        @Override
        public void onCompletion() {

        }
    }

    /**
     * Size changes are only logged; the aspect ratio set in initViews is left as is.
     */
    private static class MyOnVideoSizeChangedListener implements PLOnVideoSizeChangedListener {

        @Override
        public void onVideoSizeChanged(int width, int height) {
            LogUtil.d("视频分辨率变更为: " + width + " x " + height);
        }
    }

    /**
     * Codes -4, -2 and -1 each show their own toast, -3 shows nothing, and any other code shows a
     * message containing it.
     */
    private class MyOnErrorListener implements PLOnErrorListener {

        @Override
        public boolean onError(int errorCode, Object extra) {
            switch (errorCode) {
                case -4: {
                    showToast(getString(R.string.toast39));
                    break;
                }
                case -3: {
                    break;
                }
                case -2: {
                    showToast(getString(R.string.toast54));
                    break;
                }
                case -1: {
                    showToast(getString(R.string.toast211));
                    break;
                }
                default: {
                    showToast(getString(R.string.with_int_text50, errorCode));
                    break;
                }
            }
            return false;
        }
    }

    /**
     * Drives the handler from player events: the first video frame starts the progress loop,
     * buffering start and end run the speed loop, the first audio frame seeks to 0, and 10004 ends
     * a preview.
     */
    private class MyOnInfoListener implements PLOnInfoListener {

        @Override
        public void onInfo(int what, int extra, Object obj) {
            switch (what) {

                case 1:
                    LogUtil.d("未知消息: " + extra);
                    break;

                // 首帧视频解析成功后开始刷新进度
                case 3:
                    LogUtil.d("第1帧视频成功解析");
                    // Removing first keeps a repeated first-frame event from starting a second
                    // progress loop.
                    handler.removeMessages(0);
                    handler.sendEmptyMessage(0);
                    break;

                case 340:
                    LogUtil.d("读取到 metadata 信息");
                    break;

                case 565:
                    LogUtil.d("上一次seekTo操作尚未完成");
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

                // 开始缓冲，每秒刷新下载速度
                case 701:
                    LogUtil.d("开始缓冲");
                    // MyHandler reschedules message 1 every second until case 702 removes it.
                    handler.sendEmptyMessage(1);
                    break;

                case 702:
                    LogUtil.d("缓冲结束");
                    // Resetting the baseline means the next buffering period starts from 0KB/S.
                    beforeBufferByte = 0;
                    handler.removeMessages(1);
                    break;

                case 10001:
                    LogUtil.d("视频播放方向更改: " + extra);
                    break;

                case 10002:
                    LogUtil.d("第1帧音频成功解析");
                    // The seek below is skipped once the activity is going away.
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    // Seeking to 0 also triggers the seek-complete listener, which starts
                    // playback.
                    mBinding.plVideoTextureView.seekTo(0L);
                    break;

                case 10003:
                    LogUtil.d("获取到视频的关键帧间隔: " + extra);
                    break;

                // 播放片段时，超过片段结束时间则暂停
                case 10004: {
                    if (currentPlayInfo == null) {
                        return;
                    }
                    // extra is compared with endTime in milliseconds; clearing currentPlayInfo
                    // makes later 10004 events return early.
                    if (extra > currentPlayInfo.endTime) {
                        currentPlayInfo = null;
                        mBinding.plVideoTextureView.pause();
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    // 当调用了seekTo API并且完成后，会回调这个接口
    private class MyOnSeekCompleteListener implements PLOnSeekCompleteListener {

        @Override
        public void onSeekComplete() {
            // Every completed seek clears dragging and starts playback, whether it came from the
            // seek bar, a preview or the first-audio seek.
            isDragging = false;
            mBinding.plVideoTextureView.start();
        }
    }

    /**
     * Bar progress is treated as a percent of the duration.
     */
    private class MySeekBarStateListener implements SeekBar.OnSeekBarChangeListener {

        @SuppressLint("SetTextI18n")
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                return;
            }
            // For example, progress 50 of a 600000 ms video shows 00:05:00.
            mBinding.tvCurrentTime.setText(buildTimeStr(progress * mBinding.plVideoTextureView.getDuration() / 100, true));
            mBinding.tvTotalTime.setText(buildTimeStr(mBinding.plVideoTextureView.getDuration(), true));

            mBinding.tvDragTips.setText(buildTimeRangeStr(
                    progress * mBinding.plVideoTextureView.getDuration() / 100,
                    mBinding.plVideoTextureView.getDuration()));
            mBinding.progressBarDrag.setProgress(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isDragging = true;
            // Dragging cancels a preview so the 10004 check does not pause playback after the
            // jump.
            currentPlayInfo = null;
            mBinding.tvDragTips.setVisibility(View.VISIBLE);
            mBinding.progressBarDrag.setVisibility(View.VISIBLE);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // isDragging stays true until this seek completes.
            mBinding.plVideoTextureView.seekTo(
                    mBinding.plVideoTextureView.getDuration() * seekBar.getProgress() / 100);
            mBinding.tvDragTips.setVisibility(View.GONE);
            mBinding.progressBarDrag.setVisibility(View.GONE);
        }

        /**
         * Unpadded, for example "05:00/10:00".
         */
        private String buildTimeRangeStr(long rollTime, long totalTime) {
            return buildTimeStr(rollTime, false) + "/" + buildTimeStr(totalTime, false);
        }
    }

    /**
     * A time range in milliseconds where -1 means unset; it is also the response type of the range
     * request.
     */
    private static class RangeInfo {
        private long startTime = -1L;
        private long endTime = -1L;

        private long getDuration() {
            return endTime - startTime;
        }

        /**
         * For example, 60000 to 125000 gives "01:00-02:05".
         */
        private String getTimeRangeStr() {
            return buildTimeStr(startTime, false) + "-" + buildTimeStr(endTime, false);
        }
    }

    /**
     * Bound to the main looper and holding the activity weakly, so pending delayed messages do not
     * keep it alive; messages arriving once it is finishing or destroyed are dropped, which ends
     * both loops.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<ReplayEditActivity> weakReference;

        private MyHandler(ReplayEditActivity activity) {
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            ReplayEditActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
            if (activity.isDestroyed()) {
                return;
            }

            switch (message.what) {
                // 刷新播放进度
                case 0: {
                    activity.refreshProgress();
                    break;
                }
                // 刷新下载速度
                case 1: {
                    activity.refreshBuffer();

                    // Only message 1 is rescheduled here; message 0 reschedules itself inside
                    // refreshProgress.
                    sendEmptyMessageDelayed(1, 1000);
                    break;
                }
            }
        }
    }
}
