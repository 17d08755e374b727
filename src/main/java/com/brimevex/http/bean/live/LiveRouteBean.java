/*
 * Describes one streaming line: code, name, SDK type, PK support, stutter rate with its display
 * text, and whether it is the default choice. It is Parcelable so it can be passed between Android
 * components, and its integer flags are exposed as booleans.
 */
package com.brimevex.http.bean.live;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveRouteBean implements Parcelable {
    private String lineCode;
    private String sdkType;//sdk类型,0腾讯sdk，1阿里sdk
    private String lineName;
    private int pkFlag; //是否支持PK，0-代表不支持 1-代表支持
    private int jamRate;//卡顿率
    private String jamView;//卡顿率显示文字
    private String pkView;//pk状态文字
    private int select;//是否为默认选中 0-不选中 1-默认选中

    /**
     * Empty constructor for building a line in code and filling it through the setters.
     */
    public LiveRouteBean() {
    }

    /**
     * Field order here must match writeToParcel exactly: three strings, two ints, two strings,
     * then the select int.
     */
    protected LiveRouteBean(Parcel in) {
        lineCode = in.readString();
        sdkType = in.readString();
        lineName = in.readString();
        pkFlag = in.readInt();
        jamRate = in.readInt();
        jamView = in.readString();
        pkView = in.readString();
        select = in.readInt();
    }

    public static final Creator<LiveRouteBean> CREATOR = new Creator<LiveRouteBean>() {
        @Override
        public LiveRouteBean createFromParcel(Parcel in) {
            return new LiveRouteBean(in);
        }

        @Override
        public LiveRouteBean[] newArray(int size) {
            return new LiveRouteBean[size];
        }
    };

    public String getPkView() {
        return pkView;
    }

    public void setPkView(String pkView) {
        this.pkView = pkView;
    }

    /**
     * The setter takes the raw int while this returns a boolean: setSelect(1) reads back true,
     * while 0 or 2 read back false.
     */
    public boolean getSelect() {
        return select == 1;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public String getLineCode() {
        return lineCode;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public String getSdkType() {
        return sdkType;
    }

    public void setSdkType(String sdkType) {
        this.sdkType = sdkType;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    /**
     * Same conversion as getSelect: only a pkFlag of 1 means PK is supported.
     */
    public boolean getPkFlag() {
        return pkFlag == 1;
    }

    public void setPkFlag(int pkFlag) {
        this.pkFlag = pkFlag;
    }

    public int getJamRate() {
        return jamRate;
    }

    public void setJamRate(int jamRate) {
        this.jamRate = jamRate;
    }

    public String getJamView() {
        return jamView;
    }

    public void setJamView(String jamView) {
        this.jamView = jamView;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the Parcel constructor reads; adding a field means adding it at the same
     * position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lineCode);
        dest.writeString(sdkType);
        dest.writeString(lineName);
        dest.writeInt(pkFlag);
        dest.writeInt(jamRate);
        dest.writeString(jamView);
        dest.writeString(pkView);
        dest.writeInt(select);
    }
}
