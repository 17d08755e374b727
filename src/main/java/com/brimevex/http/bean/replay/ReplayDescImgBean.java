/*
 * One description image of a replay, parcelable so it can travel between Android components. Only
 * tid and the image URL are written and read, in that order, so roomId and ifDel come back as null
 * and 0 after a round trip.
 */
package com.brimevex.http.bean.replay;

import android.os.Parcel;
import android.os.Parcelable;

public class ReplayDescImgBean implements Parcelable {

    private String tid;
    private String roomId;
    private int ifDel;
    private String avInfoImage;

    public String getId() {
        return tid;
    }

    public String getUrl() {
        return avInfoImage;
    }

    public ReplayDescImgBean() {}

    public static final Parcelable.Creator<ReplayDescImgBean> CREATOR = new Parcelable.Creator<ReplayDescImgBean>() {
        // Reads fields in the exact order writeToParcel writes them; changing one side needs the
        // same change on the other.
        public ReplayDescImgBean createFromParcel(Parcel in) {
            ReplayDescImgBean data = new ReplayDescImgBean();
            data.tid = in.readString();
            data.avInfoImage = in.readString();
            return data;
        }
        public ReplayDescImgBean[] newArray(int size) {
            return new ReplayDescImgBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tid);
        dest.writeString(avInfoImage);
    }
}
