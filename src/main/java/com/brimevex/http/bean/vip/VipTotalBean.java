/*
 * Bundles a user's whole membership state: days left, the renewal discount and tips, recharge and
 * gift progress against their targets, the available tiers and the two task lists. It is
 * Parcelable and nests the VipDetailBean and VipTaskBean lists through their own CREATORs. The
 * list getters replace a null list with an empty one and store it in the field. Membership is
 * judged from vipType alone, so a null or empty code means not a member.
 */
package com.brimevex.http.bean.vip;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class VipTotalBean implements Parcelable {

    /** 会员剩余天数 */
    private int vipDays;
    /** 续费优惠大小 */
    private int deductiblePrice;
    /** 本期充值量 */
    private int chargeTaskFinish;
    /** 本期充值目标 */
    private int chargeTaskTarget;
    /** 本期礼物赠送量 */
    private int giftTaskFinish;
    /** 本期礼物赠送目标 */
    private int giftTaskTarget;
    /** 会员等级名称 */
    private String vipName;
    /** 会员等级编号 */
    private String vipType;
    /** 会员等级详情列表 */
    private List<VipDetailBean> vips;
    /** 会员充值任务列表 */
    private List<VipTaskBean> vipChargeTasks;
    /** 会员礼物赠送任务列表 */
    private List<VipTaskBean> vipGiftTasks;
    /** 是否有续费优惠 */
    private int renewalFlag;
    /** 续费提醒简短版 */
    private String renewalTips;
    /** 续费提醒详细版 */
    private String renewalTipsRemark;

    /** 会员剩余天数 */
    public int getSurplusDay() {
        return vipDays;
    }

    /** 是否有续费优惠 */
    public boolean hasRenewDiscount() {
        // Only a flag of exactly 1 counts as a discount, and getDeductiblePrice still returns its
        // stored value whatever this says.
        return renewalFlag == 1;
    }

    /** 续费优惠大小 */
    public int getDeductiblePrice() {
        return deductiblePrice;
    }

    /** 充值已有值 */
    public int getRechargeCurrentValue() {
        return chargeTaskFinish;
    }

    /** 充值目标值 */
    public int getRechargeTargetValue() {
        return chargeTaskTarget;
    }

    /** 礼物已有值 */
    public int getGiftCurrentValue() {
        return giftTaskFinish;
    }

    /** 礼物目标值 */
    public int getGiftTargetValue() {
        return giftTaskTarget;
    }

    /** 是不是VIP */
    public boolean isVIP() {
        // Decides from the tier code only, so a user with vipName set but vipType "" or null
        // counts as not a member.
        return !TextUtils.isEmpty(vipType);
    }

    /** 会员等级标识 */
    public String getVIPCode() {
        return vipType;
    }

    /** 会员等级名称 */
    public String getVipName() {
        return vipName;
    }

    /** 续费提醒简短版 */
    public String getRenewTipsSimple() {
        return renewalTips;
    }

    /** 续费提醒详细版 */
    public String getRenewTipsDetail() {
        return renewalTipsRemark;
    }

    /** vip详情列表 */
    public List<VipDetailBean> getVipDetailList() {
        // A null list is replaced by an empty one and kept. Callers can then loop without a null
        // check, and a later writeToParcel writes an empty list rather than null.
        if (vips == null) {
            vips = new ArrayList<>(0);
        }
        return vips;
    }

    /** 充值任务列表 */
    public List<VipTaskBean> getChargeTaskList() {
        if (vipChargeTasks == null) {
            vipChargeTasks = new ArrayList<>(0);
        }
        return vipChargeTasks;
    }

    /** 礼物任务列表 */
    public List<VipTaskBean> getGiftTaskList() {
        if (vipGiftTasks == null) {
            vipGiftTasks = new ArrayList<>(0);
        }
        return vipGiftTasks;
    }

    /**
     * Reads seven ints, four strings and then the three lists, in the order writeToParcel writes
     * them, with vipType before vipName on both sides.
     */
    protected VipTotalBean(Parcel in) {
        vipDays = in.readInt();
        renewalFlag = in.readInt();
        deductiblePrice = in.readInt();
        chargeTaskFinish = in.readInt();
        chargeTaskTarget = in.readInt();
        giftTaskFinish = in.readInt();
        giftTaskTarget = in.readInt();
        vipType = in.readString();
        vipName = in.readString();
        renewalTips = in.readString();
        renewalTipsRemark = in.readString();
        vips = in.createTypedArrayList(VipDetailBean.CREATOR);
        vipChargeTasks = in.createTypedArrayList(VipTaskBean.CREATOR);
        // Both task lists use VipTaskBean.CREATOR, so only their position tells charge tasks from
        // gift tasks, and swapping the writes would swap the lists.
        vipGiftTasks = in.createTypedArrayList(VipTaskBean.CREATOR);
    }

    public static final Creator<VipTotalBean> CREATOR = new Creator<VipTotalBean>() {
        @Override
        public VipTotalBean createFromParcel(Parcel in) {
            return new VipTotalBean(in);
        }

        @Override
        public VipTotalBean[] newArray(int size) {
            return new VipTotalBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(vipDays);
        dest.writeInt(renewalFlag);
        dest.writeInt(deductiblePrice);
        dest.writeInt(chargeTaskFinish);
        dest.writeInt(chargeTaskTarget);
        dest.writeInt(giftTaskFinish);
        dest.writeInt(giftTaskTarget);
        dest.writeString(vipType);
        dest.writeString(vipName);
        dest.writeString(renewalTips);
        dest.writeString(renewalTipsRemark);
        dest.writeTypedList(vips);
        dest.writeTypedList(vipChargeTasks);
        dest.writeTypedList(vipGiftTasks);
    }
}
