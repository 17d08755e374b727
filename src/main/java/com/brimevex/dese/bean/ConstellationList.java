/*
 * Describes one entry on the star home list: a coin amount, an int flag named hasUserInfo, skin,
 * code and name strings, and the attached user. It is Parcelable so ConstellationHomeBean can
 * carry a typed list of entries. The parcel constructor reads fields in the same order
 * writeToParcel writes them. Every field except the user has a setter.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brimevex.http.bean.UserBean;

public class ConstellationList implements Parcelable {

    private int coins;
    /**
     * Returned as is by getHasUserInfo; nothing here ties its value to whether user is null.
     */
    private int hasUserInfo;
    private String starAvatarSkin;
    private String starCode;
    private String starName;
    private UserBean user;

    /**
     * Reads two ints, then three strings, then the user, matching writeToParcel; the user may come
     * back null because writeParcelable accepts null.
     */
    protected ConstellationList(Parcel in) {
        coins = in.readInt();
        hasUserInfo = in.readInt();
        starAvatarSkin = in.readString();
        starCode = in.readString();
        starName = in.readString();
        user = in.readParcelable(UserBean.class.getClassLoader());
    }

    /**
     * ConstellationHomeBean passes this creator to createTypedArrayList to rebuild its entries.
     */
    public static final Creator<ConstellationList> CREATOR = new Creator<ConstellationList>() {
        @Override
        public ConstellationList createFromParcel(Parcel in) {
            return new ConstellationList(in);
        }

        @Override
        public ConstellationList[] newArray(int size) {
            return new ConstellationList[size];
        }
    };

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getHasUserInfo() {
        return hasUserInfo;
    }

    public void setHasUserInfo(int hasUserInfo) {
        this.hasUserInfo = hasUserInfo;
    }

    public String getStarAvatarSkin() {
        return starAvatarSkin;
    }

    public void setStarAvatarSkin(String starAvatarSkin) {
        this.starAvatarSkin = starAvatarSkin;
    }

    public String getStarCode() {
        return starCode;
    }

    public void setStarCode(String starCode) {
        this.starCode = starCode;
    }

    public String getStarName() {
        return starName;
    }

    public void setStarName(String starName) {
        this.starName = starName;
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
        dest.writeInt(coins);
        dest.writeInt(hasUserInfo);
        dest.writeString(starAvatarSkin);
        dest.writeString(starCode);
        dest.writeString(starName);
        dest.writeParcelable(user, flags);
    }
}
