/*
 * Read-only holder for the per-minute minimum and maximum message price and the current price, all
 * returned as stored.
 */
package com.brimevex.http.bean;

public class LetterConfigBean {
    private int minCoin;//每分钟最小发送金额
    private int maxCoin;//每分钟最大发送金额
    private int messageCoin;//当前发送金额

    public int getMinCoin() {
        return minCoin;
    }

    public int getMaxCoin() {
        return maxCoin;
    }

    public int getCurrentCoin() {
        return messageCoin;
    }
}
