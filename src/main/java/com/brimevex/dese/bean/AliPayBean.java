/*
 * Parcelable carrier for an order string, an int flag and a string map. It parcels the string,
 * then the int, then the map, and reads them back in that same order.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class AliPayBean implements Parcelable {

    private String orderString;
    private int isLucky;
    private Map<String, String> map;

    /**
     * Stores the caller's map reference as-is; later changes to that map show through getMap.
     */
    public AliPayBean(Map<String, String> map, String orderString, int isLucky) {
        this.map = map;
        this.orderString = orderString;
        this.isLucky = isLucky;
    }

    /**
     * Read order mirrors writeToParcel: string, int, map. The field is still null at this point,
     * so a new HashMap is always created and readMap fills it with the written entries.
     */
    protected AliPayBean(Parcel in) {
        orderString = in.readString();
        isLucky = in.readInt();
        if (map == null) {
            map = new HashMap<String, String>();
        }
        in.readMap(map, Map.class.getClassLoader());
    }

    public static final Creator<AliPayBean> CREATOR = new Creator<AliPayBean>() {
        @Override
        public AliPayBean createFromParcel(Parcel in) {
            return new AliPayBean(in);
        }

        @Override
        public AliPayBean[] newArray(int size) {
            return new AliPayBean[size];
        }
    };

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }

    public int getIsLucky() {
        return isLucky;
    }

    public void setIsLucky(int isLucky) {
        this.isLucky = isLucky;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderString);
        dest.writeInt(isLucky);
        // writeMap writes each key and value with writeValue, which handles the String entries.
        dest.writeMap(map);
    }
}
