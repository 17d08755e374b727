// Stand-in for the Alibaba Cloud RTC SDK: channel join credentials.
package com.alivc.rtc;

public class AliRtcAuthInfo {
    public long timestamp;
    public String appId;
    public String channelId;
    public String userId;
    public String nonce;
    public String token;
    public String[] gslb;
}
