// Stand-in for NIM's NIMAntiSpamOption: the anti-spam settings a message carries (kept with the message only).
package com.netease.nimlib.sdk.msg.model;

public class NIMAntiSpamOption {
    public boolean enable;
    public String content;
    public String antiSpamConfigId;
}
