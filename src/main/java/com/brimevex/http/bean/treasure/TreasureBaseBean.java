/*
 * Holds the fields shared by TreasureDetailBean and TreasureSimpleBean, turning server flags and
 * the status text into booleans and state constants. Integer flags count as true only when they
 * equal 1. The status string is mapped to one of the four STATE_ constants each time it is read.
 * Subclasses supply the cover image by implementing getImageUrl, and they inherit the id, name and
 * type checks from TreasureShortBean.
 */
package com.brimevex.http.bean.treasure;

import android.text.TextUtils;

public abstract class TreasureBaseBean extends TreasureShortBean {

    /** 状态：进行中 */
    public static final int STATE_UNDER_WAY = 0;
    /** 状态：已揭晓 */
    public static final int STATE_UNVEILING_SUCCESS = 1;
    /** 状态：未知或揭晓失败 */
    public static final int STATE_UNVEILING_FAIL = 2;
    /** 状态：已结束 */
    public static final int STATE_CLOSE = 3;

    /** 是否中奖 */
    private int isWinner;
    /** 总人数 */
    private int totalNum;
    /** 对应夺宝期数 */
    private int treasureScene;
    /** 价值价格 */
    private int payMoney;
    /** 幸运号码 */
    private int luckyNo;
    /** 已参与人数 */
    private int curNum;
    /** 剩余人数 */
    private int lastNum;
    /** 开奖时间 */
    private String openTime;
    /** 剩余时间 */
    private long lastSec;
    /** 是否已参与 */
    private int hasPay;
    /** 状态 */
    private String status;
    /** 描述信息 */
    private String treasureDesc;

    /** 当前用户是否已参与 */
    public boolean hasJoin() {
        // Only the exact value 1 counts as joined, so 0, 2 or a negative value all return false.
        return hasPay == 1;
    }

    /** 当前用户是否已中奖 */
    public boolean hasWin() {
        return isWinner == 1;
    }

    /** 期数 */
    public int getPeriod() {
        return treasureScene;
    }

    /** 幸运号码 */
    public int getLuckyNumber() {
        return luckyNo;
    }

    /** 价格 */
    public int getPrice() {
        return payMoney;
    }

    /** 总人数 */
    public int getTotalPeopleNum() {
        return totalNum;
    }

    /** 已参与人数 */
    public int getHasJoinNum() {
        return curNum;
    }

    /** 剩余人数 */
    public int getRemainderNum() {
        return lastNum;
    }

    /** 剩余秒数 */
    public long getRemainderSecond() {
        return lastSec;
    }

    /** 夺宝开奖时间 */
    public String getUnveiledTime() {
        return openTime;
    }

    /** 当前状态 */
    public int getState() {
        // A null or empty status returns STATE_UNVEILING_FAIL, the same value as an unknown
        // string, so callers never get a value outside the four constants.
        if (TextUtils.isEmpty(status)) {
            return STATE_UNVEILING_FAIL;
        }
        // Matching is exact and case-sensitive: "open" gives STATE_UNVEILING_SUCCESS (1), while
        // "Open" or "opened" fall to the default.
        switch (status) {
            case "ing":   // 进行中
                return STATE_UNDER_WAY;
            case "open":    // 已开奖
                return STATE_UNVEILING_SUCCESS;
            case "close":   // 已结束
                return STATE_CLOSE;
            default:
                return STATE_UNVEILING_FAIL;
        }
    }

    /** 描述信息 */
    public String getDescribe() {
        // A null description becomes an empty string so callers can use it without a null check.
        return treasureDesc == null ? "" : treasureDesc;
    }

    /** 封面图 */
    public abstract String getImageUrl();
}
