/*
 * Pairs userId with the imtoken value, exposed through getUserId and getToken.
 */
package com.brimevex.http.bean;

public class NIMTokenBean {
    private String userId;
    private String imtoken;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return imtoken;
    }
}
