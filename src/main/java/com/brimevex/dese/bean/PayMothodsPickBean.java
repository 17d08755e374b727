/*
 * Mutable holder for one payment method row. Every field has a plain getter and setter with no
 * checks, so any value, including null, is stored as given.
 */
package com.brimevex.dese.bean;

/**
 * One payment method row; payRecommend 1 shows the recommended tag.
 */
public class PayMothodsPickBean {

    /**
     * payType is a free string, and no set of allowed values is checked here.
     */
    private String payType;
    private String payTitle;
    private String payDesc;
    private String payUrl;
    /**
     * This is an int, so an unset value reads 0, which is not the recommended value 1.
     */
    private int payRecommend;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayTitle() {
        return payTitle;
    }

    public void setPayTitle(String payTitle) {
        this.payTitle = payTitle;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public void setPayDesc(String payDesc) {
        this.payDesc = payDesc;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public int getPayRecommend() {
        return payRecommend;
    }

    public void setPayRecommend(int payRecommend) {
        this.payRecommend = payRecommend;
    }
}
