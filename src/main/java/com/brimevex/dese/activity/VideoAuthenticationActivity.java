/*
 * Records a short front-camera video while the record button is held, then uploads it with the
 * six-digit code shown on screen. A touch-down calls startRecord, which sets up a MediaRecorder on
 * the camera that CameraHelpUtil opened and starts a 100 ms tick. Each tick goes through MyHandler
 * to handlerTime, which fills the progress ring and ends recording after 100 ticks. stopRecord
 * frees the recorder, then either reopens the camera for a retry or shows a confirm dialog.
 * Confirming uploads the file and saves its URL through requestSaveVideo. The flags mStartedFlag
 * and recorderReleaseEnable keep start, stop and onDestroy from acting on a recorder twice.
 */
package com.brimevex.dese.activity;

import android.annotation.SuppressLint;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseUploadImgActivity;
import com.brimevex.dese.databinding.DeseActivityVideoAuthenticationBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.utils.CameraHelpUtil;
import com.brimevex.dese.utils.FileUtil;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.http.util.ResultCallback;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：视频认证
 */
public class VideoAuthenticationActivity extends BaseUploadImgActivity<DeseActivityVideoAuthenticationBinding> {
    private SurfaceHolder mSurfaceHolder;
    private CameraHelpUtil mCameraHelpUtil;
    private MediaRecorder mRecorder;
    /**
     * Lets only one start and one stop run per recording when touch events repeat.
     */
    private boolean mStartedFlag = false; // 录像开始的标志
    private String path;
    /**
     * True only while a started recorder has not yet been released, so onDestroy frees it only
     * then.
     */
    private boolean recorderReleaseEnable;
    /**
     * Counts 100 ms ticks since recording began and doubles as the ring percentage.
     */
    private int timer;
    private final MyHandler mHandler = new MyHandler(this);
    /**
     * Set only after start() succeeds, and compared with the stop time to enforce the 3 second
     * minimum.
     */
    private long startTime;

