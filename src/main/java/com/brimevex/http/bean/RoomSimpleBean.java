/*
 * Holds the result of checking whether a user may enter a room: closure state, a still-open room
 * of the user's, the payment requirement, trial watching, play URLs and encryption flags. Most
 * details sit in the private nested RoomInfo. Getters read through RoomInfo and use different
 * defaults when it is null: canWatch, isVideo and isNeedPay return true, while getPayMoney returns
 * 0 and the URL getters return "". Setters modify RoomInfo in place and do nothing when it is
 * null.
 */
package com.brimevex.http.bean;

import android.text.TextUtils;

import com.brimevex.http.util.CallReqTime;

import java.util.List;

public class RoomSimpleBean extends CallReqTime {

    private int liveMaxTimeout;
    private RoomCloseAudienceBean overData;
    private int existLiveRoom;//0.没有
    private String existRoomId;
    private RoomInfo roomInfo;
    private int hasTry;//0.没有 1.有
    private int hasRoom;
    private String videoFormat;

    private int canInto;
    private List<LiveMaxTips> liveMaxTips;

    private boolean playUrlEncypt; //直播URL加密信息
    private boolean playFileEncypt;//直播聊天记录加密信息

    public int getLiveMaxTimeout(){
        return liveMaxTimeout;
    }

    public List<LiveMaxTips> getLiveMaxTips(){
        return liveMaxTips;
    }
    public boolean isPlayUrlEncypt(){
        return playUrlEncypt;
    }
    public boolean isPlayFileEncypt(){
        return playFileEncypt;
    }


    public boolean hasTryWatchUrl(){
        // Only exactly 1 counts; 0 or any other value means no trial.
        return hasTry == 1;
    }

    public void setIsNeedPay(boolean flag){
        if(roomInfo == null)
            return;
        // isNeedPay reads this back. true stores "needPay", which counts as paid; false stores
        // "freeInto", the only value treated as free.
        roomInfo.resultCode = flag?"needPay":"freeInto";
    }

    public void setPlayUrl(String url){
        if(roomInfo == null)
            return;
        roomInfo.playUrl = url;
    }

    public void setPlayFile(String url){
        if(roomInfo == null)
            return;
        roomInfo.playFile = url;
    }

    public boolean isLiveClose(){
        // canInto of 0, which is also the field's value when never set, means closed; any other
        // value means open.
        return canInto == 0; //liveroom close
    }


    public boolean hasNotCloseRoom(){
        // Only exactly 1 means a room is still open.
        return existLiveRoom == 1;
    }

    public String getNotCloseRoomId(){
        return existRoomId;
    }

    public RoomCloseAudienceBean getLiveOverData(){
        return overData;
    }

    public int getPayMoney(){
        if(roomInfo == null)
            return 0;
        return roomInfo.payMoney;
    }

    public boolean canWatch(){
        return roomInfo == null || roomInfo.canTryWatch == 1;
    }

    public String getRoomId(){
        if(roomInfo == null)
            return null;
        return roomInfo.roomId;
    }

    public boolean isVideo(){
        // Only "liveVideo" and "hisVideo" count as video, and a missing RoomInfo also counts as
        // video.
        return roomInfo == null || "liveVideo".equals(roomInfo.liveType) || "hisVideo".equals(roomInfo.liveType);
    }

    public boolean isNeedPay(){
        // Any resultCode other than "freeInto", including null, means payment is required.
        return  roomInfo == null || !"freeInto".equals(roomInfo.resultCode);
    }

    public boolean needShowTips(){
        return roomInfo != null && !TextUtils.isEmpty(roomInfo.expireTips);
    }

    public String getShowTips(){
        if(roomInfo == null)
            return null;
        return roomInfo.expireTips;
    }

    public String getPlayUrl(){
        // The "" default covers only a null RoomInfo. A present RoomInfo with no playUrl returns
        // null; getPlayFile and getUserIP behave the same way.
        return roomInfo == null ? "" : roomInfo.playUrl;
    }

    public String getPlayFile(){
        return roomInfo==null? "" : roomInfo.playFile;
    }

    public String getUserIP(){
        return roomInfo == null ? "" : roomInfo.userIp;
    }

    public boolean hasRoom(){
        return hasRoom == 1;
    }

    public String getLineCode(){
        return roomInfo != null ? roomInfo.lineCode : "";
    }

    public boolean isMirror(){
        // Returns false whatever the fields hold.
        return false;
    }

    /**
     * Non-static inner class whose private fields the outer getters and setters read and write
     * directly.
     */
    private class RoomInfo{

        private String liveType;
        private String lineCode;

        private String resultCode;
        private String roomId;

        private String playUrl;
        private String playFile;
        private String expireTips;
        private int payMoney;
        private int canTryWatch;

        private String userIp;

    }
}
