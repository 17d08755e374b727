/*
 * Holds a shop tag: its icon URL and a business code that CommodityType.resolve turns into the
 * commodity type the tag stands for.
 */
package com.brimevex.http.bean;

import com.brimevex.http.constant.CommodityType;

/**
 * 文件描述：商城标签
 */
public class ShopTagBean {

    private String icon;
    private String bizCode;

    public int getCommodityType() {
        return CommodityType.resolve(bizCode);
    }

    public String getTagImageURL() {
        return icon;
    }
}
