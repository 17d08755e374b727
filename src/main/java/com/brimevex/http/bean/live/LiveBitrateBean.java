/*
 * Holds a minimum, normal and maximum video bitrate that can travel through a Parcel; BitrateType
 * builds these from server lists or from fixed defaults.
 */
package com.brimevex.http.bean.live;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Video bitrate range of a live push, in kbps.
 */
public class LiveBitrateBean implements Parcelable {

    private int min;
    private int normal;
    private int max;

    public LiveBitrateBean(int min, int normal, int max) {
        this.min = min;
        this.normal = normal;
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public int getNormal() {
        return normal;
    }

    public int getMax() {
        return max;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with createFromParcel.
        dest.writeInt(min);
        dest.writeInt(normal);
        dest.writeInt(max);
    }

    public static final Creator<LiveBitrateBean> CREATOR = new Creator<LiveBitrateBean>() {
        @Override
        public LiveBitrateBean createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three ints are read in the order
            // writeToParcel wrote them: min, normal, max.
            return new LiveBitrateBean(in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public LiveBitrateBean[] newArray(int size) {
            return new LiveBitrateBean[size];
        }
    };
}
