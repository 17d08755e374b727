// Stand-in for the Alibaba Cloud RTC SDK: mixed-stream layout of a bypass live stream.
package com.alivc.rtc;

import java.util.List;

public class AliRtcLiveTranscodingMixParam {
    public AliRtcEngine.AliRtcLiveTranscodingTaskProfile taskProfile;
    public AliRtcLiveTranscodingEncodeParam encodeParam;
    public List<TranscodingUser> users;
    public AliRtcEngine.AliRtcLiveTranscodingCropMode cropMode;
}
