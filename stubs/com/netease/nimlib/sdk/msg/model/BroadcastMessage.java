// Stand-in for NIM's BroadcastMessage: a message the server posts to every online client (NimCloud.postBroadcast).
package com.netease.nimlib.sdk.msg.model;

public class BroadcastMessage {
    private final long id;
    private final String content;
    private final long time = System.currentTimeMillis();

    public BroadcastMessage(long id, String content) {
        this.id = id;
        this.content = content;
    }

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
