/*
 * Shows a full-screen popup that records a voice clip with the NIM AudioRecorder in AMR, plays it
 * back with a MediaPlayer, and passes the file and its length in seconds to a callback when the
 * user confirms. The main button acts according to mAudioType and mIsPlay. Recorder callbacks move
 * the popup from idle to recording, and success() moves it to recorded. One handler runnable ticks
 * every second and advances currentMillis for both the recording timer and the playback display.
 * Delete and confirm act only once success() has tagged them 2. Any dismissal cancels the recorder
 * and frees the player.
 */
package com.brimevex.dese.popup;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DeseWidgetVoicePopBinding;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.ToastUtil;

import java.io.File;
import java.io.IOException;

/**
 *
 * 语音录制
 */
public class VoicePopWindow extends PopupWindow {


    /**
     * Owner activity; its window keeps the screen on while the popup lives, and its strings back
     * every toast.
     */
    private Activity mActivity;
    private DeseWidgetVoicePopBinding mBinding;
    /**
     * True from the tap that starts recording until success, cancel or reset; it stops a second
     * start.
     */
    private boolean mIsRecording = false;
    /**
     * True only while playback runs; the main button then stops playback, and the timer skips the
     * recording limit.
     */
    private boolean mIsPlay = false;

    private AudioRecorder audioMessageHelper;

    /**
     * Finished recording, set only by onRecordSuccess with a non-null file and cleared by reset().
     */
    private File mFile = null;

    /**
     * Recording limit in milliseconds, compared by the timer with currentMillis.
     */
    private int mLimitTime;

    /**
     * Play-button mode: null before any recording, "1" once the recorder reports start, "2" once a
     * file is ready.
     */
    private String mAudioType = null;
    private MediaPlayer mMediaPlayer;

    @FunctionalInterface
    public interface OnAudioCallBack {
        /**
         * 返回
         */
        void callback(File audioFile, int audioTime);  //文件 和 时长(秒)
    }

    /**
     * Receives the file and its length in whole seconds (mCurrentTime) on confirm.
     */
    public OnAudioCallBack mOnAudioCallBack;


    /**
     * With the default limit the timer stops on the tick after the counter reaches 89000, so a
     * full recording is reported as 90 seconds.
     */
    public VoicePopWindow(Activity activity) {
        init(activity);
        //androidTime 单位为  毫秒
        mLimitTime = (89*1000); //89秒到达最大限制
    }

    /**
     * The limit is compared for equality with a counter that grows by 1000, so only a multiple of
     * 1000 ends recording; 30000 stops at the 31st tick.
     */
    public VoicePopWindow(Activity activity, int androidTime) {
        init(activity);
        mLimitTime = androidTime;
    }


    public void setOnAudioCallBack(OnAudioCallBack onAudioCallBack) {
        mOnAudioCallBack = onAudioCallBack;
    }


    private void init(Activity activity) {
        mActivity = activity;
        // Cleared again in the dismiss listener, so the screen stays on for the popup's lifetime.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBinding = DeseWidgetVoicePopBinding.bind(LayoutInflater.from(activity).inflate(R.layout.dese_widget_voice_pop, null));
        setContentView(mBinding.getRoot());
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        initAudioRecord();
        // Tag 1 marks delete and confirm as inactive until success() sets tag 2.
        mBinding.imgDel.setTag(1);
        mBinding.imgConfirm.setTag(1);

        // Runs on every dismissal, including the one from exit(): it completes the recorder with
        // cancel, drops pending ticks and releases the player.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                onEndAudioRecord(true);
                if (mHandler != null) {
                    mHandler.removeCallbacks(timeRunable);
                }
                if (mMediaPlayer != null) {
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
                mIsPlay = false;
                mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });

