/*
 * Holds one free video tab's code and name.
 */
package com.brimevex.http.bean;

public class FreeVideoTabBean {
    private String code;
    private String orderCount;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
