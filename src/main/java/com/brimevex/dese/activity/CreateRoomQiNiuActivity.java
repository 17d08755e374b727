/*
 * Runs a live-room camera preview through MediaStreamingManager with a software video codec and a
 * FURenderer beauty filter. getPreviewView supplies the GLSurfaceView that startPreview hands to
 * the manager, so it has to be called first. startPreview builds the streaming profile, camera
 * setting and optional watermark, prepares the manager and wires its texture and preview-frame
 * callbacks to the renderer from getBeauty. onResume and onPause forward to the manager during
 * video live, and stopAndDestroy destroys it.
 */
package com.brimevex.dese.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.view.View;

import com.faceunity.FURenderer;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.SurfaceTextureCallback;
import com.qiniu.pili.droid.streaming.WatermarkSetting;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.framework.util.SPUtil;

/**
 * 七牛云视频直播
 */
public class CreateRoomQiNiuActivity extends CreateRoomBaseActivity {
    /**
     * Created lazily and reused, so every getPreviewView call returns the same view the manager
     * renders into.
     */
    private GLSurfaceView surface_view;
    /**
     * Null until startPreview; the lifecycle methods check it because they can run before the
     * preview starts.
     */
    private MediaStreamingManager streamingManager;
    private FURenderer mFURenderer;


    @Override
    protected void initViews() {
        super.initViews();
        //隐藏水印视图
        mBinding.ivWaterMark.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume is forwarded only in video-live mode and only after startPreview has created the
        // manager; onPause below follows the same rule.
        if (isVideoLive && streamingManager != null) {
            streamingManager.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isVideoLive && streamingManager != null) {
            streamingManager.pause();
        }
    }

    @Override
    protected View getPreviewView() {
        if (surface_view == null) {
            surface_view = new GLSurfaceView(this);
        }
        return surface_view;
    }


    @Override
    protected void stopAndDestroy() {
        // Only the manager is destroyed here; the renderer's items are released through
        // onSurfaceDestroyed of the texture callback.
        if (isVideoLive && streamingManager != null) {
            streamingManager.destroy();
        }
    }


    @Override
    protected FURenderer getBeauty() {

        // Built once and reused; the input orientation is fixed from isUseFront at build time.
        if (mFURenderer == null) {
            // 道具初始化
            FURenderer.initFURenderer(this);
            FURenderer.Builder builder = new FURenderer.Builder(this, ZhAccount.getInstance().getUserId());

            builder.setInputTextureType(1);
            builder.setInputImageOrientation(FURenderer.getCameraOrientation(isUseFront));

            mFURenderer = builder.build();

        }

        return mFURenderer;
    }


    @Override
    protected void startPreview() {
        StreamingProfile profile = new StreamingProfile();

        profile.setAudioQuality(11);
        profile.setVideoQuality(11);
        profile.setEncodingSizeLevel(3);

        profile.setEncoderRCMode(StreamingProfile.EncoderRCModes.BITRATE_PRIORITY);
        profile.setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto);

        profile.setFpsControllerEnable(true);

        profile.setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(1));

        profile.setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));

        CameraStreamingSetting cameraStreamingSetting = new CameraStreamingSetting();
        // Camera id and facing id are both chosen from isUseFront, so they describe the same
        // camera.
        cameraStreamingSetting.setCameraId(isUseFront ? 1 : 0);
        if (isUseFront) {
            cameraStreamingSetting.setCameraFacingId(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
        } else {
            cameraStreamingSetting.setCameraFacingId(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);
        }
        cameraStreamingSetting.setContinuousFocusModeEnabled(true);
        cameraStreamingSetting.setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM);
        cameraStreamingSetting.setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);
        cameraStreamingSetting.setRecordingHint(false);
        cameraStreamingSetting.setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);

        // Stays null when the watermark flag is off, and prepare then runs without a watermark.
        WatermarkSetting watermarkSetting = null;
        if (SPUtil.getBoolean(context, "IS_NEED_ADD_LIVE_WATERMARK")) {
            Bitmap watermarkBmp = null;
            String watermarkPath = SPUtil.getString(this, "LIVE_WATERMARK_QN_PUSH_PATH");
            if (watermarkPath != null) {
                watermarkBmp = BitmapFactory.decodeFile(watermarkPath);
            }
            int previewWidth = 720;
            // The watermark width is 34% of a fixed 720-pixel preview width: (int)(0.34*720) =
            // (int)244.8 = 244.
            int width = (int) (0.34 * previewWidth);
            watermarkSetting = new WatermarkSetting(this);
            watermarkSetting.setInJustDecodeBoundsEnabled(false);
            watermarkSetting.setLocation(WatermarkSetting.WATERMARK_LOCATION.NORTH_EAST)
                    .setAlpha(255)
                    .setCustomPosition(0.1f, 0.16f);
            // A decoded custom bitmap keeps its own aspect ratio (a 500x200 image gives
            // (int)(244*200/500) = 97 high). Otherwise the bundled drawable is sized as a 250:70
            // image, giving (int)(244*70/250f) = 68.
            if (watermarkBmp != null) {
                watermarkSetting.setResourceBitmap(watermarkBmp);
                watermarkSetting.setCustomSize(width, (int) (1f * width * watermarkBmp.getHeight() / watermarkBmp.getWidth()));
            } else {
                watermarkSetting.setResourceId(R.drawable.ic_water_mark);
                watermarkSetting.setCustomSize(width, (int) (width * 70 / 250f));
            }
        }

        // soft codec
        streamingManager = new MediaStreamingManager(this, surface_view, AVCodecType.SW_VIDEO_CODEC);

        streamingManager.setNativeLoggingEnabled(false);

        // prepare receives the camera setting, watermark and profile built above; the callbacks
        // are attached right after it.
        streamingManager.prepare(cameraStreamingSetting, null, watermarkSetting, profile);
        streamingManager.setSurfaceTextureCallback(new SurfaceTextureCallback() {
            @Override
            public void onSurfaceCreated() {
                // Items are loaded once the GL surface exists and released in onSurfaceDestroyed,
                // so their lifetime follows the surface.
                if (mFURenderer != null) {
                    mFURenderer.loadItems();
                }
            }

            @Override
            public void onSurfaceChanged(int width, int height) {

            }


            @Override
            public int onDrawFrame(int texId, int texWidth, int texHeight, float[] transformMatrix) {
                // 先经过美颜处理，然后返回处理后的 textureId
                return mFURenderer.onDrawFrameDoubleInput(texId, texWidth, texHeight);
            }

            @Override
            public void onSurfaceDestroyed() {
                if (mFURenderer != null) {
                    mFURenderer.destroyItems();
                }
            }
        });

        // 软编
        streamingManager.setStreamingPreviewCallback(( data, width, height, rotation, format, timestamp) ->
                mFURenderer.onPreviewFrame(data, width, height, rotation, format, timestamp));
    }


    @Override
    protected void switchCamera(final boolean isUseFront) {

        // The switch is posted on the view's handler to run 100 ms later. After a successful
        // switch, destroyItems is queued with queueEvent, so it runs on the GLSurfaceView's render
        // thread and not on the UI thread.
        surface_view.postDelayed(() -> {

            CameraStreamingSetting.CAMERA_FACING_ID facingId = isUseFront ?
                    CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT
                    : CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
            if (streamingManager.switchCamera(facingId)) {
                surface_view.queueEvent(() -> {
                    if (mFURenderer != null) {
                        mFURenderer.destroyItems();
                    }
                });
            }
        }, 100L);
    }

}
