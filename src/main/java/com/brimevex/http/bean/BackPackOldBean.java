/*
 * Holds one backpack entry (a prop, car or skin) as sent by the server: count, selection mark,
 * expiry, price, price type, source, and an optional nested CommodityBean. Its boolean helpers
 * decode server codes, treating an int of 1 or a fixed string as the true case. hasExpire combines
 * those helpers. The parcel methods copy all seventeen fields in one fixed order, which both sides
 * must keep in step.
 */
package com.brimevex.http.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 *
 * 背包 道具/座驾
 *
 */
public class BackPackOldBean implements Parcelable {

    private int count;		    	//数量
    private int mark;				//是否选中
    private int expireDay;			//过期天数
    private double price;			//价格
    private String tid;			    //背包id
    private String deseCarId;	    //功能id (座驾id),
    private String priceType;
    private String sourceType;		//购入方式（立即购买/赠送）
    private CommodityBean car;      //座驾详细信息
    private int periodHour;	        //限时类型：存在几小时
    private String presentName;
    private int buyLevel;			//购买时等级
    private int buyVipLevel;		//购买时vip等级
    private String prodType;		//类型：stuff：道具；car：座驾；skin：皮肤
    private String paidDate;		//购买时间
    private String expireDate;		//到期时间
    private int inuse; //是否使用中


    public boolean isInuse() {
        // Only the value 1 counts as in use; 0 or any other code gives false.
        return inuse==1;
    }

    public boolean isSkin() {
        // TextUtils.equals treats a null prodType as unequal, so null gives false.
        return TextUtils.equals("skin", prodType);
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * 是否VIP专属
     * @return true:VIP专属 || false:非VIP专属
     */
    public boolean isForVIP() {
        // Only a price of exactly 0 gives true; any non-zero price, even a fraction, gives false.
        return price == 0;
    }

    /**
     * @return false:未选中 || true:已选中
     */
    public boolean isSelect() {
        return mark == 1;
    }

    public boolean isForever() {
        return "FOREVER".equals(priceType);
    }

    public boolean isBuy() {
        // Only the source codes "cashBuy" and "coinBuy" give true; any other source, or null,
        // gives false.
        return "cashBuy".equals(sourceType) || "coinBuy".equals(sourceType);
    }

    public boolean isRestrict() {
        return "topBonus".equals(sourceType);
    }

    public String getPresentName() {
        return presentName;
    }

    /**
     * 是否有有效期限制
     *
     * true：有期限制 || false：无期限制
     *
     * @return
     */
    public boolean hasExpire() {
        // Checked in order: a forever item, then a topBonus-sourced item, gives false first.
        // Otherwise the result is true exactly when expireDay is 0 or negative, so expireDay 3
        // gives false and 0 gives true.
        if (isForever()) {
            return false;
        }

        if (isRestrict()) {
            return false;
        }

        return expireDay <= 0;
    }

    public int getCount() {
        return count;
    }

    public int getExpireDay() {
        return expireDay;
    }

    /**
     * 有效期：小时
     * @return
     */
    public int getExpireHour() {
        return periodHour;
    }

    public String getId() {
        return tid;
    }

    public String getCommodityId() {
        return deseCarId;
    }

    public CommodityBean getCommodityBean() {
        return car;
    }

    public static final Creator<BackPackOldBean> CREATOR = new Creator<BackPackOldBean>() {
        @Override
        public BackPackOldBean createFromParcel(Parcel in) {
            // Field order here must match writeToParcel exactly; the nested car is read with
            // CommodityBean's class loader and comes back null if null was written.
            BackPackOldBean bBean = new BackPackOldBean();
            bBean.count = in.readInt();
            bBean.mark = in.readInt();
            bBean.expireDay = in.readInt();
            bBean.price = in.readDouble();
            bBean.tid = in.readString();
            bBean.deseCarId = in.readString();
            bBean.priceType = in.readString();
            bBean.sourceType = in.readString();
            bBean.car = in.readParcelable(CommodityBean.class.getClassLoader());
            bBean.periodHour = in.readInt();
            bBean.presentName = in.readString();
            bBean.buyLevel = in.readInt();
            bBean.buyVipLevel = in.readInt();
            bBean.prodType = in.readString();
            bBean.paidDate = in.readString();
            bBean.expireDate = in.readString();
            bBean.inuse = in.readInt();
            return bBean;
        }

        @Override
        public BackPackOldBean[] newArray(int size) {
            return new BackPackOldBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeInt(mark);
        dest.writeInt(expireDay);
        dest.writeDouble(price);
        dest.writeString(tid);
        dest.writeString(deseCarId);
        dest.writeString(priceType);
        dest.writeString(sourceType);
        dest.writeParcelable(car, 0);
        dest.writeInt(periodHour);
        dest.writeString(presentName);
        dest.writeInt(buyLevel);
        dest.writeInt(buyVipLevel);
        dest.writeString(prodType);
        dest.writeString(paidDate);
        dest.writeString(expireDate);
        dest.writeInt(inuse);
    }
}
