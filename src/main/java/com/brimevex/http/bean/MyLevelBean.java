/*
 * Gives a read-only view of a user's level, experience and VIP state. The integer maxLevel counts
 * as max level only when it is 1. VIP status is inferred from vipType being non-empty, and
 * getCurLevelMaxExp returns nextExp.
 */
package com.brimevex.http.bean;

import android.text.TextUtils;

public class MyLevelBean {
    private int userExp;
    private int maxLevel;
    private int curLevelExp;
    private int nextExp;
    private int userLevel;
    private String curExpSpeed;
    private int upLevelExp;
    private String maxExpSpeed;
    private int vipLastDays;
    private String vipType;
    private String userId;
    private int preExp;

    public int getUserLevel() {
        return userLevel;
    }

    public boolean isMaxLevel() {
        return maxLevel == 1;
    }

    public int getAllExp() {
        return userExp;
    }

    public int getCurLevelExp() {
        return curLevelExp;
    }

    public int getCurLevelMaxExp() {
        return nextExp;
    }

    public int getUpLevelExp() {
        return upLevelExp;
    }

    public int getVipLastDays() {
        return vipLastDays;
    }

    /**
     * A null or empty vipType means not VIP; any other text, whatever it says, counts as VIP.
     */
    public boolean isVIP() {
        return !TextUtils.isEmpty(vipType);
    }

    public String getVIPCode() {
        return vipType;
    }

    public String getCurExpSpeed() {
        return curExpSpeed;
    }

    public String getMaxExpSpeed() {
        return maxExpSpeed;
    }
}
