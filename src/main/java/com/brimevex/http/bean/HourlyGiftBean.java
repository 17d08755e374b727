/*
 * Nests hourly prize results three levels deep: the outer object holds time slots, each slot holds
 * prize gifts, and each gift holds its winning users. Getters return the lists as stored, so a
 * list that was never set is null.
 */
package com.brimevex.http.bean;

import java.util.List;

public class HourlyGiftBean {
    private List<HourlyItem> lists;
    private String timeInfo;

    public String getDate() {
        return timeInfo;
    }

    public List<HourlyItem> getHourlyItemList() {
        return lists;
    }

    public static class HourlyItem {
        private String type;// 中奖的时间 14/15/16
        private List<GiftItem> items;
        private String timeInfo;

        /**
         * Returns the type field, which carries the slot's hour.
         */
        public String getTime() {
            return type;
        }

        public List<GiftItem> getGiftItemList() {
            return items;
        }
    }

    public static class GiftItem {
        private String activityGiftName;
        private String activityGiftImg;
        private List<WinUserItem> activityItems;

        /**
         * Takes the count from the first winner entry only, so the list must hold at least one
         * element; an empty or null list makes this call throw.
         */
        public int getGiftCount() {
            return activityItems.get(0).getGiftMaxNum();
        }

        public String getGiftName() {
            return activityGiftName;
        }

        public String getGiftImgURL() {
            return activityGiftImg;
        }

        public List<WinUserItem> getWinnerUserList() {
            return activityItems;
        }

    }

    public static class WinUserItem {
        private UserBean userInfo;
        private int receiveCount; // 礼物数量
        private int ifReceive; // 是否已经领取奖励 1-是

        public boolean hasReceive() {
            return ifReceive == 1;
        }

        /**
         * This method is private, yet GiftItem can call it because nested classes of the same
         * outer class share private access.
         */
        private int getGiftMaxNum() {
            return receiveCount;
        }

        public UserBean getUserInfo() {
            return userInfo;
        }

    }

}
