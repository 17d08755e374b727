// Stand-in for NIM's user info: an account's name and avatar as the cloud keeps them.
package com.netease.nimlib.sdk.uinfo.model;

public class UserInfo {
    private final String account;
    private String name;
    private String avatar;

    public UserInfo(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
