/*
 * One membership privilege entry, with its description, icon, count text and animation address,
 * carried between components as a Parcelable. The Parcel constructor reads status first and then
 * the five strings, in the same order writeToParcel writes them.
 */
package com.brimevex.http.bean.vip;

import android.os.Parcel;
import android.os.Parcelable;

public class VipPowerBean implements Parcelable {

    /** 权益编码 */
    private String code;
    /** 权益说明 */
    private String information;
    /** 图标地址 */
    private String icon;
    /** 权益数量 */
    private String number;
    /** 权益状态 */
    private int status;
    /** 动画url */
    private String svgaUrl;

    protected VipPowerBean(Parcel in) {
        status = in.readInt();
        code = in.readString();
        information = in.readString();
        number = in.readString();
        icon = in.readString();
        svgaUrl = in.readString();
    }

    /** 权益描述 */
    public String getDesc() {
        return information;
    }

    /** 权益数目描述，为0时返回空串 */
    public String getDescNumber() {
        // Compares text, not a number: "0" becomes "", while "00", " 0" or null pass through
        // unchanged, so a null count still returns null.
        return "0".equals(number) ? "" : number;
    }

    /** 图标地址 */
    public String getIconUrl() {
        return icon;
    }

    public static final Creator<VipPowerBean> CREATOR = new Creator<VipPowerBean>() {
        @Override
        public VipPowerBean createFromParcel(Parcel in) {
            return new VipPowerBean(in);
        }

        @Override
        public VipPowerBean[] newArray(int size) {
            return new VipPowerBean[size];
        }
    };

    public String getSvgaUrl() {
        return svgaUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the constructor: int status, then code, information, number, icon
        // and svgaUrl.
        dest.writeInt(status);
        dest.writeString(code);
        dest.writeString(information);
        dest.writeString(number);
        dest.writeString(icon);
        dest.writeString(svgaUrl);
    }
}
