/*
 * Runs a host's live push through the Qiniu streaming SDK, as either a camera stream with
 * FaceUnity beauty rendering or an audio-only stream. initViews builds the stream profile from the
 * room's push URL and chooses the video or voice setup. That setup prepares streamingManager, and
 * the READY state later starts the push. Listener callbacks from the SDK hop to the UI thread to
 * update views, the reconnect dialog and the two report lists that the base class collects.
 * Lifecycle methods pause, resume and destroy the manager, and resuming is skipped while a PK is
 * in progress.
 */
package com.brimevex.dese.activity.live;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.faceunity.FURenderer;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.qiniu.pili.droid.streaming.SurfaceTextureCallback;
import com.qiniu.pili.droid.streaming.WatermarkSetting;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.im.constant.PKState;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 七牛推直播主播
 */
public abstract class LiveAnchorQiNiuActivity extends LiveAnchorBasePKActivity {
    /**
     * Stays null when the push URL fails to parse, because initViews returns before either setup
     * runs. That is why the lifecycle callbacks check it for null.
     */
    private MediaStreamingManager streamingManager;
    protected GLSurfaceView surface_view;
    /**
     * Set on the UI thread when the DISCONNECTED state arrives. onNetworkConnect reads it so a
     * restart only happens after a real disconnect.
     */
    private boolean hasDisconnect;
    /**
     * Created lazily on the first disconnect and reused for later ones, so only one reconnect tip
     * exists.
     */
    private TipsDialog tipsDialog;
    /**
     * Rows of comma-separated stream stats. They are added only inside runOnUiThread and handed
     * out live, not copied, through getReportDataList.
     */
    private final List<String> pushDataList = new ArrayList<>(20);
    /**
     * Rows of "timestamp,STATE" for IO errors and sending-buffer events. They are added on the UI
     * thread and returned through getReportEventList.
     */
    private final List<String> pushEventList = new ArrayList<>(20);
    public FURenderer mFURenderer;

