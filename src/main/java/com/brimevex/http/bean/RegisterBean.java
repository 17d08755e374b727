/*
 * Carries the result of a registration call: only token and userId have getters, and token is also
 * public, so it can be read or replaced directly.
 */
package com.brimevex.http.bean;

public class RegisterBean {
    public String token;
    private String userId;
    private int uid;
    private String usertype;
    private String userCode;
    private String userName;
    private String sex;
    private String headPicture;
    private String email;
    private int grade;
    private int isAuth;
    private String createTime;
    private String city;
    private String registerIp;
    private String becomeUserTime;
    private String usableFlg;
    private String qd;
    private String sysType;
    private String tendency;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
