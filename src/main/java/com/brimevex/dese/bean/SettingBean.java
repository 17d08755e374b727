/*
 * Carries one user's account summary (coin balance, cashable amounts, level, verification status,
 * progress-bar values and several int flags) and lets it cross Android component boundaries as a
 * Parcelable. The Parcel constructor and writeToParcel handle the same fifteen fields in the same
 * sequence, so adding or moving a field means editing both together. Apart from plain accessors,
 * the only derived value is getGoldCoin, which turns the coin string into a compact display label.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class SettingBean implements Parcelable {

    /**
     * Reads fields by position, in exactly the order writeToParcel writes them. A Parcel carries
     * no field names, so any mismatch in order, or a readString paired with a writeInt, shifts
     * every later value.
     */
    protected SettingBean(Parcel in) {
        userCode = in.readString();
        coin = in.readString();
        drawSumAble = in.readString();
        userLevel = in.readString();
        iiaaStatus = in.readString();
        showOSC = in.readString();
        osc = in.readString();
        drawPercentColor = in.readString();
        addDrawPercent = in.readInt();
        drawSumAbleTotal = in.readString();
        shopShow = in.readInt();
        inviteCoinInfo = in.readString();
        hasMyAchievement = in.readInt();
        hasMyTask = in.readInt();
        hasNewMessage = in.readInt();
    }

    public String getInviteCoinInfo() {
        return inviteCoinInfo;
    }

    public void setInviteCoinInfo(String inviteCoinInfo) {
        this.inviteCoinInfo = inviteCoinInfo;
    }

    String inviteCoinInfo;


    // 超过一万时以K为单位显示，保留一位小数
    public String getGoldCoin() {
        // coin is kept as a String, so parsing throws NumberFormatException when it is null,
        // empty, non-numeric or beyond int range.
        int coinValue = Integer.parseInt(coin);
        if (coinValue > 10000) {

            // valueOf(coinValue, 3) divides by 1000 through the scale, and HALF_UP rounding to one
            // decimal gives 12345 -> 12.345 -> "12.3K" and 10050 -> 10.050 -> "10.1K". 10000
            // itself is not above the threshold and takes the plain path.
            return BigDecimal.valueOf(coinValue, 3).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "K";
        }
        // Returns the original string rather than the parsed number, so text such as leading zeros
        // survives for values of 10000 and below.
        return String.valueOf(coin);
    }

    int shopShow;
    int hasMyAchievement; // 是否有我的成就
    int hasMyTask; // 是否有我的新任务
    int hasNewMessage; // 是否有新消息

    public int getShopShow() {
        return shopShow;
    }

    public void setShopShow(int shopShow) {
        this.shopShow = shopShow;
    }

    public int getHasMyAchievement() {
        return hasMyAchievement;
    }

    public void setHasMyAchievement(int hasMyAchievement) {
        this.hasMyAchievement = hasMyAchievement;
    }

    public int getHasMyTask() {
        return hasMyTask;
    }

    public void setHasMyTask(int hasMyTask) {
        this.hasMyTask = hasMyTask;
    }

    public int getHasNewMessage() {
        return hasNewMessage;
    }

    public void setHasNewMessage(int hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }

    /**
     * Android uses this CREATOR to rebuild instances on the receiving side; createFromParcel
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<SettingBean> CREATOR = new Creator<SettingBean>() {
        @Override
        public SettingBean createFromParcel(Parcel in) {
            return new SettingBean(in);
        }

        @Override
        public SettingBean[] newArray(int size) {
            return new SettingBean[size];
        }
    };

    /**
     * 0 means the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract the Parcel constructor reads back. addDrawPercent, shopShow
     * and the three has* flags go out as ints, and all other fields go out as strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userCode);
        dest.writeString(coin);
        dest.writeString(drawSumAble);
        dest.writeString(userLevel);
        dest.writeString(iiaaStatus);
        dest.writeString(showOSC);
        dest.writeString(osc);
        dest.writeString(drawPercentColor);
        dest.writeInt(addDrawPercent);
        dest.writeString(drawSumAbleTotal);
        dest.writeInt(shopShow);
        dest.writeString(inviteCoinInfo);
        dest.writeInt(hasMyAchievement);
        dest.writeInt(hasMyTask);
        dest.writeInt(hasNewMessage);
    }


    public String getDrawSumAbleTotal() {
        return drawSumAbleTotal;
    }

    public void setDrawSumAbleTotal(String drawSumAbleTotal) {
        this.drawSumAbleTotal = drawSumAbleTotal;
    }

    //代币
    String drawSumAbleTotal;


    public String getDrawPercentColor() {
        return drawPercentColor;
    }

    public void setDrawPercentColor(String drawPercentColor) {
        this.drawPercentColor = drawPercentColor;
    }

    //进度条颜色
    String drawPercentColor;

    public int getAddDrawPercent() {
        return addDrawPercent;
    }

    public void setAddDrawPercent(int addDrawPercent) {
        this.addDrawPercent = addDrawPercent;
    }

    //百分比0-100
    int addDrawPercent;

    public String getOsc() {
        return osc;
    }

    public void setOsc(String osc) {
        this.osc = osc;
    }

    String osc;

    String showOSC;

    public String getShowOSC() {
        return showOSC;
    }

    public void setShowOSC(String showOSC) {
        this.showOSC = showOSC;
    }


    String userCode;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * coin : 金币
     */
    String coin;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    /**
     * drawSumAble : 可兑现金额
     */
    String drawSumAble;

    public String getDrawSumAble() {
        return drawSumAble;
    }

    public void setDrawSumAble(String drawSumAble) {
        this.drawSumAble = drawSumAble;
    }

    /**
     * userLevel : 用户等级
     */
    String userLevel;

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    /**
     * iiaaStatus : 是否实名认证（0未认证；1已认证；2认证中;3未提交）
     */
    String iiaaStatus;

    public String getIiaaStatus() {
        return iiaaStatus;
    }

    public void setIiaaStatus(String iiaaStatus) {
        this.iiaaStatus = iiaaStatus;
    }
}
