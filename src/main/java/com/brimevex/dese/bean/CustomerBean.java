package com.brimevex.dese.bean;

/**
 * Extra parameters handed to the customer service page as JSON.
 */
public class CustomerBean {

    private String nickName;

    public CustomerBean(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }
}
