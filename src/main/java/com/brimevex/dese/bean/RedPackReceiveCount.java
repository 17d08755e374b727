/*
 * Holds five integer coin and count totals and moves them between Android components as a
 * Parcelable, with a getter and setter for each.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPackReceiveCount implements Parcelable {
    public static final Creator<RedPackReceiveCount> CREATOR = new Creator<RedPackReceiveCount>() {
        @Override
        public RedPackReceiveCount createFromParcel(Parcel in) {
            return new RedPackReceiveCount(in);
        }

        @Override
        public RedPackReceiveCount[] newArray(int size) {
            return new RedPackReceiveCount[size];
        }
    };
    /**
     * Fields are primitive ints, so an unset total is 0 rather than null, and no total can exceed
     * Integer.MAX_VALUE.
     */
    private int myReceiveCoin;
    private int receiveCoin;
    private int receiveCount;
    private int sendCoin;
    private int sendCount;
    /**
     * Reads the ints in declaration order, matching writeToParcel; if only this side swapped its
     * first two reads, a parcel written with myReceiveCoin 5 and receiveCoin 3 would come back as
     * 3 and 5.
     */
    protected RedPackReceiveCount(Parcel in) {
        myReceiveCoin = in.readInt();
        receiveCoin = in.readInt();
        receiveCount = in.readInt();
        sendCoin = in.readInt();
        sendCount = in.readInt();
    }


    public int getMyReceiveCoin() {
        return myReceiveCoin;
    }

    public void setMyReceiveCoin(int myReceiveCoin) {
        this.myReceiveCoin = myReceiveCoin;
    }

    public int getReceiveCoin() {
        return receiveCoin;
    }

    public void setReceiveCoin(int receiveCoin) {
        this.receiveCoin = receiveCoin;
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(int receiveCount) {
        this.receiveCount = receiveCount;
    }

    public int getSendCoin() {
        return sendCoin;
    }

    public void setSendCoin(int sendCoin) {
        this.sendCoin = sendCoin;
    }

    public int getSendCount() {
        return sendCount;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each int takes a fixed four-byte slot, written in the same sequence the constructor
        // reads.
        dest.writeInt(myReceiveCoin);
        dest.writeInt(receiveCoin);
        dest.writeInt(receiveCount);
        dest.writeInt(sendCoin);
        dest.writeInt(sendCount);
    }
}
