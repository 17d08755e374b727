/*
 * Carries the server's answer to buying a replay: a status code and a message, plus a user IP, a
 * replay file, a live pull URL and a third-party video URL, each URL with its own encryption flag.
 * It extends CallReqTime and exposes only getters.
 */
package com.brimevex.http.bean;

import com.brimevex.http.util.CallReqTime;

/**
 *
 * 购买回播的返回值
 *
 */
public class BuyReplayResultBean extends CallReqTime {

    private String purchaseSuccess;  //是否成功 0/1/2
    private String purchaseMsg;  //购买结果提示
    private String userIp;  //加密的用户 IP
    private String avFile; //加密后的回放视频
    private boolean avFileEncypt; //是否加密
    private String pullUrl;  //直播地址
    private boolean pullUrlEncypt; //是否加密
    private String avUrl;  //第三方视频地址
    private boolean avUrlEncypt; //是否加密

    public String getUserIp() {
        return userIp;
    }

    public String getAvFile() {
        return avFile;
    }

    public boolean isAvFileEncypt() {
        return avFileEncypt;
    }

    public boolean isAvUrlEncypt() {
        return avUrlEncypt;
    }

    public String getPlayUrl() {
        return avUrl;
    }

    public String getBuyResultMsg() {
        return purchaseMsg;
    }

    public boolean isBuySuccess() {
        // Both "1" and "2" count as success; "0", null or any other code gives false.
        return "1".equals(purchaseSuccess) || "2".equals(purchaseSuccess);
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public boolean isPullUrlEncypt() {
        return pullUrlEncypt;
    }
}
