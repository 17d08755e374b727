/*
 * Wraps the user's coin balance, VIP type and gift list, and formats the balance for display.
 */
package com.brimevex.http.bean;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.List;

public class GiftTotalBean {
    private int coin;//用户资产
    private String vipType;
    private List<GiftBean> gifts;

    public int getGoldNum() {
        return coin;
    }

    /**
     * Balances above 10000 are shown in thousands, rounded half-up to one decimal: 12345 becomes
     * 12.345, then 12.3 and "12.3K", while 10000 stays "10000".
     */
    public String getGoldNumStr() {
        if (coin > 10000) {
            return new BigDecimal(coin).movePointLeft(3).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "K";
        }
        return String.valueOf(coin);
    }

    public boolean isVIP() {
        return !TextUtils.isEmpty(vipType);
    }

    public List<GiftBean> getGiftList() {
        return gifts;
    }
}
