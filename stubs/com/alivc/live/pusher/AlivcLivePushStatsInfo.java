// Stand-in for the Alibaba Cloud live pusher SDK (AlivcLivePusher), push statistics (no media is sent, so bitrates are 0).
package com.alivc.live.pusher;

public class AlivcLivePushStatsInfo {
    private int videoUploadBitrate;

    public int getVideoUploadBitrate() {
        return videoUploadBitrate;
    }
}
