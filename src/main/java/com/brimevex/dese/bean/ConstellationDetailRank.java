/*
 * Holds one ranking row for a star detail: a rank label, a numeric rank value and the user holding
 * it. It is parceled so ConstellationDetail can carry a list of rows. Reading and writing use the
 * same order: string, int, then the nested user.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brimevex.http.bean.UserBean;

/**
 * 星球详情-星球列表
 */

public class ConstellationDetailRank implements Parcelable {

    private String rank;
    private int rankValue;
    private UserBean user;

    /**
     * Order must match writeToParcel: rank, rankValue, then the user, read with UserBean's class
     * loader.
     */
    protected ConstellationDetailRank(Parcel in) {
        rank = in.readString();
        rankValue = in.readInt();
        user = in.readParcelable(UserBean.class.getClassLoader());
    }

    /**
     * ConstellationDetail passes this creator to createTypedArrayList to rebuild its rows.
     */
    public static final Creator<ConstellationDetailRank> CREATOR = new Creator<ConstellationDetailRank>() {
        @Override
        public ConstellationDetailRank createFromParcel(Parcel in) {
            return new ConstellationDetailRank(in);
        }

        @Override
        public ConstellationDetailRank[] newArray(int size) {
            return new ConstellationDetailRank[size];
        }
    };

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public int getRankValue() {
        return rankValue;
    }

    public void setRankValue(int rankValue) {
        this.rankValue = rankValue;
    }

    public UserBean getUser() {
        return user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rank);
        dest.writeInt(rankValue);
        dest.writeParcelable(user, flags);
    }
}
