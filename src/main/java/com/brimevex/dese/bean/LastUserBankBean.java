/*
 * Pairs the withdrawal check information with a UserBankBean; both fields are read only through
 * getters.
 */
package com.brimevex.dese.bean;

public class LastUserBankBean {
    /**
     * 提现校验信息
     * */
    private String drawMoneyCheckInfo;

    public String getDrawMoneyCheckInfo() {
        return drawMoneyCheckInfo;
    }

    private UserBankBean userBank;

    public UserBankBean getUserBank() {
        return userBank;
    }
}
