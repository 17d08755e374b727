/*
 * Reads the server's reply to giving up a PK: whether the give-up worked and, in the punish or
 * closed stage, how many seconds remain.
 */
package com.brimevex.http.bean.pk;

/**
 * 放弃PK后的返回结果
 */

public class PKGiveUpResultBean {

    private String pkStatus;
    private int ifGiveUpOk;

    private int countDownSeconds;

    public boolean isFail() {
        return ifGiveUpOk == 0;
    }

    /**
     * PK状态是否为已结束
     */
    public boolean hasClose() {
        return "CLOSE".equals(pkStatus);
    }

    public int getCountDownSeconds() {
        // Returns -1 for any other status, including null, so callers can tell that no countdown
        // applies.
        return "PUNISH".equals(pkStatus) || "CLOSE".equals(pkStatus) ? countDownSeconds : -1;
    }
}
