/*
 * Wraps a work's detail response: the work, its images, its author and a block of counters, plus
 * the request time from CallReqTime. getProductBean merges these into the ProductBean so callers
 * use one object. Two getters format the counters that ProductBean does not hold, and the
 * attention state is delegated to the PersonUserBean author.
 */
package com.brimevex.http.bean.product;

import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.person.PersonUserBean;
import com.brimevex.http.util.CallReqTime;

import java.math.BigDecimal;
import java.util.List;

public class ProductDetailBean extends CallReqTime {

    private ProductBean production;
    private List<ProductImageBean> images;
    private PersonUserBean user;
    private DetailBean detail;
    private String isNeedPay;    //是否需要支付  0 否  1是

    private UserBean userBean;

    public void setHasAttention(boolean hasAttention) {
        // The author must be present, because a null user throws NullPointerException here and in
        // hasAttention.
        user.setHasAttention(hasAttention);
    }

    public boolean hasAttention() {
        return user.hasAttention();
    }

    public ProductBean getProductBean() {
        // The UserBean is built once from the author and reused, so repeated calls attach the same
        // instance.
        if (userBean == null)
            userBean = new UserBean(user);
        // Each call rewrites the request time, user, counters and images on the same production
        // object, overwriting any counts set on it since the last call.
        production.setReqTime(getReqTime());
        production.setUser(userBean);
        production.initData(detail);
        production.setProductImgList(images);
        return production;
    }

    public String getWatchCount() {
        // A missing detail reads "0". Above 10000 the count is shown in thousands with one
        // decimal, so 23456 becomes "23.5K".
        if (detail == null) return "0";
        String countStr = String.valueOf(detail.totalWatchCount);
        if (detail.totalWatchCount > 10000) {
            BigDecimal bigDecimal = BigDecimal.valueOf(detail.totalWatchCount, 3);
            bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            countStr = bigDecimal.toString() + "K";
        }
        return countStr;
    }

    public String getPopularityCount() {
        // Formats popularityCount the same way getWatchCount formats the watch count.
        if (detail == null) return "0";
        String countStr = String.valueOf(detail.popularityCount);
        if (detail.popularityCount > 10000) {
            BigDecimal bigDecimal = BigDecimal.valueOf(detail.popularityCount, 3);
            bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            countStr = bigDecimal.toString() + "K";
        }
        return countStr;
    }

    /**
     * ProductBean.initData reads the package-private fields, while popularityCount and
     * totalWatchCount are private and used only by this class's getters.
     */
    static class DetailBean {
        int likeCount;
        int dislikeCount;
        int commentCount;
        int favouCount;
        int rewardCount;
        int rewardCoin;
        int payTimes;
        int payTotal;
        int totalIncome;
        private int popularityCount;//累计热度
        private int totalWatchCount;
    }
}
