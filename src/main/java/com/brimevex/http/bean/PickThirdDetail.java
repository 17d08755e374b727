/*
 * Holds a masked ID number plus a nested PeopleInfo with the name, phone and bank code tied to a
 * third-party binding. PeopleInfo is private, so callers only reach its values through the getters
 * here. Both classes are Parcelable. The outer object writes its string and then the nested
 * PeopleInfo through writeParcelable, and the read side must use the same order. The fields are
 * final and are set only in the Parcel constructors shown.
 */
package com.brimevex.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PickThirdDetail implements Parcelable {
    private final String drawIdcardStar;
    private final PeopleInfo idcardPerson;

    /**
     * 获取第三方绑定的身份证id
     * @return id of 脱敏
     */
    public String getIdNumber(){
        return drawIdcardStar;
    }

    /**
     * 获取身份证上的名字
     * @return name
     */
    public String getPeopleName(){
        // getPeopleName, getPhone and getBankCode dereference idcardPerson without a check, so a
        // null nested object makes them throw NullPointerException.
        return idcardPerson.peopleName;
    }

    public String getPhone(){
        return idcardPerson.phone;
    }

    /**
     * 获取开户行code
     * @return code
     */
    public String getBankCode(){
        return idcardPerson.bankCode;
    }

    public static final Creator<PickThirdDetail> CREATOR = new Creator<PickThirdDetail>() {
        @Override
        public PickThirdDetail createFromParcel(Parcel in) {
            return new PickThirdDetail(in);
        }

        @Override
        public PickThirdDetail[] newArray(int size) {
            return new PickThirdDetail[size];
        }
    };

    protected PickThirdDetail(Parcel in) {
        drawIdcardStar = in.readString();
        // readParcelable needs a class loader that can find PeopleInfo's CREATOR; the string read
        // above must come first to match writeToParcel.
        idcardPerson = in.readParcelable(PeopleInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(drawIdcardStar);
        // writeParcelable records the class name before the fields, which is what lets
        // readParcelable find PeopleInfo.CREATOR.
        dest.writeParcelable(idcardPerson, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nested Parcelable with three strings, written and read in the order name, phone, bank code.
     */
    private static class PeopleInfo implements Parcelable{
        private final String peopleName;
        private final String phone;
        private final String bankCode;

        public static final Creator<PeopleInfo> CREATOR = new Creator<PeopleInfo>() {
            @Override
            public PeopleInfo createFromParcel(Parcel in) {
                return new PeopleInfo(in);
            }

            @Override
            public PeopleInfo[] newArray(int size) {
                return new PeopleInfo[size];
            }
        };

        /**
         * Field order mirrors PeopleInfo.writeToParcel; swapping any two reads would silently
         * exchange their values.
         */
        protected PeopleInfo(Parcel in) {
            peopleName = in.readString();
            phone = in.readString();
            bankCode = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(peopleName);
            dest.writeString(phone);
            dest.writeString(bankCode);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
