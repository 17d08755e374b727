/*
 * Describes one recharge option: price and description text, and coin counts. getTotalCoin exposes
 * payCoin, and the give-away percentage comes both as a number and as text.
 */
package com.brimevex.http.bean;

public class PayMealBean {
    private String payType, givePercentDesc, payId, otherInfo, payPrice;
    private int baseCoin, payCoin, givePercent;

    public int getBaseCoin() {
        return baseCoin;
    }

    public int getTotalCoin() {
        return payCoin;
    }

    public int getGivePercent() {
        return givePercent;
    }

    public String getPrice() {
        return payPrice;
    }

    public String getOtherDesc() {
        return otherInfo;
    }

    public String getGivePercentDesc() {
        return givePercentDesc;
    }
}
