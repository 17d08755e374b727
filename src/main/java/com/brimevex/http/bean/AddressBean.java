/*
 * Carries one shipping address as read from the server: location parts from country down to
 * district, the receiver's name and phone, a detail line, a country code and an id, exposed only
 * through getters.
 */
package com.brimevex.http.bean;

/**
 * 地址 详情
 */

public class AddressBean {
    private String country;//国家
    private String province;//省
    private String city;//市
    private String area;//区
    private String receiver;//收件人姓名
    private String telephone;//电话
    private int isDefault;//是否是默认0否1是
    private String address;//详细地址

    private String internationalCode;//国家代码
    private String tid;

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getAddress() {
        return address;
    }

    public String getTid() {
        return tid;
    }
}
