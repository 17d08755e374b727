/*
 * Describes one member of a fan group, with rank, contribution value, role and membership status,
 * and passes it between components as a Parcelable. Role and status checks compare the raw strings
 * to fixed literals, so a null or unknown value makes them return false. writeToParcel and the
 * CREATOR share one field order: two ints, six strings, then the nested UserBean.
 */
package com.brimevex.http.bean.fansgroup;

import android.os.Parcel;
import android.os.Parcelable;

import com.brimevex.http.bean.UserBean;

import java.math.BigDecimal;

public class FansGroupMember implements Parcelable {
    private int rank;//排名
    private int rankValue;//排位值
    private String fansGroupId;//粉丝团ID
    private String roleType;//角色类型
    private String roleTypeName;//角色类型名称
    private String userId;//用户ID
    private String nickname;//在该粉丝团下的昵称
    private String existStatus;//成员状态，永久为 forever
    private UserBean userInfo;
    public int getRank() {
        return rank;
    }
    /**
     * Values above 10000 are divided by 1000 to one decimal place with a K suffix: 12345 becomes
     * 12.345, then 12.3K. 10000 itself and anything lower, including negatives, are printed as
     * plain integers.
     */
    public String getRankValue() {
        // 粉丝团排名贡献值万以上变成K
        if (rankValue > 10000){
            // The quotient is built exactly in decimal, so a value like 12.35
            // rounds half up to 12.4.
            return BigDecimal.valueOf(rankValue, 3).setScale(1, BigDecimal.ROUND_HALF_UP)+"K";
        } else {
            return String.valueOf(rankValue);
        }
    }
    public String getFansGroupId() { return fansGroupId; }
    public String getUserId() {
        return userId;
    }
    public String getNickname() {
        return nickname;
    }
    public boolean isForeverMember() {
        return "forever".equals(existStatus);
    }
    public String getExistStatus() {
        return existStatus;
    }
    public boolean isLiveAdmin() {
        return "admin_live".equals(roleType);
    }

    public boolean isSuperAdmin() {
        return "admin_super".equals(roleType);
    }

    /**
     * True for either admin role; a member with any other roleType, or null, gets false.
     */
    public boolean isFansAdmin() {
        return isLiveAdmin() || isSuperAdmin();
    }
    public UserBean getUserInfo() {
        return userInfo;
    }

    public static final Creator<FansGroupMember> CREATOR = new Creator<FansGroupMember>() {
        @Override
        public FansGroupMember createFromParcel(Parcel in) {
            // Read order must match writeToParcel field for field, or later values land in the
            // wrong fields.
            FansGroupMember bean = new FansGroupMember();
            bean.rank = in.readInt();
            bean.rankValue = in.readInt();
            bean.fansGroupId = in.readString();
            bean.roleType = in.readString();
            bean.roleTypeName = in.readString();
            bean.userId = in.readString();
            bean.nickname = in.readString();
            bean.existStatus = in.readString();
            bean.userInfo = in.readParcelable(UserBean.class.getClassLoader());
            return bean;
        }
        @Override
        public FansGroupMember[] newArray(int size) {
            return new FansGroupMember[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rank);
        dest.writeInt(rankValue);
        dest.writeString(fansGroupId);
        dest.writeString(roleType);
        dest.writeString(roleTypeName);
        dest.writeString(userId);
        dest.writeString(nickname);
        dest.writeString(existStatus);
        dest.writeParcelable(userInfo,flags);
    }
}
