// Stand-in for the NIM cloud and the SDK's local store, in-process: accounts and tokens, P2P sessions with recent
// contacts and unread counts, blacklists, user infos and chat rooms. Observers get their events on the main looper.
// Entries for the backend stand-in and tests (each runs on the main looper):
//   registerAccount(account, token)            the IM token the backend hands out; an account never registered is
//                                              created at its first login with the token it logs in with
//   registerUser(account, name, avatar)        the name and avatar the backend keeps for an account (user info)
//   postP2PText(from, to, text)                a text message from one account to another
//   postCustomNotification(from, to, content)  a custom notification to `to`, delivered only while it is logged in
//   postBroadcast(content)                     a broadcast message to the logged-in client
//   postRoomMessage(roomId, from, attachJson)  a custom chat-room message from another member
//   openRoom(roomId, creator) / closeRoom(roomId)  the room's creator; a closed room refuses entry (13002) and drops
//                                              its members (status UNLOGIN, enter code 13002)
//   reset()                                    forgets all state
// A sender gets no echo of its own chat-room message (the app lists its own messages itself); the room keeps a log.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class NimCloud {
    public static final String ROOM_MSG = "roomMsg", ROOM_STATUS = "roomStatus", P2P_MSG = "p2pMsg",
            NOTICE = "notice", BROADCAST = "broadcast";
    public static Context context;
    public static StatusCode status = StatusCode.UNLOGIN;
    public static String account;
    public static String chatting;
    public static MsgAttachmentParser parser;
    public static final Map<String, String> tokens = new HashMap<>();
    public static final Map<String, UserInfo> users = new HashMap<>();
    public static final Map<String, Set<String>> blacklists = new HashMap<>();
    public static final Map<String, Map<String, List<IMMessage>>> sessions = new HashMap<>();
    public static final Map<String, Map<String, RecentContact>> recents = new HashMap<>();
    public static final Map<String, Integer> roomCodes = new HashMap<>();
    public static final Map<String, String> roomCreators = new HashMap<>();
    public static final Set<String> closedRooms = new HashSet<>();
    public static final Map<String, List<ChatRoomMessage>> roomLogs = new HashMap<>();
    private static final Map<String, List<Observer>> OBSERVERS = new HashMap<>();
    private static long broadcastId;

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static synchronized void observe(String key, Observer<?> observer, boolean register) {
        List<Observer> list = OBSERVERS.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>());
        list.remove(observer);
        if (register && observer != null) {
            list.add(observer);
        }
    }

    /** Posts the event to each observer of key that is still registered when the post runs. */
    public static synchronized void emit(String key, Object event) {
        List<Observer> list = OBSERVERS.get(key);
        if (list == null) {
            return;
        }
        for (Observer o : list) {
            post(() -> {
                if (list.contains(o)) {
                    o.onEvent(event);
                }
            });
        }
    }

    public static <T> AbortableFuture<T> done(int code, T result) {
        return new Result<>(code, result);
    }

    public static boolean online() {
        return status == StatusCode.LOGINED;
    }

    public static boolean inRoom(String roomId) {
        return Integer.valueOf(200).equals(roomCodes.get(roomId));
    }

    public static List<IMMessage> session(String owner, String contact) {
        return sessions.computeIfAbsent(owner, k -> new HashMap<>()).computeIfAbsent(contact, k -> new ArrayList<>());
    }

    public static Map<String, RecentContact> recents(String owner) {
        return recents.computeIfAbsent(owner, k -> new HashMap<>());
    }

    public static List<ChatRoomMessage> roomLog(String roomId) {
        return roomLogs.computeIfAbsent(roomId, k -> new ArrayList<>());
    }

    /** Drops the login; rooms the client was in report UNLOGIN to their status observers. */
    public static void logout() {
        for (String room : new ArrayList<>(roomCodes.keySet())) {
            if (inRoom(room)) {
                roomCodes.remove(room);
                emit(ROOM_STATUS, new ChatRoomStatusChangeData(room, StatusCode.UNLOGIN));
            }
        }
        status = StatusCode.UNLOGIN;
        account = null;
        chatting = null;
    }

    /**
     * Delivers a P2P message (fromAccount set, sessionId = receiver): both sides store it and update their
     * recent contacts; the receiver counts it unread unless it is logged in here and chatting with the sender.
     * Returns 7101 when the receiver has the sender in its blacklist.
     */
    public static int deliverP2P(IMMessage m) {
        String from = m.getFromAccount(), to = m.getSessionId();
        session(from, to).add(m);
        boolean refused = blacklists.getOrDefault(to, Collections.emptySet()).contains(from);
        m.setStatus(refused ? MsgStatusEnum.fail : MsgStatusEnum.success);
        recents(from).computeIfAbsent(to, RecentContact::new).update(m, false);
        if (refused) {
            return 7101;
        }
        IMMessage in = m.copy(from);
        session(to, from).add(in);
        boolean here = online() && to.equals(account);
        recents(to).computeIfAbsent(from, RecentContact::new).update(in, !(here && from.equals(chatting)));
        if (here) {
            emit(P2P_MSG, Collections.singletonList(in));
        }
        return 200;
    }

    public static void registerAccount(String account, String token) {
        post(() -> tokens.put(account.toLowerCase(), token));
    }

    public static void registerUser(String account, String name, String avatar) {
        post(() -> {
            UserInfo info = users.computeIfAbsent(account.toLowerCase(), UserInfo::new);
            info.setName(name);
            info.setAvatar(avatar);
        });
    }

    public static void postP2PText(String from, String to, String text) {
        post(() -> {
            IMMessage m = new IMMessage(to.toLowerCase(), SessionTypeEnum.P2P, MsgTypeEnum.text, text, null, null);
            m.setFromAccount(from.toLowerCase());
            deliverP2P(m);
        });
    }

    public static void postCustomNotification(String from, String to, String content) {
        post(() -> {
            if (online() && to != null && to.equalsIgnoreCase(account)) {
                emit(NOTICE, new CustomNotification(from, content));
            }
        });
    }

    public static void postBroadcast(String content) {
        post(() -> {
            if (online()) {
                emit(BROADCAST, new BroadcastMessage(++broadcastId, content));
            }
        });
    }

    public static void postRoomMessage(String roomId, String from, String attachJson) {
        post(() -> {
            MsgAttachment attachment = parser == null ? null : parser.parse(attachJson);
            ChatRoomMessage m = new ChatRoomMessage(roomId, attachment, attachJson);
            m.setFromAccount(from);
            m.setStatus(MsgStatusEnum.success);
            roomLog(roomId).add(m);
            if (inRoom(roomId)) {
                emit(ROOM_MSG, Collections.singletonList(m));
            }
        });
    }

    public static void openRoom(String roomId, String creator) {
        post(() -> {
            closedRooms.remove(roomId);
            roomCreators.put(roomId, creator);
        });
    }

    public static void closeRoom(String roomId) {
        post(() -> {
            closedRooms.add(roomId);
            if (inRoom(roomId)) {
                roomCodes.put(roomId, 13002);
                emit(ROOM_STATUS, new ChatRoomStatusChangeData(roomId, StatusCode.UNLOGIN));
            }
        });
    }

    public static synchronized void reset() {
        status = StatusCode.UNLOGIN;
        account = chatting = null;
        for (Map<?, ?> m : new Map<?, ?>[]{tokens, users, blacklists, sessions, recents, roomCodes, roomCreators, roomLogs, OBSERVERS}) {
            m.clear();
        }
        closedRooms.clear();
    }

    private static class Result<T> implements AbortableFuture<T> {
        private final int code;
        private final T result;
        private boolean aborted;

        Result(int code, T result) {
            this.code = code;
            this.result = result;
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            post(() -> {
                if (aborted) {
                    return;
                }
                if (code == 200) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            });
        }

        @Override
        public boolean abort() {
            aborted = true;
            return true;
        }
    }
}
