/*
 * Holds a room label as a code plus a display name, made Parcelable. Both fields are final and
 * assigned only in the parcel constructor, which reads code then name, the order writeToParcel
 * writes them.
 */
package com.brimevex.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomLabelBean implements Parcelable {

    //"labelCode":"0","labelName":"唱见"
    private final String labelCode;     //Code
    private final String labelName;     //Name

    public String getLabelCode(){
        return labelCode;
    }

    public String getLabelName(){
        return labelName;
    }

    /**
     * The only constructor, reached through CREATOR.createFromParcel, so every label comes from a
     * parcel.
     */
    protected RoomLabelBean(Parcel in) {
        labelCode = in.readString();
        labelName = in.readString();
    }

    public static final Creator<RoomLabelBean> CREATOR = new Creator<RoomLabelBean>() {
        @Override
        public RoomLabelBean createFromParcel(Parcel in) {
            return new RoomLabelBean(in);
        }

        @Override
        public RoomLabelBean[] newArray(int size) {
            return new RoomLabelBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(labelCode);
        dest.writeString(labelName);
    }
}
