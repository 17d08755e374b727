/*
 * Plain holder for one message-list row. id and type are fixed by the constructor, while name,
 * avatar, content, count, time, user id and the live flag can be changed later; formatTime has a
 * getter but is set by neither constructor nor any setter here.
 */
package com.brimevex.dese.ui.me.bean;

import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * One row of the message list: a server message group (comment, xiaoMi, moneyChange,
 * smallSpeaker, opentips) or a "p2p" conversation built from an IM recent contact.
 */
public class MyMessageListBean {

    private String id;
    private String type;
    private String name;
    private String headUrl;
    private String content;
    private String formatTime;
    private String userId;
    private int count;
    private long msgTime;
    private boolean hasAvLive;
    /**
     * Marked transient, so Java serialization and serializers that honour the modifier skip it; a
     * copy made that way has it null.
     */
    private transient RecentContact recentContact;

    /**
     * Leaves every field at its default: null strings, zero count and time, false flag.
     */
    public MyMessageListBean() {
    }

    /**
     * Arguments come in a different order from the fields (type, content, headUrl, name, id);
     * userId, formatTime and hasAvLive stay at their defaults.
     */
    public MyMessageListBean(String type, String content, String headUrl, String name, String id,
                             int count, long msgTime, RecentContact recentContact) {
        this.type = type;
        this.content = content;
        this.headUrl = headUrl;
        this.name = name;
        this.id = id;
        this.count = count;
        this.msgTime = msgTime;
        this.recentContact = recentContact;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public boolean isHasAvLive() {
        return hasAvLive;
    }

    public void setHasAvLive(boolean hasAvLive) {
        this.hasAvLive = hasAvLive;
    }

    /**
     * Null unless the second constructor received a contact.
     */
    public RecentContact getRecentContact() {
        return recentContact;
    }
}
