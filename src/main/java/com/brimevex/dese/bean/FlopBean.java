/*
 * Describes one card for a flip display, pairing a content string with a pokerState code, and can
 * be sent through a Parcel.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FlopBean implements Parcelable {

    public String content;
    public int pokerState; //1:牌面，2:图片，3:花色，-1:大王，-2:小王，-3:牌背

    public FlopBean(String content, int pokerState) {
        this.content = content;
        this.pokerState = pokerState;
    }

    /**
     * Leaves content null, so callers of getContent must handle that.
     */
    public FlopBean(int pokerState){
        this.pokerState = pokerState;
    }

    /**
     * Reads content and then pokerState, the same order writeToParcel uses; changing only one side
     * breaks unparceling.
     */
    protected FlopBean(Parcel in) {
        content = in.readString();
        pokerState = in.readInt();
    }

    public static final Creator<FlopBean> CREATOR = new Creator<FlopBean>() {
        @Override
        public FlopBean createFromParcel(Parcel in) {
            return new FlopBean(in);
        }

        @Override
        public FlopBean[] newArray(int size) {
            return new FlopBean[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPokerState() {
        return pokerState;
    }

    public void setPokerState(int pokerState) {
        this.pokerState = pokerState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeInt(pokerState);
    }
}
