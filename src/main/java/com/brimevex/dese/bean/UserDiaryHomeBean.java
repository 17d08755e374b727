/*
 * Groups a credit score string, a user and a list of diary entries. getList returns the field
 * named datas directly, so it can be null.
 */
package com.brimevex.dese.bean;

import com.brimevex.http.bean.UserBean;

import java.util.List;

public class UserDiaryHomeBean {
    private String creditScore;
    private List<UserDiayBean> datas;

    private UserBean user;
    public String getCreditScore() {
        return creditScore;
    }
    public List<UserDiayBean> getList() {
        return datas;
    }
    public UserBean getUser() {
        return user;
    }
}
