/*
 * Holds the broadcaster's end-of-live summary: a room image, the live duration text, a nested
 * stats object and a ranked list of gift users. The outer getters read through the nested stats
 * and fall back to zero or "0" when it is absent. The object travels between components as a
 * Parcelable. The parcel constructor must read fields in exactly the order writeToParcel writes
 * them: roomImage, videoTime, endCount, then ranklist.
 */
package com.brimevex.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

public class RoomCloseAnchorBean implements Parcelable {

    private String roomImage;
    private EndData endCount;
    private String videoTime;
    private List<GiftUserBean> ranklist;

    public String getPopularityCount(){
        if(endCount == null)
            return "0";
        // Counts above 10000 are shown in thousands with one decimal, rounded half up. For
        // example, 12345 moves three places to 12.345, scales to 12.3 and yields "12.3K". Exactly
        // 10000 is not above the threshold and prints as "10000".
        if(endCount.popularityCount > 10000){
            return BigDecimal.valueOf(endCount.popularityCount).movePointLeft(3).setScale(1,BigDecimal.ROUND_HALF_UP).toString()+"K";
        }else {
            return String.valueOf(endCount.popularityCount);
        }
    }

    public int getReceiveGold(){
        if(endCount == null)
            return 0;
        return endCount.coinCount;
    }

    public int getAudienceNum(){
        if(endCount == null)
            return 0;
        return endCount.roomUserCount;
    }

    public String getLiveTime(){
        return videoTime;
    }

    /**
     * Reads in the same sequence writeToParcel writes. Reordering one side without the other
     * misaligns every later field.
     */
    protected RoomCloseAnchorBean(Parcel in) {
        roomImage = in.readString();
        videoTime = in.readString();
        // Yields null when a null endCount was written, which is why every getter checks endCount
        // before use.
        endCount = in.readParcelable(EndData.class.getClassLoader());
        // Yields null rather than an empty list when a null ranklist was written.
        ranklist = in.createTypedArrayList(GiftUserBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomImage);
        dest.writeString(videoTime);
        dest.writeParcelable(endCount, flags);
        dest.writeTypedList(ranklist);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RoomCloseAnchorBean> CREATOR = new Creator<RoomCloseAnchorBean>() {
        @Override
        public RoomCloseAnchorBean createFromParcel(Parcel in) {
            return new RoomCloseAnchorBean(in);
        }

        @Override
        public RoomCloseAnchorBean[] newArray(int size) {
            return new RoomCloseAnchorBean[size];
        }
    };

    /**
     * Per-session statistics and anchor details. The outer getters use only coinCount,
     * popularityCount and roomUserCount. The parcel layout is four ints followed by five strings,
     * in declaration order.
     */
    private static class EndData implements Parcelable{

        private int giftCount;
        private int coinCount;
        private int popularityCount;
        private int roomUserCount;
        private String roomId;
        private String ownerId;
        private String userName;
        private String headPicture;
        private String videoTime;


        /**
         * Reads the four ints and then the five strings, mirroring writeToParcel field for field.
         */
        protected EndData(Parcel in) {
            giftCount = in.readInt();
            coinCount = in.readInt();
            popularityCount = in.readInt();
            roomUserCount = in.readInt();
            roomId = in.readString();
            ownerId = in.readString();
            userName = in.readString();
            headPicture = in.readString();
            videoTime = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(giftCount);
            dest.writeInt(coinCount);
            dest.writeInt(popularityCount);
            dest.writeInt(roomUserCount);
            dest.writeString(roomId);
            dest.writeString(ownerId);
            dest.writeString(userName);
            dest.writeString(headPicture);
            dest.writeString(videoTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<EndData> CREATOR = new Creator<EndData>() {
            @Override
            public EndData createFromParcel(Parcel in) {
                return new EndData(in);
            }

            @Override
            public EndData[] newArray(int size) {
                return new EndData[size];
            }
        };
    }
}
