/*
 * Holds one system message, with its text, send time, detail page link, sender details, message
 * type and an optional product id, and moves between components as a Parcelable. The fields are
 * package-private, so classes in the same package can read or set them without the accessors. The
 * Parcel constructor and writeToParcel keep one fixed order of eight strings and one int.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 系统消息bean
 */
public class MsgSysBean implements Parcelable {

    /*** 消息内容 */
    String msgContent;
    /*** 发送时间 */
    String sendTime;
    /*** 消息的url地址 */
    String detailPageUrl;
    /*** 消息来源用户的id */
    String fromUserId;
    /*** 消息来源用户的名字 */
    String fromUserName;
    /*** 消息的类型 */
    String msgType;
    /*** 商品ID，如果是商城类的 */
    String productionId;
    /*** 消息来源用户的等级 */
    int fromUserLevel;
    /*** 消息来源用户的头像 */
    String fromUserHeadPicture;

    /**
     * Reads eight strings and one int in the order writeToParcel writes them; fromUserLevel sits
     * between productionId and fromUserHeadPicture, so reordering only one side corrupts the last
     * fields.
     */
    protected MsgSysBean(Parcel in) {
        msgContent = in.readString();
        sendTime = in.readString();
        detailPageUrl = in.readString();
        fromUserId = in.readString();
        fromUserName = in.readString();
        msgType = in.readString();
        productionId = in.readString();
        // This is the only int in the sequence; reading it as a string, or moving it, shifts the
        // head picture value.
        fromUserLevel = in.readInt();
        fromUserHeadPicture = in.readString();
    }

    /**
     * Keep this in step with the Parcel constructor; the eighth value is the only one that is not
     * a string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgContent);
        dest.writeString(sendTime);
        dest.writeString(detailPageUrl);
        dest.writeString(fromUserId);
        dest.writeString(fromUserName);
        dest.writeString(msgType);
        dest.writeString(productionId);
        dest.writeInt(fromUserLevel);
        dest.writeString(fromUserHeadPicture);

    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild single instances and arrays of this class from a Parcel; the Parcelable
     * contract requires the field name CREATOR.
     */
    public static final Creator<MsgSysBean> CREATOR = new Creator<MsgSysBean>() {
        @Override
        public MsgSysBean createFromParcel(Parcel in) {
            return new MsgSysBean(in);
        }

        @Override
        public MsgSysBean[] newArray(int size) {
            return new MsgSysBean[size];
        }
    };


    public String getFromUserHeadPicture() {
        return fromUserHeadPicture;
    }

    public void setFromUserHeadPicture(String fromUserHeadPicture) {
        this.fromUserHeadPicture = fromUserHeadPicture;
    }

    public int getFromUserLevel() {
        return fromUserLevel;
    }

    public void setFromUserLevel(int fromUserLevel) {
        this.fromUserLevel = fromUserLevel;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getDetailPageUrl() {
        return detailPageUrl;
    }

    public void setDetailPageUrl(String detailPageUrl) {
        this.detailPageUrl = detailPageUrl;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getProductionId() {
        return productionId;
    }

    public void setProductionId(String productionId) {
        this.productionId = productionId;
    }
}
