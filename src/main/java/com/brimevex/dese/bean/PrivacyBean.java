/*
 * Holds four integer display settings and passes them between Android components as a Parcelable,
 * with CREATOR rebuilding instances through the Parcel constructor.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PrivacyBean implements Parcelable {
    /**
     * Lets Android rebuild instances from a Parcel; newArray only allocates, leaving every slot
     * null.
     */
    public static final Creator<PrivacyBean> CREATOR = new Creator<PrivacyBean>() {
        @Override
        public PrivacyBean createFromParcel(Parcel in) {
            return new PrivacyBean(in);
        }

        @Override
        public PrivacyBean[] newArray(int size) {
            return new PrivacyBean[size];
        }
    };
    private int showAvHis;
    private int showInfos;
    private int showProduct;
    private int showTravel;

    /**
     * Reads the four ints in exactly the order writeToParcel writes them; reordering either side
     * without the other would put each value into the wrong field.
     */
    protected PrivacyBean(Parcel in) {
        showAvHis = in.readInt();
        showInfos = in.readInt();
        showProduct = in.readInt();
        showTravel = in.readInt();
    }

    public int getShowAvHis() {
        return showAvHis;
    }

    public int getShowInfos() {
        return showInfos;
    }

    public int getShowProduct() {
        return showProduct;
    }

    public int getShowTravel() {
        return showTravel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(showAvHis);
        dest.writeInt(showInfos);
        dest.writeInt(showProduct);
        dest.writeInt(showTravel);
    }
}
