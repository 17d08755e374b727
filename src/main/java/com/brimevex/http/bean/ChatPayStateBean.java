/*
 * Holds the server's answer on whether a private chat needs payment: paid and deleted flags, a
 * countdown, a fraud-warning flag, a free message count, a per-message cost, an active-buy flag, a
 * message status, the other user's id, avatar and nickname, and two tips. Callers can later
 * overwrite the countdown, active flag and status, and can attach an origin user id and name.
 * isNeedShowState combines the status and the countdown. The Parcel constructor and writeToParcel
 * move every field in one fixed order.
 */
package com.brimevex.http.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 *
 * 查询是否需要付费的bean
 *
 */
public class ChatPayStateBean implements Parcelable  {

    private int hasPay;       //是否已经支付0-否，1-是
    private int hasDel; //是否已删除 0 否，1 是
    private int countdown;      //倒计时时间，hasPay=0时显示0
    private int fraudWarning;       //为1时需要显示警告
    private int freeCount;      //私信免费条数：如果不为0免费直接发
    private boolean activeBuy;      //主播主动私信
    private String messageStatus; //主播是否退回信息
    private String resultToUserId;  //查询成功后返回的互相会话id
    private int payCoins; //每条真人信息扣款金额

    private String toUserAvatar; //查询成功后返回的主播头像
    private String toUserNickname; //查询成功后返回的主播昵称
    private String notLoginTips;    //未登录时的提示
    private String privateMsgTip; //最新的规则，在IM消息界面提示用户

    private String originUserId;//主播用户id
    private String originUsername;//主播用户名

    /**
     * Sets both origin fields together; they travel through the parcel as its last two strings.
     */
    public void setOriginUserData(String originUserId, String originUsername) {
        this.originUserId = originUserId;
        this.originUsername = originUsername;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setActiveBuy(boolean activeBuy) {
        this.activeBuy = activeBuy;
    }

    public void setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
    }

    public void setHasReturnBack() {
        // Uses the same "reback" code that isReturnBack tests, so after this call both
        // isReturnBack and isNeedShowState return true.
        messageStatus = "reback";
    }

    /**
     *
     * @return true:已支付  || false:未支付
     */
    public boolean hasPay() {
        return hasPay == 1;
    }
    /**
     *
     * @return true:已删除  || false:未删除
     */
    public boolean hasDel() {
        return hasDel == 1;
    }

    public boolean needShowWarning() {
        return fraudWarning == 1;
    }

    /**
     * 是否拥有免费条件
     * @return true:拥有 || false:无
     */
    public boolean hasFreeCount() {
        // Any positive count gives true; zero or a negative value gives false.
        return freeCount > 0;
    }

    public int getPayCoins() {
        return payCoins;
    }

    public int getCountdown() {
        return countdown;
    }

    public boolean isActiveBuy() {
        return activeBuy;
    }

    public boolean isReturnBack() {
        return "reback".equals(messageStatus);
    }

    /**
     * 用来判断是否回显状态有关的数据；
     */
    public boolean isNeedShowState() {
        // True when the message was sent back or a countdown is still running; for example, status
        // null with countdown 0 gives false, while countdown 30 gives true.
        return isReturnBack() || countdown > 0;
    }

    public String getChatUserId() {
        return resultToUserId;
    }

    public String getToUserAvatar() {
        return toUserAvatar;
    }

    public String getToUserNickname() {
        return toUserNickname;
    }

    public boolean hasNotLoginTips() {
        // Null and the empty string both count as having no tip.
        return !TextUtils.isEmpty(notLoginTips);
    }

    public String getNotLoginTips() {
        return notLoginTips;
    }

    public String getRuleTip() {
        return privateMsgTip;
    }

    //主播用户id
    public String getOriginUserId() {
        return originUserId;
    }

    //主播用户名字
    public String getOriginUsername() {
        return originUsername;
    }

    /**
     * Reads in the exact order writeToParcel writes, which differs from the declaration order
     * (countdown comes after payCoins), so both methods must change together.
     */
    protected ChatPayStateBean(Parcel in) {
        hasPay = in.readInt();
        hasDel = in.readInt();
        fraudWarning = in.readInt();
        freeCount = in.readInt();
        payCoins = in.readInt();
        countdown = in.readInt();
        // The boolean is carried as one byte; any non-zero byte reads as true.
        activeBuy = in.readByte() != 0;
        messageStatus = in.readString();
        resultToUserId = in.readString();
        toUserAvatar = in.readString();
        toUserNickname = in.readString();
        notLoginTips = in.readString();
        privateMsgTip = in.readString();
        originUserId = in.readString();
        originUsername = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hasPay);
        dest.writeInt(hasDel);
        dest.writeInt(fraudWarning);
        dest.writeInt(freeCount);
        dest.writeInt(payCoins);
        dest.writeInt(countdown);
        dest.writeByte((byte) (activeBuy ? 1 : 0));
        dest.writeString(messageStatus);
        dest.writeString(resultToUserId);
        dest.writeString(toUserAvatar);
        dest.writeString(toUserNickname);
        dest.writeString(notLoginTips);
        dest.writeString(privateMsgTip);
        dest.writeString(originUserId);
        dest.writeString(originUsername);
    }

    public static final Creator<ChatPayStateBean> CREATOR = new Creator<ChatPayStateBean>() {
        @Override
        public ChatPayStateBean createFromParcel(Parcel in) {
            // Rebuilds through the Parcel constructor, the only constructor this class declares,
            // so Java adds no default constructor alongside it.
            return new ChatPayStateBean(in);
        }

        @Override
        public ChatPayStateBean[] newArray(int size) {
            return new ChatPayStateBean[size];
        }
    };
}
