package com.brimevex.http.bean;

import java.util.List;

/**
 * A page of discounted videos plus the viewer's VIP type.
 */
public class HomeHailoffBaseBean {

    private String vipType;
    private List<HomeHailoffBean> list;

    public String getVipType() {
        return vipType;
    }

    public List<HomeHailoffBean> getList() {
        return list;
    }
}
