/*
 * Describes one purchasable or owned prop: prices, purchase limits, VIP and gifting flags,
 * red-packet settings and display strings. Getters turn the int flags into booleans and fall back
 * where a value is unset; for example, getVipPrice uses the normal price when vipMoney is 0.
 * propType decides both the type checks and how getDefaultPriceStr formats the price. The class is
 * Parcelable: writeToParcel writes 14 ints and then 10 strings, and CREATOR reads them back in
 * that same order into a no-arg instance.
 */
package com.brimevex.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 个人可使用道具bean
 */
public class PropBean implements Parcelable {

    /**
     * Writes qty, the same field getCount reads, so a caller can show a changed quantity without
     * rebuilding the object.
     */
    public void setCount(int count){
        qty = count;
    }

    private int carSort;            // 车辆排序序号
    private int hot;                // 是否热销
    private int qty;                // 道具数量
    private int money;              // 普通用户售卖价格
    private int vipMoney;           // vip用户售卖价格
    private int buyLevel;           // 购买最低用户等级
    private int maxBuyCount;             // 个人最多可购买数量
    /**
     * isVipProp and isPresent are int flags; only the value 1 counts as true in isVipOnly and
     * isPresent().
     */
    private int isVipProp;          // 是否vip专属
    private int isPresent;          // 是否可赠送
    private int ifDiscount;
    private int redPackeyCoin;
    private int redPackeyPeriodHour;
    private int redPacketMaxSendQty;
    private int redPacketDefaultNum;
    private String tid;             // id
    private String name;            // 名字
    private String buyTips;
    private String buyTipsWhite;
    private String iconUrl;         // 图标链接
    private String propType;        // 道具类型 大喇叭 or 红包
    private String moneyType;
    private String moneyShow;       // 普通用户售卖金额(已格式化)
    private String vipMoneyShow;    // vip用户售卖金额(已格式化)
    private String expireDateShow;  // 有效期(已格式化)

    /**
     * @return 获取商品数量
     */
    public int getCount() {
        return qty;
    }

    /**
     * @return 普通用户售卖价格
     */
    public int getDefaultPrice() {
        return money;
    }

    /**
     * @return vip用户售卖价格，如果vip价格未设置默认为普通用户价格
     */
    public int getVipPrice() {
        // A vipMoney of 0 means no VIP price is set. For example, money 50 with vipMoney 0 returns
        // 50, and vipMoney 40 returns 40.
        return vipMoney == 0 ? getDefaultPrice() : vipMoney;
    }

    public String getDefaultPriceStr(){
        if (isRedPack()) {
            // Red-packet prices are divided by 100 using integer division, so the remainder is
            // dropped. For example, 1999 shows as "￥19" and 50 shows as "￥0".
            return "￥" + money / 100;
        } else {
            return String.valueOf(money);
        }
    }

    public String getVipPriceStr(){
        // Returns the preformatted vipMoneyShow string as stored; unlike the default price, it is
        // not built from the int vipMoney.
        return vipMoneyShow;
    }

    public boolean hasVipPrice(){
        return vipMoney > 0;
    }

    /**
     * @return 购买道具最低用户等级
     */
    public int getBuyLevel() {
        return buyLevel;
    }

    /**
     * @return 是否有上限可购买数量
     */
    public boolean isLimitBuy() {
        // A maxBuyCount of 0 or below means no purchase limit, so getLimitBuyCount matters only
        // when this returns true.
        return maxBuyCount > 0;
    }

    /**
     * @return 获取可购买道具最大数量，当isLimitBuy为true才有效
     */
    public int getLimitBuyCount() {
        return maxBuyCount;
    }

    /**
     * @return 是否是 vip专属
     */
    public boolean isVipOnly(){
        return isVipProp == 1;
    }

    /**
     * @return 道具是否可赠送
     */
    public boolean isPresent(){
        return isPresent == 1;
    }

    /**
     * @return 自定义红包的金币数
     */
    public int getRedPackGoldCount(){
        return redPackeyCoin;
    }

    /**
     * @return 自定义红包的防抢时间
     */
    public int getRedPackReceiveHour(){
        return redPackeyPeriodHour;
    }

    /**
     * @return 发送一个自定义红包最大数量
     */
    public int getRedPackMaxSendCount(){
        return redPacketMaxSendQty;
    }

    /**
     * @return 默认选中数量
     */
    public int getRedPackDefaultCount(){
        return redPacketDefaultNum;
    }

    public String getId() {
        return tid;
    }

    public String getName() {
        return name;
    }

    public String getBuyTipsDefault(){
        return buyTips;
    }

    public String getBuyTipsWhite() {
        return buyTipsWhite;
    }

    public String getImageUrl() {
        return iconUrl;
    }

    public boolean isBigHorn(){
        // propType is compared with the literal "big" here and "redPacket" below; any other value,
        // including null, is neither type.
        return "big".equals(propType);
    }

    public boolean isRedPack() {
        return "redPacket".equals(propType);
    }

    public String getPropType(){ return propType; }

    public String getExpireDate(){ return expireDateShow; }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match createFromParcel exactly: 14 ints starting at carSort, then
        // 10 strings starting at tid.
        dest.writeInt(this.carSort);
        dest.writeInt(this.hot);
        dest.writeInt(this.qty);
        dest.writeInt(this.money);
        dest.writeInt(this.vipMoney);
        dest.writeInt(this.buyLevel);
        dest.writeInt(this.maxBuyCount);
        dest.writeInt(this.isVipProp);
        dest.writeInt(this.isPresent);
        dest.writeInt(this.ifDiscount);
        dest.writeInt(this.redPackeyCoin);
        dest.writeInt(this.redPackeyPeriodHour);
        dest.writeInt(this.redPacketMaxSendQty);
        dest.writeInt(this.redPacketDefaultNum);
        dest.writeString(this.tid);
        dest.writeString(this.name);
        dest.writeString(this.buyTips);
        dest.writeString(this.buyTipsWhite);
        dest.writeString(this.iconUrl);
        dest.writeString(this.propType);
        dest.writeString(this.moneyType);
        dest.writeString(this.moneyShow);
        dest.writeString(this.vipMoneyShow);
        dest.writeString(this.expireDateShow);
    }

    public static final Parcelable.Creator<PropBean> CREATOR = new Parcelable.Creator<PropBean>() {
        @Override
        public PropBean createFromParcel(Parcel source) {
            // Builds through the no-arg constructor and assigns the private fields directly; this
            // works because the creator is nested in the class.
            PropBean b = new PropBean();
            b.carSort = source.readInt();
            b.hot = source.readInt();
            b.qty = source.readInt();
            b.money = source.readInt();
            b.vipMoney = source.readInt();
            b.buyLevel = source.readInt();
            b.maxBuyCount = source.readInt();
            b.isVipProp = source.readInt();
            b.isPresent = source.readInt();
            b.ifDiscount = source.readInt();
            b.redPackeyCoin = source.readInt();
            b.redPackeyPeriodHour = source.readInt();
            b.redPacketMaxSendQty = source.readInt();
            b.redPacketDefaultNum = source.readInt();
            b.tid = source.readString();
            b.name = source.readString();
            b.buyTips = source.readString();
            b.buyTipsWhite = source.readString();
            b.iconUrl = source.readString();
            b.propType = source.readString();
            b.moneyType = source.readString();
            b.moneyShow = source.readString();
            b.vipMoneyShow = source.readString();
            b.expireDateShow = source.readString();
            return b;
        }

        @Override
        public PropBean[] newArray(int size) {
            return new PropBean[size];
        }
    };
}
