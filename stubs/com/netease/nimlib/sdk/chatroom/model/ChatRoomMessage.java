// Stand-in for NIM's ChatRoomMessage: a custom chat-room message with its remote extension and anti-spam option.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;

import java.util.Map;

/**
 * A class here, always of custom type; NIM's ChatRoomMessage is an interface made by
 * ChatRoomMessageBuilder.
 */
public class ChatRoomMessage extends IMMessage {
    private Map<String, Object> remoteExtension;
    private NIMAntiSpamOption antiSpamOption;

    public ChatRoomMessage(String roomId, MsgAttachment attachment, String attachStr) {
        super(roomId, SessionTypeEnum.ChatRoom, MsgTypeEnum.custom, null, attachment, attachStr);
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    public NIMAntiSpamOption getNIMAntiSpamOption() {
        return antiSpamOption;
    }

    public void setNIMAntiSpamOption(NIMAntiSpamOption antiSpamOption) {
        this.antiSpamOption = antiSpamOption;
    }
}