    @Override
    protected DeseActivityVideoAuthenticationBinding setViewBinding(ViewGroup rootView) {
        return DeseActivityVideoAuthenticationBinding.inflate(getLayoutInflater(), rootView, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_activity_video_authentication;
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        // The code shown here is read back from the view and sent as authSum when the video is
        // saved.
        mBinding.tvCode.setText(String.valueOf(getRandom()));

        mCameraHelpUtil = new CameraHelpUtil();
        mSurfaceHolder = mBinding.CircleCameraPreview.getHolder();//绑定SurfaceView，取景框
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                // The camera opens only once the surface exists, because its preview needs this
                // holder.
                mCameraHelpUtil.openCamera(VideoAuthenticationActivity.this, Camera.CameraInfo.CAMERA_FACING_FRONT, holder);
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                mCameraHelpUtil.release();
            }
        });

        mBinding.btnRecord.setOnTouchListener(mOnTouchListener);

    }

    /**
     * Example: tick 50 arrives about 5 s in and shows 50%. Tick 100, about 10 s in, stops the
     * recording well before the 30 s recorder limit.
     */
    private void handlerTime() {
        timer = timer + 1;
        if (timer < 100) {
            mBinding.CirclePercentView.setPercentage(timer);
            mHandler.sendEmptyMessageDelayed(0, 100);
        } else {
            stopRecord();
        }
    }

    private int getRandom() {
        // Math.random() is in [0,1), so the product is in [100000, 1000000) and the cast gives a
        // six-digit number; for example, 0.5 gives 5.5 × 100000 = 550000.
        return (int) ((Math.random() * 9 + 1) * 100000);
    }

    private void startRecord() {
        //说明录制暂时还没有开始；开始录制
        timer = 0;
        if (!mStartedFlag) {
            mStartedFlag = true;    // 更改开始录制标志
            recorderReleaseEnable = true;
            // The first tick is queued before prepare(), so the failure path below has to remove
            // it again.
            mHandler.sendEmptyMessageDelayed(0, 100);
            recorderReleaseEnable = true;
            mRecorder = new MediaRecorder();    // 创建录制对象

            mRecorder.reset();
            // Sources are set before the output format, and encoders after it, because
            // MediaRecorder requires that order.
            mRecorder.setCamera(mCameraHelpUtil.getCamera());
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);  //从相机采集声音
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);     //从相机采集视频
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);   // 视频输出格式
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);      // 音频格式
            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);     // 视频录制格式
            mRecorder.setVideoSize(640, 480);                               // 设置视频大小
            mRecorder.setVideoFrameRate(30);                                //视频帧数
            // 3 × 1024 × 1024 = 3,145,728 bits per second.
            mRecorder.setVideoEncodingBitRate(3 * 1024 * 1024);             //视频比特率
            mRecorder.setOrientationHint(270);                              // 视频旋转方向
            mRecorder.setMaxDuration(30 * 1000);                            //设置最大录制时间30S
            // The path is kept in a field because the upload in showSubmit's confirm handler reads
            // the same file.
            path = FileUtil.getCacheFile(this, "/videoCache/").getAbsolutePath();                      // 获取文件路径
            mRecorder.setOutputFile(path);                                  //设置录像保存位置

            // On failure the tick is cancelled, the recorder is released and both flags are
            // cleared. This lets the next press start fresh and stops onDestroy from releasing the
            // recorder again.
            try {
                mRecorder.prepare();
                mRecorder.start();
            } catch (IOException e) {
                LogUtil.e("startRecord fail");
                e.printStackTrace();
                mHandler.removeMessages(0);
                mRecorder.release();
                mStartedFlag = false;
                recorderReleaseEnable = false;
                return;
            }
            startTime = System.currentTimeMillis();
        }
    }


    private void stopRecord() {
        if (mStartedFlag) {
            boolean showSubmit = false;
            mStartedFlag = false;
            recorderReleaseEnable = false;
            mHandler.removeMessages(0);
            // stop() throws a RuntimeException when no valid data was recorded, for example on a
            // very short press. Catching it lets reset and release still run.
            try {
                mRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mRecorder.reset();
            mRecorder.release();
            // 录制不足3秒则重新打开相机
            if ((System.currentTimeMillis() - startTime) < 3000) {
                showToast(getString(R.string.credit_text11));
                mBinding.CirclePercentView.setPercentage(0);
                mCameraHelpUtil.release();
                mCameraHelpUtil.openCamera(VideoAuthenticationActivity.this, Camera.CameraInfo.CAMERA_FACING_FRONT, mSurfaceHolder);
            } else {
                showSubmit = true;
            }
            if (showSubmit) {
                showSubDialog();
            }
        }
    }

    private final View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startRecord();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                stopRecord();
            }
            // Returning true consumes ACTION_DOWN, which is needed for the later ACTION_UP to
            // reach this listener.
            return true;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips the release when stopRecord or the failure path already freed the recorder.
        if (recorderReleaseEnable) {
            mRecorder.release();
        }
    }

    @Override
    public String getTitleText() {
        return getString(R.string.credit_text12);
    }

    /**
     * Runs on the main looper and holds the activity only weakly, so pending delayed ticks neither
     * keep it alive nor touch it once it is finishing or destroyed.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<VideoAuthenticationActivity> weakReference;

        private MyHandler(VideoAuthenticationActivity activity) {
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            VideoAuthenticationActivity activity = weakReference.get();
            if (activity == null) return;
            if (activity.isFinishing()) return;
            if (activity.isDestroyed()) return;
            activity.handlerTime();
        }
    }

    /**
     * Sends the uploaded URL and the displayed code to the save endpoint. Both outcomes dismiss
     * the tips; success also shows a toast and closes the screen.
     */
    final void requestSaveVideo(String videoUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("videoUrl", videoUrl);
        map.put("authSum", mBinding.tvCode.getText().toString());
        getHttpData("/ely/deseUserVideoAuth/save", map, new ResultCallback<String>() {
            @Override
            public void onError(String errorNo, String errorMsg) {
                dismissTips();
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String errorNo, String errorMsg, String result) {
                dismissTips();
                showToast(getString(R.string.credit_text19));
                finish();
            }
        });
    }

    private void showSubDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setContentFirst(getString(R.string.credit_text16));
        confirmDialog.setCancelText(getString(R.string.credit_text17));
        confirmDialog.setConfirmText(getString(R.string.submit));
        // Cancel throws the take away: it clears the ring and reopens the camera so the user can
        // record again.
        confirmDialog.setCancelListener(v -> {
            mBinding.CirclePercentView.setPercentage(0);
            mCameraHelpUtil.release();
            mCameraHelpUtil.openCamera(VideoAuthenticationActivity.this, Camera.CameraInfo.CAMERA_FACING_FRONT, mSurfaceHolder);
        });
        confirmDialog.setConfirmListener(v -> {
            // The recorded file is uploaded under "proVideo". Only the first returned URL is
            // saved, and a failure shows a toast without closing the screen.
            startUpload(path, "proVideo", new SimpleUploadCallback() {
                @Override
                public void onFail(String msg) {
                    dismissTips();
                    showToast("Upload Fail");
                }

                @Override
                public void onSuccess(List<String> list) {
                    requestSaveVideo(list.get(0));
                }
            });
        });
        confirmDialog.show();
    }
}
