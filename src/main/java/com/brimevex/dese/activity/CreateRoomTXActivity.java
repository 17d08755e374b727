/*
 * Runs a live-room local preview on the shared TRTCCloud instance and passes each local camera
 * texture through a FURenderer beauty filter. startPreview sets up logging, audio route, fill
 * mode, the frame listener, audio, optional watermark and encoder parameters before it starts the
 * preview on the TXCloudVideoView, so the listener is in place for the first frame. The inner
 * listener drives the renderer from getBeauty on the SDK's GL context, and stopAndDestroy stops
 * audio and preview and destroys the shared instance.
 */
package com.brimevex.dese.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.faceunity.FURenderer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.framework.util.SPUtil;

/**
 * 腾讯视频直播
 */
public class CreateRoomTXActivity extends CreateRoomBaseActivity {
    /**
     * Created lazily by getPreviewView, or by startPreview if that has not run yet.
     */
    private TXCloudVideoView video_view_local;
    private FURenderer mFURenderer;
    /**
     * Holds TRTCCloud.sharedInstance; it is cleared before destroySharedInstance, and switchCamera
     * does nothing while it is null.
     */
    private TRTCCloud rtcCloud;


    @Override
    protected void initViews() {
        super.initViews();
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
        // Built once and reused; the orientation is fixed from isUseFront here and later updated
        // through onCameraChanged.
        if (mFURenderer == null) {
            // 道具初始化
            FURenderer.initFURenderer(this);
            FURenderer.Builder builder = new FURenderer.Builder(this, ZhAccount.getInstance().getUserId());

            builder.setInputTextureType(0);

            builder.setInputImageOrientation(FURenderer.getCameraOrientation(isUseFront));
            mFURenderer = builder.build();

        }

        return mFURenderer;
    }

    @Override
    protected View getPreviewView() {
        if (video_view_local == null) {
            video_view_local = new TXCloudVideoView(this);
        }
        return video_view_local;
    }

    @Override
    protected void startPreview() {
        // TRTC支持 设置 控制台日志打印 相关参数
        TRTCCloud.setLogLevel(0);
        TRTCCloud.setConsoleEnabled(false);
        TRTCCloud.setLogCompressEnabled(false);
        //TRTC
        rtcCloud = TRTCCloud.sharedInstance(this);
        //设置音频路由
        rtcCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);
        //设置 SDK 为填充模式（画面可能被拉伸裁剪）
        rtcCloud.setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);

        //设置视频帧监听，可以调用美颜 SDK 处理图像数据，并且支持前处理和后处理
        rtcCloud.setLocalVideoProcessListener(TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_Texture_2D,
                TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE, new MyVideoFrameListener());
        // Default audio quality in video-live mode, music quality otherwise.
        rtcCloud.startLocalAudio(isVideoLive ? TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT : TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC);
        // The stored path is tried first, with the bundled drawable as the fallback. The same
        // bitmap is shown on ivWaterMark and added to the big stream at x 0.1, y 0.16 with width
        // 0.34, all fractions of the frame.
        if (SPUtil.getBoolean(context, "IS_NEED_ADD_LIVE_WATERMARK")) {
            String rtcWatermarkPath = SPUtil.getString(this, "LIVE_WATERMARK_TX_RTC_PATH");
            Bitmap watermarkBmp = BitmapFactory.decodeFile(rtcWatermarkPath);
            if (watermarkBmp == null) {
                watermarkBmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_water_mark);
            }
            mBinding.ivWaterMark.setVisibility(View.VISIBLE);
            mBinding.ivWaterMark.setImageBitmap(watermarkBmp);
            rtcCloud.setWatermark(watermarkBmp, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, 0.1f, 0.16f, 0.34f);
        }

        // Portrait 720x1280 at 15 fps with adaptive resolution off, so the encoded size stays
        // fixed.
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        //视频分辨率
        encParam.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;
        //分辨率模式
        encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        //视频帧率
        encParam.videoFps = 15;
        //是否开启分辨率自适应，开启后 SDK 将根据当前的上行网络状况，自动调整视频的分辨率
        encParam.enableAdjustRes = false;
        rtcCloud.setVideoEncoderParam(encParam);
        //设置镜像
        rtcCloud.setVideoEncoderMirror(true);
        //关闭 GSensor 功能
        rtcCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);

        // Covers startPreview running before getPreviewView, so the preview always has a view.
        if (video_view_local == null) {
            video_view_local = new TXCloudVideoView(this);
        }
        //启动本地预览
        rtcCloud.startLocalPreview(true, video_view_local);
        // 如果使用后置摄像头，则切换
        if (!isUseFront) {
            // The preview starts on the front camera, so the switch has to come after
            // startLocalPreview.
            rtcCloud.getDeviceManager().switchCamera(false);
        }

    }

    @Override
    protected void stopAndDestroy() {
        // Audio and preview are stopped before the shared instance is destroyed; all of this is
        // skipped outside video-live mode.
        if (isVideoLive && rtcCloud != null) {
            rtcCloud.stopLocalAudio();
            rtcCloud.stopLocalPreview();
            rtcCloud = null;

            TRTCCloud.destroySharedInstance();
        }
    }

    @Override
    protected void switchCamera(final boolean isUseFront) {
        if (rtcCloud != null) {
            // 切换前后置摄像头，true：前置；false：后置
            rtcCloud.getDeviceManager().switchCamera(isUseFront);
            if (mFURenderer != null) {
                //切换摄像头的时候调用，是否是前置摄像头，前置摄像头设置为：true，后置为 false
                mFURenderer.onCameraChanged(isUseFront, FURenderer.getCameraOrientation(isUseFront));
            }
        }
    }

    /**
     * Registered for 2D textures; the SDK calls it with its own GL context.
     */
    private class MyVideoFrameListener implements TRTCCloudListener.TRTCVideoFrameListener {

        @Override
        public void onGLContextCreated() {
            if (mFURenderer != null) {
                // Prepares the renderer on the newly created GL context; nothing happens if
                // getBeauty has not built one yet.
                mFURenderer.onSurfaceCreated();
                mFURenderer.setUseTexAsync(true);
            }
        }

        @Override
        public int onProcessVideoFrame(TRTCCloudDef.TRTCVideoFrame srcFrame, TRTCCloudDef.TRTCVideoFrame dstFrame) {
            if (mFURenderer != null) {
                // The processed texture id is written into dstFrame; with no renderer, dstFrame is
                // left as the SDK passed it. The method returns 0 in both cases.
                dstFrame.texture.textureId = mFURenderer.onDrawFrameSingleInput(srcFrame.texture.textureId, srcFrame.width,
                        srcFrame.height);
            }
            return 0;
        }

        @Override
        public void onGLContextDestory() {
            if (mFURenderer != null) {
                // Releases the renderer's GL state when the SDK's context goes away.
                mFURenderer.onSurfaceDestroyed();
            }
        }

    }


}
