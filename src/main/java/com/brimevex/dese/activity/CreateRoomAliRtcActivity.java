/*
 * Runs a live-room camera preview on AliRtcEngine and routes each local camera texture through a
 * FURenderer beauty filter. getPreviewView creates the engine and its render SurfaceView, so it
 * has to run before startPreview, which sets up camera, encoder, optional watermark and local
 * canvas and then starts the preview. The renderer is built lazily by getBeauty and shared with
 * the inner texture observer, whose create, update and destroy callbacks load, apply and release
 * its items. stopAndDestroy releases the engine when isVideoLive holds, and the renderer in either
 * case.
 */
package com.brimevex.dese.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.SurfaceView;
import android.view.View;

import com.alivc.rtc.AliRtcEngine;
import com.faceunity.FURenderer;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.utils.FileUtil;
import com.brimevex.framework.util.SPUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 阿里云视频直播
 */
public class CreateRoomAliRtcActivity extends CreateRoomBaseActivity {

    /**
     * Created in getPreviewView; startPreview and initVideoSetting use it without a null check,
     * while stopAndDestroy and switchCamera treat null as already released.
     */
    private AliRtcEngine rtcEngine;
    private SurfaceView surfaceView;
    /**
     * Stays null until getBeauty builds it; while null, the texture observer hands every camera
     * texture back unchanged.
     */
    private FURenderer mFURenderer;


