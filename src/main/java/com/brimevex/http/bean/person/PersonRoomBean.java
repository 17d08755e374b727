/*
 * Extends the shared room data with a person's room details, such as times, counters and flags,
 * and turns the integer flags and the popularity count into display values.
 */
package com.brimevex.http.bean.person;

import com.brimevex.http.bean.RoomBaseBean;

import java.math.BigDecimal;

public class PersonRoomBean extends RoomBaseBean {

    private String cityCode;   // 区域id
    private String updateTime;  // 修改时间
    private String id;   // 关联id
    private String userCode;
    private String liveStartTime;  // 上线时间
    private String liveEndTime;  // 下线时间
    private int payCount;    // 支付次数
    private int payCoins;    // 每次支付金币数
    private int ifPrivate;             //是否开启勿扰，1是；0不是
    private int primaryTerm;
    private int roomPopularityCount;   //房间热度值
    private String worksLevel;         //作品类型
    private int browseCount;           //浏览量
    private int totalWatchCount;       //累计观看量
    private int seqNo;                 //序号
    private int topUserIndex;          //置顶序号，大于0为置顶
    private int isExistRed;            //1 有红包，0 没有
    private int commentCount;          //评论数量
    private int isRecomm;              //1 是推荐，0不是
    private int praiseCount;           // 点赞数总量
    private int favouCount;            // 收藏数总量

    /**
     * Writes 1 or 0, so hasSetPrivate, which tests for exactly 1, returns the same boolean.
     */
    public void setHasSetPrivate(boolean hasSet) {
        ifPrivate = hasSet ? 1 : 0;
    }

    public boolean hasSetPrivate() {
        return ifPrivate == 1;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    /**
     * Popularity above 10000 is shown in thousands with one decimal, rounded half up: 15550
     * becomes 15.550 and then "15.6K". Values of 10000 and below print as plain numbers.
     */
    public String getPopularityCount() {
        if (roomPopularityCount > 10000) {
            BigDecimal bigDecimal = BigDecimal.valueOf(roomPopularityCount, 3);
            return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "K";
        } else {
            return String.valueOf(roomPopularityCount);
        }
    }

    /**
     * The red pack and recommend flags are true only for exactly 1.
     */
    public boolean isExistRedPack() {
        return isExistRed == 1;
    }

    public boolean isRecommend() {
        return isRecomm == 1;
    }

    /**
     * Any positive top index counts as pinned; 0 or a negative value does not.
     */
    public boolean isLayTop() {
        return topUserIndex > 0;
    }

}
