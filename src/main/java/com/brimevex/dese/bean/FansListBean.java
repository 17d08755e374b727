/*
 * Read-only row data: no setter or constructor assigns the fields, so unfilled strings read as
 * null and userLevel reads as 0.
 */
package com.brimevex.dese.bean;

/**
 * One row of the fans or subscribe list.
 */
public class FansListBean {

    private String userId;
    private String username;
    private String headPicture;
    private int userLevel;

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public int getUserLevel() {
        return userLevel;
    }
}
