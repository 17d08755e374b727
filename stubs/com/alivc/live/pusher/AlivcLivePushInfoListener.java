// Stand-in for the Alibaba Cloud live pusher SDK (AlivcLivePusher), the preview/push state listener.
package com.alivc.live.pusher;

/**
 * The stub pusher never calls the drop-frame, bitrate, fps or statistics callbacks.
 */
public interface AlivcLivePushInfoListener {
    void onPreviewStarted(AlivcLivePusher pusher);

    void onPreviewStoped(AlivcLivePusher pusher);

    void onPushStarted(AlivcLivePusher pusher);

    void onPushPauesed(AlivcLivePusher pusher);

    void onPushResumed(AlivcLivePusher pusher);

    void onPushStoped(AlivcLivePusher pusher);

    void onPushRestarted(AlivcLivePusher pusher);

    void onFirstAVFramePushed(AlivcLivePusher pusher);

    void onFirstFramePreviewed(AlivcLivePusher pusher);

    void onDropFrame(AlivcLivePusher pusher, int countBef, int countAft);

    void onAdjustBitRate(AlivcLivePusher pusher, int curBr, int tarBr);

    void onAdjustFps(AlivcLivePusher pusher, int curFps, int tarFps);

    void onPushStatistics(AlivcLivePusher pusher, AlivcLivePushStatsInfo statsInfo);
}
