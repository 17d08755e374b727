/*
 * Holds the response for opening a live room: RTC credentials, SDK identifiers, connection
 * configuration, counters, anchor, room and fans-group data, and user lists. Getters turn string
 * identifiers into numbers, falling back to 0 when the text does not parse. Popularity is
 * formatted with a "K" suffix above 10000. Two setters let callers change the resume-live flag and
 * room popularity after the data arrives. CREATOR and writeToParcel must list the fields in the
 * same order.
 */
package com.brimevex.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brimevex.http.bean.fansgroup.FansGroupBean;
import com.brimevex.http.util.CallReqTime;

import java.math.BigDecimal;
import java.util.List;

public class RoomCreateBean extends CallReqTime implements Parcelable {

    private int sdkappid;   //RTC SDK AppId
    private long timestamp; //RTC签名时间戳
    private String userSig; //RTC签名值

    private String bizid;   //RTC SDK Biz Id
    private String appid;   //RTC SDK App Id
    private String appId;   //AI SDK AppId
    private String uid;     //AI 用户ID


    private String nonce;   //直播连麦随机码
    private String token;   //AccessToken

    private String[] gslb; //直播连麦配置
    private int audienceCount;      //观众数
    private int anchorPopularityCount;       //主播人气值
    private int roomPopularityCount;        //房间人气值

    private String avCdn;      //直播CDN
    private String pubicMessage;    //房间公告区

    private UserBean user;          //主播信息
    private RoomBean liveRoom;      //房间详细信息
    private FansGroupBean fansGroup;       //粉丝团信息
    private List<UserBean> robotUsers;     //刷屏机器人信息
    private List<UserBean> audienceList;   //预览进入房间的用户列表

    private boolean resumeLive;    //标识续播状态
    private String lineCode;        //房间多倍线路配置
    private boolean playUrlEncypt; //直播URL加密信息


    public void setResumeLive(boolean flag){
        resumeLive = flag;
    }

    public void setRoomPopularityCount(int count){
        roomPopularityCount = count;
    }

    public int getSDKAppId(){
        return sdkappid;
    }

    public long getTimeStamp(){
        return timestamp;
    }

    public String getUserSig(){
        return userSig;
    }

    public int getRTCBizId(){
        // Integer.parseInt throws NumberFormatException for null, empty, non-numeric or
        // out-of-int-range text such as "3000000000", and each of these cases returns 0.
        try{
            return Integer.parseInt(bizid);
        }catch (NumberFormatException ignored){}
        return 0;
    }

    /**
     * The lower-case appid is the RTC identifier parsed here. The camel-case appId is a distinct
     * field, returned unparsed by getBDAppId.
     */
    public int getRTCAppId(){
        try{
            return Integer.parseInt(appid);
        }catch (NumberFormatException ignored){}
        return 0;
    }

    public String getBDAppId(){
        return appId;
    }

    public long getBDUid(){
        // Parses to long, so values above Integer.MAX_VALUE still succeed. Null or malformed text
        // returns 0L.
        try{
            return Long.parseLong(uid);
        }catch (NumberFormatException e){
            return 0L;
        }
    }

    public String getRandomCode(){
        return nonce;
    }

    public String getToken(){
        return token;
    }

    public String[] getServerUrlArray(){
        return gslb;
    }

    public String getLineCode(){
        return lineCode;
    }

    public boolean isResumeLive(){
        return resumeLive;
    }

    public boolean isPlayUrlEncypt(){
        return playUrlEncypt;
    }

    public int getAudienceCount(){
        return audienceCount;
    }

    public String getPopularity(){
        // Uses the same thousands rule as the close summaries. For example, 25080 becomes 25.080,
        // rounds half up to 25.1 and yields "25.1K"; 10000 itself prints unchanged.
        if(roomPopularityCount > 10000)
            return new BigDecimal(roomPopularityCount).movePointLeft(3).setScale(1,BigDecimal.ROUND_HALF_UP).toString()+"K";
        else
            return String.valueOf(roomPopularityCount);
    }

    public String getCDNTypeStr(){
        return avCdn;
    }

    public String getAnnounce(){
        return pubicMessage;
    }

    public String getAnchorName(){
        // Returns "" when either the user or its name is missing, so the result can be shown
        // without a null check.
        return user != null && user.getUserName() != null? user.getUserName() : "";
    }

    public RoomBean getRoomData(){
        return liveRoom;
    }

    public boolean hasFansGroup(){
        // Requires both a group object and its id. A group object without an id counts as no
        // group.
        return fansGroup != null && fansGroup.getId() != null;
    }

    public FansGroupBean getFansGroupData(){
        return fansGroup;
    }

    public List<UserBean> getAudienceList(){
        return audienceList;
    }

    public List<UserBean> getRobotUserList(){
        return robotUsers;
    }

    public static final Creator<RoomCreateBean> CREATOR = new Creator<RoomCreateBean>() {
        @Override
        public RoomCreateBean createFromParcel(Parcel in) {
            // Reading order must match writeToParcel: the scalar and string fields, the string
            // array, the counters, the three nested parcelables, the two lists, then the trailing
            // flags and lineCode.
            RoomCreateBean bean = new RoomCreateBean();
            bean.sdkappid = in.readInt();
            bean.timestamp = in.readLong();
            bean.userSig = in.readString();
            bean.bizid = in.readString();
            bean.appid = in.readString();
            bean.appId = in.readString();
            bean.uid = in.readString();
            bean.nonce = in.readString();
            bean.token = in.readString();
            // Yields null when a null gslb was written, so getServerUrlArray can return null.
            bean.gslb = in.createStringArray();
            bean.audienceCount = in.readInt();
            bean.anchorPopularityCount = in.readInt();
            bean.roomPopularityCount = in.readInt();
            bean.avCdn = in.readString();
            bean.pubicMessage = in.readString();
            // Each nested parcelable comes back null when null was written, so getRoomData and
            // getFansGroupData can return null.
            bean.user = in.readParcelable(UserBean.class.getClassLoader());
            bean.liveRoom = in.readParcelable(RoomBean.class.getClassLoader());
            bean.fansGroup = in.readParcelable(FansGroupBean.class.getClassLoader());
            bean.robotUsers = in.createTypedArrayList(UserBean.CREATOR);
            bean.audienceList = in.createTypedArrayList(UserBean.CREATOR);
            // Any non-zero value reads as true.
            bean.resumeLive = in.readByte() != 0;
            bean.lineCode = in.readString();
            bean.playUrlEncypt = in.readByte() != 0;
            return bean;
        }

        @Override
        public RoomCreateBean[] newArray(int size) {
            return new RoomCreateBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sdkappid);
        dest.writeLong(timestamp);
        dest.writeString(userSig);
        dest.writeString(bizid);
        dest.writeString(appid);
        dest.writeString(appId);
        dest.writeString(uid);
        dest.writeString(nonce);
        dest.writeString(token);
        dest.writeStringArray(gslb);
        dest.writeInt(audienceCount);
        dest.writeInt(anchorPopularityCount);
        dest.writeInt(roomPopularityCount);
        dest.writeString(avCdn);
        dest.writeString(pubicMessage);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(liveRoom, flags);
        dest.writeParcelable(fansGroup, flags);
        dest.writeTypedList(robotUsers);
        dest.writeTypedList(audienceList);
        dest.writeInt(resumeLive?1:0);
        dest.writeString(lineCode);
        dest.writeByte((byte) (playUrlEncypt ? 1 : 0));
    }
}
