/*
 * Holds a second group of home page lists: rooms for tourists and new users, hot and same-city
 * anchors, followed rooms, top human rankings and small videos. Each list getter returns its field
 * unchanged, possibly null. The nested TopHumanBean describes one ranking entry and formats its
 * coin and count totals into short text with a K suffix above 10000.
 */
package com.brimevex.http.bean.home;

import com.brimevex.http.bean.SearchRoomBean;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.fansgroup.FansGroupBean;

import java.math.BigDecimal;
import java.util.List;

public class HomePageBean2 {
    private List<SearchRoomBean> touristAvList;
    private List<SearchRoomBean> newUserAvlist;
    private List<UserBean> recommendList;
    private List<UserBean> sameCityList;
    private List<HomeRoomBean> subscribeVideos;
    private List<TopHumanBean> listDaren;
    private List<HomeProductBean> productVideos;

    /**
     * 取出游客直播列表
     */
    public List<SearchRoomBean> getTouristAvList() {
        return touristAvList;
    }

    /**
     * 取出新人主播列表
     */
    public List<SearchRoomBean> getNewUserAvlist() {
        return newUserAvlist;
    }

    /**
     * 取出热门主播列表
     */
    public List<UserBean> getHotAnchorList() {
        return recommendList;
    }

    /**
     * 取出同城主播列表
     */
    public List<UserBean> getSameCityAnchorList() {
        return sameCityList;
    }

    /**
     * 取出我的关注直播列表
     */
    public List<HomeRoomBean> getMyAttentionList() {
        return subscribeVideos;
    }

    /**
     * 取出达人榜
     */
    public List<TopHumanBean> getTopHumanList() {
        return listDaren;
    }

    /**
     * 取出小视频列表
     */
    public List<HomeProductBean> getHotSmallVideoList() {
        return productVideos;
    }

    /**
     * One ranking entry linking a user and an anchor, with totals, a title skin and fan group
     * data.
     */
    public static class TopHumanBean {
        private String topType;
        private String titleSkin;
        private int totalCoin;
        private int totalCount;
        private String userId;
        private String anchorId;
        private UserBean userInfo;
        private UserBean anchorInfo;
        private FansGroupBean fansGroup;

        /**
         * 取出头衔皮肤
         */
        public String getTitleSkin() {
            return titleSkin;
        }

        /**
         * 取出主播排行的类型
         */
        public String getTypeCode() {
            return topType;
        }

        public String getTotalCoin() {
            // Values up to and including 10000 print as plain digits, so 10000 itself gives
            // "10000".
            if (totalCoin > 10000) {
                // Scale 3 divides by one thousand: 12345 becomes 12.345, which rounds half up to
                // 12.3 and returns "12.3K"; 10050 gives "10.1K".
                BigDecimal bDecimal = BigDecimal.valueOf(totalCoin, 3);
                return bDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "K";
            }
            return String.valueOf(totalCoin);
        }

        public String getTotalCount() {
            // Same rule as getTotalCoin: 25000 becomes 25.000 and returns "25.0K".
            if (totalCount > 10000) {
                BigDecimal bDecimal = BigDecimal.valueOf(totalCount, 3);
                return bDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "K";
            }
            return String.valueOf(totalCount);
        }

        public String getUserId() {
            return userId;
        }

        public String getAnchorId() {
            return anchorId;
        }

        public UserBean getTopHumanInfo() {
            return userInfo;
        }

        public UserBean getAnchorInfo() {
            // Falls back to a fresh UserBean, so callers never receive null here, unlike
            // getTopHumanInfo.
            return anchorInfo == null ? new UserBean() : anchorInfo;
        }

        public FansGroupBean getFansGroupInfo() {
            return fansGroup;
        }
    }
}
