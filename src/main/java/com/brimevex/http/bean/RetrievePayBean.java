/*
 * Payment order for retrieval, exposing its order number and the payment parameter string.
 */
package com.brimevex.http.bean;

public class RetrievePayBean {
    public String getAliOrderId() {
        return orderNo;
    }

    public String getAliPayParam() {
        return orderString;
    }

    private String orderNo;
    private String orderString;
}
