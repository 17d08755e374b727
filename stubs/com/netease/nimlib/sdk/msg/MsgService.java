// Stand-in for NIM's MsgService: P2P sending, history, recent contacts and the custom-attachment parser, kept in the
// in-process cloud (NimCloud) per logged-in account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class MsgService {
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        NimCloud.parser = parser;
    }

    /**
     * resend is ignored here, while NIM uses it to mark a resend of a failed message.
     */
    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        if (!NimCloud.online()) {
            msg.setStatus(MsgStatusEnum.fail);
            return NimCloud.done(1000, null);
        }
        msg.setFromAccount(NimCloud.account);
        return NimCloud.done(NimCloud.deliverP2P(msg), null);
    }

    /** Unread messages from account are read while its session is open; null closes it. */
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        // sessionType is ignored here.
        NimCloud.chatting = account;
        RecentContact c = account == null || !NimCloud.online() ? null : NimCloud.recents(NimCloud.account).get(account);
        if (c != null) {
            c.clearUnread();
        }
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        if (!NimCloud.online()) {
            return NimCloud.done(1000, null);
        }
        List<RecentContact> list = new ArrayList<>(NimCloud.recents(NimCloud.account).values());
        list.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return NimCloud.done(200, list);
    }

    public void deleteRecentContact(RecentContact contact) {
        if (contact != null && NimCloud.online()) {
            NimCloud.recents(NimCloud.account).remove(contact.getContactId());
        }
    }

    /** QUERY_OLD: newest first, older than anchor and not before toTime; QUERY_NEW: oldest first, newer than anchor up to toTime (0: no bound). */
    public InvocationFuture<List<IMMessage>> pullMessageHistoryEx(IMMessage anchor, long toTime, int limit,
                                                                 QueryDirectionEnum direction, boolean persist) {
        // persist is ignored and nothing is stored; in NIM, true saves the pulled messages to the
        // local database.
        if (!NimCloud.online()) {
            return NimCloud.done(1000, null);
        }
        List<IMMessage> all = NimCloud.session(NimCloud.account, anchor.getSessionId());
        List<IMMessage> out = new ArrayList<>();
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        for (int i = 0; i < all.size() && out.size() < limit; i++) {
            IMMessage m = all.get(old ? all.size() - 1 - i : i);
            long t = m.getTime();
            if (old ? t < anchor.getTime() && t >= toTime : t > anchor.getTime() && (toTime <= 0 || t <= toTime)) {
                out.add(m);
            }
        }
        return NimCloud.done(200, out);
    }
}
