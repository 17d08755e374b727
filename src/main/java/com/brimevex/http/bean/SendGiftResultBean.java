/*
 * Holds the server's reply after a virtual gift is sent. It carries flower codes, the user's
 * level, room and anchor popularity, and an optional tip. It also carries the user's remaining
 * balance, read from the nested UserMoneyData.
 */
package com.brimevex.http.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 文件描述：赠送虚拟礼物后服务器返回的对象
 */
public class SendGiftResultBean {

    /* 花儿编码列表 */
    private List<String> flowerCodeList;

    private int user_level;

    private int room_popularity;

    private int anchorPopularity;

    private boolean alert;

    private String alertMsg;

    private UserMoneyData user_money;

    public List<String> getFlowerCodeList() {
        return flowerCodeList;
    }

    public int getUserLevel() {
        return user_level;
    }

    public int getRoomPopularity() {
        return room_popularity;
    }

    public int getAnchorPopularity() {
        return anchorPopularity;
    }

    public boolean isNeedShowTips() {
        return alert;
    }

    public String getTips() {
        return alertMsg;
    }

    /**
     * Reads user_money without a null check, so the reply must include that object.
     */
    public int getGoldNum() {
        return user_money.moneyUseable;
    }

    public String getGoldNumStr() {
        if (user_money.moneyUseable > 10000) {
            // movePointLeft(3) divides by 1000; for example, 15678 becomes 15.678, rounds half-up
            // to 15.7, and gives "15.7K". Balances up to 10000 are shown in full.
            String count = new BigDecimal(user_money.moneyUseable).movePointLeft(3).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
            return count + "K";
        } else {
            return String.valueOf(user_money.moneyUseable);
        }
    }

    private static class UserMoneyData {

        private int moneyUseable;
    }
}
