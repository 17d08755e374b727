/*
 * Models a gift ranking response: activity id/name pairs, ranking items with their winners and
 * gifts, and rule and time text. A RankingItem does not store its activity name itself;
 * getRankingName resolves it by matching the first winner's activityId against the RankingData
 * list from getRankingNameList, then caches the result. The private getters on WinUserItem and
 * RankingData are still usable inside RankingItem because all these classes are nested in the same
 * outer class.
 */
package com.brimevex.http.bean;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

public class RankingGiftBean {

    private List<RankingData> activitys;
    private List<RankingItem> lists;
    private String ruleInfo;
    private String timeInfo;

    /**
     * 获取本次奖品奖励规则说明
     * @return String text
     */
    public String getRuleDescribe(){
        return ruleInfo;
    }

    public List<RankingItem> getRankingInfoList(){
        return lists;
    }

    public List<RankingData> getRankingNameList(){
        return activitys;
    }

    public static class RankingItem{
        private int coin;
        private String type;
        private String timeInfo;//日期
        private int price;
        private String rankingName;
        private List<WinUserItem> items;

        public int getGiftPrice() {
            return price;
        }

        public String getDate(){return timeInfo;}

        /**
         * The list passed in should be getRankingNameList(). If rankingName was not already
         * supplied, this looks up the first winner's activityId among the activity ids and caches
         * the matching name. Both items and list must be non-null.
         */
        public String getRankingName(List<RankingData> list){
            if (rankingName == null){
                // With no winners there is no activityId to match, so it returns null without
                // caching; later calls try again.
                if (items.size() == 0) return null;
                //活动名称
                Iterator<RankingData> iterator = list.iterator();
                while (iterator.hasNext()) {
                    RankingData data = iterator.next();
                    // data.getId() is the receiver, so a RankingData with a null tid throws
                    // NullPointerException. If nothing matches, rankingName stays null and the
                    // search runs again on the next call.
                    if (data.getId().equals(items.get(0).getActivityId())) {
                        rankingName = data.getRankingName();
                        break;
                    }
                }
            }
            return rankingName;
        }

        public List<WinUserItem> getWinUserList() {
            return items;
        }
    }

    public static class WinUserItem{
        private int rank;
        private String activityId;
        private String activityName;
        private UserBean userInfo;
        private List<GiftData> gifts;

        public int getRank() {
            return rank;
        }

        /**
         * Private, yet RankingItem.getRankingName can call it because both classes are nested in
         * the same outer class.
         */
        private String getActivityId() {
            return activityId;
        }

        public UserBean getUserInfo() {
            return userInfo;
        }

        public List<GiftData> getGiftDataList() {
            return gifts;
        }
    }

    public static class GiftData{
        private String giftCode;
        private String giftName;
        private String giftImage;
        private int giftCount;
        //最大领取数量
        private int receiveCount;
        private int ifReceive;

        /**
         * 当前还未领取
         * @return true 还可领取 false 已领取完毕
         */
        public boolean hasReceive(){
            // Only 1 means a gift can still be claimed; any other value reads as fully claimed.
            return ifReceive == 1;
        }

        public boolean isRedPack(){
            // A gift is a red packet only when giftCode starts with "sysRedProp"; null or empty
            // codes return false without calling startsWith.
            return TextUtils.isEmpty(giftCode) ? false :
                    giftCode.startsWith("sysRedProp");
        }

        public int getGiftCount() {
            return giftCount;
        }

        public int getGiftMaxNum() {
            return receiveCount;
        }

        public String getGiftImageURL() {
            return giftImage;
        }
    }

    /**
     * This is a non-static inner class, so an instance belongs to an enclosing RankingGiftBean.
     * Its private getters are used only by RankingItem.
     */
    private class RankingData{
        private String name;
        private String tid;

        private String getId(){
            return tid;
        }

        private String getRankingName() {
            return name;
        }
    }
}
