// Stand-in for the Alibaba Cloud RTC SDK: channel event callbacks (the app overrides what it needs).
package com.alivc.rtc;

import android.graphics.Bitmap;

/**
 * Of these callbacks the stub engine raises only onJoinChannelResult, onLeaveChannelResult,
 * onPublishTaskStateChanged and onPublishLiveStreamStateChanged; the rest, which the SDK drives
 * from network and remote-user events, never fire.
 */
public abstract class AliRtcEngineEventListener {
    public void onJoinChannelResult(int result, String channel, String userId, int elapsed) {
    }

    public void onLeaveChannelResult(int result, AliRtcEngine.AliRtcStats stats) {
    }

    public void onAudioPublishStateChanged(AliRtcEngine.AliRtcPublishState oldState,
            AliRtcEngine.AliRtcPublishState newState, int elapseSinceLastState, String channel) {
    }

    public void onVideoPublishStateChanged(AliRtcEngine.AliRtcPublishState oldState,
            AliRtcEngine.AliRtcPublishState newState, int elapseSinceLastState, String channel) {
    }

    public void onDualStreamPublishStateChanged(AliRtcEngine.AliRtcPublishState oldState,
            AliRtcEngine.AliRtcPublishState newState, int elapseSinceLastState, String channel) {
    }

    public void onScreenSharePublishStateChanged(AliRtcEngine.AliRtcPublishState oldState,
            AliRtcEngine.AliRtcPublishState newState, int elapseSinceLastState, String channel) {
    }

    public void onAudioSubscribeStateChanged(String uid, AliRtcEngine.AliRtcSubscribeState oldState,
            AliRtcEngine.AliRtcSubscribeState newState, int elapseSinceLastState, String channel) {
    }

    public void onVideoSubscribeStateChanged(String uid, AliRtcEngine.AliRtcSubscribeState oldState,
            AliRtcEngine.AliRtcSubscribeState newState, int elapseSinceLastState, String channel) {
    }

    public void onSubscribeStreamTypeChanged(String uid, AliRtcEngine.AliRtcVideoStreamType oldType,
            AliRtcEngine.AliRtcVideoStreamType newType, int elapseSinceLastState, String channel) {
    }

    public void onScreenShareSubscribeStateChanged(String uid, AliRtcEngine.AliRtcSubscribeState oldState,
            AliRtcEngine.AliRtcSubscribeState newState, int elapseSinceLastState, String channel) {
    }

    public void onNetworkQualityChanged(String uid, AliRtcEngine.AliRtcNetworkQuality upQuality,
            AliRtcEngine.AliRtcNetworkQuality downQuality) {
    }

    public void onNetworkQualityProbeTest(AliRtcEngine.AliRtcNetworkQuality quality) {
    }

    public void onOccurWarning(int warn, String msg) {
    }

    public void onOccurError(int error, String msg) {
    }

    public void onPerformanceLow() {
    }

    public void onPermormanceRecovery() {
    }

    public void onConnectionLost() {
    }

    public void onTryToReconnect() {
    }

    public void onConnectionRecovery() {
    }

    public void onConnectionStatusChange(AliRtcEngine.AliRtcConnectionStatus status,
            AliRtcEngine.AliRtcConnectionStatusChangeReason reason) {
    }

    public void onUpdateRoleNotify(AliRtcEngine.AliRTCSdkClientRole oldRole, AliRtcEngine.AliRTCSdkClientRole newRole) {
    }

    public void onSnapshotComplete(String path, AliRtcEngine.AliRtcVideoTrack track, Bitmap bitmap, boolean success) {
    }

    public void onPublishLiveStreamStateChanged(String url, AliRtcEngine.AliRtcLiveTranscodingState state,
            AliRtcEngine.AliEngineLiveTranscodingErrorCode errorCode) {
    }

    public void onPublishTaskStateChanged(String url, AliRtcEngine.AliRtcTrascodingPublishTaskStatus status) {
    }
}
