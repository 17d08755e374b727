/*
 * Holds one recorded item as parsed from server data and turns its raw string and boxed fields
 * into typed answers for the UI. Most classification methods switch on subType: getType maps it to
 * one of the four TYPE_ constants, while isVideo, isVoice and getProductType map it to media
 * kinds. Each of those four first replaces a null subType with an empty string, so a missing or
 * unknown code takes the switch's default. Flags stored as "1"/"0" strings are read by string
 * comparison, a missing price reads as -1, and counters come from the nested SumCount, reading as
 * zero when it is absent.
 */
package com.brimevex.http.bean;

import android.text.TextUtils;

import com.brimevex.http.bean.product.ProductBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 录播
 */
public class RecordBean {
    private String dataId;
    private String title;
    private String dataType;
    private String subType;
    private String ownerId;
    private String userName;
    private String content;
    private String formatCreateTime;
    private String url;
    private String dataImage;
    private String vedioDuration;
    private String worksLevel;
    private String cityName;
    private String cityCode;
    private String distanceText;
    private String isNeedPay;
    private String hasFavourite;
    private String hasPay;
    private String userPicture;

    private Integer ifFans;
    private Integer ifFansGroup;
    private Integer payMoney;
    private Integer payMoneyFans;

    private int hasFansGroup;
    private SumCount sumCount;
    private long createTimeLong;
    private String keepStatus;
    private String delTip;
    private String createTime;

    /**
     * Nested counter block; every counter getter below falls back to 0 or "0" when this object is
     * missing, so a record without it still renders.
     */
    private static class SumCount {
        private int watchCount;
        private int commentCount;
        private int praiseCount;
        private int favouCount;

        private String popularityCount;
    }

    /**
     * Stores the flag in the same "1"/"0" string form that hasPay() compares against, so a local
     * purchase shows at once.
     */
    public void setHasPay(boolean have) {
        hasPay = have ? "1" : "0";
    }

    /**
     * Only exactly 1 counts; 0 or any other value reads as no fans group.
     */
    public boolean hasFansGroup() {
        return hasFansGroup == 1;
    }

    public String getId() {
        return dataId;
    }

    public String getTypeCode() {
        return dataType;
    }

    public String getSubTypeCode() {
        return subType;
    }

    @Type
    public int getType() {
        // A switch on a null String would throw, so null is normalised to "" in place, and that
        // write stays for later calls; unrecognised codes, "" included, fall to the default and
        // count as TYPE_TOUR.
        if (subType == null) {
            subType = "";
        }
        switch (subType) {
            case "product_voice":
            case "product_video":
            case "product_image":
                return TYPE_PRODUCT;

            case "travel_video":
            case "travel_image":
                return TYPE_TOUR;

            case "avLive_voice_his":
            case "avLive_video_his":
                return TYPE_REPLAY;

            case "vr":
                return TYPE_VR;

            default:
                return TYPE_TOUR;
        }
    }

    /**
     * Matches the same two history codes that getType maps to TYPE_REPLAY, but reads subType
     * without normalising it.
     */
    public boolean isReplay() {
        return "avLive_video_his".equals(subType) || "avLive_voice_his".equals(subType);
    }


    public boolean isVideo() {
        if (subType == null) {
            subType = "";
        }
        switch (subType) {
            case "product_video":
            case "avLive_video_his":
            case "travel_video":
            case "vr":
                return true;
            default:
                return false;
        }
    }

    public boolean isVoice() {
        if (subType == null) {
            subType = "";
        }
        switch (subType) {
            case "product_voice":
            case "avLive_voice_his":
                return true;
            default:
                return false;
        }
    }

    /**
     * Video, VR and video replay codes map to TYPE_VIDEO, the two voice codes to TYPE_VOICE, and
     * everything else, image codes and empty included, to TYPE_IMAGE.
     */
    public int getProductType() {
        if (subType == null) {
            subType = "";
        }
        switch (subType) {
            case "product_video":
            case "avLive_video_his":
            case "travel_video":
            case "vr":
                return ProductBean.TYPE_VIDEO;

            case "avLive_voice_his":
            case "product_voice":
                return ProductBean.TYPE_VOICE;

            default:
                return ProductBean.TYPE_IMAGE;
        }
    }

    public String getOwnerUserId() {
        return ownerId;
    }

    public String getOwnerName() {
        return userName;
    }


    public String getOwnerAvatarUrl() {
        return userPicture;
    }

    public String getCoverUrl() {
        return dataImage;
    }

    public String getFileUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return formatCreateTime;
    }

    public String getDuration() {
        return vedioDuration;
    }


    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistanceText() {
        return distanceText;
    }

    public boolean hasCollect() {
        return "1".equals(hasFavourite);
    }

    public boolean hasPay() {
        return "1".equals(hasPay);
    }

    public boolean isNeedPay() {
        return "1".equals(isNeedPay);
    }

    /**
     * 获取默认价格
     *
     * @return 价格
     */
    public int getPriceDefault() {
        // -1 marks an absent price, so callers must treat a negative result as unset.
        if (payMoney == null) return -1;
        return payMoney;
    }

    /**
     * 获取粉丝价格
     *
     * @return 价格
     */
    public int getPriceFans() {
        if (payMoneyFans == null) return -1;
        return payMoneyFans;
    }

    /**
     * Fans-only records always count as having a fan price; otherwise a fan price counts only when
     * present and different from the default, e.g. default 100 with fans 80 gives true, both 100
     * gives false.
     */
    public boolean hasFanPrice() {
        if (isOnlyFans()) return true;
        if (payMoneyFans == null) return false;
        return getPriceFans() != getPriceDefault();
    }

    public boolean isOnlyFans() {
        return ifFans != null && ifFans == 1;
    }

    public boolean isFansGroupMember() {
        return ifFansGroup != null && ifFansGroup == 1;
    }

    /**
     * A record counts as deleted only when both a tip and a status are present and the status is
     * anything but "normal".
     */
    public boolean hasDel() {
        if (TextUtils.isEmpty(delTip)) return false;
        if (TextUtils.isEmpty(keepStatus)) return false;
        return !"normal".equals(keepStatus);
    }

    public String getDelTip() {
        return delTip;
    }

    public int getWatchCount() {
        if (sumCount == null) return 0;
        return sumCount.watchCount;
    }

    public int getCommentCount() {
        if (sumCount == null) return 0;
        return sumCount.commentCount;
    }

    public int getPraiseCount() {
        if (sumCount == null) return 0;
        return sumCount.praiseCount;
    }

    public int getCollectCount() {
        if (sumCount == null) return 0;
        return sumCount.favouCount;
    }

    /**
     * Unlike the int counters, this returns the raw string, which is null whenever the nested
     * object carries no popularity value.
     */
    public String getPopularityCount() {
        if (sumCount == null) return "0";
        return sumCount.popularityCount;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type{}

    /**
     * Values returned by getType; the Type annotation marks int results drawn from these.
     */
    public static final int TYPE_REPLAY = 1;
    public static final int TYPE_VR = 2;
    public static final int TYPE_PRODUCT = 3;
    public static final int TYPE_TOUR = 4;
}
