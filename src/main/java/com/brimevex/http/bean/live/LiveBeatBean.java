/*
 * Carries one periodic room status report: audience and popularity figures, heat rank, validity,
 * room status, live time, PK pool state and the guard ranking list. String flags count as true
 * only when equal to "1", and integer flags only when equal to 1.
 */
package com.brimevex.http.bean.live;

import com.brimevex.http.bean.GiftUserBean;

import java.util.List;

public class LiveBeatBean {
    private String popularityCountStr;
    private int popularityCount;
    private int popularityRank;
    private String hotCount;
    private String hotRank;
    private int userCount;
    private int roomPopularityCount;
    private String roomPopularityCountStr;
    private int isInPkLoop;//是否入PK池
    private String isValid;
    private String roomStatus;
    private PKBeatBean pkHeartbeatsInfo;
    private String livePushLogStatus;
    private int liveTime;
    private List<GiftUserBean> rankList;
    private String roomStatusMsg;
    private String msg;


    /**
     * Holds PK heartbeat details; only isOpponentOffline reads it.
     */
    private static class PKBeatBean {
        private int opponentIsOk;//对手是否在线
    }

    public boolean isOpponentOffline() {
        // Without PK info the opponent is not reported offline; only an explicit opponentIsOk of 0
        // does that.
        if (pkHeartbeatsInfo == null) {
            return false;
        }
        return pkHeartbeatsInfo.opponentIsOk == 0;
    }

    public boolean isInPKPool() {
        return isInPkLoop == 1;
    }

    public int getAudienceNum() {
        return userCount;
    }

    public int getRoomPopularityValue() {
        return roomPopularityCount;
    }

    public String getHotRank() {
        return hotRank;
    }

    public String getHotValue() {
        return hotCount;
    }

    /**
     * 是否有效
     */
    public boolean isValid() {
        return "1".equals(isValid);
    }

    public String getRoomStatus() {
        // A null status is replaced by "1" and stored, so later calls return "1" as well.
        if (roomStatus == null) {
            roomStatus = "1";
        }
        return roomStatus;
    }

    /**
     * 是否需要上报推流日志
     */
    public boolean isNeedReportLog() {
        return "1".equals(livePushLogStatus);
    }

    /**
     * 直播时长
     */
    public int getLiveTime() {
        return liveTime;
    }

    /**
     * 取出守护排行榜
     */
    public List<GiftUserBean> getGuardRankList() {
        return rankList;
    }


    public int getPopularityRank() {
        return popularityRank;
    }

    public String getRoomPopularityCountStr() {
        return roomPopularityCountStr;
    }

    public String getPopularityCountStr() {
        return popularityCountStr;
    }

    /**
     * Returns the same field as getRoomPopularityValue.
     */
    public int getRoomPopularityCount() {
        return roomPopularityCount;
    }
}
