/*
 * Holds home page data: several banner lists, recommended room and diary lists, an alert level and
 * two ranking switches. Getters return the stored fields as they are, so a list that was never
 * filled stays null and callers must check it. The two boolean methods turn integer flags into
 * show or hide decisions.
 */
package com.brimevex.http.bean.home;

import com.brimevex.http.bean.BannerBean;
import com.brimevex.http.bean.diary.DiaryBean;

import java.util.List;

public class HomePageBean1 {
    private int alertLevel;
    private List<BannerBean> freeDiscountVideoBanner;
    private List<BannerBean> mainBanner;
    private int rankShow;
    private int bossTotalRankShow;
    private List<BannerBean> shopBanner;
    private List<HomeRoomBean> videos;
    private List<DiaryBean> travels;

    /**
     * 消费排行榜是否显示
     */
    public boolean isShowRank() {
        // Only the value 1 shows the rank; 0 or any other number hides it.
        return rankShow == 1;
    }

    /**
     * 总榜是否显示
     */
    public boolean isShowRichTotalRanking() {
        return bossTotalRankShow == 1;
    }

    /**
     * 取出首页弹框
     */
    public int getAlertLevel() {
        return alertLevel;
    }

    /**
     * 取出主页轮播图数据
     */
    public List<BannerBean> getMainBannerList() {
        return mainBanner;
    }

    /**
     * 取出店铺下方轮播图
     */
    public List<BannerBean> getShopBannerList() {
        return shopBanner;
    }

    /**
     * 取出限时免费轮播图数据
     */
    public List<BannerBean> getLimitFreeBannerList() {
        return freeDiscountVideoBanner;
    }

    /**
     * 直播、精彩视频推荐
     */
    public List<HomeRoomBean> getRecommendVideoList() {
        return videos;
    }

    /**
     * 取出游记
     */
    public List<DiaryBean> getTravels() {
        return travels;
    }
}
