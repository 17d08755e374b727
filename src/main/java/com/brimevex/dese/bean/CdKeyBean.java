/*
 * Parcelable record of three link strings that are written and read back in declaration order:
 * display, URL, name.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CdKeyBean implements Parcelable{

    private String linkDisplay;
    private String linkUrl;
    private String linkName;

    /**
     * Read order must match writeToParcel; null strings round-trip as null.
     */
    protected CdKeyBean(Parcel in) {
        linkDisplay = in.readString();
        linkUrl = in.readString();
        linkName = in.readString();
    }

    /**
     * Public static final CREATOR that Parcel uses to rebuild the record through the protected
     * constructor.
     */
    public static final Creator<CdKeyBean> CREATOR = new Creator<CdKeyBean>() {
        @Override
        public CdKeyBean createFromParcel(Parcel in) {
            return new CdKeyBean(in);
        }

        @Override
        public CdKeyBean[] newArray(int size) {
            return new CdKeyBean[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The write order here fixes the read order in the constructor above.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(linkDisplay);
        dest.writeString(linkUrl);
        dest.writeString(linkName);
    }

    public String getLinkDisplay() {
        return linkDisplay;
    }

    public void setLinkDisplay(String linkDisplay) {
        this.linkDisplay = linkDisplay;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }
}
