/*
 * Implements the preview hooks of the room-creation base screen using the Alibaba Cloud live
 * pusher, with FaceUnity beauty applied as a custom texture filter. startPreview builds and
 * initialises the pusher once, hooks the renderer into its filter callbacks, and registers a
 * surface callback that starts the preview once the surface exists. onPause and onResume pause and
 * resume the pusher around backgrounding, based on its current status. stopAndDestroy stops and
 * destroys the pusher (video rooms only), detaches the surface callback and releases the renderer.
 * getPreviewView must run before startPreview, since startPreview attaches the callback to
 * mPreviewView.
 */
package com.brimevex.dese.activity;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.alivc.component.custom.AlivcLivePushCustomFilter;
import com.alivc.live.pusher.AlivcAudioAACProfileEnum;
import com.alivc.live.pusher.AlivcFpsEnum;
import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushStats;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewDisplayMode;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.faceunity.FURenderer;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.utils.FileUtil;
import com.brimevex.framework.util.SPUtil;

import java.io.File;

public class CreateRoomAliActivity extends CreateRoomBaseActivity {
    private AlivcLivePusher alivcLivePusher;
    private SurfaceView mPreviewView;
    private FURenderer mFURenderer;

    @Override
    protected void initViews() {
        super.initViews();
        // The layout's watermark view is hidden here; when a watermark is enabled, startPreview
        // adds it to the pushed stream.
        mBinding.ivWaterMark.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 恢复预览或暂停状态恢复推流
        if (alivcLivePusher == null) {
            return;
        }
        // An idle pusher is not resumed. Only a paused or errored one is resumed asynchronously.
        if (alivcLivePusher.getCurrentStatus() == AlivcLivePushStats.IDLE) {
            return;
        }
        if (alivcLivePusher.getCurrentStatus() == AlivcLivePushStats.PAUSED || alivcLivePusher.getCurrentStatus() == AlivcLivePushStats.ERROR) {
            alivcLivePusher.resumeAsync();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 切换后台，暂停推流
        if (alivcLivePusher == null) {
            return;
        }
        AlivcLivePushStats alivcLivePushStats = alivcLivePusher.getCurrentStatus();
        // Pausing applies only in states where capture is running or already paused; other states
        // are left untouched.
        if (alivcLivePushStats == AlivcLivePushStats.PREVIEWED || alivcLivePushStats == AlivcLivePushStats.PUSHED || alivcLivePushStats == AlivcLivePushStats.PAUSED) {
            alivcLivePusher.pause();
            alivcLivePusher.setMute(false);
        }
    }


    /**
     * The renderer is built lazily, once per lifetime of mFURenderer, using the current user id
     * and the input orientation for the active camera. stopAndDestroy nulls it, so the next call
     * builds a fresh one.
     */
    @Override
    protected FURenderer getBeauty() {
        if (mFURenderer == null) {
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
        // A new SurfaceView replaces the field on every call, so startPreview attaches its
        // callback to whichever view was created last.
        mPreviewView = new SurfaceView(this);
        return mPreviewView;
    }

    private final SurfaceHolder.Callback mCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Preview starts only from INIT. A surface recreated after preview has begun does not
            // call startPreview again.
            if (alivcLivePusher.getCurrentStatus() == AlivcLivePushStats.INIT) {
                alivcLivePusher.startPreview(mPreviewView);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

        }
    };

    @Override
    protected void startPreview() {
        // Configuration and init happen only while no pusher exists. Later calls just add the
        // surface callback again.
        if (alivcLivePusher == null) {
            AlivcLivePushConfig config = new AlivcLivePushConfig();
            // 60 retries at 5000 ms apart allow about 300 seconds of reconnect attempts.
            config.setConnectRetryCount(60);
            config.setConnectRetryInterval(5000);
            // 设置采集帧率
            config.setFps(AlivcFpsEnum.FPS_20);
            //纯音频推流模式
            config.setAudioOnly(!isVideoLive);
            config.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT);
            // 设置音频规格
            config.setAudioProfile(AlivcAudioAACProfileEnum.AAC_LC);
            // 设置是否打开码率控制
            config.setEnableBitrateControl(true);
            // When watermarking is enabled, the saved push path is used if that file exists.
            // Otherwise the cached default image is used, and if that is null no watermark is
            // added.
            if (SPUtil.getBoolean(context, "IS_NEED_ADD_LIVE_WATERMARK")) {
                String path = SPUtil.getString(this, "LIVE_WATERMARK_ALI_PUSH_PATH");
                if (!new File(path).exists()) {
                    File file = FileUtil.getCacheFile(context, "/watermark/", "default/watermark.png");
                    if (file != null) {
                        config.addWaterMark(file.getAbsolutePath(), 0.1f, 0.16f, 0.34f);
                    }
                } else {
                    config.addWaterMark(path, 0.1f, 0.16f, 0.34f);
                }
            }
            config.setQualityMode(AlivcQualityModeEnum.QM_CUSTOM);
            config.setResolution(AlivcResolutionEnum.RESOLUTION_720P);
            // 设置分辨率是否自适应
            config.setEnableAutoResolution(true);
            config.setPreviewDisplayMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL);
            // 设置前后置摄像头
            config.setCameraType(isUseFront ? AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT : AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK);
            alivcLivePusher = new AlivcLivePusher();
            // An init failure is only logged; the filter is still set on the same pusher
            // afterwards.
            try {
                alivcLivePusher.init(this, config);
            } catch (Exception e) {
                e.printStackTrace();
            }
            /*美颜相关*/
            alivcLivePusher.setCustomFilter(new AlivcLivePushCustomFilter() {
                @Override
                public void customFilterCreate() {
                    if (mFURenderer != null) {
                        mFURenderer.onSurfaceCreated();
                    }
                }

                @Override
                public int customFilterProcess(int inputTexture, int textureWidth, int textureHeight, long extra) {
                    if (mFURenderer != null) {
                        return mFURenderer.onDrawFrameSingleInputTex(inputTexture, textureWidth, textureHeight);
                    }
                    return 0;
                }

                @Override
                public void customFilterDestroy() {
                    if (mFURenderer != null) {
                        mFURenderer.onSurfaceDestroyed();
                    }
                }

                @Override
                public void customFilterSwitch(boolean b) {
                }

                @Override
                public void customFilterUpdateParam(float v, float v1, float v2, float v3, float v4, float v5, float v6) {
                }
            });
        }

