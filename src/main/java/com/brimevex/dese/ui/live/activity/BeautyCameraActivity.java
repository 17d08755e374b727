/*
 * Shows a live camera preview with a built-in face-beauty filter and lets the user tune smoothing,
 * whitening and reddening on three seek bars, where progress 0..100 maps to a level of 0.0..1.0.
 * The starting levels arrive as float extras "SeekBarBeauty", "SeekBarWhitening" and "SeekBarRed".
 * They seed both the camera's first FaceBeautySetting and the bar positions. Preset radio buttons
 * and the default button move all three bars and apply the levels at once, while a finished drag
 * applies them one second later through the Handler. The streaming manager is built in initViews
 * before any lifecycle forwarding, and closing returns the current levels with result code 1000.
 */
package com.brimevex.dese.ui.live.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.DeseActivityLiveBeautyCameraBinding;

public class BeautyCameraActivity extends BaseActivity<DeseActivityLiveBeautyCameraBinding> {

    private MediaStreamingManager mMediaStreamingManager;

    /**
     * Each preset maps to fixed (smooth, whiten, redden) progress values, for example rbFour gives
     * 80, 70, 50, which become 0.8, 0.7, 0.5. Any other checked id leaves the bars unchanged.
     */
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rbOne:
                    setSeekBarProgress(20, 20, 10);
                    break;
                case R.id.rbTwo:
                    setSeekBarProgress(40, 40, 20);
                    break;
                case R.id.rbThree:
                    setSeekBarProgress(60, 60, 30);
                    break;
                case R.id.rbFour:
                    setSeekBarProgress(80, 70, 50);
                    break;
                case R.id.rbFive:
                    setSeekBarProgress(90, 90, 60);
                    break;
            }
        }
    };
    /**
     * 美颜参数通过SeekBar调节，停止拖动后延迟1秒生效
     */
    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // All three bars are read, not only the one released, so the applied setting always
            // reflects the full current state. Each release queues its own run, so two releases
            // within a second give two updates.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    float smoothLevel = getProgreeResult(mBinding.seekBarBeauty);
                    float whiten = getProgreeResult(mBinding.seekBarWhitening);
                    float redden = getProgreeResult(mBinding.seekBarRed);
                    setUpdateFaceBeautySetting(smoothLevel, whiten, redden);
                }
            }, 1000);

        }
    };
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run where
     * reading the bars and calling the manager is allowed.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_activity_live_beauty_camera;
    }

    @Override
    protected DeseActivityLiveBeautyCameraBinding setViewBinding(ViewGroup viewRoot) {
        return DeseActivityLiveBeautyCameraBinding.inflate(getLayoutInflater(), viewRoot, true);
    }


    @Override
    protected void initViews() {
        // Must come first, because the listeners attached below and onResume both use
        // mMediaStreamingManager.
        initCamera();
        mBinding.seekBarBeauty.setMax(100);
        mBinding.seekBarWhitening.setMax(100);
        mBinding.seekBarRed.setMax(100);
        // Extras are expected as fractions, for example 0.65 becomes progress 65. A missing key
        // reads as 0.0 from Bundle.getFloat.
        float seekBarBeauty = getIntent().getExtras().getFloat("SeekBarBeauty");
        float seekBarWhitening = getIntent().getExtras().getFloat("SeekBarWhitening");
        float seekBarRed = getIntent().getExtras().getFloat("SeekBarRed");
        // The camera already received these same levels in initCamera. Positioning the bars here
        // only syncs the UI and queues no delayed update, since no touch tracking happens.
        mBinding.seekBarBeauty.setProgress((int) (seekBarBeauty * 100));
        mBinding.seekBarWhitening.setProgress((int) (seekBarWhitening * 100));
        mBinding.seekBarRed.setProgress((int) (seekBarRed * 100));
        // Listeners are attached only after the initial progress is set.
        mBinding.rgTab.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mBinding.seekBarBeauty.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        mBinding.seekBarWhitening.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        mBinding.seekBarRed.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMediaStreamingManager.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMediaStreamingManager.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMediaStreamingManager.destroy();
    }

    /**
     * Both the close icon and rlClick return the levels under the same keys the activity reads on
     * entry, so the caller can pass them straight back next time.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.imgClose:
            case R.id.rlClick:
                Intent intent = new Intent();
                intent.putExtra("SeekBarBeauty", getProgreeResult(mBinding.seekBarBeauty));
                intent.putExtra("SeekBarWhitening", getProgreeResult(mBinding.seekBarWhitening));
                intent.putExtra("SeekBarRed", getProgreeResult(mBinding.seekBarRed));
                setResult(1000, intent);
                finish();
                break;
            case R.id.btnDefault:
                // The preset selection is cleared before applying 90, 90, 70, so no radio button
                // appears to match the default levels.
                mBinding.rgTab.clearCheck();
                setSeekBarProgress(90, 90, 70);
                break;
        }
    }

    private void initCamera() {
        //推流配置
        StreamingProfile streamingProfile = new StreamingProfile();
        streamingProfile.setVideoQuality(11)
                .setAudioQuality(11)
                .setEncodingSizeLevel(1)
                .setEncoderRCMode(StreamingProfile.EncoderRCModes.BITRATE_PRIORITY)
                .setAdaptiveBitrateEnable(true)
                .setFpsControllerEnable(true)
                .setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3))
                .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));
        //视频采集
        CameraStreamingSetting.CAMERA_FACING_ID facingId = chooseCameraFacingId();
        // The initial beauty levels come from the intent extras directly rather than from the
        // bars, which are not yet positioned at this point.
        CameraStreamingSetting cameraStreamingSetting = new CameraStreamingSetting();
        cameraStreamingSetting.setCameraId(0)
                .setContinuousFocusModeEnabled(true)
                .setRecordingHint(false)
                .setCameraFacingId(facingId)
                .setResetTouchFocusDelayInMs(3000)
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
                //美颜配置
                .setBuiltInFaceBeautyEnabled(true) // Set to use built-in face beauty filter
                .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(
                        getIntent().getExtras().getFloat("SeekBarBeauty"),
                        getIntent().getExtras().getFloat("SeekBarWhitening"),
                        getIntent().getExtras().getFloat("SeekBarRed")))
                .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);
        // The manager renders into the binding's preview surface with software video and audio
        // codecs. prepare must run before the resume call made in onResume.
        mMediaStreamingManager = new MediaStreamingManager(this, mBinding.cameraPreviewSurfaceView, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
        mMediaStreamingManager.prepare(cameraStreamingSetting, streamingProfile);
    }

    /**
     * Prefers the third camera facing, then the front one. It falls back to the back camera
     * without checking that it exists.
     */
    private CameraStreamingSetting.CAMERA_FACING_ID chooseCameraFacingId() {
        if (CameraStreamingSetting.hasCameraFacing(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
            return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        } else if (CameraStreamingSetting.hasCameraFacing(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
            return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        } else {
            return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
        }
    }

    /**
     * The levels are read back from the bars instead of using the arguments, so the values go
     * through the same /100 conversion as drags, for example 60 becomes 0.6.
     */
    private void setSeekBarProgress(int beauty, int whitening, int red) {
        mBinding.seekBarBeauty.setProgress(beauty);
        mBinding.seekBarWhitening.setProgress(whitening);
        mBinding.seekBarRed.setProgress(red);
        setUpdateFaceBeautySetting(getProgreeResult(mBinding.seekBarBeauty), getProgreeResult(mBinding.seekBarWhitening), getProgreeResult(mBinding.seekBarRed));
    }

    private void setUpdateFaceBeautySetting(float beauty, float whitening, float red) {
        // A new FaceBeautySetting is built on every update and holds all three levels together.
        CameraStreamingSetting.FaceBeautySetting faceBeautySetting = new CameraStreamingSetting.FaceBeautySetting(beauty, whitening, red);
        mMediaStreamingManager.updateFaceBeautySetting(faceBeautySetting);
    }

    /**
     * The multiplication is done as a double and then narrowed to float, for example progress 37
     * gives 0.37.
     */
    private float getProgreeResult(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        return (float) (progress * 0.01);
    }

}
