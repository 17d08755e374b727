/*
 * Holds one fan group message text and its time string as given, and parcels the two strings in a
 * fixed order, message first and then operDateStr.
 */
package com.brimevex.http.bean.fansgroup;

import android.os.Parcel;
import android.os.Parcelable;

public class FansGroupMsg implements Parcelable {
    private final String message, operDateStr;

    public String getMessage() {
        return message;
    }

    /**
     * Returns the time as stored text; nothing here parses or formats it.
     */
    public String getMessageTime() {
        return operDateStr;
    }

    /**
     * Must read in the same order writeToParcel writes, or the text and the time swap places.
     */
    protected FansGroupMsg(Parcel in) {
        message = in.readString();
        operDateStr = in.readString();
    }

    public static final Creator<FansGroupMsg> CREATOR = new Creator<FansGroupMsg>() {
        @Override
        public FansGroupMsg createFromParcel(Parcel in) {
            return new FansGroupMsg(in);
        }

        @Override
        public FansGroupMsg[] newArray(int size) {
            return new FansGroupMsg[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(operDateStr);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
