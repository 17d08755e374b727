/*
 * Holds one animation resource (a type code, an id, a URL and a boolean flag) and carries it
 * across Android Parcels. writeToParcel writes the flag, type, id and url in that order, and the
 * Parcel constructor reads them back in the same order, so both sides must change together. The id
 * also serves as the local cache file name.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SvgaBean implements Parcelable {

    /**
     * Codes stored in svgaType. Nothing here checks that a value is one of these three, and an
     * unset type reads as 0, the same as TYPE_GIFT.
     */
    public static final int TYPE_GIFT  = 0;//礼物动画
    public static final int TYPE_PROP  = 1;//道具动画
    public static final int TYPE_CAR = 2;//座驾动画

    private int svgaType;
    private String id;
    private String url;
    private boolean kingSvgaType;

    public boolean isKingSvgaType() {
        return kingSvgaType;
    }

    private SvgaBean(){}

    public SvgaBean(int type, boolean kingSvgaType, String id, String url) {
        this.svgaType = type;
        this.kingSvgaType = kingSvgaType;
        this.id = id;
        this.url = url;
    }

    /**
     * This constructor leaves kingSvgaType at false.
     */
    public SvgaBean(int type, String id, String url) {
        this.svgaType = type;
        this.id = id;
        this.url = url;
    }
    public int getType() {
        return svgaType;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setType(int type) {
        this.svgaType = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes out as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.kingSvgaType ? (byte) 1 : (byte) 0);
        dest.writeInt(this.svgaType);
        dest.writeString(this.id);
        dest.writeString(this.url);
    }

    protected SvgaBean(Parcel in) {
        this.kingSvgaType = in.readByte() != 0;
        this.svgaType = in.readInt();
        this.id = in.readString();
        this.url = in.readString();
    }

    public static final Creator<SvgaBean> CREATOR = new Creator<SvgaBean>() {
        @Override
        public SvgaBean createFromParcel(Parcel source) {
            return new SvgaBean(source);
        }

        @Override
        public SvgaBean[] newArray(int size) {
            return new SvgaBean[size];
        }
    };


    /**
     * 本地缓存下来的文件名称，
     * 就使用id作为文件名称
     * @return file name
     */
    public String getCacheName () {
        // Returns the id unchanged. Two beans with the same id therefore share one cache name, and
        // a null id gives a null name.
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
