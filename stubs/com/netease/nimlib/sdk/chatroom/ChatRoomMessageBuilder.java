// Stand-in for NIM's ChatRoomMessageBuilder: a custom room message carries its attachment's toJson(false).
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class ChatRoomMessageBuilder {
    public static ChatRoomMessage createChatRoomCustomMessage(String roomId, MsgAttachment attachment) {
        return new ChatRoomMessage(roomId, attachment, attachment == null ? null : attachment.toJson(false));
    }
}
