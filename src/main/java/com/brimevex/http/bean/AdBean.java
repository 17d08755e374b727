/*
 * Holds a splash ad from the server: a string flag plus an optional nested detail record, whose
 * name, image URL and page URL are read through getters that tolerate a missing record. Both
 * levels are Parcelable. The outer object writes its flag string and then the nested record
 * through writeParcelable, and the outer CREATOR reads them back in that order.
 */
package com.brimevex.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * 广告图
 *
 */
public class AdBean implements Parcelable {

    private String showFlash;
    private AdDetailBean flash;

    /**
     * True only when the flag is exactly the string "1" and a detail record is present; "0", null,
     * or "1" without a detail record all give false.
     */
    public boolean wantShowAd() {
        return "1".equals(showFlash) && flash != null;
    }

    /**
     * Each of these getters returns an empty string instead of null when the detail record is
     * absent, but a record that is present can still hand back a null field.
     */
    public String getAdName() {
        return flash == null ? "" : flash.name;
    }

    public String getAdImgUrl() {
        return flash == null ? "" : flash.imgUrl;
    }

    public String getAdH5Url() {
        return flash == null ? "" : flash.detailPageUrl;
    }

    private static class AdDetailBean implements Parcelable {

        private String name;
        private String type;
        private String imgUrl;
        private String detailPageUrl;

        public static final Creator<AdDetailBean> CREATOR = new Creator<AdDetailBean>() {
            @Override
            public AdDetailBean createFromParcel(Parcel in) {
                // Reads the four strings in the same order writeToParcel writes them; changing one
                // order without the other shifts every later field.
                AdDetailBean bean = new AdDetailBean();
                bean.name = in.readString();
                bean.type = in.readString();
                bean.imgUrl = in.readString();
                bean.detailPageUrl = in.readString();
                return bean;
            }

            @Override
            public AdDetailBean[] newArray(int size) {
                return new AdDetailBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(type);
            dest.writeString(imgUrl);
            dest.writeString(detailPageUrl);
        }
    }

    public static final Creator<AdBean> CREATOR = new Creator<AdBean>() {
        @Override
        public AdBean createFromParcel(Parcel in) {
            AdBean bean = new AdBean();
            bean.showFlash = in.readString();
            // Passing the nested class's loader lets readParcelable resolve the private nested
            // type named in the parcel.
            bean.flash = in.readParcelable(AdDetailBean.class.getClassLoader());
            return bean;
        }

        @Override
        public AdBean[] newArray(int size) {
            return new AdBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(showFlash);
        dest.writeParcelable(flash, flags);
    }
}
