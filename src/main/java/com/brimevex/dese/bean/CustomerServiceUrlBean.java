/*
 * Carries a client id and a customer service link, readable through getters only.
 */
package com.brimevex.dese.bean;

/**
 * 客服链接对象
 */
public class CustomerServiceUrlBean {

    private String clientId;
    private String customerServiceUrl;

    public String getClientId() {
        return clientId;
    }

    public String getCustomerServiceUrl() {
        return customerServiceUrl;
    }
}
