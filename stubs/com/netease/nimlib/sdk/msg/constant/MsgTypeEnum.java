// Stand-in for NIM's MsgTypeEnum: the message kinds the app and the UIKit stand-in use.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef, text, custom
}
