/*
 * Carries an anchor's PK state through the PK flow: whether PK and matching are active, room ids
 * and the token for the battle room, RTC join parameters, box and event details, scores,
 * countdowns and bead counts. Flags arrive as 0/1 ints, and the is/has getters compare them with
 * 1. AliRtcParam.isErrorData lets callers reject incomplete join parameters before using them.
 */
package com.brimevex.http.bean.pk;

import com.brimevex.http.bean.UserBean;

/**
 * 主播PK状态信息
 * 用于进行PK流程的数据传递
 */

public class PKStateInfo {

    private String pkRoomStatus;
    private String toRoomId;
    private int ifPk; //是否开启了pk。0：未开始PK，1：PK中
    private int ifPkPool; //是否已经进了pk匹配池。0：未开始匹配，1：已进入匹配
    private String poolPkRoomId; //pk匹配池的房间ID（已进入匹配池时，返回的房间ID）
    private String roomId; //PK对战房间ID
    private String roomToken; //PK对战房间Token
    private AliRtcParam rtcParams;
    private String pkType;//PK类型
    private String scheduleId;//game_matching_id
    private String eventCode;//游戏事件
    private String noneBox;//没有宝箱的图片
    private String boxCode;//宝箱类型
    private String boxImage;//宝箱图片

    private int pkSeconds;
    private int punishSeconds;
    private String pkResult; //PK比赛结果
    private UserBean opponentInfo;
    private int myPkValue;
    private int totalPkValue;
    private int countDownSeconds;
    private int lastEventTimes;
    private int pkGold; //金宝珠数量
    private int pkSilver; //银宝珠数量
    private int pkCopper; //铜宝珠数量
    private int ifCloseMyVoice;
    private int ifCloseOtherVoice;

    private int rank;

    /**
     * PK房间状态
     *
     * @return 未在PK中时返回 空 字符串
     */
    public String getPkStateStr() {
        // The stored status is ignored while ifPk is 0; otherwise a null status is replaced by ""
        // and stored, so the result is never null.
        if (ifPk == 0) {
            return "";
        }
        if (pkRoomStatus == null) {
            pkRoomStatus = "";
        }
        return pkRoomStatus;
    }

    public boolean isInPKPool() {
        return ifPkPool == 1;
    }

    public boolean hasCloseMyVoice() {
        return ifCloseMyVoice == 1;
    }

    public boolean hasCloseOtherVoice() {
        return ifCloseOtherVoice == 1;
    }


    public int getPKCopperCount() {
        return pkCopper;
    }

    public int getPKSilverCount() {
        return pkSilver;
    }

    public int getPKGoldCount() {
        return pkGold;
    }

    public int getPunishSeconds() {
        return punishSeconds;
    }

    public int getCountDownSeconds() {
        return countDownSeconds;
    }

    public int getMyPkValue() {
        return myPkValue;
    }

    public int getTotalPkValue() {
        return totalPkValue;
    }

    public int getLastEventTimes() {
        return lastEventTimes;
    }

    public String getPKPoolId() {
        return poolPkRoomId;
    }

    public String getPkType() {
        return pkType;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getEventCode() {
        return eventCode;
    }

    public String getBoxCode() {
        return boxCode;
    }

    public String getCurrentBoxImage() {
        return boxImage;
    }

    public String getNoneBoxImage() {
        return noneBox;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getToRoomId() {
        return toRoomId;
    }

    public String getRoomToken() {
        return roomToken;
    }

    public String getPkResult() {
        return pkResult;
    }

    public UserBean getOpponentInfo() {
        return opponentInfo;
    }

    public AliRtcParam getAliRtcParam() {
        return rtcParams;
    }

    /**
     * Public fields filled from the server's RTC join data; isErrorData checks them before use.
     */
    public static class AliRtcParam {
        public long timestamp;
        public String appId;
        public String channelId;
        public String userId;
        public String nonce;
        public String token;
        public String[] gslb;

        /**
         * Reports bad data when timestamp is 0 or any of the six reference fields is null; empty
         * strings or an empty gslb array still pass.
         */
        public boolean isErrorData() {
            if (timestamp == 0) {
                return true;
            }
            if (appId == null) {
                return true;
            }
            if (channelId == null) {
                return true;
            }
            if (userId == null) {
                return true;
            }
            if (nonce == null) {
                return true;
            }
            if (token == null) {
                return true;
            }
            if (gslb == null) {
                return true;
            }
            return false;
        }
    }
}
