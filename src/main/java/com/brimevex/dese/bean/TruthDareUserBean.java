/*
 * Carries a user's coin balance, a custom-question flag with its text, and a second coin count, so
 * they can be passed between Android components. The Parcel constructor reads the four fields in
 * exactly the order writeToParcel writes them: moneyUseable, hasCustom, content, truthDareCoin.
 * Moving or adding a field on only one side shifts every later read into the wrong field.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TruthDareUserBean implements Parcelable {

    private int moneyUseable;//用户真心话大冒险主播的海币  头部的海币
    /**
     * Kept as an int rather than a boolean, and no code here rejects values other than 1 and 0.
     */
    private int hasCustom;//是否有自定义问题   1 -有   0 -没
    private String content;//自定义的问题
    private int truthDareCoin;

    public int getMoneyUseable() {
        return moneyUseable;
    }

    public void setMoneyUseable(int moneyUseable) {
        this.moneyUseable = moneyUseable;
    }

    public int getHasCustom() {
        return hasCustom;
    }

    public void setHasCustom(int hasCustom) {
        this.hasCustom = hasCustom;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTruthDareCoin() {
        return truthDareCoin;
    }

    public void setTruthDareCoin(int truthDareCoin) {
        this.truthDareCoin = truthDareCoin;
    }


    public static Creator<TruthDareUserBean> getCREATOR() {
        return CREATOR;
    }

    protected TruthDareUserBean(Parcel in) {
        moneyUseable = in.readInt();
        hasCustom = in.readInt();
        // content may be null. writeString and readString keep a null as null.
        content = in.readString();
        truthDareCoin = in.readInt();
    }

    public static final Creator<TruthDareUserBean> CREATOR = new Creator<TruthDareUserBean>() {
        @Override
        public TruthDareUserBean createFromParcel(Parcel in) {
            return new TruthDareUserBean(in);
        }

        @Override
        public TruthDareUserBean[] newArray(int size) {
            return new TruthDareUserBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(moneyUseable);
        dest.writeInt(hasCustom);
        dest.writeString(content);
        dest.writeInt(truthDareCoin);
    }

}
