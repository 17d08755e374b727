/*
 * Holds one withdrawal record as strings only, so amounts, dates and status are kept exactly as
 * they were received. Some getters use names unlike their fields: getName returns accountsName,
 * getAccount returns dueAccounts and getIdNumber returns drawIdcard.
 */
package com.brimevex.http.bean;

public class PickRecordBean {

    private String drawDate;
    private String drawSum;
    private String accountsName;
    private String dueAccounts;
    private String telephone;
    private String drawIdcard;
    private String drawTime;
    private String drawMoney;
    private String drawStatus;
    private String drawStatusName;

    public String getDrawStatusName() {
        return drawStatusName;
    }

    /**
     * Raw status value; drawStatusName holds the text to show for it.
     */
    public String getDrawStatus(){return drawStatus; }

    public String getDrawTime() {
        return drawTime;
    }

    public String getDrawDate() {
        return drawDate;
    }

    public String getDrawSum() {
        return drawSum;
    }

    public String getDrawMoney() {
        return drawMoney;
    }

    public String getName() {
        return accountsName;
    }

    public String getAccount() {
        return dueAccounts;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getIdNumber() {
        return drawIdcard;
    }
}
