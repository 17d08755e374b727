/*
 * A replay's description text plus its images, parcelable as one unit. The image URL list is
 * derived lazily from the image beans and cached. writeToParcel sends a presence flag and the
 * description, then the image beans, then the URL list, which is the order createFromParcel reads
 * back.
 */
package com.brimevex.http.bean.replay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ReplayDescTotalBean implements Parcelable {
    /**
     * Holds the description id and text that getDescribeId and getDescribe read; each returns an
     * empty string when this is null.
     */
    private DescData avInfo;
    private ArrayList<ReplayDescImgBean> avInfoImages;
    /**
     * Cache of image URLs; once built it is not rebuilt, so later changes to avInfoImages do not
     * show in it.
     */
    private ArrayList<String> descImgList;

    public ReplayDescTotalBean() {}

    public String getDescribeId() {
        if(avInfo != null) {
            return avInfo.tid;
        }
        return "";
    }

    public String getDescribe() {
        if(avInfo != null) {
            return avInfo.roomInfo;
        }
        return "";
    }

    public ArrayList<String> getDescImgUrlList() {
        if (descImgList == null) {
            // Built once, in order, from each image bean's URL, with capacity sized up front to
            // the bean count.
            descImgList = new ArrayList<>(avInfoImages.size());
            for (ReplayDescImgBean data : avInfoImages) {
                descImgList.add(data.getUrl());
            }
        }
        return descImgList;
    }

    public ArrayList<ReplayDescImgBean> getDescImgDataList() {
        return avInfoImages;
    }

    public static final Parcelable.Creator<ReplayDescTotalBean> CREATOR = new Parcelable.Creator<ReplayDescTotalBean>() {
        public ReplayDescTotalBean createFromParcel(Parcel in) {
            ReplayDescTotalBean data = new ReplayDescTotalBean();
            // A leading flag marks whether a description was written, so a missing one comes back as null.
            data.avInfo = in.readInt() != 0 ? DescData.CREATOR.createFromParcel(in) : null;
            // Read order must mirror writeToParcel: flag and description, then image beans, then
            // URL strings.
            data.avInfoImages = in.createTypedArrayList(ReplayDescImgBean.CREATOR);
            data.descImgList = in.createStringArrayList();
            return data;
        }
        public ReplayDescTotalBean[] newArray(int size) {
            return new ReplayDescTotalBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(avInfo != null ? 1 : 0);
        if (avInfo != null) {
            avInfo.writeToParcel(dest, flags);
        }
        dest.writeTypedList(avInfoImages);
        // With image beans present, the derived URL list is written, building the cache if needed;
        // otherwise the cached list is written as it stands.
        dest.writeStringList(avInfoImages != null ? getDescImgUrlList() : descImgList);
    }

    private static class DescData implements Parcelable {
        private String tid;
        private String roomId;
        private String roomInfo;

        public DescData() {}

        /**
         * Reads tid, roomId and roomInfo in the order writeToParcel writes them.
         */
        public static final Parcelable.Creator<DescData> CREATOR = new Parcelable.Creator<DescData>() {
            public DescData createFromParcel(Parcel in) {
                DescData data = new DescData();
                data.tid = in.readString();
                data.roomId = in.readString();
                data.roomInfo = in.readString();
                return data;
            }

            public DescData[] newArray(int size) {
                return new DescData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tid);
            dest.writeString(roomId);
            dest.writeString(roomInfo);
        }
    }
}
