/*
 * Holds a room broadcast message: the sender, anchor, room, message text, icon, gift name and an
 * optional notice with links. getType narrows the raw type to a fixed set of recognised values, so
 * callers switching on it see "UNKNOWN" instead of unexpected strings. The class is not Parcelable
 * and only exposes getters.
 */
package com.brimevex.http.bean;

import android.text.TextUtils;

public class RoomMsgBean {

    private RoomBean avVideoRoomPo;
    private UserBean roomOwner;
    private String userId;
    private String roomOwnerId;
    private String type;
    private String roomId;

    private UserBean userInfo;
    private String msg;
    private String icon;

    private String dataId;
    private NoticeData dataObj;
    private String giftName;

    public String getType(){
        // A null or empty type, and any value outside the listed cases such as "GIFT_OTHER", maps
        // to "UNKNOWN". Matching is case-sensitive, so "gift_horn" also becomes "UNKNOWN".
        if(!TextUtils.isEmpty(type)){
            switch(type){
                case "GIFT_HORN":
                case "GIFT_KING":
                case "GIFT_FLOWER_BOX":
                case "BIG_HORN":
                case "BIG_RED_PACKET":
                case "SYS_BULLETIN":
                case "SMALL_HORN":
                case "TRUTH":
                case "DARE":
                    return type;
            }
        }
        return "UNKNOWN";
    }

    public String getGiftName(){
        return giftName;
    }

    public String getRoomId(){
        return roomId;
    }

    public String getContent(){
        return msg;
    }

    public String getIconUrl(){
        return icon;
    }

    public UserBean getSendUserData(){
        return userInfo;
    }

    public UserBean getAnchorData(){
        return roomOwner;
    }

    public RoomBean getRoomData(){
        return avVideoRoomPo;
    }

    public NoticeData getNoticeData(){
        return dataObj;
    }

    /**
     * Notice attached to a message. Only the outbound link and title are readable through getters.
     */
    public static class NoticeData{

        private String linkIn;
        private String linkOut;
        private String title;
        private String type;

        public String getLinkOutURL(){
            return linkOut;
        }

        public String getTitle(){
            return title;
        }
    }

}
