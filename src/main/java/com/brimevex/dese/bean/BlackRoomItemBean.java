/*
 * Parcelable record of six strings: a user code and name, two formatted times, a remark and a
 * reason. They are parceled in declaration order.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BlackRoomItemBean implements Parcelable {

    private String userCode;
    private String userName;
    private String formatCreateTime;
    private String formatExpireTime;
    private String remark;
    private String reason;


    /**
     * Reads the six strings in the same order writeToParcel writes them. Reordering either side
     * would shift values into the wrong fields, for example putting the expire time into the
     * create time. Null strings round-trip as null.
     */
    protected BlackRoomItemBean(Parcel in) {
        userCode = in.readString();
        userName = in.readString();
        formatCreateTime = in.readString();
        formatExpireTime = in.readString();
        remark = in.readString();
        reason = in.readString();
    }

    /**
     * Used both by Parcel directly and by BlackRoomBean's typed-list read to rebuild each entry.
     */
    public static final Creator<BlackRoomItemBean> CREATOR = new Creator<BlackRoomItemBean>() {
        @Override
        public BlackRoomItemBean createFromParcel(Parcel in) {
            return new BlackRoomItemBean(in);
        }

        @Override
        public BlackRoomItemBean[] newArray(int size) {
            return new BlackRoomItemBean[size];
        }
    };

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFormatCreateTime() {
        return formatCreateTime;
    }

    public void setFormatCreateTime(String formatCreateTime) {
        this.formatCreateTime = formatCreateTime;
    }

    public String getFormatExpireTime() {
        return formatExpireTime;
    }

    public void setFormatExpireTime(String formatExpireTime) {
        this.formatExpireTime = formatExpireTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * 0 means no file descriptors are parceled.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the contract for the Parcel constructor; any new field must go at the
     * same position in both.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userCode);
        dest.writeString(userName);
        dest.writeString(formatCreateTime);
        dest.writeString(formatExpireTime);
        dest.writeString(remark);
        dest.writeString(reason);
    }
}
