/*
 * Carries the viewer's end-of-live screen data: room image, follow state, a nested stats and
 * anchor object, and recommended rooms, all Parcelable. Follow state is kept as the string "1" or
 * "0"; setHasAttention writes it and hasAttention reads it. Getters return 0, "" or "0:00:00" when
 * the nested object is missing. Parceling goes through CREATOR, which uses the implicit no-arg
 * constructor and fills fields in the order writeToParcel writes them.
 */
package com.brimevex.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RoomCloseAudienceBean implements Parcelable {

    private String roomImage;
    private EndData roomCountData;
    private List<SearchRoomBean> recommendRooms;
    private String isAttention;

    public void setHasAttention(boolean flag){
        // Encodes the flag as the exact strings that hasAttention compares against.
        isAttention = flag?"1":"0";
    }

    public String getRoomImageUrl(){
        return roomImage;
    }

    public boolean hasAttention(){
        // The constant-first equals makes a null isAttention read as not following instead of
        // throwing. Any value other than "1" also counts as not following.
        return "1".equals(isAttention);
    }

    public int getAudienceNum(){
        if(roomCountData == null)
            return 0;
        return roomCountData.roomUserCount;
    }

    /**
     * Only a missing roomCountData yields ""; a present object whose ownerId is null still returns
     * null. The same holds for the name and head-picture getters.
     */
    public String getAnchorId(){
        if(roomCountData == null)
            return "";
        return roomCountData.ownerId;
    }

    public String getAnchorName(){
        if(roomCountData == null)
            return "";
        return roomCountData.userName;
    }

    public String getAnchorHeadUrl(){
        if(roomCountData == null)
            return "";
        return roomCountData.headPicture;
    }

    public String getLiveTime(){
        // The "0:00:00" default applies only when roomCountData is null. A present object with a
        // null videoTime returns null.
        if(roomCountData == null)
            return "0:00:00";
        return roomCountData.videoTime;
    }

    public List<SearchRoomBean> getRecommendRoomList(){
        return recommendRooms;
    }

    public static final Creator<RoomCloseAudienceBean> CREATOR = new Creator<RoomCloseAudienceBean>() {
        @Override
        public RoomCloseAudienceBean createFromParcel(Parcel in) {
            // Field order here is roomImage, isAttention, roomCountData, recommendRooms, the same
            // as writeToParcel; both sides must change together.
            RoomCloseAudienceBean bean = new RoomCloseAudienceBean();
            bean.roomImage = in.readString();
            bean.isAttention = in.readString();
            bean.roomCountData = in.readParcelable(EndData.class.getClassLoader());
            bean.recommendRooms = in.createTypedArrayList(SearchRoomBean.CREATOR);
            return bean;
        }

        @Override
        public RoomCloseAudienceBean[] newArray(int size) {
            return new RoomCloseAudienceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomImage);
        dest.writeString(isAttention);
        dest.writeParcelable(roomCountData, 0);
        dest.writeTypedList(recommendRooms);
    }

    /**
     * This class is separate from the same-named nested class in RoomCloseAnchorBean, although its
     * parcel layout is identical. The outer getters read roomUserCount, ownerId, userName,
     * headPicture and videoTime.
     */
    private static class EndData implements Parcelable{

        private int giftCount;       //礼物数
        private int coinCount;       //获得金币数
        private int popularityCount; //人气值
        private int roomUserCount;   //观众数

        private String roomId;       //房间ID
        private String ownerId;      //主播ID
        private String userName;     //主播昵称
        private String headPicture;  //主播头像
        private String videoTime;    //直播时长

        @Override
        public int describeContents() {
            return 0;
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

        public static final Creator<EndData> CREATOR = new Creator<EndData>() {
            @Override
            public EndData createFromParcel(Parcel in) {
                // Built with the implicit constructor and filled in the order writeToParcel
                // writes: four ints, then five strings.
                EndData data = new EndData();
                data.giftCount = in.readInt();
                data.coinCount = in.readInt();
                data.popularityCount = in.readInt();
                data.roomUserCount = in.readInt();
                data.roomId = in.readString();
                data.ownerId = in.readString();
                data.userName = in.readString();
                data.headPicture = in.readString();
                data.videoTime = in.readString();
                return data;
            }

            @Override
            public EndData[] newArray(int size) {
                return new EndData[size];
            }
        };
    }
}
