// Stand-in for NIM's ChatRoomService: entering needs the IM login (else 1000); an empty id is 404 and a room the
// server closed (NimCloud.closeRoom) 13002. Sent messages go to the room's log in the in-process cloud.
package com.netease.nimlib.sdk.chatroom;

import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;

public class ChatRoomService {
    public AbortableFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data) {
        return enterChatRoomEx(data, 0);
    }

    /**
     * retryCount is ignored in this stub; the SDK retries a failed entry up to that many times.
     */
    public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        String room = data.getRoomId();
        // Any non-empty id that is not closed enters here, even one that was never opened; the
        // server answers 404 for a room that does not exist.
        int code = !NimCloud.online() ? 1000 : TextUtils.isEmpty(room) ? 404 : NimCloud.closedRooms.contains(room) ? 13002 : 200;
        if (room != null) {
            NimCloud.roomCodes.put(room, code);
        }
        if (code != 200) {
            return NimCloud.done(code, null);
        }
        MemberType type = NimCloud.account.equals(NimCloud.roomCreators.get(room)) ? MemberType.CREATOR : MemberType.NORMAL;
        NimCloud.emit(NimCloud.ROOM_STATUS, new ChatRoomStatusChangeData(room, StatusCode.LOGINED));
        return NimCloud.done(200, new EnterChatRoomResultData(room, new ChatRoomMember(room, NimCloud.account, type)));
    }

    public void exitChatRoom(String roomId) {
        NimCloud.roomCodes.remove(roomId);
    }

    public int getEnterErrorCode(String roomId) {
        Integer code = NimCloud.roomCodes.get(roomId);
        return code == null ? -1 : code;
    }

    public InvocationFuture<Void> sendMessage(ChatRoomMessage msg, boolean resend) {
        if (!NimCloud.inRoom(msg.getSessionId())) {
            msg.setStatus(MsgStatusEnum.fail);
            return NimCloud.done(1000, null);
        }
        msg.setFromAccount(NimCloud.account);
        msg.setStatus(MsgStatusEnum.success);
        NimCloud.roomLog(msg.getSessionId()).add(msg);
        return NimCloud.done(200, null);
    }
}
