/*
 * Carries a file-name prefix, a URL prefix and an upload token as strings, passing them between
 * Android components as a Parcelable, with each field changeable through its setter.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QiniuUpToken implements Parcelable {
    public static final Creator<QiniuUpToken> CREATOR = new Creator<QiniuUpToken>() {
        @Override
        public QiniuUpToken createFromParcel(Parcel in) {
            return new QiniuUpToken(in);
        }

        @Override
        public QiniuUpToken[] newArray(int size) {
            return new QiniuUpToken[size];
        }
    };
    private String prefixFileName;
    private String prefixUrl;
    private String uptoken;

    /**
     * Reads the three strings in the same order writeToParcel writes them; any change to one
     * method's order must be mirrored in the other.
     */
    protected QiniuUpToken(Parcel in) {
        prefixFileName = in.readString();
        prefixUrl = in.readString();
        uptoken = in.readString();
    }

    public String getPrefixFileName() {
        return prefixFileName;
    }

    public void setPrefixFileName(String prefixFileName) {
        this.prefixFileName = prefixFileName;
    }

    public String getPrefixUrl() {
        return prefixUrl;
    }

    public void setPrefixUrl(String prefixUrl) {
        this.prefixUrl = prefixUrl;
    }

    public String getUptoken() {
        return uptoken;
    }

    public void setUptoken(String uptoken) {
        this.uptoken = uptoken;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prefixFileName);
        dest.writeString(prefixUrl);
        dest.writeString(uptoken);
    }
}
