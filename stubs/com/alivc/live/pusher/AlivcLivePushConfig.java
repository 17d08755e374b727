// Stand-in for the Alibaba Cloud live pusher SDK (AlivcLivePusher), its push configuration.
package com.alivc.live.pusher;

/**
 * Only audio-only and camera type are kept here. Every other setter, watermark included, discards
 * its argument, so the stubbed pusher cannot act on them.
 */
public class AlivcLivePushConfig {
    boolean audioOnly;
    AlivcLivePushCameraTypeEnum cameraType = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT;

    public void setConnectRetryCount(int count) {
    }

    public void setConnectRetryInterval(int intervalMs) {
    }

    public void setFps(AlivcFpsEnum fps) {
    }

    public void setAudioOnly(boolean audioOnly) {
        this.audioOnly = audioOnly;
    }

    public void setPreviewOrientation(AlivcPreviewOrientationEnum orientation) {
    }

    public void setAudioProfile(AlivcAudioAACProfileEnum profile) {
    }

    public void setEnableBitrateControl(boolean enable) {
    }

    public void addWaterMark(String path, float x, float y, float width) {
    }

    public void setQualityMode(AlivcQualityModeEnum mode) {
    }

    public void setTargetVideoBitrate(int bitrate) {
    }

    public void setMinVideoBitrate(int bitrate) {
    }

    public void setInitialVideoBitrate(int bitrate) {
    }

    public void setResolution(AlivcResolutionEnum resolution) {
    }

    public void setEnableAutoResolution(boolean enable) {
    }

    public void setPreviewDisplayMode(AlivcPreviewDisplayMode mode) {
    }

    public void setVideoEncodeMode(AlivcEncodeModeEnum mode) {
    }

    public void setAudioEncodeMode(AlivcEncodeModeEnum mode) {
    }

    public void setCameraType(AlivcLivePushCameraTypeEnum cameraType) {
        this.cameraType = cameraType;
    }
}
