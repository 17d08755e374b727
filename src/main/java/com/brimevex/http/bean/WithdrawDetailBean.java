/*
 * One month's withdrawal summary: month label, live days, withdrawable diamonds and their money
 * value, all read-only.
 */
package com.brimevex.http.bean;

public class WithdrawDetailBean {
    private String yearMonth;   //日期（年-月）
    private int avDays;  //直播时长（天）
    private int coins;   //可提现钻石
    private int money;   //可提现钻石折合人民币（元）

    public String getYearMonth() {
        return yearMonth;
    }
    public int getAvDays() {
        return avDays;
    }
    public int getCoins() {
        return coins;
    }
    public int getMoney() {
        return money;
    }
}
