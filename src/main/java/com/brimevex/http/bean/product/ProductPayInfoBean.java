/*
 * Holds a work's payment flags as ints and its coin amount as a string, with getters only and no
 * conversion.
 */
package com.brimevex.http.bean.product;

public class ProductPayInfoBean {


    /**
     * needPay : 1
     * hasPay : 0
     * coins : 0
     */

    private int needPay;
    private int hasPay;
    private String coins;

    public int getNeedPay() {
        return needPay;
    }

    public int getHasPay() {
        return hasPay;
    }

    public String getCoins() {
        return coins;
    }
}
