/*
 * Collects the settings for starting a local live stream as a Parcelable: base and fan prices, two
 * fan-only flags, a cover path, a room title and a nested LiveRouteBean. Callers fill it through
 * the setters. The Parcel constructor and writeToParcel must keep the same field order.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brimevex.http.bean.live.LiveRouteBean;

/**
 * Description: 本地推流
 */
public class LocalLiveRoute implements Parcelable {

    /** 基础价格 */
    private int defaultPrice;
    /** 粉丝专属价格*/
    private int fansPrice;
    /** true:只有粉丝观看*/
    private boolean isOnlyFans;
    /** true:使用粉丝定制价格*/
    private boolean hasFansPrice;
    /** 封面*/
    private String coverPath;

    /** 直播路由*/
    private LiveRouteBean liveRouteBean;

    /** 房间标题*/
    private String roomTitle;

    public LiveRouteBean getLiveRouteBean() {
        return liveRouteBean;
    }

    public void setLiveRouteBean(LiveRouteBean liveRouteBean) {
        this.liveRouteBean = liveRouteBean;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public int getDefaultPrice() {
        return defaultPrice;
    }

    public void setDefaultPrice(int defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    public int getFansPrice() {
        return fansPrice;
    }

    public void setFansPrice(int fansPrice) {
        this.fansPrice = fansPrice;
    }

    public boolean isOnlyFans() {
        return isOnlyFans;
    }

    public void setOnlyFans(boolean onlyFans) {
        isOnlyFans = onlyFans;
    }

    public boolean isHasFansPrice() {
        return hasFansPrice;
    }

    public void setHasFansPrice(boolean hasFansPrice) {
        this.hasFansPrice = hasFansPrice;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    /**
     * Leaves both prices at 0, both flags false and all objects null until the setters fill them.
     */
    public LocalLiveRoute() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; each boolean travels as one byte,
     * and any non-zero value reads as true.
     */
    protected LocalLiveRoute(Parcel in) {
        defaultPrice = in.readInt();
        fansPrice = in.readInt();
        isOnlyFans = in.readByte() != 0;
        hasFansPrice = in.readByte() != 0;
        coverPath = in.readString();
        roomTitle = in.readString();
        // The route is a nested Parcelable, so its class loader is passed to rebuild it; a route
        // written as null reads back as null.
        liveRouteBean = in.readParcelable(LiveRouteBean.class.getClassLoader());
    }

    public static final Creator<LocalLiveRoute> CREATOR = new Creator<LocalLiveRoute>() {
        @Override
        public LocalLiveRoute createFromParcel(Parcel in) {
            return new LocalLiveRoute(in);
        }

        @Override
        public LocalLiveRoute[] newArray(int size) {
            return new LocalLiveRoute[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor: two ints, two flag bytes, two strings,
     * then the nested route.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(defaultPrice);
        dest.writeInt(fansPrice);
        dest.writeByte((byte) (isOnlyFans ? 1 : 0));
        dest.writeByte((byte) (hasFansPrice ? 1 : 0));
        dest.writeString(coverPath);
        dest.writeString(roomTitle);
        dest.writeParcelable(liveRouteBean, flags);
    }
}