    @Override
    protected void initViews() {
        super.initViews();
        //隐藏水印视图
        mBinding.ivWaterMark.setVisibility(View.GONE);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected FURenderer getBeauty() {

        // Built only once and then reused; the input orientation comes from isUseFront at build
        // time, and later camera switches reach the renderer through onCameraChanged in
        // switchCamera.
        if (mFURenderer == null) {
            // 道具初始化
            FURenderer.initFURenderer(this);
            FURenderer.Builder builder = new FURenderer.Builder(this, ZhAccount.getInstance().getUserId());

            builder.setInputTextureType(0);

            builder.isAliRTCSdk(true);

            builder.setInputImageOrientation(FURenderer.getCameraOrientation(isUseFront));
            mFURenderer = builder.build();

        }

        return mFURenderer;
    }

    @Override
    protected View getPreviewView() {
        // The engine is created from a JSON config string; if building the JSON throws, the plain
        // getInstance without config is used instead, so an engine still exists for the surface
        // view created below.
        JSONObject config = new JSONObject();
        try {
            config.put("user_specified_engine_mode", "ENGINE_BASIC_QUALITY_MODE");
            config.put("user_specified_scene_mode", "SCENE_DEFAULT_MODE");
            config.put("user_specified_video_preprocess", "FALSE");
            config.put("enable_android_usb_detect", "FALSE");
            rtcEngine = AliRtcEngine.getInstance(this, config.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            rtcEngine = AliRtcEngine.getInstance(this);
        }

        surfaceView = rtcEngine.createRenderSurfaceView(this);
        // Places this surface above any other media SurfaceView in the same window.
        surfaceView.setZOrderMediaOverlay(true);
        return surfaceView;
    }


    @Override
    protected void startPreview() {
        // All engine settings are applied before the preview starts; initVideoSetting also needs
        // surfaceView from getPreviewView for the local canvas.
        initVideoSetting();
        rtcEngine.startPreview();
    }

    @Override
    protected void stopAndDestroy() {
        // The engine is released only when isVideoLive holds, while the renderer below is released
        // either way.
        if (isVideoLive) {
            if(rtcEngine != null) {
                rtcEngine.stopPreview();
                rtcEngine.destroy();
                rtcEngine = null;
            }
        }

        if (mFURenderer != null) {
            mFURenderer.destroyItems();
            mFURenderer = null;
        }
    }

    private void initVideoSetting() {
        // Registered before startPreview, so the first camera frame already goes through the
        // beauty hook.
        rtcEngine.registerLocalVideoTextureObserver(new MyAliRtcTextureObserver());
        // Only the rear camera gets a capturer configuration; with the front camera none is set
        // here.
        if (!isUseFront) {
            AliRtcEngine.AliEngineCameraCapturerConfiguration cameraCapturerConfiguration = new AliRtcEngine.AliEngineCameraCapturerConfiguration();
            cameraCapturerConfiguration.cameraDirection = AliRtcEngine.AliRtcCameraDirection.CAMERA_REAR;
            rtcEngine.setCameraCapturerConfiguration(cameraCapturerConfiguration);
        }
        AliRtcEngine.AliRtcVideoEncoderConfiguration config = new AliRtcEngine.AliRtcVideoEncoderConfiguration();
        // Portrait 720 wide by 1280 high at 15 frames per second.
        config.dimensions = new AliRtcEngine.AliRtcVideoDimensions(720, 1280);
        config.frameRate = 15;
        rtcEngine.setVideoEncoderConfiguration(config);
        // The watermark source is the stored path first, then the cached default watermark.png; if
        // neither decodes, no watermark is added.
        if (SPUtil.getBoolean(context, "IS_NEED_ADD_LIVE_WATERMARK")) {
            Bitmap watermarkBmp = null;
            String watermarkPath = SPUtil.getString(this, "LIVE_WATERMARK_ALI_RTC_PATH");
            if (watermarkPath != null) {
                watermarkBmp = BitmapFactory.decodeFile(watermarkPath);
            }
            if (watermarkBmp == null) {
                File watermark = FileUtil.getCacheFile(context, "/watermark/", "default/watermark.png");
                if (watermark != null) {
                    watermarkPath = watermark.getAbsolutePath();
                    watermarkBmp = BitmapFactory.decodeFile(watermarkPath);
                }
            }
            if (watermarkBmp != null) {
                AliRtcEngine.AliRtcRectPosition rectPosition = new AliRtcEngine.AliRtcRectPosition();
                rectPosition.x = 72;
                rectPosition.y = 204;
                rectPosition.width = 244;
                // Height keeps the image's aspect ratio at the fixed width of 244, e.g. a 500x200
                // bitmap gives (int)(244*200/500) = 97. The bitmap is used only for this ratio;
                // the engine gets watermarkPath.
                rectPosition.height = (int) (1f * 244 * watermarkBmp.getHeight() / watermarkBmp.getWidth());
                AliRtcEngine.AliRtcWatermarkConfig watermarkConfig = new AliRtcEngine.AliRtcWatermarkConfig();
                watermarkConfig.positionInPortraitMode = rectPosition;
                rtcEngine.addVideoWatermark(AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera, watermarkPath, watermarkConfig);
            }
        }
        // Binds the camera track to the surface from getPreviewView in fill mode.
        AliRtcEngine.AliRtcVideoCanvas canvas = new AliRtcEngine.AliRtcVideoCanvas();
        canvas.view = surfaceView;
        canvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeFill;
        rtcEngine.setLocalViewConfig(canvas, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
    }


    @Override
    protected void switchCamera(final boolean isUseFront) {
        if (rtcEngine != null) {
            // The engine call takes no direction; isUseFront only goes to the renderer, so its
            // input orientation follows the new camera.
            rtcEngine.switchCamera();
        }
        if (mFURenderer != null) {
            //切换摄像头的时候调用，是否是前置摄像头，前置摄像头设置为：true，后置为 false
            mFURenderer.onCameraChanged(isUseFront, FURenderer.getCameraOrientation(isUseFront));
        }
    }


    /**
     * Engine texture hook; each callback checks for a missing renderer, so the preview runs
     * without beauty when getBeauty was never called.
     */
    private class MyAliRtcTextureObserver implements AliRtcEngine.AliRtcTextureObserver {

        @Override
        public void onTextureCreate(long context) {
            if (mFURenderer != null) {
                mFURenderer.loadItems();
            }
        }

        @Override
        public int onTextureUpdate(int textureId, int textureWidth, int textureHeight, AliRtcEngine.AliRtcVideoSample sampleInfo) {
            // Returns the processed texture id for the engine to use, or the original textureId
            // when no renderer exists.
            return mFURenderer != null ? mFURenderer.onDrawFrameSingleInput(textureId, textureWidth, textureHeight) : textureId;
        }

        @Override
        public void onTextureDestroy() {
            if (mFURenderer != null) {
                // Items are released together with the engine's texture context; a later
                // onTextureCreate loads them again.
                mFURenderer.destroyItems();
            }
        }
    }
}
