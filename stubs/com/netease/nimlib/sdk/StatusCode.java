// Stand-in for NIM's StatusCode: the login state of the IM client and of a chat room.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINING, LOGINED;

    public boolean shouldReLogin() {
        return this == UNLOGIN;
    }
}
