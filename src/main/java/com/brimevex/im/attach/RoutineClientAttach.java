/*
 * Routine room message sent by the client: the constructor snapshots the sender, room and
 * fan-group state from a LiveBean, and setters then fill the sub type, content, car and popularity
 * fields for the particular event. getFansType combines the fan-group flag, existStatus and the
 * inherited privacy value into a badge level.
 */
package com.brimevex.im.attach;

import android.text.TextUtils;

import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.live.LiveBean;

public class RoutineClientAttach extends BaseSubAttach {
    private String user_id;
    private String username;
    private String user_level;
    private String headImg;
    private String type;//25便宜热门榜单,24直播结束,23禁言,22暖场语,21禁止/允许私聊,20取消/设置管理员，19用户被踢，18本房间感兴趣/分享
    private String content;

    private String ifFansGroup;//1加入  0未加入
    private String existStatus;//粉丝群

    private UserBean fromUser;

    private String roomId;

    private String carname;
    private String carUseTips;
    private String virtualNum;//总观看人数
    private String popularity;//本房间热门值
    private String roomPopularityCountStr;//本房间热门值
    private int roomPopularityCount;//本房间热门值
    private int popularityRank;
    private String popularityCountStr;
    private String hotRank;//热门值排行
    private String svgcarurl;//svg地址
    private String userCarImgUrl;

    public void setRoomPopularityCount(int roomPopularityCount) {
        this.roomPopularityCount = roomPopularityCount;
    }

    public void setPopularityRank(int popularityRank) {
        this.popularityRank = popularityRank;
    }

    public void setPopularityCountStr(String popularityCountStr) {
        this.popularityCountStr = popularityCountStr;
    }

    public void setRoomPopularityCountStr(String roomPopularityCountStr) {
        this.roomPopularityCountStr = roomPopularityCountStr;
    }


    /**
     * liveBean must be non-null; a null user leaves the identity fields unset, and null room data
     * leaves roomId null.
     */
    public RoutineClientAttach(LiveBean liveBean) {
        UserBean user = liveBean.getUserBean();
        if (user != null) {
            this.user_id = user.getUserId();
            this.username = user.getUserName();
            this.user_level = String.valueOf(user.getUserLevel());
            this.headImg = user.getAvatarUrl();
            this.fromUser = user;
            // virtualOrReal, carProdType and the admin flag are set only when a user is present.
            virtualOrReal = "1";//是否是马甲usertype
            carProdType = liveBean.getCarProdType();
            // The admin marker is set only when the user is an administrator and the LiveBean
            // wants admins shown.
            isSuperManager = user.isAdministrators() && liveBean.wantShowAdmin();
        }
        if (liveBean.getRoomData() != null) this.roomId = liveBean.getRoomData().getRoomId();
        this.ifFansGroup = liveBean.isFansMember() ? "1" : "0";
        // Written into the inherited ifPrivate, which isFansVisible reads.
        this.ifPrivate = liveBean.getIfPrivate();
        // No fan membership gives an empty existStatus, which getFansType treats as neither
        // monthly nor forever.
        existStatus = liveBean.getFansMember() == null ? "" : liveBean.getFansMember().getExistStatus();
        giftSkin = liveBean.getGiftSkin();
    }

    private String virtualOrReal;

    @Override
    public int getFansType() {
        // Returns 0 when ifFansGroup is "0" or ifPrivate is 2. A joined member gets 2 for forever
        // and 1 otherwise, e.g. "1" with "monthly" or "" gives 1. Any other ifFansGroup, including
        // null, gives 1 for monthly, 2 for forever and 0 for anything else.
        if (!"0".equals(ifFansGroup) && isFansVisible()) {//1加入  0未加入
            if ("1".equals(ifFansGroup)) {
                return "forever".equals(existStatus) ? 2 : 1;
            } else {
                if ("monthly".equals(existStatus)) {
                    return 1;
                } else if ("forever".equals(existStatus)) {
                    return 2;
                }
            }
        }
        return 0;
    }

    @Override
    public String getSubType() {
        // A missing type maps to UNKNOWN so callers never get null.
        return type != null ? type : AttachType.UNKNOWN;
    }

    @Override
    public String getType() {
        return AttachType.ROUTINE;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public UserBean getFromUser() {
        // A null sender is replaced once by an empty UserBean and kept, so later calls return the
        // same instance.
        if (fromUser == null) fromUser = new UserBean();
        return fromUser;
    }

    public boolean isFansMember() {
        return "1".equals(ifFansGroup);
    }

    public boolean hasCar() {
        // A car counts as present only when its SVGA URL is non-empty.
        return !TextUtils.isEmpty(svgcarurl);
    }

    private String carProdType;

    public boolean isTopBoss() {
        // Exact match on the topBoss product type copied from the LiveBean.
        return "topBoss".equals(carProdType);
    }

    public String getCarName() {
        return carname;
    }

    public String getCarUseTips() {
        return carUseTips;
    }

    public String getCarSVGAUrl() {
        return svgcarurl;
    }

    public String getAudienceNum() {
        return virtualNum;
    }

    public String getHotValue() {
        return popularity;
    }

    public int getRoomPopularity() {
        return roomPopularityCount;
    }


    public String getHotRank() {
        return hotRank;
    }

    public void setSubType(String subType) {
        type = subType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCarName(String carname) {
        this.carname = carname;
    }

    public void setCarUseTips(String carUseTips) {
        this.carUseTips = carUseTips;
    }

    public void setCarSvgaUrl(String carSvgaUrl) {
        this.svgcarurl = carSvgaUrl;
    }

    public void setCarSvgaImgUrl(String carSvgaImgUrl) {
        this.userCarImgUrl = carSvgaImgUrl;
    }

    public void setAudienceNum(String audienceNum) {
        this.virtualNum = audienceNum;
    }

    public void setHotValue(String hotValue) {
        this.popularity = hotValue;
    }

    public void setHotRank(String hotRank) {
        this.hotRank = hotRank;
    }

    private String giftSkin;


}
