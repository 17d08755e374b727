/*
 * Parcelable holding a string and a list of BlackRoomItemBean entries. It writes the string before
 * the list and reads them back in that order.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BlackRoomBean implements Parcelable {

    private List<BlackRoomItemBean> blackList;
    private String qq;

    /**
     * createTypedArrayList rebuilds each entry through BlackRoomItemBean.CREATOR. A null list
     * round-trips as null, because writeTypedList marks nulls and this read returns null for them.
     */
    protected BlackRoomBean(Parcel in) {
        qq = in.readString();
        blackList = in.createTypedArrayList(BlackRoomItemBean.CREATOR);
    }

    public static final Creator<BlackRoomBean> CREATOR = new Creator<BlackRoomBean>() {
        @Override
        public BlackRoomBean createFromParcel(Parcel in) {
            return new BlackRoomBean(in);
        }

        @Override
        public BlackRoomBean[] newArray(int size) {
            return new BlackRoomBean[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(qq);
        // Each entry is written through its own writeToParcel, in list order.
        dest.writeTypedList(blackList);
    }

    public List<BlackRoomItemBean> getBlackList() {
        return blackList;
    }

    public void setBlackList(List<BlackRoomItemBean> blackList) {
        this.blackList = blackList;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }
}
