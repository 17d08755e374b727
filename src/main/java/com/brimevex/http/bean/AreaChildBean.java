/*
 * Represents a region node with a code, a name, a first letter, a checked flag and an optional
 * list of child regions of the same type, so instances form a tree. After construction, only the
 * checked flag and the child list are changed. Parcel support writes the fields in a fixed order
 * and rebuilds the children recursively.
 */
package com.brimevex.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 地区
 */
public class AreaChildBean implements Parcelable {
    private String code; //国家代码
    private String name; //国家名称
    private String firstChar;
    private boolean isCheck;
    private List<AreaChildBean> citys;

    public AreaChildBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public AreaChildBean(String name) {
        this.name = name;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheck() {
        return isCheck;
    }


    public void setCitys(List<AreaChildBean> citys) {
        this.citys = citys;
    }

    public List<AreaChildBean> getCitys() {
        return citys;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getFirstChar() {
        return firstChar;
    }

    /**
     * Reads in the exact order writeToParcel writes; the boolean travels as one byte, and any
     * non-zero value means checked.
     */
    protected AreaChildBean(Parcel in) {
        code = in.readString();
        name = in.readString();
        firstChar = in.readString();
        isCheck = in.readByte() != 0;
        // Passing this class's own CREATOR rebuilds each child, and each child's children, through
        // this same constructor.
        citys = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(firstChar);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeTypedList(citys);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AreaChildBean> CREATOR = new Creator<AreaChildBean>() {
        @Override
        public AreaChildBean createFromParcel(Parcel in) {
            return new AreaChildBean(in);
        }

        @Override
        public AreaChildBean[] newArray(int size) {
            return new AreaChildBean[size];
        }
    };
}
