/*
 * Describes the bead PK honor board: the activity and sign-in flags, the rank, banners, egg
 * details and the nested PK status. getHonorState turns the server's status string into one of
 * four HONOR_STATE constants. setHonorState writes the matching string back, so a state changed
 * locally is what later reads return. The getters for the description and the banner list replace
 * a missing value with an empty one and store it.
 */
package com.brimevex.http.bean.pk;

import com.brimevex.http.bean.BannerBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 串珠PK榜，包含pk数据
 */
public class PKHonorStateBean {

    /**
     * Kept only in source; marks ints that are meant to hold one of the HONOR_STATE constants
     * below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HonorStateType {
    }

    public static final int HONOR_STATE_NO_DATE = 0;
    public static final int HONOR_STATE_BEFORE_30 = 1;
    public static final int HONOR_STATE_COUNT_DOWN = 2;
    public static final int HONOR_STATE_PK_ING = 3;

    //是否有串珠PK活动，1：有，0：无
    private int hasPkActivity;

    //是否能参与串珠PK
    private int canPk;

    //是否可签到
    private int ifSign;

    //串珠pk开始时间，毫秒数
    private long firstStartTime;

    //签到倒计开始或签到后下一场pK开始倒计时
    private String pkTimeDesc;

    //是否有签到按钮
    private int hasSignBtn;

    private PKInfo pkInfo;

    private int rank;

    private List<BannerBean> banners;

    private int eggFlag;//是否展示小精灵彩蛋 1-是
    //彩蛋数量
    private int eggNum;
    //最大彩蛋数量
    private int eggMaxNum;
    //彩蛋url
    private String eggUrl;

    /**
     * Nested PK status from the server; every reader checks it for null first.
     */
    private static class PKInfo {
        //PK进行的状态，WAITING_START：待开始，COUNT_DOWN：倒计时内，PK_HONOUR_EVERY_STEP：PK正式进行中
        private String pkStatus;
        private int restSeconds;
        private long lastSec;
        private int ifTodayEnd;
    }

    @HonorStateType
    public int getHonorState() {
        // Missing data and unknown status strings all map to HONOR_STATE_NO_DATE.
        if (pkInfo == null) {
            return HONOR_STATE_NO_DATE;
        }
        if (pkInfo.pkStatus == null) {
            return HONOR_STATE_NO_DATE;
        }

        switch (pkInfo.pkStatus) {
            case "WAITING_START":
                return HONOR_STATE_BEFORE_30;
            case "COUNT_DOWN":
                return HONOR_STATE_COUNT_DOWN;
            case "PK_HONOUR_EVERY_STEP":
                return HONOR_STATE_PK_ING;
            case "NOT_PK_DATE":
                return HONOR_STATE_NO_DATE;
            default:
                return HONOR_STATE_NO_DATE;
        }
    }

    public boolean isHonorNeedShow() {
        if (hasPkActivity == 0) {
            return false;
        }
        if (pkInfo == null) {
            return false;
        }
        // Returns true only when the activity flag is non-zero and the status is neither
        // NOT_PK_DATE nor WAITING_START; COUNT_DOWN, PK_HONOUR_EVERY_STEP, any other string or a
        // null status return true.
        if ("NOT_PK_DATE".equals(pkInfo.pkStatus)) {
            return false;
        }

        if ("WAITING_START".equals(pkInfo.pkStatus)) {
            return false;
        }
        return true;
    }

    public String getPkTimeDesc() {
        if (pkTimeDesc == null) {
            pkTimeDesc = "";
        }
        return pkTimeDesc;
    }

    public boolean canPK() {
        return canPk == 1;
    }

    public boolean hasHonorPKOpen() {
        return hasPkActivity == 1;
    }

    /**
     * Inverse of getHonorState, e.g. HONOR_STATE_COUNT_DOWN writes COUNT_DOWN, which getHonorState
     * maps back to 2. Without pkInfo nothing is stored, and an unknown value becomes NOT_PK_DATE.
     */
    public void setHonorState(@HonorStateType int honourState) {
        if (pkInfo == null) {
            return;
        }
        switch (honourState) {
            case HONOR_STATE_BEFORE_30:
                pkInfo.pkStatus = "WAITING_START";
                break;
            case HONOR_STATE_COUNT_DOWN:
                pkInfo.pkStatus = "COUNT_DOWN";
                break;
            case HONOR_STATE_PK_ING:
                pkInfo.pkStatus = "PK_HONOUR_EVERY_STEP";
                break;
            case HONOR_STATE_NO_DATE:
            default:
                pkInfo.pkStatus = "NOT_PK_DATE";
                break;
        }
    }

    /**
     * 是否为最后一场串珠PK
     */
    public boolean isLastHonorPK() {
        return pkInfo != null && pkInfo.ifTodayEnd == 1;
    }

    public int getRanking() {
        return rank;
    }

    public int getPKRestSeconds() {
        return pkInfo != null ? pkInfo.restSeconds : 0;
    }

    public boolean hasSign() {
        return ifSign == 1;
    }

    public void setHasSign(boolean hasSign) {
        ifSign = hasSign ? 1 : 0;
    }

    public long getStartTimeMillis() {
        return firstStartTime;
    }

    public int getCountDownSecond() {
        if (pkInfo == null) {
            return 0;
        }
        // lastSec is a long and is narrowed to int here.
        return (int) pkInfo.lastSec;
    }

    /**
     * Never returns null; the empty list is stored, so later calls return the same instance.
     */
    public List<BannerBean> getBannerList() {
        if (banners == null) {
            banners = new ArrayList<>(0);
        }
        return banners;
    }

    public boolean isShowEgg() {
        return eggFlag == 1;
    }

    public int getEggNum() {
        return eggNum;
    }

    public int getEggMaxNum() {
        return eggMaxNum;
    }

    public String getEggUrl() {
        return eggUrl;
    }

}
