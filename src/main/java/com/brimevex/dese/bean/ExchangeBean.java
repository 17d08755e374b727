/*
 * Holds a user's exchange and withdrawal figures and can be passed between Android components as a
 * Parcelable. Only five fields travel through a Parcel. The constructor reads, and writeToParcel
 * writes, addRateDesc, moneyUseable, drawSumAbleTotal, moneyToCoinRate and baseRateDesc in the
 * same order, so the yuan string, its double form and drawOldCloseInfo come back null or zero
 * after parceling. getDrawSumAbleTotal prefers the ready-made yuan string and only formats the raw
 * total when that string is missing.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brimevex.dese.utils.CommonUtil;

public class ExchangeBean implements Parcelable {

    private String addRateDesc;
    private int moneyUseable;
    private String drawSumAbleTotal;
    private String drawSumAbleTotalYuan;
    private double drawSumAbleTotalYuanFloat;
    private int moneyToCoinRate;
    private String baseRateDesc;
    /**
     * 有老版本人员在提现截止时间点在提现。无法提现
     * */
    private String drawOldCloseInfo;

    public String getDrawOldCloseInfo(){
        return drawOldCloseInfo;
    }

    /**
     * Reads must follow the exact order and types used by writeToParcel; a mismatch shifts every
     * later value.
     */
    protected ExchangeBean(Parcel in) {
        addRateDesc = in.readString();
        moneyUseable = in.readInt();
        drawSumAbleTotal = in.readString();
        moneyToCoinRate = in.readInt();
        baseRateDesc = in.readString();
    }

    public static final Creator<ExchangeBean> CREATOR = new Creator<ExchangeBean>() {
        @Override
        public ExchangeBean createFromParcel(Parcel in) {
            return new ExchangeBean(in);
        }

        @Override
        public ExchangeBean[] newArray(int size) {
            return new ExchangeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order in step with the Parcel constructor; a new field must go in both places at
     * the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addRateDesc);
        dest.writeInt(moneyUseable);
        dest.writeString(drawSumAbleTotal);
        dest.writeInt(moneyToCoinRate);
        dest.writeString(baseRateDesc);
    }

    public String getAddRateDesc() {
        return addRateDesc;
    }

    public void setAddRateDesc(String addRateDesc) {
        this.addRateDesc = addRateDesc;
    }

    public int getMoneyUseable() {
        return moneyUseable;
    }

    public void setMoneyUseable(int moneyUseable) {
        this.moneyUseable = moneyUseable;
    }

    /**
     * When drawSumAbleTotalYuan is null or empty, the raw drawSumAbleTotal is passed with 100d and
     * 2 to CommonUtil.fourDiscardSixInto; because of String.valueOf, a null raw total reaches it
     * as the text "null".
     */
    public String getDrawSumAbleTotal() {
        if(TextUtils.isEmpty(drawSumAbleTotalYuan)){
            return CommonUtil.fourDiscardSixInto( String.valueOf(drawSumAbleTotal),100d ,2);
        }else{
            return getDrawSumAbleTotalYuan();
        }
    }

    public String getDrawSumAbleTotalYuan(){
        return drawSumAbleTotalYuan;
    }

    public double getDrawSumAbleTotalYuanFloat(){
        return drawSumAbleTotalYuanFloat;
    }

    public void setDrawSumAbleTotal(String drawSumAbleTotal) {
        this.drawSumAbleTotal = drawSumAbleTotal;
    }

    public int getMoneyToCoinRate() {
        return moneyToCoinRate;
    }

    public void setMoneyToCoinRate(int moneyToCoinRate) {
        this.moneyToCoinRate = moneyToCoinRate;
    }

    public String getBaseRateDesc() {
        return baseRateDesc;
    }

    public void setBaseRateDesc(String baseRateDesc) {
        this.baseRateDesc = baseRateDesc;
    }
}
