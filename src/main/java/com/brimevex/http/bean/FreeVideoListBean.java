/*
 * One entry in a free video list: room, uploader, cover and time strings, plus a nested UserBean.
 * The four user-derived getters fall back to false, 0 or an empty string when user is null, so
 * callers need no null check for them.
 */
package com.brimevex.http.bean;

public class FreeVideoListBean {
    private String roomId;
    private String type;
    private String headpic;
    private String username;
    private String userCode;
    private String infomation;
    private String originUrl;
    private String vipType;
    private String liveType;
    private String userId;
    private String createTime;
    private String coverUrl;
    private UserBean user;

    public String getLiveType() {
        return liveType;
    }

    public String getType() {
        return type;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getInfomation() {
        return infomation;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public boolean isSignAnchor() {
        if (user != null)
            return user.isSignAnchor();
        return false;
    }

    /**
     * Falls back to 0 when user is null, which callers cannot tell apart from a level of 0
     * reported by user.
     */
    public int getLevel() {
        if (user != null)
            return user.getUserLevel();
        return 0;
    }

    /**
     * Returns an empty string, not null, when there is no user.
     */
    public String getNiceIdIcon() {
        if (user != null)
            return user.getNiceIdIcon();
        return "";
    }

    public boolean hasNiceNumber() {
        if (user == null) return false;
        return user.hasNiceNumber();
    }

    public UserBean getUser() {
        return user;
    }
}
