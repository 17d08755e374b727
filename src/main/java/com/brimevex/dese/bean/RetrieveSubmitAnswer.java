package com.brimevex.dese.bean;

/**
 * Result of submitting the security answers; a passed check carries the account and its token.
 */
public class RetrieveSubmitAnswer {

    private boolean validateStatus;
    private String userId;
    private String userCode;
    private String token;

    public boolean isValidateStatus() {
        return validateStatus;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getToken() {
        return token;
    }
}
