/*
 * Describes one purchase record in a round: the buyer, how many times they bought, the purchase
 * time and the lucky-number text. The show flag and luckyNumberStr are the only fields with
 * setters, and callers set them.
 */
package com.brimevex.http.bean.treasure;

import com.brimevex.http.bean.UserBean;

public class TreasureJoinBean {

    /** 是否已展示过数字列表 */
    private boolean hasShowNumber;
    /** 用户信息 */
    private UserBean user;
    /** 用户购买次数 */
    private int userCount;
    /** 对应当前夺宝期数id */
    private String treasureSceneId;
    /** 此次购买时间 */
    private String userTime;
    /** 幸运号码文本 */
    private String luckyNumberStr;

    /** 获取购买次数 */
    public int getUserBuyCount() {
        return userCount;
    }

    /** 获取夺宝id */
    public String getTreasureId() {
        return treasureSceneId;
    }

    /** 此次购买时间 */
    public String getCreateTime() {
        // A 23-character time gains a ";" that is written back to the field, so only the first
        // call changes it and later calls return the same 24 characters. userTime must be non-null
        // here.
        if (userTime.length() == 23) {
            userTime += ";";
        }
        return userTime;
    }

    /** 获取购买者信息 */
    public UserBean getUserData() {
        return user;
    }

    /** 是否已做过数字列表展示处理 */
    public boolean hasShowNumber() {
        return hasShowNumber;
    }

    /** 设置此项夺宝已进行展示处理 */
    public void setHasShowNumber(boolean hasShow) {
        hasShowNumber = hasShow;
    }

    /** 获取幸运号码文本 */
    public String getLuckyNumberStr() {
        return luckyNumberStr;
    }

    /** 用于设置当前展示数据幸运号码 */
    public void setLuckyNumberStr(String luckyNumberStr) {
        this.luckyNumberStr = luckyNumberStr;
    }
}
