// Stand-in for the Alibaba Cloud RTC SDK: single-user settings of a bypass live stream.
package com.alivc.rtc;

public class AliRtcLiveTranscodingSingleParam {
    public String userId;
    public AliRtcEngine.AliRtcLiveTranscodingStreamType streamType;
    public AliRtcEngine.AliRtcLiveTranscodingSourceType sourceType;
}
