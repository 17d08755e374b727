/*
 * Routine room notice message: getContent returns the notice text, alongside a skin code,
 * priority, replace level and display flag; it reports NOTICE_CHANGE as sub type and no sender.
 */
package com.brimevex.im.attach;

import com.brimevex.http.bean.UserBean;

public class RoutineNoticeAttach extends BaseSubAttach {
    private String user_id;
    private String type;//25便宜热门榜单,24直播结束,23禁言,22暖场单.21禁止/允许私聊,20取消/设置管理员，19用户被踢，18本房间感兴趣/分享
    private String code;
    private String skinCode;//皮肤编码
    private int priority;//公告权重
    private int replaceLevel;//替代level： 0-4; 0最大 4最小

    private int display;//0-不显示 1-显示

    @Override
    public String getContent() {
        // Content comes from noticeContent, not a content field.
        return noticeContent;
    }

    public String getSkinType() {
        return skinCode;
    }

    public boolean isNeedShow() {
        // Only 1 shows the notice; the default 0 and any other value hide it.
        return display == 1;
    }

    public String getType() {
        return AttachType.ROUTINE;
    }

    @Override
    public int getFansType() {
        return 0;
    }

    @Override
    public String getSubType() {
        return AttachSubType.NOTICE_CHANGE;
    }

    private String roomId;

    public UserBean getFromUser() {
        return null;
    }

    private UserBean fromUser;

    private String noticeContent;//公告文字
}