        mBinding.imgPlay.setOnClickListener(this::onClick);
        mBinding.imgDel.setOnClickListener(this::onClick);
        mBinding.imgConfirm.setOnClickListener(this::onClick);

    }


    public void onClick(View view) {
        int id = view.getId();
        // While playing, the main button stops playback; otherwise mAudioType chooses between
        // ending the recording, playing the file and starting a new recording.
        if (id == R.id.imgPlay) {   //主要按钮 开始录制与录音进度
            if (!mIsPlay) {
                if ("1".equals(mAudioType)) {
                    if (mIsRecording) {
                        // Completing without cancel makes the recorder report onRecordSuccess,
                        // which moves the popup to the recorded state.
                        onEndAudioRecord(false);
                    }
                } else if ("2".equals(mAudioType)) {
                    play();
                } else {
                    // The flag is set at once rather than in onRecordStart, so a second tap before
                    // the recorder reports start does nothing.
                    if (!mIsRecording) {
                        onStartAudioRecord();
                        mIsRecording = true;
                    }
                }
            } else {
                // The player is stopped but not released, so play() can reuse it.
                mHandler.removeCallbacks(timeRunable);
                mBinding.tvStartTime.setText(mActivity.getString(R.string.text2008));
                currentMillis = 0;
                mBinding.imgPlay.setImageResource(R.mipmap.dese_ic_d_bofang);
                mMediaPlayer.stop();
                mIsPlay = false;
            }
        } else if (id == R.id.imgDel) {
            // Delete acts only after a successful recording; it drops the file reference and
            // returns all views to their initial state.
            if ((Integer) mBinding.imgDel.getTag() == 2) {
                if (mMediaPlayer != null) {
                    mMediaPlayer.reset();
                }
                reset();
            }

        } else if (id == R.id.imgConfirm) {
            // Reads the delete button's tag, which success() and reset() set together with
            // confirm's.
            if ((Integer) mBinding.imgDel.getTag() == 2) {
                if (mFile != null) {
                    if (mOnAudioCallBack != null) {
                        mOnAudioCallBack.callback(mFile, mCurrentTime);
                    }
                } else {
                    // With no file the user sees a toast, and the popup still closes below.
                    ToastUtil.show(mActivity, mActivity.getString(R.string.toast55));
                }
                exit();
            }

        }

    }

    /**
     * removeCallbacksAndMessages(null) clears every pending post on the handler, not only the
     * timer runnable.
     */
    private void reset() {
        //重置
        if (mFile != null) {
            mFile = null;
        }
        currentMillis = 0;
        mCurrentTime = 0;
        mBinding.tvStartTime.setText("");
        mBinding.tvPlayerTime.setText("");
        mIsRecording = false;
        isPause = false;
        mIsPlay = false;
        mBinding.imgPlay.setImageResource(R.mipmap.dese_ic_d_lvzhi);
        mHandler.removeCallbacksAndMessages(null);
        mBinding.imgDel.setTag(1);
        mBinding.imgConfirm.setTag(1);
        mBinding.imgConfirm.setImageResource(R.mipmap.dese_ic_voice_comfie_no);
        mBinding.imgDel.setImageResource(R.mipmap.dese_ic_voice_del_no);
        mAudioType = null;
    }


    /**
     * Clears the handler and the player before dismiss(), so the dismiss listener finds both null
     * and only cancels the recorder and clears the screen flag.
     */
    public void exit() {
        if (mHandler != null ){
            mHandler.removeCallbacks(timeRunable);
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        dismiss();
    }

    /**
     * 结束录制
     */
    private void onEndAudioRecord(boolean isCancel) {
        audioMessageHelper.completeRecord(isCancel);
    }

    /**
     * 开始录制
     */
    private void onStartAudioRecord() {
        audioMessageHelper.startRecord();
    }

    private void initAudioRecord() {
        if (audioMessageHelper == null) {
            audioMessageHelper = new AudioRecorder(mActivity, RecordType.AMR, 100, mIAudioRecordCallback);
        }
    }

    /**
     * Recorder events drive the state: start sets mode "1" and starts the timer, success hands off
     * to success(), and failure shows a toast and resets.
     */
    private IAudioRecordCallback mIAudioRecordCallback = new IAudioRecordCallback() {
        @Override
        public void onRecordReady() {
        }
        @Override
        public void onRecordStart(File audioFile, RecordType recordType) {
            //开始录制回调
            mBinding.imgPlay.setImageResource(R.mipmap.dese_ic_voice_z_lvzhi);
            // The first tick comes after one full second, so the label then reads 00:01.
            mHandler.postDelayed(timeRunable, 1000);
            mIsRecording = true;
            mAudioType = "1";
        }

        @Override
        public void onRecordSuccess(File file, long duration, RecordType recordType) {
            // A null file is ignored, which leaves the popup in its recording state.
            if (file != null) {
                mFile = file;
                LogUtil.e("file path:"+ mFile.getAbsolutePath());
                success();
            }
        }

        @Override
        public void onRecordFail() {
            //录制失败
            ToastUtil.show(mActivity, mActivity.getString(R.string.toast56));
            reset();
        }

        // Cancel, as sent on dismissal, only clears the flag; the views are left as they are.
        @Override
        public void onRecordCancel() {
            //录制取消
            mIsRecording = false;
        }

        @Override
        public void onRecordReachedMaxTime(int i) {

        }
    };

    /**
     * Reuses one player: stop and reset put it back in a state that takes a new data source on
     * each call, read from mFile.
     */
    private void play() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        try {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(mFile.getPath());
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                    currentMillis = 0;
                    mBinding.tvStartTime.setText(mActivity.getString(R.string.text2008));
                    // A zero delay runs the first tick at once, so the label shows 00:01 as
                    // playback begins; mIsPlay makes the shared runnable skip the limit check.
                    mHandler.postDelayed(timeRunable, 0);
                    mIsPlay = true;
                    mBinding.imgPlay.setImageResource(R.mipmap.dese_ic_voice_z_lvzhi);

                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                    public void onCompletion(MediaPlayer mp) {
                        // exit() nulls the handler before dismissing, so this return keeps the
                        // lines below from using it after the popup is gone.
                        if (!VoicePopWindow.this.isShowing()) {
                            return;
                        }
                        mHandler.removeCallbacks(timeRunable);
                        ToastUtil.show(mActivity, mActivity.getString(R.string.toast164));
                        currentMillis = 0;
                        mBinding.tvStartTime.setText(mActivity.getString(R.string.text2008));
                        mIsPlay = false;
                        mBinding.imgPlay.setImageResource(R.mipmap.dese_ic_d_bofang);
                    }
            });
        } catch (IOException e) {
            // A failed data source is only logged; mIsPlay stays false and the button keeps its
            // icon.
            e.printStackTrace();
        }
    }

    /**
     * Stops the timer, switches the main button to mode "2" so the next tap plays the file, and
     * enables delete and confirm with tag 2.
     */
    private void success() {
        mHandler.removeCallbacks(timeRunable);
        mBinding.imgPlay.setImageResource(R.mipmap.dese_ic_d_bofang);
        mIsRecording = false;
        mAudioType = "2";
        // The length is rounded up by one tick: five ticks leave currentMillis at 5000, so the
        // label reads 00:06 and mCurrentTime is 6.
        mBinding.tvPlayerTime.setText(getFormatHMS(currentMillis+1000));
        mCurrentTime = (int) ((currentMillis+1000)/1000);
        currentMillis = 0;
        mBinding.tvStartTime.setText(mActivity.getString(R.string.text2008));
        mBinding.imgDel.setTag(2);
        mBinding.imgConfirm.setTag(2);
        mBinding.imgConfirm.setImageResource(R.mipmap.dese_ic_voice_comfie);
        mBinding.imgDel.setImageResource(R.mipmap.dese_ic_voice_del);
    }

    /**
     * Serves both recording and playback: each tick adds 1000 to currentMillis and shows it as
     * mm:ss.
     */
    private Runnable timeRunable = new Runnable() {
        @Override
        public void run() {
            if(!mIsPlay){//录音
                // With the default limit the 90th tick finds the counter at 89000, completes the
                // recording as a success and returns without counting further.
                if(currentMillis==mLimitTime) {
                    mHandler.removeCallbacks(this);
                    onEndAudioRecord(false);
                    ToastUtil.show(mActivity, mActivity.getString(R.string.toast270));
                    return;
                }
            }
            currentMillis = currentMillis + 1000;
            mBinding.tvStartTime.setText(getFormatHMS(currentMillis));
            // Reposting itself keeps the one-second cadence while isPause is false.
            if (!isPause) {
                mHandler.postDelayed(this, 1000);
            }

        }
    };

    private Handler mHandler = new Handler();
    private boolean isPause = false;
    /**
     * Grows in steps of 1000.
     */
    private long currentMillis = 0;//当前毫秒数
    /**
     * Recording length in seconds, derived in success() and sent with the confirm callback.
     */
    private int mCurrentTime = 0; //声音长度


    /**
     * Minutes are not wrapped into hours, so 90000 ms gives 01:30 and 3725000 ms gives 62:05.
     */
    public String getFormatHMS(long time) {
        time = time/1000;//总秒数
        int s = (int)(time%60);//秒
        int m = (int)(time/60);//分
        long h = time/3600;//小时
        return String.format("%02d:%02d",m,s);
    }
   


}
