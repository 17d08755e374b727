/*
 * Holds a payment-state response, with the request time inherited from CallReqTime; the nested
 * play info may be absent, and the accessors then fall back to an empty URL and false.
 */
package com.brimevex.dese.bean;

import com.brimevex.http.util.CallReqTime;

public class PayStateBean extends CallReqTime {

    private String hasPayed;
    private String paySuccess;
    private String payMsg;
    private PayInfo playInfo;


    public String getHasPayed() {
        return hasPayed;
    }

    public String getPaySuccess() {
        return paySuccess;
    }

    public String getPayMsg() {
        return payMsg;
    }

    /**
     * True whenever play info is present, even if its urlEncrypt flag is false.
     */
    public boolean hasEncrypt(){
        return playInfo != null;
    }

    public String getM3u8Url() {
        if (playInfo == null)
            return "";
        return playInfo.m3u8;
    }

    public boolean isUrlEncrypt() {
        if (playInfo == null)
            return false;
        return playInfo.urlEncrypt;
    }

    private static class PayInfo {
        private String m3u8;
        private boolean urlEncrypt;
    }


}
