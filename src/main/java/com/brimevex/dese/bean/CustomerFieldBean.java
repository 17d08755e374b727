/*
 * Holds four device and session strings: phone model, app version, system version and login type,
 * each with a getter and setter. The setters assign without this, because each parameter differs
 * from its field only in the case of its first letter.
 */
package com.brimevex.dese.bean;

public class CustomerFieldBean {

    private String Phone_Model;//手机型号
    private String App_Version;//APP版本
    private String System_Model;//系统版本
    private String Login_Type;//登录方式

    public String getPhone_Model() {
        return Phone_Model;
    }

    public void setPhone_Model(String phone_Model) {
        Phone_Model = phone_Model;
    }

    public String getApp_Version() {
        return App_Version;
    }

    public void setApp_Version(String app_Version) {
        App_Version = app_Version;
    }

    public String getSystem_Model() {
        return System_Model;
    }

    public void setSystem_Model(String system_Model) {
        System_Model = system_Model;
    }

    public String getLogin_Type() {
        return Login_Type;
    }

    public void setLogin_Type(String login_Type) {
        Login_Type = login_Type;
    }
}
