/*
 * Read-only record of a name, a card number, two picture references and a country code and name;
 * there are no setters, so the fields are filled only reflectively.
 */
package com.brimevex.dese.bean;

public class AuditBean {

    private String realName;
    private String cardNo;
    private String picFront;
    private String picBack;
    private String countryCode;
    private String countryName;

    public String getRealName() {
        return realName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getPicFront() {
        return picFront;
    }

    public String getPicBack() {
        return picBack;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }
}
