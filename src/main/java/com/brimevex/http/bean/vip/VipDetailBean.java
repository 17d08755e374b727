/*
 * Describes one membership tier offer, with its prices, duration, texts and list of privileges,
 * and is Parcelable so it can be passed between Android components. A Parcel holds no field names,
 * so the Parcel constructor and writeToParcel must handle the fields in exactly the same order and
 * types. The privilege list is nested through VipPowerBean.CREATOR.
 */
package com.brimevex.http.bean.vip;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VipDetailBean implements Parcelable {

    /** 原始价格 */
    private int vipDefaultPrice;
    /** 优惠价格 */
    private int vipPrice;
    /** 会员月份 */
    private int vipMonth;
    /** 会员等级名称 */
    private String vipName;
    /** 会员等级code */
    private String vipType;
    /** 时长 */
    private String timeName;
    /** 权益描述 */
    private String privilegeText;
    /** 续费提示 */
    private String renewalTips;
    /** 会员等级权益列表 */
    private List<VipPowerBean> privileges;

    /**
     * Reads vipMonth first, matching the first writeInt below. A new field must go in at the same
     * position in both methods, or every later value shifts into the wrong field.
     */
    protected VipDetailBean(Parcel in) {
        vipMonth = in.readInt();
        vipDefaultPrice = in.readInt();
        vipPrice = in.readInt();
        vipName = in.readString();
        vipType = in.readString();
        timeName = in.readString();
        privilegeText = in.readString();
        renewalTips = in.readString();
        // A list written as null comes back null here, because writeTypedList records it with a
        // length of -1.
        privileges = in.createTypedArrayList(VipPowerBean.CREATOR);
    }

    /** 原价格 */
    public int getOrdinaryPrice() {
        return vipDefaultPrice;
    }

    /** 优惠价格 */
    public int getDiscountPrice() {
        return vipPrice;
    }

    /** 会员等级名称 */
    public String getVipName() {
        return vipName;
    }

    /** 时长 */
    public String getDuration() {
        return timeName;
    }

    /** 权益描述 */
    public String getPowerDesc() {
        return privilegeText;
    }

    /** 续费提醒 */
    public String getRenewTips() {
        return renewalTips;
    }

    /** 权益列表 */
    public List<VipPowerBean> getPowerList() {
        return privileges;
    }

    public static final Creator<VipDetailBean> CREATOR = new Creator<VipDetailBean>() {
        @Override
        public VipDetailBean createFromParcel(Parcel in) {
            return new VipDetailBean(in);
        }

        @Override
        public VipDetailBean[] newArray(int size) {
            return new VipDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(vipMonth);
        dest.writeInt(vipDefaultPrice);
        dest.writeInt(vipPrice);
        dest.writeString(vipName);
        dest.writeString(vipType);
        dest.writeString(timeName);
        dest.writeString(privilegeText);
        dest.writeString(renewalTips);
        dest.writeTypedList(privileges);
    }
}
