// Stand-in for NIM's chat-room MemberType: the member's role with its numeric value.
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberType {
    NORMAL(0), CREATOR(1);

    private final int value;

    MemberType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
