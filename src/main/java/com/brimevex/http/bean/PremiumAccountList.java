/*
 * Pairs a user code with an int selection flag that callers can change through setIsSelect.
 */
package com.brimevex.http.bean;

public class PremiumAccountList {

    private String userCode;

    private int isSelect;

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public String getUserCode() {
        return userCode;
    }
}
