/*
 * Holds the state of a draft before release (media and cover URLs, description, gold amounts,
 * privacy and fan flags, image paths, travel details, duration and topics) and lets it pass
 * between Android components as a Parcelable. A draft can be built empty with the public
 * constructor and filled through setters, or rebuilt from a Parcel. The Parcel constructor and
 * writeToParcel must use the same field order, which differs from the declaration order: the two
 * upload URLs are written near the end.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brimevex.http.bean.product.ProductTopicBean;

import java.util.List;

public class ReleaseDraftBean implements Parcelable {
    public static final Creator<ReleaseDraftBean> CREATOR = new Creator<ReleaseDraftBean>() {
        @Override
        public ReleaseDraftBean createFromParcel(Parcel in) {
            return new ReleaseDraftBean(in);
        }

        @Override
        public ReleaseDraftBean[] newArray(int size) {
            return new ReleaseDraftBean[size];
        }
    };
    /**
     * Declared first but parcelled seventeenth, after isTravelCutVideo, together with
     * uploadCoverUrl.
     */
    private String uploadVideoUrl;
    /**
     * uploadType and clickType start at -1 rather than the int default 0 in a draft made with the
     * public constructor; unparceling replaces both with the written values.
     */
    private int uploadType  = -1;
    private String uploadCoverUrl;
    private int clickType = -1;
    private String coverUrl;
    private String fileUrl;
    private String fileCoverUrl;
    private String desc;
    /**
     * Gold amounts are kept as strings; nothing here parses or checks them.
     */
    private String gold;
    private String fansGold;
    /**
     * isFans and isPrivate are written back to back as bytes, right after fansGold.
     */
    private boolean isFans;
    private boolean isPrivate;
    private List<String> pathList;
    private String travelStartTime;
    private String travelEndTime;
    private String travelCity;
    private String travelCityCode;
    private boolean isTravelCutVideo;
    private String fileDuration;
    private List<ProductTopicBean> topicBeanList;
    /**
     * Creates an empty draft whose references are null, whose booleans are false and whose two int
     * fields are -1.
     */
    public ReleaseDraftBean(){    }

    protected ReleaseDraftBean(Parcel in) {
        uploadType = in.readInt();
        clickType = in.readInt();
        coverUrl = in.readString();
        fileUrl = in.readString();
        fileCoverUrl = in.readString();
        desc = in.readString();
        gold = in.readString();
        fansGold = in.readString();
        // Booleans travel as one byte each, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        isFans = in.readByte() != 0;
        isPrivate = in.readByte() != 0;
        // A null pathList written by writeStringList comes back as null, and an empty one comes
        // back as an empty list.
        pathList = in.createStringArrayList();
        travelStartTime = in.readString();
        travelEndTime = in.readString();
        travelCity = in.readString();
        travelCityCode = in.readString();
        isTravelCutVideo = in.readByte() != 0;
        uploadVideoUrl = in.readString();
        uploadCoverUrl = in.readString();
        fileDuration = in.readString();
        // Rebuilds each topic through ProductTopicBean.CREATOR, so that type must be Parcelable
        // and its own read and write orders must agree.
        topicBeanList = in.createTypedArrayList(ProductTopicBean.CREATOR);
    }

    public List<ProductTopicBean> getTopicBeanList() {
        return topicBeanList;
    }

    public void setTopicBeanList(List<ProductTopicBean> topicBeanList) {
        this.topicBeanList = topicBeanList;
    }

    public String getFileDuration() {
        return fileDuration;
    }

    public void setFileDuration(String fileDuration) {
        this.fileDuration = fileDuration;
    }

    public String getTravelCityCode() {
        return travelCityCode;
    }

    public void setTravelCityCode(String travelCityCode) {
        this.travelCityCode = travelCityCode;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes reach the draft.
     */
    public List<String> getPathList() {
        return pathList;
    }

    public void setPathList(List<String> pathList) {
        this.pathList = pathList;
    }

    public String getTravelStartTime() {
        return travelStartTime;
    }

    public void setTravelStartTime(String travelStartTime) {
        this.travelStartTime = travelStartTime;
    }

    public String getTravelEndTime() {
        return travelEndTime;
    }

    public void setTravelEndTime(String travelEndTime) {
        this.travelEndTime = travelEndTime;
    }

    public String getTravelCity() {
        return travelCity;
    }

    public void setTravelCity(String travelCity) {
        this.travelCity = travelCity;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileCoverUrl() {
        return fileCoverUrl;
    }

    public void setFileCoverUrl(String fileCoverUrl) {
        this.fileCoverUrl = fileCoverUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getFansGold() {
        return fansGold;
    }

    public void setFansGold(String fansGold) {
        this.fansGold = fansGold;
    }

    public boolean isFans() {
        return isFans;
    }

    public void setFans(boolean fans) {
        isFans = fans;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public int getClickType() {
        return clickType;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public String getUploadVideoUrl() {
        return uploadVideoUrl;
    }

    public void setUploadVideoUrl(String uploadVideoUrl) {
        this.uploadVideoUrl = uploadVideoUrl;
    }

    public String getUploadCoverUrl() {
        return uploadCoverUrl;
    }

    public void setUploadCoverUrl(String uploadCoverUrl) {
        this.uploadCoverUrl = uploadCoverUrl;
    }

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public boolean isTravelCutVideo() {
        return isTravelCutVideo;
    }

    public void setTravelCutVideo(boolean travelCutVideo) {
        isTravelCutVideo = travelCutVideo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the exact order the Parcel constructor reads; for example, moving fileDuration
        // before uploadCoverUrl here alone would hand the cover URL to fileDuration on reading.
        dest.writeInt(uploadType);
        dest.writeInt(clickType);
        dest.writeString(coverUrl);
        dest.writeString(fileUrl);
        dest.writeString(fileCoverUrl);
        dest.writeString(desc);
        dest.writeString(gold);
        dest.writeString(fansGold);
        dest.writeByte((byte) (isFans ? 1 : 0));
        dest.writeByte((byte) (isPrivate ? 1 : 0));
        dest.writeStringList(pathList);
        dest.writeString(travelStartTime);
        dest.writeString(travelEndTime);
        dest.writeString(travelCity);
        dest.writeString(travelCityCode);
        dest.writeByte((byte) (isTravelCutVideo ? 1 : 0));
        dest.writeString(uploadVideoUrl);
        dest.writeString(uploadCoverUrl);
        dest.writeString(fileDuration);
        // Writes a count and then each topic, or a null marker, matching createTypedArrayList.
        dest.writeTypedList(topicBeanList);
    }
}
