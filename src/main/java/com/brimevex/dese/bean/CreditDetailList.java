/*
 * Holds one credit item: title, two subtitles, a remark, a score, an auth flag, a helper count and
 * helper text, an id, a code and an auth status. It is Parcelable so CreditDetailBean can carry a
 * typed list of items. All eleven fields go through the parcel in declaration order, with strings
 * and ints interleaved exactly as the constructor reads them. Every field except authStatus has a
 * setter.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CreditDetailList implements Parcelable {

    private String title;
    private String subtitle1;
    private String subtitle2;
    private String remark;
    private int creditScore;
    /**
     * Returned as is by getIfAuth; this class reads no meaning into it and keeps it apart from
     * authStatus.
     */
    private int ifAuth;
    /**
     * Set separately from the helpSeniorAuthUser text, so nothing here keeps the count and the
     * text consistent.
     */
    private int helpSeniorAuthUserSum;
    private String helpSeniorAuthUser;
    private String tid;
    private String code;
    /**
     * Has only a getter; within this class, only the parcel constructor sets it, reading it last,
     * after code.
     */
    private int authStatus;

    public int getAuthStatus() {
        return authStatus;
    }

    /**
     * Reads four strings, three ints, three strings, then authStatus, matching writeToParcel;
     * inserting a field in one method only makes every later read pick up a neighbour's value.
     */
    protected CreditDetailList(Parcel in) {
        title = in.readString();
        subtitle1 = in.readString();
        subtitle2 = in.readString();
        remark = in.readString();
        creditScore = in.readInt();
        ifAuth = in.readInt();
        helpSeniorAuthUserSum = in.readInt();
        helpSeniorAuthUser = in.readString();
        tid = in.readString();
        code = in.readString();
        authStatus = in.readInt();
    }

    /**
     * CreditDetailBean hands this creator to createTypedArrayList to rebuild its item list.
     */
    public static final Creator<CreditDetailList> CREATOR = new Creator<CreditDetailList>() {
        @Override
        public CreditDetailList createFromParcel(Parcel in) {
            return new CreditDetailList(in);
        }

        @Override
        public CreditDetailList[] newArray(int size) {
            return new CreditDetailList[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle1() {
        return subtitle1;
    }

    public void setSubtitle1(String subtitle1) {
        this.subtitle1 = subtitle1;
    }

    public String getSubtitle2() {
        return subtitle2;
    }

    public void setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCreditScore() {
        return creditScore;
    }

    public void setCreditScore(int creditScore) {
        this.creditScore = creditScore;
    }

    public int getIfAuth() {
        return ifAuth;
    }

    public void setIfAuth(int ifAuth) {
        this.ifAuth = ifAuth;
    }

    public int getHelpSeniorAuthUserSum() {
        return helpSeniorAuthUserSum;
    }

    public void setHelpSeniorAuthUserSum(int helpSeniorAuthUserSum) {
        this.helpSeniorAuthUserSum = helpSeniorAuthUserSum;
    }

    public String getHelpSeniorAuthUser() {
        return helpSeniorAuthUser;
    }

    public void setHelpSeniorAuthUser(String helpSeniorAuthUser) {
        this.helpSeniorAuthUser = helpSeniorAuthUser;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep in step with the constructor; authStatus must stay last on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle1);
        dest.writeString(subtitle2);
        dest.writeString(remark);
        dest.writeInt(creditScore);
        dest.writeInt(ifAuth);
        dest.writeInt(helpSeniorAuthUserSum);
        dest.writeString(helpSeniorAuthUser);
        dest.writeString(tid);
        dest.writeString(code);
        dest.writeInt(authStatus);
    }
}
