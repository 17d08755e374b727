/*
 * Holds the state of one live room session on top of the room creation data: permissions, fan
 * group and admin flags, gift skin, notice, vehicle assets and the guard ranking list. Most flags
 * are stored as integers or as the strings "1" and "0", and are read back through boolean methods
 * that compare against 1. Setters and getters must therefore keep the same encoding. The setters
 * let the client update this state after it is loaded, for example when a user is blocked, muted
 * or follows the anchor.
 */
package com.brimevex.http.bean.live;

import android.text.TextUtils;

import com.brimevex.http.bean.GiftBean;
import com.brimevex.http.bean.GiftUserBean;
import com.brimevex.http.bean.RoomCreateBean;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.fansgroup.FansGroupMember;

import java.util.ArrayList;
import java.util.List;

public class LiveBean extends RoomCreateBean {
    private String giftSkin;//礼物皮肤
    private int authStatus;
    private int isBanInteract;
    private int ifNewRedPacket;
    private int payTotal;

    private int fullScreen;
    private int screencap;
    private int ifFansGroup;
    private int giftAddition;

    private int hasNotice;
    private int hasSendPresent;

    private String sendPresentMethod;
    private int showAdmin;
    /**
     * Speaking needs both this user-level flag and systemCanSpeak to be true; see isCanSpeak.
     */
    private boolean canSpeak;
    private boolean systemCanSpeak;
    private int guardRank;
    private int ifPrivate;
    private GiftBean gift;

    private UserBean fromUser;
    private String isAttention;
    private String isPayed;
    private String failChatMsg;
    private LiveNoticeBean notice;
    private FansGroupMember fansMember;

    private String hotRank;
    private String trailAvailable;
    private String vipType;
    private String userName;
    private String carCode;
    private String carProdType;
    private String carName;
    private String carUseTips;
    private String carCarType;
    private List<GiftUserBean> rankList;
    private String levelCar1;
    private String levelCar2;
    private int hasCar;
    private String userCarUrl;
    private UserBean toUser;
    private String userCarImgUrl;
    private String userLevel;
    private String liveStatus;

    public int getIfPrivate() {
        return ifPrivate;
    }

    public boolean isFansVisible() {
        // Only the value 2 hides fan visibility; 0, 1 and any other number return true.
        return ifPrivate != 2;
    }

    public String getGiftSkin() {
        return giftSkin;
    }

    public int getGiftAddition() {
        return giftAddition;
    }

    public void setGiftSkin(String skin) {
        this.giftSkin = skin;
    }

    public void setGiftAddition(int giftAddition) {
        this.giftAddition = giftAddition;
    }

    public UserBean getAnchorUser() {
        return toUser;
    }

    public boolean isRePlay() {
        // Only the exact string "2" counts, so a null status returns false.
        return TextUtils.equals("2", liveStatus);
    }


    /**
     * 设置用户拉黑
     */
    public void setHasPullBlack(boolean hasPullBlack) {
        // Encoded as 1 or 0 so that hasPullBlack, which checks for 1, reads the same value back.
        this.isBanInteract = hasPullBlack ? 1 : 0;
    }

    /**
     * 设置全屏模式
     */
    public void setIsFullScreen(boolean isFullScreen) {
        this.fullScreen = isFullScreen ? 1 : 0;
    }

    /**
     * 设置是否是粉丝团成员
     */
    public void setIsFansMember(boolean isFansMember) {
        this.ifFansGroup = isFansMember ? 1 : 0;
    }

    /**
     * 设置是否发送了礼物
     */
    public void setHasSendPresent(boolean hasSendPresent) {
        this.hasSendPresent = hasSendPresent ? 1 : 0;
    }

    /**
     * 设置是否可以发言（是否被禁言）
     */
    public void setCanSpeakByUser(boolean canSpeak) {
        this.canSpeak = canSpeak;
    }

    public void setCanSpeakBySys(boolean canSpeak) {
        this.systemCanSpeak = canSpeak;
    }

    /**
     * 设置是否关注了主播
     */
    public void setHasAttention(boolean hasAttention) {
        this.isAttention = hasAttention ? "1" : "0";
    }

    /**
     * 设置是否已表白
     */
    public void setHasPayed(boolean hasPayed) {
        this.isPayed = hasPayed ? "1" : "0";
    }

    /**
     * 设置房间公告
     */
    public void setNoticeBean(LiveNoticeBean noticeBean) {
        this.notice = noticeBean;
    }

