/*
 * Holds the result of buying a prop or car: the coin and item counts, plus a status string in
 * which only "1" means success.
 */
package com.brimevex.http.bean;

/**
 *
 * 购买道具 座驾 结果
 *
 */
public class BuyPropCarResultBean {

    private int coin;
    private int count;
    private String saveStatus;

    public int getCoin() {
        return coin;
    }

    public int getCount() {
        return count;
    }

    public boolean isBuySuccess() {
        return "1".equals(saveStatus);
    }
}
