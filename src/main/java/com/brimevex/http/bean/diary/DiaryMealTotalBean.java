/*
 * Describes package pricing: a single-post price that switches to the experience price for
 * first-time buyers, and a list of MealBean packages, each with its shown price, original price
 * and tip text.
 */
package com.brimevex.http.bean.diary;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * desc   : 旅记套餐总价格
 * </pre>
 *
 */
public class DiaryMealTotalBean {

    /** 是否是首次购买 */
    private int isExperience;
    /** 首次购买体验价格 */
    private int experiencePrice;
    /** 默认价格 */
    private int price;
    /** 旅记套餐列表 */
    private List<MealBean> priceList;

    public int getIsExperience() {
        return isExperience;
    }

    public boolean isSingleTaste() {
        return isExperience == 1;
    }

    /**
     * When isExperience is 1 the experience price is returned, otherwise the default price. For
     * example, isExperience 1, experiencePrice 1 and price 6 give 1, while getSingleOriginPrice
     * still gives 6.
     */
    public int getSinglePrice() {
        return isSingleTaste()
                ? experiencePrice
                : price;
    }

    public int getSingleOriginPrice() {
        return price;
    }

    /**
     * A null list is replaced once by an empty stored list, so callers can iterate without a null
     * check.
     */
    public List<MealBean> getMealList() {
        if (priceList == null) {
            priceList = new ArrayList<>(0);
        }
        return priceList;
    }

    /** 套餐实体类 */
    public static class MealBean {
        /** 是否打折 */
        private int isDiscount;
        /** 当前显示的价格 */
        private int price;
        /** 原价 */
        private int delPrice;
        /** 额外申明的文本 */
        private String tips;

        public int getPrice() {
            return price;
        }

        public int getOriginPrice() {
            return delPrice;
        }

        public boolean isDiscount() {
            return isDiscount == 1;
        }

        public String getContent() {
            return tips;
        }
    }
}
