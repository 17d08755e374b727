/*
 * Routine mute message with a duration in minutes, the per-user and system-wide speak flags, and
 * the target user; it reports SHUT_UP as sub type.
 */
package com.brimevex.im.attach;

import com.brimevex.http.bean.UserBaseBean;
import com.brimevex.http.bean.UserBean;

public class RoutineShutUpAttach extends BaseSubAttach {
    private String type;//25便宜热门榜单,24直播结束,23禁言,22暖场单.21禁止/允许私聊,20取消/设置管理员，19用户被踢，18本房间感兴趣/分享

    private int minutes;// 禁言时长，【分钟】，永久禁言时为-1 30秒禁言时 这里传 1 2分钟禁言 这里传 2  永久禁言这里传 -1
    private Boolean systemCanSpeak;// 全栈禁言， 若全栈禁言解除后，socket 推送 systemCanSpeak:true
    private Boolean canSpeak;// 用户禁言，解除禁言时，socket 推送 canSpeak:true
    private UserBean fromUser;
    private UserBean toUser;

    public Boolean isCanSpeakByUser() {
        // Boxed and null when the field is absent, so unboxing it directly can throw
        // NullPointerException.
        return canSpeak;
    }

    public Boolean isCanSpeakBySys() {
        return systemCanSpeak;
    }

    public boolean isForever() {
        return minutes < 0;
    }

    public long getShutUpMillis() {
        // The 1000L literal keeps the product in long, e.g. 2 minutes gives 120000; a forever
        // value of -1 gives -60000.
        return minutes * 60 * 1000L;
    }

    public String getUserId() {
        // Reads the muted target user, not the sender.
        UserBaseBean user = toUser;
        return user != null ? user.getUserId() : null;
    }

    public String getType() {
        return AttachType.ROUTINE;
    }

    @Override
    public int getFansType() {
        return 0;
    }

    @Override
    public String getContent() {

        return null;
    }

    public String getSubType() {
        return AttachSubType.SHUT_UP;
    }

    public UserBean getFromUser() {
        return null;
    }
}
