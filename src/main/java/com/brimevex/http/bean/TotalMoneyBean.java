/*
 * Read-only order totals: overall amount, product amount and express fee, all as int values.
 */
package com.brimevex.http.bean;

public class TotalMoneyBean {
    private int totalAmount;
    private int productAmount;
    private int expressFee;

    public int getTotalAmount() {
        return totalAmount;
    }

    public int getProductAmount() {
        return productAmount;
    }

    public int getExpressFee() {
        return expressFee;
    }
}
