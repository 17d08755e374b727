/*
 * Describes one small video item on the home page with its id, cover, publisher and fan-payment
 * data; the fan flag arrives as an integer and isFans treats only 1 as true.
 */
package com.brimevex.http.bean.home;

import com.brimevex.http.bean.UserBean;

public class HomeProductBean {
    private String productionId;
    private String cover;
    private String avUrl;
    private int ifFans;
    private int payMoneyFans;
    private UserBean user;

    public boolean isFans() {
        return ifFans == 1;
    }

    public int getFasPayMoney() {
        return payMoneyFans;
    }

    public String getCoverUrl() {
        return cover;
    }

    /**
     * 取出作品ID
     */
    public String getProductId() {
        return productionId;
    }

    /**
     * 取出发布者数据
     */
    public UserBean getPublisherData() {
        return user;
    }

}
