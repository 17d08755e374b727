// Stand-in for the Qiniu RTC SDK: room and track event callbacks.
package com.qiniu.droid.rtc;

import com.qiniu.droid.rtc.model.QNAudioDevice;

import java.util.List;

/**
 * Declares the room, remote-user, track, statistics, audio-route, merge-job, error and message
 * callbacks that an engine listener receives.
 */
public interface QNRTCEngineEventListener {
    void onRoomStateChanged(QNRoomState state);

    void onRoomLeft();

    void onRemoteUserJoined(String userId, String userData);

    void onRemoteUserLeft(String userId);

    void onLocalPublished(List<QNTrackInfo> trackInfoList);

    void onRemotePublished(String userId, List<QNTrackInfo> trackInfoList);

    void onRemoteUnpublished(String userId, List<QNTrackInfo> trackInfoList);

    void onRemoteUserMuted(String userId, List<QNTrackInfo> trackInfoList);

    void onSubscribed(String userId, List<QNTrackInfo> trackInfoList);

    void onKickedOut(String userId);

    void onStatisticsUpdated(QNStatisticsReport report);

    void onRemoteStatisticsUpdated(List<QNStatisticsReport> reports);

    void onAudioRouteChanged(QNAudioDevice routing);

    void onCreateMergeJobSuccess(String mergeJobId);

    void onError(int errorCode, String description);

    void onMessageReceived(QNCustomMessage message);
}
