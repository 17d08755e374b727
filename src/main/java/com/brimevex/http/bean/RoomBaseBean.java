/*
 * Shared data for a live room, its replay or VR stream as parsed from server data, with derived
 * views: display names stripped of or converted from <em> highlight tags, label strings split into
 * lists, and the room kind decided from the liveType and liveStatus codes. Several derived values
 * are computed once and cached in fields, so a later change to the source field does not refresh
 * them. writeData and readData give subclasses a fixed field order for Parcel transport. The
 * trailing no-op setters and fixed getters supply the values for rooms that carry no such data.
 */
package com.brimevex.http.bean;

import android.os.Parcel;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoomBaseBean {

    /**
     * Audit code: setAuditStatus stores 1 for success and 2 otherwise, while 0 and 7 read as
     * waiting, 7 also meaning the VR decode failed.
     */
    private int auditStatus;

    private int ifFans;
    private int hotCount;
    private Integer payMoney;
    private Integer payMoneyFans;
    private String ownerId;
    private String userName;
    private String headPicture;
    private String chargeMode;
    private String cityName;
    private String contentType;
    private String labelCode;
    private String labelName;
    private String isNeedPay;
    private String liveStatus;
    private String liveType;
    private String roomId;
    private String roomAnnouncement;
    private String roomImage;
    private String vedioDuration;
    private double qnVedioDuration;

    /**
     * Lazily filled caches of the plain and HTML display names; null means not yet computed, and
     * readData restores only the plain ones.
     */
    private String userNameNoEM;
    private String roomNameNoEM;

    private String userNameHtml;
    private String roomNameHtml;

    /**
     * Lazily split from labelCode and labelName; the getters return the same list instance on
     * every call.
     */
    private List<String> labelCodeList;
    private List<String> labelNameList;

    public void setAuditStatus(boolean isSuccess) {
        auditStatus = isSuccess ? 1 : 2;
    }

    public void setHeadPicture(String url) {
        headPicture = url;
    }

    /**
     * Sets liveStatus to "2", which isLive reads as not live and isReplay and getRoomType read as
     * a replay.
     */
    public void setUnBan() {
        liveStatus = "2";
    }

    /**
     * Writes the plain-name cache directly, so getRoomName returns this value while
     * getRoomNameHtml still derives from roomAnnouncement.
     */
    public void setRoomName(String name) {
        roomNameNoEM = name;
    }

    public void setRoomImageUrl(String url) {
        roomImage = url;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public boolean isWaitingAudit() {
        return auditStatus == 0 || auditStatus == 7;
    }

    public boolean isVRDecodeFail() {
        return auditStatus == 7;
    }

    public boolean isOnlyFans(){
        return ifFans == 1;
    }

    public String getHotCount() {
        // Above 10000 the count is scaled down by 1000 and rounded half-up to one decimal, e.g.
        // 12345 becomes 12.345 and then "12.3K"; 10000 itself is shown as "10000".
        if(hotCount>10000){
            return BigDecimal.valueOf(hotCount, 3).setScale(1, BigDecimal.ROUND_HALF_UP).toString()+"K";
        }
        return String.valueOf(hotCount);
    }

    /**
     * 获取价格
     *
     * @param isFans 是否是粉丝
     * @return 价格
     */
    public int getPrice(boolean isFans) {
        // A non-fan, or a fan when no fan price is set, gets the default price, which is -1 when
        // none is set.
        if (isFans && payMoneyFans != null) return payMoneyFans;
        return getPriceDefault();
    }


    /**
     * 获取默认价格
     *
     * @return 价格
     */
    public int getPriceDefault() {
        if (payMoney == null) return -1;
        return payMoney;
    }

    /**
     * 获取粉丝价格
     *
     * @return 价格
     */
    public int getPriceFans() {
        if (payMoneyFans == null) return -1;
        return payMoneyFans;
    }

    public boolean hasFanPrice() {
        // Fans-only rooms always report a fan price; otherwise a fan price counts only when set
        // and different from the default, which may be -1.
        if (isOnlyFans()) return true;
        if (payMoneyFans == null) return false;
        return getPriceFans()!=getPriceDefault();
    }

    /**
     * 获取主播id
     *
     * @return 主播id
     */
    public String getAnchorId() {
        return ownerId;
    }

    public String getAnchorName(String color) {
        // The first color given is baked into the cached string, so later calls with another color
        // return the first result; a null userName becomes the text "null" through String.valueOf.
        if (userNameHtml == null){
            userNameHtml = String.valueOf(userName).replace("<em>", "<font color=\"" + color + "\">");
            userNameHtml = userNameHtml.replace("</em>", "</font>");
        }
        return userNameHtml;
    }

    public String getAnchorName() {
        // Removes <em> and </em> once and caches the result; a null name is cached as the literal
        // "null".
        if (userNameNoEM == null) {
            if (userName == null) userNameNoEM = "null";
            else if (userName.contains("<em>")) {
                userNameNoEM = userName.replace("<em>", "");
                userNameNoEM = userNameNoEM.replace("</em>", "");
            } else {
                userNameNoEM = userName;
            }
        }
        return userNameNoEM;
    }

    /**
     * 获取主播头像地址
     *
     * @return 头像地址
     */
    public String getAnchorHeadUrl() {
        return headPicture;
    }

    /**
     * 是否按时间收费
     *
     * @return 是否按时间收费
     */
    public boolean isPayByTime() {
        return "1".equals(chargeMode);
    }

    /**
     * 获取城市名字
     *
     * @return 城市名字
     */
    public String getCityName() {
        return cityName;
    }

    public List<String> getLabelCodeList() {
        if (labelCodeList == null) {
            // String.split drops trailing empty strings, so "a;b;" gives [a, b], while an empty or
            // null code gives an empty list.
            if (TextUtils.isEmpty(labelCode)) labelCodeList = new ArrayList<>();
            else {
                String[] ts = labelCode.split(";");
                labelCodeList = new ArrayList<>(ts.length);
                Collections.addAll(labelCodeList, ts);
            }
        }
        return labelCodeList;
    }

    public List<String> getLabelNameList() {
        if (labelNameList == null) {
            if (TextUtils.isEmpty(labelName)) labelNameList = new ArrayList<>();
            else {
                String[] ts = labelName.split(";");
                labelNameList = new ArrayList<>(ts.length);
                Collections.addAll(labelNameList, ts);
            }
        }
        return labelNameList;
    }

    /**
     * 是否需要付款
     *
     * @return 是否需要付款
     */
    public boolean isNeedPay() {
        return "1".equals(isNeedPay);
    }

    /**
     * 是否正在直播
     *
     * @return 是否正在直播
     */
    public boolean isLive() {
        return "1".equals(liveStatus);
    }

    /**
     * 是否是回播状态
     *
     * @return 是否是回播状态
     */
    public boolean isReplay() {
        // Status "3" also counts as a replay; isViolationReplay singles it out.
        return "2".equals(liveStatus) || "3".equals(liveStatus);
    }

    public String getLiveType() {
        return liveType;
    }


    /**
     * 是否有视频流
     *
     * @return 是否有视频流
     */
    public boolean isVideo() {
        return "1".equals(liveType) || "3".equals(liveType);
    }

    public boolean isViolationReplay() {
        return "3".equals(liveStatus);
    }

    /**
     * 是否是语音长连接
     *
     * @return 是否是语音长连接
     */
    public boolean isVoice() {
        return "2".equals(liveType);
    }

    /**
     * 获取房间类型
     *
     * @return 房间类型
     */
    public int getRoomType() {
        // liveType "3" wins over any status, so a VR room reports TYPE_VR even while live;
        // otherwise status 1 is live, 2 and 3 are replay and anything else is unknown.
        if ("3".equals(liveType)) return TYPE_VR;
        if ("1".equals(liveStatus)) return TYPE_LIVE;
        if ("2".equals(liveStatus)) return TYPE_REPLAY;
        if ("3".equals(liveStatus)) return TYPE_REPLAY;
        return TYPE_UNKNOWN;
    }

    public boolean isVR() {
        return "3".equals(liveType);
    }

    /**
     * 获取房间id
     *
     * @return 房间id
     */
    public String getRoomId() {
        return roomId;
    }

    public int getRoomIdInt() {
        // Returns 0 when roomId is null or not a decimal int, since Integer.parseInt throws
        // NumberFormatException for both.
        int result = 0;
        try {
            result = Integer.parseInt(roomId);
        } catch (NumberFormatException e) {
        }
        return result;
    }

    /**
     * 获取房间名字
     *
     * @return 房间名字
     */
    public String getRoomName() {
        if (roomNameNoEM == null) {
            // The room name comes from roomAnnouncement with highlight tags stripped; an empty
            // announcement caches "" rather than null.
            if (!TextUtils.isEmpty(roomAnnouncement)) {
                roomNameNoEM = roomAnnouncement.replace("<em>", "");
                roomNameNoEM = roomNameNoEM.replace("</em>", "");
            } else {
                roomNameNoEM = "";
            }
        }
        return roomNameNoEM;
    }

    public String getRoomNameHtml(String color) {
        // Same first-color caching as getAnchorName(String), with "" instead of "null" for an
        // empty announcement.
        if (roomNameHtml == null) {
            if (!TextUtils.isEmpty(roomAnnouncement)) {
                roomNameHtml = roomAnnouncement.replace("<em>", "<font color=\"" + color + "\">");
                roomNameHtml = roomNameHtml.replace("</em>", "</font>");
            } else {
                roomNameHtml = "";
            }
        }
        return roomNameHtml;
    }

    /**
     * 获取房间封面图
     *
     * @return 路径
     */
    public String getRoomImageUrl() {
        return roomImage;
    }

    /**
     * 获取时长
     *
     * @return 时长
     */
    public String getVideoDurationStr() {
        return vedioDuration;
    }


    /**
     * Prices go out as plain ints: a missing default is written as -1 and a missing fan price as
     * the default, so after readData both fields are non-null and hasFanPrice sees equal prices.
     * The last four entries are derived values, and calling their getters fills the caches as a
     * side effect.
     */
    void writeData(Parcel dest) {
        dest.writeInt(this.auditStatus);
        dest.writeInt(this.ifFans);
        dest.writeInt(this.hotCount);
        dest.writeInt(getPriceDefault());
        dest.writeInt(this.payMoneyFans==null?getPriceDefault():payMoneyFans);
        dest.writeString(this.ownerId);
        dest.writeString(this.userName);
        dest.writeString(this.headPicture);
        dest.writeString(this.chargeMode);
        dest.writeString(this.cityName);
        dest.writeString(this.contentType);
        dest.writeString(this.labelCode);
        dest.writeString(this.labelName);
        dest.writeString(this.isNeedPay);
        dest.writeString(this.liveStatus);
        dest.writeString(this.liveType);
        dest.writeString(this.roomId);
        dest.writeString(this.roomAnnouncement);
        dest.writeString(this.roomImage);
        dest.writeString(this.vedioDuration);
        dest.writeString(getAnchorName());
        dest.writeString(getRoomName());
        dest.writeStringList(getLabelCodeList());
        dest.writeStringList(getLabelNameList());
    }

    /**
     * Reads exactly the order writeData wrote, so changing either without the other shifts every
     * later field. The HTML caches stay null and rebuild on first use.
     */
    static void readData(Parcel in, RoomBaseBean bean) {
        bean.auditStatus = in.readInt();
        bean.ifFans = in.readInt();
        bean.hotCount = in.readInt();
        bean.payMoney = in.readInt();
        bean.payMoneyFans = in.readInt();
        bean.ownerId = in.readString();
        bean.userName = in.readString();
        bean.headPicture = in.readString();
        bean.chargeMode = in.readString();
        bean.cityName = in.readString();
        bean.contentType = in.readString();
        bean.labelCode = in.readString();
        bean.labelName = in.readString();
        bean.isNeedPay = in.readString();
        bean.liveStatus = in.readString();
        bean.liveType = in.readString();
        bean.roomId = in.readString();
        bean.roomAnnouncement = in.readString();
        bean.roomImage = in.readString();
        bean.vedioDuration = in.readString();
        bean.userNameNoEM = in.readString();
        bean.roomNameNoEM = in.readString();
        bean.labelCodeList = in.createStringArrayList();
        bean.labelNameList = in.createStringArrayList();
    }

    /**
     * Praise, collect, count and list data that only some room kinds carry (see SearchRoomBean);
     * a room without them reports none.
     */
    public void setHasPraise(boolean hasPraise) {
    }

    public void setHasCollect(boolean hasCollect) {
    }

    public void setCommentCount(int count) {
    }

    public void setPraiseCount(int count) {
    }

    public void setCollectCount(int count) {
    }

    public boolean hasPraise() {
        return false;
    }

    public boolean hasCollect() {
        return false;
    }

    public boolean isPKRoom() {
        return false;
    }

    public boolean isTop() {
        return false;
    }

    public boolean isExistRedPack() {
        return false;
    }

    public int getCommentCount() {
        return 0;
    }

    public int getPraiseCount() {
        return 0;
    }

    public int getCollectCount() {
        return 0;
    }

    public int getBuyCount() {
        return 0;
    }

    /**
     * Unlike the other defaults this returns null, so callers must check it before iterating.
     */
    public List<String> getLabelsIcons() {
        return null;
    }

    public String getPopularityCount() {
        return "0";
    }

    public String getOnlineNum() {
        return "0";
    }

    public String getBuyCountStr() {
        return "0";
    }

    public String getFormatCreateTime() {
        return null;
    }

    public UserBean getAnchorUserData() {
        return null;
    }

    /**
     * Used by subclass parcel creators, which fill the fields through readData.
     */
    public RoomBaseBean() {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RoomTypeDef {}

    /**
     * Values returned by getRoomType.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_LIVE = 1;
    public static final int TYPE_REPLAY = 2;
    public static final int TYPE_VR = 3;

}
