// Stand-in for NIM's RecentContact: a P2P session's last message and unread count for one account.
package com.netease.nimlib.sdk.msg.model;

/**
 * A class here that the cloud updates directly; NIM's RecentContact is an interface.
 */
public class RecentContact {
    private final String contactId;
    private String fromAccount;
    private String content = "";
    private long time;
    private int unreadCount;

    public RecentContact(String contactId) {
        this.contactId = contactId;
    }

    public void update(IMMessage m, boolean unread) {
        fromAccount = m.getFromAccount();
        content = m.getContent() == null ? "" : m.getContent();
        time = m.getTime();
        if (unread) {
            unreadCount++;
        }
    }

    public void clearUnread() {
        unreadCount = 0;
    }

    public String getContactId() {
        return contactId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
