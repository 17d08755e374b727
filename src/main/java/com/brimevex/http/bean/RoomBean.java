/*
 * Full live room record: it adds push and pull stream addresses, live times, pinning indexes,
 * private and clip flags and voice connection details to the shared room data, and makes the whole
 * object Parcelable. writeToParcel calls the base writeData first and then writes six own fields,
 * and CREATOR reads the base data through readData before reading those six in the same order.
 * Fields outside those six, such as the measure type, line code and voice channel details, are not
 * parcelled and arrive null or zero on the receiving side.
 */
package com.brimevex.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomBean extends RoomBaseBean implements Parcelable {

    private String measureType;

    private String qdPkgName;
    private String lineCode;

    private int ifClip;

    private int topIndex;
    private int topUserIndex;

    private String eventName;

    private String liveStartTime;
    private String liveEndTime;

    private int ifPrivate;

    //直播信息
    private String pushUrl;
    private String rtmpPullUrl;

    private String tryUrl;
    private String httpPullUrl;
    private String hlsPullUrl;

    private String mp4Url;
    private String originUrl;


    //长连接语音直播信息
    private String channelId;
    private String serverIp;
    private String heartbeatTime;

    public String getMeasureType() {
        return measureType;
    }

    public String getQdPkgName() {
        return qdPkgName;
    }

    public String getLineCode() {
        return lineCode;
    }

    public void setHasSetPrivate(boolean isPrivate) {
        // Stores 1 or 0 so hasSetPrivate reflects the change at once.
        ifPrivate = isPrivate?1:0;
    }

    public boolean hasClip(){
        return ifClip==1;
    }

    public boolean hasSetPrivate() {
        return ifPrivate == 1;
    }

    /**
     * 是否是置顶房间
     */
    public boolean isLayTop() {
        // Pinning is judged by topUserIndex alone; topIndex is carried through the parcel but not
        // read here.
        return topUserIndex > 0;
    }


    public String getLiveStartTime() {
        return liveStartTime;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getPullUrl() {
        return rtmpPullUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields must come first, because CREATOR calls readData before reading the fields
        // below.
        writeData(dest);
        dest.writeInt(this.topIndex);
        dest.writeInt(this.topUserIndex);
        dest.writeString(this.liveStartTime);
        dest.writeString(this.liveEndTime);
        dest.writeString(this.pushUrl);
        dest.writeString(this.rtmpPullUrl);
    }

    public static final Creator<RoomBean> CREATOR = new Creator<RoomBean>() {
        @Override
        public RoomBean createFromParcel(Parcel in) {
            // Builds an empty bean and fills it in the same order writeToParcel wrote.
            RoomBean bean = new RoomBean();
            RoomBaseBean.readData(in,bean);
            bean.topIndex = in.readInt();
            bean.topUserIndex = in.readInt();
            bean.liveStartTime = in.readString();
            bean.liveEndTime = in.readString();
            bean.pushUrl = in.readString();
            bean.rtmpPullUrl = in.readString();
            return bean;
        }

        @Override
        public RoomBean[] newArray(int size) {
            return new RoomBean[size];
        }
    };
}
