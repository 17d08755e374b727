/*
 * Holds what a replay screen reads about one recorded live room: the anchor, room and room-detail
 * records, fan-group data, rankings, popularity and favourite counts, and the viewer's flags.
 * Flags arrive as ints or as "1"/"0" strings, and each setter writes the same encoding its
 * matching getter compares against, so a local change such as a like or a follow is reflected at
 * once. Room counters for comments, likes, purchases and views live in the nested RoomDetail,
 * which the getters and setPraiseCount and setCommentCount reach into directly.
 */
package com.brimevex.http.bean.replay;

import com.brimevex.http.bean.GiftUserBean;
import com.brimevex.http.bean.RoomBean;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.fansgroup.FansGroupBean;
import com.brimevex.http.util.CallReqTime;

import java.math.BigDecimal;
import java.util.List;

public class ReplayBean extends CallReqTime {
    /** 直播间用户 */
    private UserBean userInfoVo;
    /** 礼物模块线路 */
    private String lineCode;
    /** 直播间信息 */
    private RoomBean liveRoom;
    /** 直播间参数 */
    private RoomDetail avLiveRoomDetail;

    /** 粉丝团信息 */
    private FansGroupBean fansGroup;
    /** 点赞 ,ifPraise*/
    private int ifPraise;
    /** 是否粉丝团成员 */
    private int ifFansGroup;
    /** 是否关注主播 */
    private String isAttention;
    /** 是否付费直播间 */
    private String isPayed;

    /** 视频格式 mp4 */
    private String videoFormat;

    /** 视频状态 */
    private String liveStatus;

    /** 送礼物方式 */
    private String sendPresentMethod;

    /** 直播间总榜单 */
    private int payTotal;
    /** 人气值 */
    private int roomPopularityCount;
    private int audienceCount;
    private int anchorPopularityCount;
    private int favouriteCount; // 收藏总数
    private int hasFavourite;   // 是否 收藏
    private List<GiftUserBean> rankList;

    private boolean canSpeak;

    /** 试看地址 默认 ”0“ 就是无试看文件 1就是有试看文件 */
    private int trailAvailable;

    /** 是否有截屏权限 */
    private int screencap;

    /** 是否有审核权限 */
    private int canClipAv;

    /** 是否有体验视频 */
    private int hasTry;

