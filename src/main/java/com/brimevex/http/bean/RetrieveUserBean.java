/*
 * Extends the user record with the email and telephone bound to an account being retrieved and
 * reports which are present, with null and empty both counting as unbound.
 */
package com.brimevex.http.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class RetrieveUserBean extends UserBean {
    private String email;
    private String telephone;

    public boolean hasBind(){
        return !TextUtils.isEmpty(email) || !TextUtils.isEmpty(telephone);
    }

    public boolean hasBindPhone(){
        return !TextUtils.isEmpty(telephone);
    }

    public boolean hasBindEmail(){
        return !TextUtils.isEmpty(email);
    }

    public String getEmail() {
        return email;
    }

    public String getTelephone() {
        return telephone;
    }

    /**
     * The parent's data is written first and the two strings after it; the Parcel constructor
     * reads in that same order, so any new field must go at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.email);
        dest.writeString(this.telephone);
    }

    private RetrieveUserBean(Parcel in) {
        super(in);
        this.email = in.readString();
        this.telephone = in.readString();
    }

    public static final Parcelable.Creator<RetrieveUserBean> CREATOR = new Parcelable.Creator<RetrieveUserBean>() {
        @Override
        public RetrieveUserBean createFromParcel(Parcel source) {
            return new RetrieveUserBean(source);
        }

        @Override
        public RetrieveUserBean[] newArray(int size) {
            return new RetrieveUserBean[size];
        }
    };
}
