// Stand-in for the Alibaba Cloud RTC SDK: media notifications (the app overrides what it needs).
package com.alivc.rtc;

/**
 * The stub engine raises only onFirstAudioPacketSent, onFirstVideoPacketSent and
 * onFirstLocalVideoFrameDrawn; no remote-user, stats or audio-route notice ever arrives.
 */
public abstract class AliRtcEngineNotify {
    public void onRemoteUserOnLineNotify(String uid, int elapsed) {
    }

    public void onRemoteUserOffLineNotify(String uid, AliRtcEngine.AliRtcUserOfflineReason reason) {
    }

    public void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack,
            AliRtcEngine.AliRtcVideoTrack videoTrack) {
    }

    public void onRemoteVideoChanged(String uid, AliRtcEngine.AliRtcVideoTrack track,
            AliRtcEngine.AliRtcVideoState state, AliRtcEngine.AliRtcVideoReason reason) {
    }

    public void onFirstVideoPacketSent(String uid, AliRtcEngine.AliRtcVideoTrack videoTrack, int elapsed) {
    }

    public void onFirstAudioPacketSent(String uid, int elapsed) {
    }

    public void onFirstVideoPacketReceived(String uid, AliRtcEngine.AliRtcVideoTrack videoTrack, int elapsed) {
    }

    public void onFirstAudioPacketReceived(String uid, int elapsed) {
    }

    public void onFirstVideoFrameReceived(String uid, AliRtcEngine.AliRtcVideoTrack videoTrack, int elapsed) {
    }

    public void onFirstRemoteAudioDecoded(String uid, int elapsed) {
    }

    public void onFirstRemoteVideoFrameDrawn(String uid, AliRtcEngine.AliRtcVideoTrack videoTrack, int width,
            int height, int elapsed) {
    }

    public void onFirstLocalVideoFrameDrawn(int width, int height, int elapsed) {
    }

    public void onBye(int code) {
    }

    public void onAliRtcStats(AliRtcEngine.AliRtcStats stats) {
    }

    public void onRtcLocalAudioStats(AliRtcEngine.AliRtcLocalAudioStats stats) {
    }

    public void onRtcLocalVideoStats(AliRtcEngine.AliRtcLocalVideoStats stats) {
    }

    public void onMediaExtensionMsgReceived(String uid, byte[] msg) {
    }

    public void onUserAudioMuted(String uid, boolean isMute) {
    }

    public void onUserVideoMuted(String uid, boolean isMute) {
    }

    public void onUserVideoEnabled(String uid, boolean isEnable) {
    }

    public void onUserAudioInterruptedBegin(String uid) {
    }

    public void onUserAudioInterruptedEnded(String uid) {
    }

    public void onRtcRemoteAudioStats(AliRtcEngine.AliRtcRemoteAudioStats stats) {
    }

    public void onRtcRemoteVideoStats(AliRtcEngine.AliRtcRemoteVideoStats stats) {
    }

    public void onUserWillResignActive(String uid) {
    }

    public void onUserWillBecomeActive(String uid) {
    }

    public void onMediaRecordEvent(int eventId, String recordPath) {
    }

    public void onAudioEffectFinished(int soundId) {
    }

    public void onAudioPlayingStateChanged(AliRtcEngine.AliRtcAudioPlayingStateCode state,
            AliRtcEngine.AliRtcAudioPlayingErrorCode error) {
    }

    public void onRemoteAudioAccompanyStarted(String uid) {
    }

    public void onRemoteAudioAccompanyFinished(String uid) {
    }

    public void onAudioFocusChange(int focusChange) {
    }

    public void onAudioRouteChanged(AliRtcEngine.AliRtcAudioRouteType routing) {
    }

    public void onChannelRelayStateChanged(int state, int error, String desc) {
    }

    public void onChannelRelayEvent(int code) {
    }
}
