/*
 * Describes one item in the user's backpack as sent by the server: ids, expiry text and flag,
 * in-use flag and count, price data, names and image paths. The item kind comes from passing
 * prodType to CommodityType.resolve. The red-pack, car and avatar-skin checks compare that result
 * with the codes 1, 2 and 3. Several getters return fixed values and read no field.
 */
package com.brimevex.http.bean;

import com.brimevex.http.constant.CommodityType;

/**
 *
 * 背包商品
 *
 */
public class BackpackBean {

    private int pkgId;			    //背包id
    private String skuCode;			//功能id
    private String spuCode;         //商品ID
    private String expireTime;	    //过期时间
    private String expireTimeStr;
    private boolean isExpire;
    private int inuse;              //是否使用   0/1
    private int count;		    	//数量

    private boolean permanent; //是否是永久的 false:否 true:是

    private int hot;
    private double price;			//价格
    private double discountPrice;   //折扣价
    private String buyType;
    private String presentName;
    private String skuName;
    private String imgPath;
    private int payType;
    private String prodType;		//类型：stuff：道具；car：座驾；skin：皮肤
    private String viewImgPath;     //spu 展示图

    public int getId() {
        return pkgId;
    }

    public String getPriceId() {
        return skuCode;
    }

    /**
     * Returns the expiry text field as sent, not a computed day count.
     */
    public String getExpireDay() {
        return expireTimeStr;
    }

    //判断是否是头像挂件
    public boolean isAvatarSkin() {
        return getCommodityType() == 3;
    }

    public String getPresentFrom() {
        return presentName;
    }

    public boolean hasExpire() {
        return isExpire;
    }

    public boolean isInUse() {
        return inuse == 1;
    }

    public int getCount() {
        return count;
    }

    public boolean isForever() {
        return permanent;
    }

    public String getName() {
        return skuName;
    }

    public int getCommodityType() {
        // Resolved on every call instead of cached, so each type check below runs
        // CommodityType.resolve on prodType again.
        return CommodityType.resolve(prodType);
    }

    //判断是否是红包
    public boolean isRedPack() {
        return getCommodityType() == 1;
    }

    //判断是否是座驾
    public boolean isCar() {
        return getCommodityType() == 2;
    }

    public boolean isPresent() {
        return false;
    }

    public String getImgUrl() {
        return imgPath;
    }

    public String getShopDesc() {
        return "跟进接口参数";
    }

    public int getRedPackDefaultCount() {
        // These red-pack getters return constants that do not depend on the server data: default
        // count 1, gold 0, maximum group send 10 and receive hours 10.
        return 1;
    }

    //获取红包金币价格
    public int getRedPackGoldCount() { //金币数量
        return 0;
    }

    //获取可群发的红包数量
    public int getRedPackMaxSendCount() {
        return 10;
    }

    // 获取红包可领取时间
    public int getRedPackReceiveHour() {
        return 10;
    }
}
