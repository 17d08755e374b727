/*
 * Holds a live area as a display name plus a value, and can be passed between Android components
 * as a Parcelable.
 */
package com.brimevex.http.bean.live;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveAreaBean implements Parcelable {
    private String liveAreaName;
    private String liveAreaValue;

    public LiveAreaBean(String name, String value) {
        this.liveAreaName = name;
        this.liveAreaValue = value;
    }

    public String getLiveAreaName() {
        return liveAreaName;
    }

    public void setLiveAreaName(String liveAreaName) {
        this.liveAreaName = liveAreaName;
    }

    public String getLiveAreaValue() {
        return liveAreaValue;
    }

    public void setLiveAreaValue(String liveAreaValue) {
        this.liveAreaValue = liveAreaValue;
    }

    /**
     * Reads the two strings in the same order writeToParcel writes them, name first and then
     * value; changing one order without the other swaps the fields.
     */
    protected LiveAreaBean(Parcel in) {
        liveAreaName = in.readString();
        liveAreaValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(liveAreaName);
        dest.writeString(liveAreaValue);
    }

    /**
     * Required by the Parcelable contract; the system uses it to rebuild instances and typed
     * arrays from a Parcel.
     */
    public static final Creator<LiveAreaBean> CREATOR = new Creator<LiveAreaBean>() {
        @Override
        public LiveAreaBean createFromParcel(Parcel in) {
            return new LiveAreaBean(in);
        }

        @Override
        public LiveAreaBean[] newArray(int size) {
            return new LiveAreaBean[size];
        }
    };

}
