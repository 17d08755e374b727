// Stand-in for the Alibaba Cloud RTC SDK: encoder settings of a bypass live-stream mix.
package com.alivc.rtc;

public class AliRtcLiveTranscodingEncodeParam {
    public int videoWidth;
    public int videoHeight;
    public int videoFramerate;
    public int videoBitrate;
}
