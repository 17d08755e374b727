/*
 * Holds a request time string that only same-package code can set.
 */
package com.brimevex.http.util;

public class CallReqTime {
    protected String reqTime;

    public String getReqTime() {
        return reqTime;
    }

    void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }
}
