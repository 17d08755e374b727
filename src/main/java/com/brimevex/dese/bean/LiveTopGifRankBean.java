/*
 * One row of a top-gift ranking, carrying gift and user details as plain strings plus two
 * counters; only getThumbnail and getValue change their fields.
 */
package com.brimevex.dese.bean;

import android.text.TextUtils;

import java.math.BigDecimal;

public class LiveTopGifRankBean {

    private String appCounterCalId;
    private String giftId;
    private String thumbnail;
    private String giftImage;
    private String giftName;
    private String userId;
    private int timeValue;
    private int value;
    private String rankInfo;
    private String headPicture;
    private String userName;
    private String userLevel;
    private String userCode;

    /**
     * Falls back to giftImage when thumbnail is null or empty, so a picture can be shown either
     * way.
     */
    public String getThumbnail() {
        return TextUtils.isEmpty(thumbnail) ? giftImage : thumbnail;
    }

    public String getAppCounterCalId() {
        return appCounterCalId;
    }

    public int getTimeValue() {
        return timeValue;
    }

    /**
     * Same formatting as LiveGiftRankBean: 10050 becomes 10.050, is rounded half-up to 10.1 and is
     * shown as "10.1K", while 9999 stays "9999". Any exception falls back to the plain number.
     */
    public String getValue() {
        try {
            if (value > 10000){
                return BigDecimal.valueOf(value, 3).setScale(1,BigDecimal.ROUND_HALF_UP).toString() + "K";
            }else{
                return String.valueOf(value);
            }
        }catch (Exception e){
            return String.valueOf(value);
        }
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public String getUserId() {
        return userId;
    }

    public String getRankInfo() {
        return rankInfo;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getUserCode() {
        return userCode;
    }
}
