/*
 * Reports a user's diary package state as raw ints and exposes them through boolean and count
 * getters.
 */
package com.brimevex.http.bean.diary;

/**
 * <pre>
 * desc   : 旅记套餐状态
 * </pre>
 */
public class DiaryMealStateBean {

    /** 是否购买了旅记套餐 */
    private int hasVip;
    /** 剩余总套餐数量 */
    private int totalCount;
    /** 当前套餐剩余套餐数量 */
    private int vipCount;
    /** 当前套餐结束日期 */
    private String expireDate;
    /** 是否有数据 */
    private int hasData;
    /** 旅记套餐是否到期 */
    private int vipExpire;
    /** 当日剩余可发布次数 */
    private int todayLastCount;

    public boolean hasBuyMeal() {
        return hasVip == 1;
    }

    /**
     * Valid means vipExpire is exactly 0; any other value counts as expired, independent of
     * hasVip.
     */
    public boolean isMealValid() {
        return vipExpire == 0;
    }

    public int getTotalSurplus() {
        return totalCount;
    }

    public int getMealSurplus() {
        return vipCount;
    }

    public int getMealSurplusToday() {
        return todayLastCount;
    }

    /**
     * A missing date comes back as the text "null", never as a null reference.
     */
    public String getMealEndDate() {
        return expireDate == null ? "null" : expireDate;
    }
}