    @Override
    protected void initPreview(FrameLayout surfaceParent, FrameLayout ll_surface_child_parent) {
        // The GL view is added even for voice rooms and hidden later in initViews, so surface_view
        // is never null when the listeners touch it.
        surface_view = new GLSurfaceView(this);
        surfaceParent.addView(surface_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void initViews() {
        super.initViews();
        StreamingProfile pili = new StreamingProfile();
        try {
            // setPublishUrl throws URISyntaxException on a malformed URL. The catch then shows a
            // toast, logs the failure and leaves streaming unprepared.
            pili.setPublishUrl(roomCreateBean.getRoomData().getPushUrl());
            saveLogToServer("qn_pushurl", roomCreateBean.getRoomData().getPushUrl());
        } catch (URISyntaxException e) {
            showToast(R.string.toast170);
            saveLogToServer("qn_pushurl", "pushurl is invalid");
            return;
        }
        if (roomCreateBean.getRoomData().isVideo()) {
            initVideoSetting(pili);
        } else {
            initVoiceSetting(pili);
            // Voice rooms push no video, so the preview surface is hidden. The STREAMING state
            // only shows it again when isVideoLive is set.
            surface_view.setVisibility(View.GONE);
        }
    }

    private void initVideoSetting(StreamingProfile pili) {
        // 44100 Hz sampling with an audio bitrate of 96 * 512 = 49152 bps.
        StreamingProfile.AudioProfile aProfile = new StreamingProfile.AudioProfile(44100, 96 * 512);
        // The server's bitrate values are multiplied by 1024. For example, a max of 1000 gives
        // 1024000 bps as the target, at 20 fps with a key-frame interval of 60 on the H.264 High
        // profile.
        StreamingProfile.VideoProfile vProfile = new StreamingProfile.VideoProfile(20, liveBitrateBean.getMax() * 1024, 60, StreamingProfile.H264Profile.HIGH);
        pili.setAVProfile(new StreamingProfile.AVProfile(vProfile, aProfile));
        // With BitrateAdjustMode.Auto, the SDK moves the video bitrate inside this range. A min of
        // 300 and a max of 1000 give 307200 to 1024000 bps.
        pili.setVideoAdaptiveBitrateRange(liveBitrateBean.getMin() * 1024, liveBitrateBean.getMax() * 1024);
        pili.setEncodingSizeLevel(3);
        pili.setEncoderRCMode(StreamingProfile.EncoderRCModes.BITRATE_PRIORITY);
        pili.setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto);
        pili.setFpsControllerEnable(true);
        // Makes the SDK report stream stats on an interval of 1. Each report arrives in
        // MyStateCallback and becomes one row in pushDataList.
        pili.setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(1));
        float sendingBufferLowThreshold = 0.2f;
        float sendingBufferHighThreshold = 0.8f;
        float sendingBufferFatalThreshold = 3.0f;
        long duration = 20000L;
        // Passes the low, high and fatal sending-buffer thresholds and the 20000 ms duration to
        // the SDK. Crossing them is what raises the SENDING_BUFFER_* states that the state
        // listener records.
        pili.setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(sendingBufferLowThreshold, sendingBufferHighThreshold, sendingBufferFatalThreshold, duration));
        CameraStreamingSetting setting = new CameraStreamingSetting();
        // The camera id follows the front/back flag, with 1 for the front camera and 0 for the
        // back, and the facing id is kept consistent with it.
        setting.setCameraId(isUseFront ? 1 : 0);
        if (isUseFront) {
            setting.setCameraFacingId(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
        } else {
            setting.setCameraFacingId(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);
        }
        setting.setContinuousFocusModeEnabled(true); //连续聚焦
        setting.setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM);  // 摄像头分辨率
        setting.setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);
        setting.setRecordingHint(false);
        setting.setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);  // 美颜
        // Stays null when the preference is off, and prepare then runs without a watermark.
        WatermarkSetting watermarkSetting = null; //添加水印
        boolean isAddLiveWatermark = SPUtil.getBoolean(context, "IS_NEED_ADD_LIVE_WATERMARK");
        if(isAddLiveWatermark){
            int PREVIEW_WIDTH = 720;
            // 720 * 0.34 = 244.8, so the watermark is 244 px wide.
            int waterMarkWidth = (int)(PREVIEW_WIDTH * 0.34);
            watermarkSetting = new WatermarkSetting(this);
            watermarkSetting.setInJustDecodeBoundsEnabled(false);
            watermarkSetting.setLocation(WatermarkSetting.WATERMARK_LOCATION.NORTH_EAST);
            watermarkSetting.setAlpha(255);
            watermarkSetting.setCustomPosition(0.1f, 0.16f);
            // Falls back to the bundled drawable when this path is empty, missing or undecodable,
            // because decodeFile then returns null.
            String watermarkPath = SPUtil.getString(this, "LIVE_WATERMARK_QN_PUSH_PATH");
            //文件存在，则加载文件路径作为水印
            Bitmap watermarkBmp = BitmapFactory.decodeFile(watermarkPath);
            if(watermarkBmp == null){
                watermarkSetting.setResourceId(R.drawable.ic_water_mark);
                // Keeps the drawable's 250:70 ratio: 244 * 70 / 250 = 68 px tall.
                watermarkSetting.setCustomSize(waterMarkWidth, (int)(waterMarkWidth * 70 / 250f));
            }else {
                watermarkSetting.setResourceBitmap(watermarkBmp);
                // Height follows the custom bitmap's own aspect ratio. A 400x100 image gives 244 *
                // 100 / 400 = 61 px.
                watermarkSetting.setCustomSize(waterMarkWidth, (int) (waterMarkWidth * 1.0f * watermarkBmp.getHeight() / watermarkBmp.getWidth()));
            }
        }
        // Binds the manager to surface_view for preview and rendering, with software video and
        // audio encoding.
        streamingManager = new MediaStreamingManager(this, surface_view, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
        streamingManager.setNativeLoggingEnabled(false);
        streamingManager.setStreamingStateListener(new MyStateListener());
        streamingManager.setStreamingSessionListener(new MySessionListener());
        streamingManager.setStreamStatusCallback(new MyStateCallback());
        // Preparing leads the SDK to the READY state, and the state listener starts the push from
        // there. No push begins before that callback.
        streamingManager.prepare(setting, null, watermarkSetting, pili);

        FURenderer.initFURenderer(this);
        // FaceUnity 渲染器初始化
        FURenderer.Builder builder = new FURenderer.Builder(this, ZhAccount.getInstance().getUserId());
        // The preview comes in as a texture, and the orientation is taken from the same front/back
        // flag used for the camera.
        builder.setInputTextureType(1);
        builder.setInputImageOrientation(FURenderer.getCameraOrientation(isUseFront));
        mFURenderer = builder.build();
        streamingManager.setSurfaceTextureCallback(new SurfaceTextureCallback() {
            @Override
            public void onSurfaceCreated() {
                if (mFURenderer != null) {
                    // Effects are loaded on every new surface. This is what restores them after
                    // switchCamera tears them down.
                    mFURenderer.loadItems();
                }
            }

            @Override
            public void onSurfaceChanged(int width, int height) {

            }

            @Override
            public void onSurfaceDestroyed() {
                if (mFURenderer != null) {
                    mFURenderer.destroyItems();
                }
            }

            @Override
            public int onDrawFrame(int texId, int texWidth, int texHeight, float[] transformMatrix) {
                // The returned texture id is what the SDK encodes and displays. The camera texture
                // is passed through FaceUnity before it is pushed.
                return mFURenderer.onDrawFrameDoubleInput(texId, texWidth, texHeight);
            }


        });
        // Raw preview bytes also go to the renderer. Together with the texture in onDrawFrame,
        // this gives it the double input that onDrawFrameDoubleInput uses.
        streamingManager.setStreamingPreviewCallback((data, width, height, rotation, fmt, tsInNanoTime) ->
                mFURenderer.onPreviewFrame(data, width, height, rotation, fmt, tsInNanoTime));
    }

    private void initVoiceSetting(StreamingProfile pili) {
        // Voice rooms have no camera setting, so prepare receives null for it and the manager is
        // built without a surface.
        pili.setAudioQuality(20);
        streamingManager = new MediaStreamingManager(this);
        streamingManager.setStreamingStateListener(new MyStateListener());
        streamingManager.setStreamingSessionListener(new MySessionListener());
        streamingManager.setStreamStatusCallback(new MyStateCallback());
        streamingManager.setNativeLoggingEnabled(false);
        streamingManager.prepare(null, pili);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // During a PK the local push stays paused, and the base class drives it through
        // reStartPushAndPreview and stopPushAndPreview instead.
        if (streamingManager != null && !PKState.isPKing(pkState)) {
            streamingManager.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (streamingManager != null) {
            streamingManager.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (streamingManager != null) {
            // The push is stopped and the manager paused before destroy. FaceUnity items are
            // released afterwards, and super runs last.
            stopPushAndPreview();
            streamingManager.destroy();
        }
        if (mFURenderer != null) {
            mFURenderer.destroyItems();
        }
        super.onDestroy();
    }

    /**
     * Needs a prepared streamingManager, so it can only be used after initViews succeeded.
     */
    protected void reStartPushAndPreview() {
        LogUtil.i("七牛推流 - reStartPushAndPreview()");
        streamingManager.resume();
    }

    @Override
    protected void stopPushAndPreview() {
        streamingManager.stopStreaming();
        // Streaming stops before the pause, so the remote stream ends as well as the local
        // capture.
        streamingManager.pause();
    }

    @Override
    protected void switchCamera(boolean isUseFront) {
        // The switch runs 100 ms later on the main thread through the view's handler.
        surface_view.postDelayed(() -> {
            CameraStreamingSetting.CAMERA_FACING_ID facingId;
            if (isUseFront) {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
            } else {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
            }
            boolean result =  streamingManager.switchCamera(facingId);
            if (result) {
                // Only after a successful switch are FaceUnity items destroyed, on the GL thread
                // through queueEvent, where that renderer's GL work takes place.
                surface_view.queueEvent(() -> {
                    if (mFURenderer != null) {
                        mFURenderer.destroyItems();
                    }
                });
            }
        }, 100);
    }

    @Override
    protected void onNetworkConnect() {
        // Runs only once per disconnect, and the flag is cleared first. Repeated connectivity
        // callbacks therefore do not start streaming twice.
        if (hasDisconnect) {
            hasDisconnect = false;
            if (!PKState.isPKing(pkState)) {
                // startStreaming is called on a new thread, as READY does, so the UI thread is not
                // blocked.
                new Thread(() -> streamingManager.startStreaming()).start();
                sendOneMsg(getRoutineClientAttach("10", "111"));
                sendOneMsg(getRoutineClientAttach("11", "111"));
                if (tipsDialog != null && tipsDialog.isShowing()) {
                    tipsDialog.dismiss();
                }
            }
        }
    }

    @Override
    protected List<String> getReportDataList() {
        return pushDataList;
    }

    @Override
    protected List<String> getReportEventList() {
        return pushEventList;
    }

    private class MyStateListener implements StreamingStateChangedListener {
        @Override
        public void onStateChanged(StreamingState streamingState, Object extra) {
            // A null state is still logged to the server along with its extra and then ignored.
            if (streamingState == null) {
                saveLogToServer("qn_state:" + "start is null", extra == null ? "extra  is null" : extra.toString());
                return;
            }
            saveLogToServer("qn_state:" + streamingState.name(), extra == null ? "extra  is null" : extra.toString());
            switch (streamingState) {
                case READY:
                    LogUtil.d("七牛推流 - 所有初始化准备完毕，即将开始推流");
                    // READY is the only state that starts the initial push, and it does so off the
                    // callback thread.
                    new Thread(() -> streamingManager.startStreaming()).start();
                    break;
                case UNKNOWN:
                    LogUtil.d("七牛推流 - 初始状态(UNKNOWN)");
                    break;
                case CONNECTING:
                    LogUtil.d("七牛推流 - 正在连接");
                    break;
                case CONNECTED:
                    LogUtil.d("七牛推流 - 已连接");
                    break;
                case PREPARING:
                    LogUtil.d("七牛推流 - 准备环境以进行网络连接");
                    break;
                case TORCH_INFO:
                    LogUtil.d("七牛推流 - 摄像头开启后回调闪光灯消息");
                    break;
                case NO_NV21_PREVIEW_FORMAT:
                    LogUtil.w("七牛推流 - 不支持NV21预览格式");
                    break;
                case NO_SUPPORTED_PREVIEW_SIZE:
                    LogUtil.w("七牛推流 - 摄像头支持的预览尺寸与设置的推流尺寸不匹配，将选择最接近尺寸");
                    break;
                case IOERROR:
                    LogUtil.e("七牛推流 - IO错误");
                    // Streaming is stopped on an IO error. It is started again by onNetworkConnect
                    // after a DISCONNECTED state has set hasDisconnect.
                    streamingManager.stopStreaming();
                    runOnUiThread(() -> pushEventList.add(System.currentTimeMillis() + "," + streamingState.toString()));
                    break;
                case STREAMING:
                    // View changes have to go back to the UI thread, because these callbacks come
                    // from the SDK.
                    runOnUiThread(() -> {
                        if (isVideoLive) {
                            surface_view.setVisibility(View.VISIBLE);
                        }
                        mBinding.includeRoomLoading.getRoot().setVisibility(View.GONE);
                    });
                    LogUtil.d("七牛推流 - 音视频数据开始成功发送");
                    break;
                case DISCONNECTED:
                    LogUtil.w("七牛推流 - 网络连接已断开");
                    runOnUiThread(() -> {
                        // Setting the flag here, on the UI thread, is what allows onNetworkConnect
                        // to restart the push once the network returns.
                        hasDisconnect = true;
                        if (tipsDialog == null) {
                            tipsDialog = new TipsDialog(LiveAnchorQiNiuActivity.this);
                            tipsDialog.setContentFirst(getString(R.string.network_unavailable));
                        }
                        tipsDialog.show();
                    });
                    break;
                case INVALID_STREAMING_URL:
                    LogUtil.e("七牛推流 - 推流URL无效");
                    break;
                case UNAUTHORIZED_STREAMING_URL:
                    LogUtil.e("七牛推流 - 推流URL未授权");
                    break;
                case SHUTDOWN:
                    LogUtil.e("七牛推流 - 流已经关闭");
                    break;
                case CAMERA_SWITCHED:
                    LogUtil.d("七牛推流 - 切换摄像头");
                    break;
                case AUDIO_RECORDING_FAIL:
                    LogUtil.w("七牛推流 - 麦克风开始录音失败");
                    break;
                case SENDING_BUFFER_HAS_MANY_ITEMS:
                case SENDING_BUFFER_HAS_FEW_ITEMS:
                case SENDING_BUFFER_FULL:
                case SENDING_BUFFER_EMPTY:
                    // The four sending-buffer states go only to the event report list and are not
                    // logged locally.
                    runOnUiThread(() -> pushEventList.add(System.currentTimeMillis() + "," + streamingState.toString()));
                    break;
                case REQUEST_SCREEN_CAPTURING_FAIL:
                    LogUtil.w("七牛推流 - 请求截屏失败");
                    break;
                case OPEN_CAMERA_FAIL:
                    LogUtil.e("七牛推流 - 开启摄像头失败");
                    break;
            }
        }
    }

    private class MyStateCallback implements StreamStatusCallback {
        @Override
        public void notifyStreamStatusChanged(StreamingProfile.StreamStatus streamStatus) {
            runOnUiThread(() -> {
                // Row format is
                // roomId,timestamp,videoFps,audioFps,totalAVBitrate,videoBitrate,audioBitrate.
                String row = roomId + "," + System.currentTimeMillis() + "," + streamStatus.videoFps
                        + "," + streamStatus.audioFps + "," + streamStatus.totalAVBitrate
                        + "," + streamStatus.videoBitrate + "," + streamStatus.audioBitrate;
                pushDataList.add(row);
                // The top bar shows the video bitrate divided by 1024. For example, 819200 bps
                // displays as 800.
                mBinding.includeLive.viewTopView.refreshBitrate(streamStatus.videoBitrate / 1024);
            });
        }
    }

    /**
     * Returns false, null and -1 throughout, so it handles none of these session decisions itself
     * and leaves each one to the SDK.
     */
    private static class MySessionListener implements StreamingSessionListener {
        @Override
        public boolean onRecordAudioFailedHandled(int i) {
            return false;
        }

        @Override
        public Camera.Size onPreviewSizeSelected(List<Camera.Size> sizeList) {
            return null;
        }

        @Override
        public int onPreviewFpsSelected(List<int[]> list) {
            return -1;
        }

        @Override
        public boolean onRestartStreamingHandled(int i) {
            return false;
        }
    }
}