    /**
     * A null line code is replaced by an empty string and stored, so callers never receive null
     * and later calls skip the check.
     */
    public String getLineCode() {
        if(lineCode == null) {
            return lineCode = "";
        }
        return lineCode;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public String getVideoFormat() {
        return videoFormat;
    }

    public UserBean getAnchorUser() {
        return userInfoVo;
    }

    public boolean hasTryWatchUrl() {
        return hasTry == 1;
    }

    /**
     * Per-room counters; the outer class reads and writes its private fields directly.
     */
    private static class RoomDetail {
        /** 直播间id */
        private String roomId;
        /** 评论数 */
        private int commentCount;
        /** 点赞数 */
        private int praiseCount;
        private int payTimes;
        /** 浏览人数 */
        private int browseCount;
    }

    /**
     * Encodes true as 1 and false as 0, matching hasPraise, which tests for 1.
     */
    public void setHasPraise(boolean hasPraise) {
        this.ifPraise = hasPraise ? 1 : 0;
    }

    public void setIsFansMember(boolean hasOwnedQGroup) {
        this.ifFansGroup = hasOwnedQGroup ? 1 : 0;
    }

    /** 判断是否关注了 */
    public void setHasAttention(boolean hasAttention) {
        // Stored as the string "1" or "0" because hasAttention compares against "1".
        this.isAttention = hasAttention ? "1" : "0";
    }

    /** 判断是否付费了 */
    public void setHasPayed(boolean hasPayed) {
        this.isPayed = hasPayed ? "1" : "0";
    }

    /**
     * Writes into the nested room detail, so a new like count shows up through getPraiseCount
     * without reloading.
     */
    public void setPraiseCount(int count) {
        avLiveRoomDetail.praiseCount = count;
    }

    public void setCommentCount(int count) {
        avLiveRoomDetail.commentCount = count;
    }

    public boolean canCapScreen() {
        return screencap == 1;
    }

    public boolean hasPraise() {
        return ifPraise == 1;
    }

    public boolean isFansMember() {
        return ifFansGroup == 1;
    }

    /** 观看人数 */
    public int getAudienceCount() {
        return audienceCount;
    }
    /** 运营审核权限 */
    public boolean hasEditAuditPermission() {
        return canClipAv == 1;
    }

    public int getRoomPopularityCount() {
        return roomPopularityCount;
    }

    public String getRoomPopularityCountStr() {
        // Above 10000 the count is shown in thousands with one decimal, rounded half up. For
        // example, 12345 becomes 12.345 and then "12.3K", and 10050 becomes "10.1K". Exactly 10000
        // stays "10000" because the test is strict.
        if(roomPopularityCount > 10000) {
            return  BigDecimal.valueOf(roomPopularityCount, 3).setScale(1, BigDecimal.ROUND_HALF_UP).toString() +"K";
        }
        return String.valueOf(roomPopularityCount);
    }

    public String getVedioDuration() {
        return liveRoom.getVideoDurationStr();
    }

    public boolean hasFansGroup() {
        // True only when a fan group is present and has a non-null id.
        if(fansGroup == null) {
            return false;
        }
        return fansGroup.getId() != null;
    }

    public FansGroupBean getFansGroupData() {
        return fansGroup;
    }

    /** 直播间累积人气 */
    public int getAnchorPopularityCount() {
        return anchorPopularityCount;
    }

    /** 判断是否关注了 */
    public boolean hasAttention() {
        return "1".equals(isAttention);
    }

    /** 判断是否付费了 */
    public boolean hasPayed() {
        return "1".equals(isPayed);
    }

    /**
     * True only when liveStatus is the string "3".
     */
    public boolean isViolateReplay() {
        return "3".equals(liveStatus);
    }

    /**
     * True only when sendPresentMethod is exactly "old"; null or any other value gives false.
     */
    public boolean useOldMethod() {
        return "old".equals(sendPresentMethod);
    }

    /** 获取主播id */
    public String getAnchorId() {
        return userInfoVo.getUserId();
    }
    /** 获取主播名称 */
    public String getAnchorName() {
        // Falls back to an empty string when the anchor or its name is missing.
        return userInfoVo == null || userInfoVo.getUserName() == null ? "" : userInfoVo.getUserName();
    }

    /** 直播间评论总数 */
    public int getCommentCount() {
        return avLiveRoomDetail.commentCount;
    }

    /** 直播间购买数 */
    public int getBuyCount() {
        return avLiveRoomDetail.payTimes;
    }

    /** 直播间浏览数 */
    public int getBrowseCount() {
        return avLiveRoomDetail.browseCount;
    }

    /** 直播间点赞数 */
    public int getPraiseCount() {
        return avLiveRoomDetail.praiseCount;
    }

    /** 直播间id */
    public String getRoomId() {
        return avLiveRoomDetail.roomId;
    }

    /** 获取直播间信息 */
    public RoomBean getRoomData() {
        return liveRoom;
    }

    /** 获取直播间在线榜单 */
    public List<GiftUserBean> getGuardRankingList() {
        return rankList;
    }

    /**
     * The favourite flag and count are kept as raw ints; the setters store values unchanged.
     */
    public int getHasFavourite() {
        return hasFavourite;
    }

    public void setHasFavourite(int hasFavourite) {
        this.hasFavourite = hasFavourite;
    }

    public void setFavouriteCount(int favouriteCount) {
        this.favouriteCount = favouriteCount;
    }

    public int getFavouriteCount() {
        return favouriteCount;
    }
}
