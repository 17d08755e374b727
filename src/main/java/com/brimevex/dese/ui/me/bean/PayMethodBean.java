/*
 * Describes one payment option: its type, display name, icon resource id and URL. All four are set
 * once in the constructor and only read afterwards.
 */
package com.brimevex.dese.ui.me.bean;

public class PayMethodBean {
    private String payType;
    private String payName;
    private int resId;
    private String url;

    /**
     * The parameter order differs from the field order: payType comes last here but is declared
     * first.
     */
    public PayMethodBean(String payName, int resId, String url,String payType) {
        this.payName = payName;
        this.resId = resId;
        this.url = url;
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayName() {
        return payName;
    }

    public int getResId() {
        return resId;
    }

    public String getUrl() {
        return url;
    }
}