        mPreviewView.getHolder().addCallback(mCallback);
    }

    @Override
    protected void stopAndDestroy() {
        // Audio-only rooms keep their pusher here. The surface callback and renderer are released
        // in either case.
        if (isVideoLive) {
            if (alivcLivePusher != null) {
                AlivcLivePushStats alivcLivePushStats = alivcLivePusher.getCurrentStatus();
                // stopPreview is called only in states where a preview is running or paused, and
                // an IllegalStateException from it is logged.
                if (alivcLivePushStats == AlivcLivePushStats.PREVIEWED || alivcLivePushStats == AlivcLivePushStats.PUSHED
                        || alivcLivePushStats == AlivcLivePushStats.PAUSED) {
                    try {
                        alivcLivePusher.stopPreview();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
                alivcLivePusher.destroy();
                // Clearing the reference lets the next startPreview build a new pusher with a
                // fresh config.
                alivcLivePusher = null;
            }
        }
        if (mPreviewView != null) {
            mPreviewView.getHolder().removeCallback(mCallback);
        }

        if (mFURenderer != null) {
            mFURenderer.destroyItems();
            mFURenderer = null;
        }
    }

    @Override
    protected void switchCamera(boolean isFront) {
        if (mFURenderer != null) {
            // The renderer is given the new camera's orientation before the pusher switches
            // cameras, so the frames that follow are processed with the matching rotation.
            mFURenderer.onCameraChanged(isFront, FURenderer.getCameraOrientation(isFront));
        }

        if (alivcLivePusher != null) {
            alivcLivePusher.switchCamera();
        }
    }
}
