// Stand-in for the Alibaba Cloud RTC SDK: one user's tile in a mixed stream.
package com.alivc.rtc;

public class TranscodingUser {
    public String mUserId;
    public int x;
    public int y;
    public int width;
    public int height;
    public int zOrder;
    public AliRtcEngine.AliRtcLiveTranscodingSourceType sourceType;
}
