// Stand-in for NIM's MsgStatusEnum: a sent message's state.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending, success, fail
}
