/*
 * Holds the server's renewal quote for a membership: days left now and after renewing, the
 * original and discounted prices, and short and long reminder texts. Only some of the fields have
 * getters. The renewal-discount flag counts as set only when it equals 1.
 */
package com.brimevex.http.bean.vip;

public class VipRenewBean {

    /** 当前会员剩余天数 */
    private int vipDays;
    /** 续费后会员剩余天数 */
    private int vipDaysTo;
    /** 原价 */
    private int vipDefaultPrice;
    /** 续费优惠价格 */
    private int discountPrice;
    /** 是否有续费优惠 */
    private int renewalFlag;
    /** 当前会员等级名称 */
    private String curVipName;
    /** 当前会员等级编号 */
    private String curVipType;
    /** 续费后会员等级名称 */
    private String toVipName;
    /** 续费后会员等级编号 */
    private String toVipType;
    /** 续费提醒简短版 */
    private String renewalTips;
    /** 续费提醒详细版 */
    private String renewalTipsRemark;
    /** 优惠大小 */
    private int deductiblePrice;

    /** 当前会员等级剩余天数 */
    public int getSurplusDayCurrent() {
        return vipDays;
    }

    /** 续费后会员等级剩余天数 */
    public int getSurplusDayAfter() {
        return vipDaysTo;
    }

    /** 原价 */
    public int getOrdinaryPrice() {
        return vipDefaultPrice;
    }

    /** 优惠价格 */
    public int getDiscountPrice() {
        return discountPrice;
    }

    /** 是否有续费优惠 */
    public boolean hasRenewDiscount() {
        // Any value other than 1, including 0 or a field left at its default, returns false.
        return renewalFlag == 1;
    }

    /** 当前会员等级名称 */
    public String getVipName() {
        return curVipName;
    }

    /** 续费提醒简短版 */
    public String getRenewTipsSimple() {
        return renewalTips;
    }

    /** 续费提醒详细版 */
    public String getRenewTipsDetail() {
        return renewalTipsRemark;
    }
}
