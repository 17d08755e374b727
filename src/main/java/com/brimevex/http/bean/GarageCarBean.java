/*
 * Holds a garage car's image path and expiry flag, and can be passed between Android components as
 * a Parcelable.
 */
package com.brimevex.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class GarageCarBean implements Parcelable {
    private String imgPath;
    private int isExpire;

    /**
     * Only exactly 1 means expired; 0 or any other value reads as not expired.
     */
    public boolean hasExpire() {
        return isExpire == 1;
    }

    public String getCarImagePath() {
        return imgPath;
    }

    /**
     * Reads in the same order writeToParcel writes, the string and then the int; swapping either
     * side misreads both fields.
     */
    protected GarageCarBean(@NonNull Parcel in) {
        imgPath = in.readString();
        isExpire = in.readInt();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(imgPath);
        dest.writeInt(isExpire);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds the bean from a Parcel.
     */
    public static final Creator<GarageCarBean> CREATOR = new Creator<GarageCarBean>() {
        @NonNull
        @Override
        public GarageCarBean createFromParcel(@NonNull Parcel in) {
            return new GarageCarBean(in);
        }

        @NonNull
        @Override
        public GarageCarBean[] newArray(int size) {
            return new GarageCarBean[size];
        }
    };
}
