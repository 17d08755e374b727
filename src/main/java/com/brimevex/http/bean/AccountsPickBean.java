package com.brimevex.http.bean;

/**
 * An account found for a phone, email or password check. token is empty when the check did not
 * log the account in.
 */
public class AccountsPickBean {

    private String userId;
    private String userCode;
    private String userName;
    private String userLevel;
    private String headPicture;
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public String getToken() {
        return token;
    }
}
