/*
 * Routine live-over message carrying the close reason code; it reports LIVE_OVER as sub type, fan
 * level 0, and null content and sender.
 */
package com.brimevex.im.attach;

import com.brimevex.http.bean.UserBean;

public class RoutineLiveOverAttach extends BaseSubAttach {

    private String user_id;
    private String type;//25便宜热门榜单,24直播结束,23禁言,22暖场语,21禁止/允许私聊,20取消/设置管理员，19用户被踢，18本房间感兴趣/分享
    private String roomId;

    private String closeReasonCode;//下麦原因（1没人看我，2没收获舞力，3没收获音浪，4手动关闭，5长时间无動態）

    //反射带过来的
    private String code;

    public String getCloseReasonCode() {
        // A missing reason is replaced with "0" and stored, so callers always get a non-null code.
        if (closeReasonCode == null) closeReasonCode = "0";
        return closeReasonCode;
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
        return AttachSubType.LIVE_OVER;
    }

    public UserBean getFromUser() {
        return null;
    }

    private UserBean fromUser;


}