    /**
     * 守护排行榜
     */
    public void setGuardRankingList(List<GiftUserBean> list) {
        this.rankList = list;
    }

    /**
     * Keeps the level in two places: on fromUser when it exists, and always as a string in this
     * bean, so 12 is stored as "12".
     */
    public void refreshUserLevel(int userLevel) {
        if (fromUser != null) {
            fromUser.setUserLevel(userLevel);
        }
        this.userLevel = String.valueOf(userLevel);
    }

    /**
     * 是否拉黑
     */
    public boolean hasPullBlack() {
        return isBanInteract == 1;
    }

    /**
     * 是否有房间公告
     */
    public boolean hasNotice() {
        return hasNotice == 1;
    }

    /**
     * 是否允许截屏
     */
    public boolean canCapScreen() {
        return screencap == 1;
    }

    /**
     * 是否是全屏模式
     */
    public boolean isFullScreen() {
        return fullScreen == 1;
    }

    /**
     * 是否是粉丝团成员
     */
    public boolean isFansMember() {
        return ifFansGroup == 1;
    }

    /**
     * va是否想要广播"恭喜 xxx 成为房管理员"这句话
     */
    public boolean wantShowAdmin() {
        return showAdmin == 1;
    }

    /**
     * 是否已经发送了礼物
     */
    public boolean hasSendPresent() {
        return hasSendPresent == 1;
    }

    /**
     * 是否可以发言
     */
    public boolean isCanSpeak() {
        // Both flags must allow it, so a mute set only through setCanSpeakByUser or only through
        // setCanSpeakBySys still returns false.
        return canSpeak && systemCanSpeak;
    }

    /**
     * 是否可以发言
     */
    public boolean isCanSpeakBySys() {
        // Reports only the system-level flag and ignores the user-level canSpeak.
        return systemCanSpeak;
    }

    /**
     * 是否关注了主播
     */
    public boolean hasAttention() {
        // Written as "1" or "0" by setHasAttention; null or any other string reads as not
        // followed.
        return "1".equals(isAttention);
    }

    public String getUserName() {
        return userName;
    }

    public String getCarProdType() {
        return carProdType;
    }

    public String getCarName() {
        return carName;
    }

    public String getCarUseTips() {
        return carUseTips;
    }

    /**
     * 取出用户座驾
     */
    public String getCarSvgaUrl() {
        return userCarUrl;
    }

    public String getUserCarImgUrl() {
        return userCarImgUrl;
    }

    /**
     * 是否已表白
     */
    public boolean hasPayed() {
        // Uses the same string encoding as hasAttention and is written by setHasPayed; null reads
        // as false.
        return "1".equals(isPayed);
    }

    /**
     * 热度榜
     */
    public String getHotRank() {
        return hotRank;
    }

    /**
     * 试看
     */
    public boolean canWatch() {
        // Only the string "1" allows a trial view; null or other values return false.
        return "1".equals(trailAvailable);
    }

    /**
     * 取出等级载具
     */
    public String getLevelCarUrl1() {
        return levelCar1;
    }

    public String getLevelCarUrl2() {
        return levelCar2;
    }

    /**
     * 解析入队动效导入用
     */
    public GiftBean getGiftData() {
        return gift;
    }

    /**
     * 取出表白接口的相关数据
     */
    public UserBean getUserBean() {
        return fromUser;
    }

    /**
     * 取出通告
     */
    public LiveNoticeBean getNoticeBean() {
        return notice;
    }

    /**
     * 取出粉丝团成员
     */
    public FansGroupMember getFansMember() {
        return fansMember;
    }

    /**
     * 取出房主的id
     */
    public String getAnchorId() {
        // Delegates to getAnchorUser, so the id comes from the toUser object rather than from a
        // separate field.
        return getAnchorUser().getUserId();
    }

    /**
     * 是否是粉丝管理员
     */
    public boolean isFansAdmin() {
        // A missing fan group membership counts as not an admin instead of failing.
        if (fansMember == null) {
            return false;
        }
        return fansMember.isFansAdmin();
    }

    /**
     * 亲密榜
     */

    public List<GiftUserBean> getGuardRankingList() {
        // Replaces a null list with an empty one and stores it, so callers always get a non-null
        // list and later calls return that same instance.
        if (rankList == null) {
            rankList = new ArrayList<>(0);
        }
        return rankList;
    }
}
