// Stand-in for NIM's MsgAttachment: a custom message's payload, sent as its toJson(false) text.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    String toJson(boolean send);
}
