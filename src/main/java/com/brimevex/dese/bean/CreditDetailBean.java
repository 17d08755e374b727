/*
 * Holds a credit centre detail for passing between Android components: a list of credit items, a
 * current score, a senior user card count and an anchor auth amount. The parcel starts with the
 * item list, rebuilt through CreditDetailList.CREATOR, and then carries the two ints and the
 * float. The constructor and writeToParcel must keep that order. The float's setter is named
 * setSnchorAuthMoney, and callers must use that name.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 信用中心 - 详情
 */

public class CreditDetailBean implements Parcelable {

    private int curFraction;
    private int seniorUserCardCount;
    private float anchorAuthMoney;
    private List<CreditDetailList> creditTitle;

    /**
     * The item list comes first here and in writeToParcel; reading the ints first would misread
     * every value after them.
     */
    protected CreditDetailBean(Parcel in) {
        creditTitle = in.createTypedArrayList(CreditDetailList.CREATOR);
        curFraction = in.readInt();
        seniorUserCardCount = in.readInt();
        anchorAuthMoney = in.readFloat();
    }

    public static final Creator<CreditDetailBean> CREATOR = new Creator<CreditDetailBean>() {
        @Override
        public CreditDetailBean createFromParcel(Parcel in) {
            return new CreditDetailBean(in);
        }

        @Override
        public CreditDetailBean[] newArray(int size) {
            return new CreditDetailBean[size];
        }
    };

    public List<CreditDetailList> getCreditTitle() {
        return creditTitle;
    }

    public void setCreditTitle(List<CreditDetailList> creditTitle) {
        this.creditTitle = creditTitle;
    }

    public int getCurFraction() {
        return curFraction;
    }

    public void setCurFraction(int curFraction) {
        this.curFraction = curFraction;
    }

    public int getSeniorUserCardCount() {
        return seniorUserCardCount;
    }

    public void setSeniorUserCardCount(int seniorUserCardCount) {
        this.seniorUserCardCount = seniorUserCardCount;
    }

    public float getAnchorAuthMoney() {
        return anchorAuthMoney;
    }

    /**
     * This is the only setter for anchorAuthMoney, so renaming it means updating every caller.
     */
    public void setSnchorAuthMoney(float anchorAuthMoney) {
        this.anchorAuthMoney = anchorAuthMoney;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(creditTitle);
        dest.writeInt(curFraction);
        dest.writeInt(seniorUserCardCount);
        dest.writeFloat(anchorAuthMoney);
    }
}
