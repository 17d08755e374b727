/*
 * One diary entry: text, dates, location, clock-in place and time, a media list with its type and
 * count, a privacy flag, an audit status and the author. Three getters derive their values instead
 * of returning a field: isNeedAudit, isVideo and getUserId. itemPosition can be set and read, so a
 * list can record where the entry sits.
 */
package com.brimevex.dese.bean;

import com.brimevex.http.bean.UserBean;

import java.util.List;

public class UserDiayBean {
    private List<String> mediaList;
    private String dateText,content,distanceText,createTime,cityName,tid,clockPlace,clockTime;
    private int ifPrivate,mediaCount, ifClockTime,hasClock;
    private String mediaType;
    private UserBean user;

    public int getAuditStatus() {
        return auditStatus;
    }
    /**
     * 0 审核中
     * 1 审核通过
     * 2 审核失败
     * @return bool
     */
    public boolean isNeedAudit() {
        // Only status 0 counts as needing audit. Any other value, such as 1 or 2, gives false.
        return auditStatus == 0;
    }
    /**
     * These ints default to 0. An entry built with the constructor below therefore has auditStatus
     * 0, and isNeedAudit returns true for it.
     */
    private int auditStatus,itemPosition;

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public String getUserId() {
        // A missing user gives "" instead of null, so callers can display or compare the result
        // without a null check.
        return null == user ? "" : user.getUserId();
    }

    public int getIfPrivate() {
        return ifPrivate;
    }

    public void setIfPrivate(int ifPrivate) {
        this.ifPrivate = ifPrivate;
    }

    public void setClockPlace(String clockPlace) {
        this.clockPlace = clockPlace;
    }

    public void setClockTime(String clockTime) {
        this.clockTime = clockTime;
    }

    /**
     * Sets only six fields. tid, user, distanceText, the clock fields and every int field stay
     * null or 0.
     */
    public UserDiayBean(String createTime, String cityName, String dateText, List<String> mediaList, String content, String mediaType) {
        this.createTime = createTime;
        this.cityName = cityName;
        this.dateText = dateText;
        this.mediaList = mediaList;
        this.content = content;
        this.mediaType = mediaType;
    }
    public String getTid() {
        return tid;
    }
    public int getIfClockTime() {
        return ifClockTime;
    }
    public String getCreateTime() {
        return createTime;
    }
    public String getCityName() {
        return cityName;
    }
    public List<String> getMediaList() {
        return mediaList;
    }
    public int getHasClock() {
        return hasClock;
    }
    public void setHasClock(int hasClock) {
        this.hasClock = hasClock;
    }
    public String getClockPlace() {
        return clockPlace;
    }
    public String getClockTime() {
        return clockTime;
    }
    public String getDateText() {
        return dateText;
    }
    public String getContent() {
        return content;
    }
    public String getDistanceText() {
        return distanceText;
    }

    public boolean isVideo(){
        // Exact, case-sensitive match: a mediaType of "VIDEO" or null gives false. Calling equals
        // on the literal avoids a null dereference.
        return "video".equals(mediaType);
    }

    public int getMediaCount() {
        return mediaCount;
    }
}
