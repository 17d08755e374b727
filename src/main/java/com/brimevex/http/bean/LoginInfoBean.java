/*
 * Holds the login result (token, user, channel and flags) plus session extras that callers set
 * later: the live room to enter, a bundle id and a set of jackpot details. It is Parcelable, but
 * only userLevel, user, hasTelepone, hasUserDetail and token are written, so every other field
 * comes back as null or 0 after a parcel round trip.
 */
package com.brimevex.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginInfoBean implements Parcelable {

    private int anchorAuth;//是否主播
    private String isAble;
    private String hasTelepone;
    private LoginUserBean user;
    private String hasUserDetail;
    private String token;
    private String qd;
    private int userLevel;

    private String bundleId; // 立即登录

    private String anchorId;
    private String roomId;//主播进入直播

    //分销用户数据埋点
    private String dataId;

    // live info 6合1
    private String userName;
    private String jackpotName;
    private String imgUrl;
    private String prizeCodeCoin;

    public String getQd() {
        return qd;
    }

    public void setQd(String qd) {
        this.qd = qd;
    }

    public String getDataId() {
        return dataId;
    }

    public String getBundleId() {
        return bundleId;
    }

    /**
     * Needs user to be non-null. It copies the numeric level into the user as text so that
     * LoginUserBean.getUserLevel can parse it back; for example, 12 becomes "12" and then 12
     * again.
     */
    public void init() {
        user.setUserLevel(String.valueOf(userLevel));
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public LoginUserBean getUser() {
        return user;
    }

    public void setUser(LoginUserBean user) {
        this.user = user;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    /**
     * anchorId and roomId are set and cleared together.
     */
    public void setLiveRoomInfo(String anchorId, String roomId) {
        this.anchorId = anchorId;
        this.roomId = roomId;
    }

    public void clearLiveRoomInfo() {
        anchorId = null;
        roomId = null;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setTL6Info(String userName, String jackpotName, String imgUrl, String prizeCodeCoin){
        this.userName = userName;
        this.jackpotName = jackpotName;
        this.imgUrl = imgUrl;
        this.prizeCodeCoin = prizeCodeCoin;
    }

    public LoginInfoBean() {
    }

    /**
     * Reads in the same order that writeToParcel writes: an int, a parcelable, then three strings.
     * The user class's loader is passed so the nested LoginUserBean can be rebuilt.
     */
    protected LoginInfoBean(Parcel in) {
        userLevel = in.readInt();
        user = in.readParcelable(LoginUserBean.class.getClassLoader());
        hasTelepone = in.readString();
        hasUserDetail = in.readString();
        token = in.readString();

    }

    public static final Creator<LoginInfoBean> CREATOR = new Creator<LoginInfoBean>() {
        @Override
        public LoginInfoBean createFromParcel(Parcel in) {
            return new LoginInfoBean(in);
        }

        @Override
        public LoginInfoBean[] newArray(int size) {
            return new LoginInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userLevel);
        dest.writeParcelable(user, flags);
        dest.writeString(hasTelepone);
        dest.writeString(hasUserDetail);
        dest.writeString(token);
    }
}
