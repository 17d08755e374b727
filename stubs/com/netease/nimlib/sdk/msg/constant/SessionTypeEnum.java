// Stand-in for NIM's SessionTypeEnum: P2P sessions and chat rooms.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P, ChatRoom
}
