// Stand-in for NIM's UserInfoFieldEnum: the user-info fields the app updates.
package com.netease.nimlib.sdk.uinfo.constant;

public enum UserInfoFieldEnum {
    Name, AVATAR
}
