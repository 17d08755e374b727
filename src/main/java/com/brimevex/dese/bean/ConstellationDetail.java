/*
 * Carries a star detail screen's data between Android components as a Parcelable: the anchor, a
 * guard user with skin and coin count, the star name, a join flag and a ranking list. The parcel
 * constructor and writeToParcel must keep one field order. The two users travel as nested
 * parcelables, and the ranks travel as a typed list rebuilt through
 * ConstellationDetailRank.CREATOR. The class has getters but no setters, so the parcel constructor
 * is the only code here that sets its fields.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brimevex.http.bean.UserBean;

import java.util.List;

/**
 * 星球详情-星球列表
 */

public class ConstellationDetail implements Parcelable {

    private UserBean anchor;
    private UserBean guardUser;
    private String guardAvatarSkin;
    private int guardCoins;
    private String starName;
    private int hasJoin;
    private List<ConstellationDetailRank> list;

    /**
     * Reads in the exact order writeToParcel writes; adding or moving a field on one side only
     * makes every later read take a neighbour's value.
     */
    protected ConstellationDetail(Parcel in) {
        anchor = in.readParcelable(UserBean.class.getClassLoader());
        guardUser = in.readParcelable(UserBean.class.getClassLoader());
        guardAvatarSkin = in.readString();
        guardCoins = in.readInt();
        starName = in.readString();
        hasJoin = in.readInt();
        // Pairs with writeTypedList in writeToParcel and rebuilds each row with the rank type's
        // creator.
        list = in.createTypedArrayList(ConstellationDetailRank.CREATOR);
    }

    public static final Creator<ConstellationDetail> CREATOR = new Creator<ConstellationDetail>() {
        @Override
        public ConstellationDetail createFromParcel(Parcel in) {
            return new ConstellationDetail(in);
        }

        @Override
        public ConstellationDetail[] newArray(int size) {
            return new ConstellationDetail[size];
        }
    };

    public UserBean getAnchor() {
        return anchor;
    }

    public UserBean getGuardUser() {
        return guardUser;
    }

    public String getGuardAvatarSkin() {
        return guardAvatarSkin;
    }

    public int getGuardCoins() {
        return guardCoins;
    }

    public String getStarName() {
        return starName;
    }

    public int getHasJoin() {
        return hasJoin;
    }

    public List<ConstellationDetailRank> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(anchor, flags);
        dest.writeParcelable(guardUser, flags);
        dest.writeString(guardAvatarSkin);
        dest.writeInt(guardCoins);
        dest.writeString(starName);
        dest.writeInt(hasJoin);
        dest.writeTypedList(list);
    }
}
