/*
 * Abstract base for user profiles: it stores shared public fields (ids, name, sex, orientation,
 * city, signature, constellation, VIP data) and leaves verification, signed-anchor status, avatar
 * URL and level to subclasses. It also parcels the ten shared strings; subclasses call super(in)
 * and super.writeToParcel first, so their own fields follow these in the stream.
 */
package com.brimevex.http.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public abstract class UserBaseBean implements Parcelable {
    public String userId; //个人Id
    public String userCode; //个人号
    public String userName; //个人昵称
    public String sex; //0:男  1:女  null:未设置
    public String tendency; //性向 ,1-"异性" , 2-"同性",3-"双性"，空：未选择 
    public String cityName; //地区名
    public String autograph; //签名
    public String constellation;
    public String vipType; //VIP 类型 空:非VIP会员，SYSTEM_MIDDLE：中级会员 VVIP：高级会员
    public String vipExpire; //会员过期时间

    public String getUserId() {
        return userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * 获取性别
     * @return 0：男；1：女
     */
    public String getSexCode() {
        return sex;
    }

    public String getSexRoleCode() {
        return tendency;
    }

    public String getCityName() {
        return cityName;
    }

    public String getSignature() {
        return autograph;
    }

    /**
     * Treats null, an empty string and the literal text "null" all as not set.
     */
    public boolean hasSetConstellation() {
        if (TextUtils.isEmpty(constellation)) {
            return false;
        }
        return !constellation.equals("null");
    }

    public String getConstellation() {
        return constellation;
    }

    /**
     * Any non-empty vipType counts as VIP, whatever its value.
     */
    public boolean isVIP() {
        return !TextUtils.isEmpty(vipType);
    }

    public String getVIPCode() {
        return vipType;
    }

    public String getVipExpire() {
        return vipExpire;
    }

    /**
     * 判断是否为签约主播
     * @return 是返回 true
     */
    public abstract boolean isSignAnchor();

    /**
     * 是否认证。已认证返回true
     * @return 是否已认证
     */
    public abstract boolean hasVerify();

    public abstract String getAvatarUrl();

    public abstract int getUserLevel();

    /**
     * Lets subclasses start from an empty instance and fill the fields directly.
     */
    protected UserBaseBean() {}

    /**
     * Reads the ten strings in the same order writeToParcel writes them; a subclass must call this
     * before reading its own fields.
     */
    protected UserBaseBean(Parcel in) {
        userId = in.readString();
        userCode = in.readString();
        userName = in.readString();
        sex = in.readString();
        tendency = in.readString();
        cityName = in.readString();
        autograph = in.readString();
        constellation = in.readString();
        vipType = in.readString();
        vipExpire = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These strings are written before any subclass data, so reordering them here also breaks
     * every subclass reader.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userCode);
        dest.writeString(userName);
        dest.writeString(sex);
        dest.writeString(tendency);
        dest.writeString(cityName);
        dest.writeString(autograph);
        dest.writeString(constellation);
        dest.writeString(vipType);
        dest.writeString(vipExpire);
    }
}
