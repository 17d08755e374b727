/*
 * Holds a physical shop product. Its integer prices, in hundredths, become ￥ strings for the sale,
 * VIP and original price, and the nested image entries become a list of image URLs. Each formatter
 * builds its result on the first call and stores it in its own field. Later calls return that
 * stored value even if the source price has changed.
 */
package com.brimevex.http.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：实物商品数据对象
 */
public class ShopRealCommodityBean {

    private String coverImage;
    private List<RealDetailData> imageList;
    private String name;
    private String description;
    private String priceShow;
    private int price;
    private int delPrice;
    private String tid;
    private int isVipProduct;
    private int vipPrice;
    private int inventory;

    /**
     * Caches filled on first use; null means not yet computed.
     */
    private String priceStr;
    private String delPriceStr;
    private String vipPriceStr;
    private List<String> imgUrlList;

    /**
     * Image entry from the server; only its uri is used.
     */
    private static class RealDetailData {
        private String uri;

        private String getUrl() {
            return uri;
        }
    }

    public boolean isForVIP() {
        return this.isVipProduct == 1;
    }

    public boolean hasVIPPrice() {
        return this.vipPrice != 0;
    }

    public boolean hasDiscount() {
        // A discount exists only when the sale price is strictly below delPrice, the original
        // price.
        return this.price < this.delPrice;
    }

    public String getId() {
        return this.tid;
    }

    public String getName() {
        return this.name;
    }

    public String getImgPath() {
        return this.coverImage;
    }

    public String getDescribe() {
        return this.description;
    }

    public String getDefaultPriceStr() {
        // Trailing zeros of the fraction are dropped. 1230 gives "￥12.3", since it ends in 0 and
        // keeps only the tens digit. 1205 gives "￥12.05", since its tens digit is 0 and gets
        // padded. 1234 gives "￥12.34", and 1200 gives "￥12".
        if (this.priceStr == null) {
            StringBuilder defaultPriceStr = new StringBuilder();
            String unit = "￥";
            defaultPriceStr.append(unit);
            int integer = this.price / 100;
            defaultPriceStr.append(integer);
            if (this.price % 100 != 0) {
                if (this.price % 10 == 0) {
                    int decimals = this.price % 100;
                    defaultPriceStr.append(".").append(decimals / 10);
                } else {
                    if (this.price % 100 / 10 == 0) {
                        defaultPriceStr.append(".0").append(this.price % 100);
                    } else {
                        defaultPriceStr.append(".").append(this.price % 100);
                    }
                }
            }
            this.priceStr = defaultPriceStr.toString();
        }

        return this.priceStr;
    }

    public String getVIPPriceStr() {
        // Same rules as getDefaultPriceStr, applied to vipPrice; for example, 990 gives "￥9.9".
        if (this.vipPriceStr == null) {
            StringBuilder vipPriceStr = new StringBuilder();
            String unit = "￥";
            vipPriceStr.append(unit);
            int integer = this.vipPrice / 100;
            vipPriceStr.append(integer);
            if (this.vipPrice % 100 != 0) {
                if (this.vipPrice % 10 == 0) {
                    int decimals = this.vipPrice % 100;
                    vipPriceStr.append(".").append(decimals / 10);
                } else {
                    if (this.vipPrice % 100 / 10 == 0) {
                        vipPriceStr.append(".0").append(this.vipPrice % 100);
                    } else {
                        vipPriceStr.append(".").append(this.vipPrice % 100);
                    }
                }
            }
            this.vipPriceStr = vipPriceStr.toString();
        }

        return this.vipPriceStr;
    }

    public String getOriginPriceStr() {
        // Same rules, applied to delPrice; for example, 1500 gives "￥15".
        if (this.delPriceStr == null) {
            StringBuilder delPriceStr = new StringBuilder();
            String unit = "￥";
            delPriceStr.append(unit);
            int integer = this.delPrice / 100;
            delPriceStr.append(integer);
            if (this.delPrice % 100 != 0) {
                if (this.delPrice % 10 == 0) {
                    int decimals = this.delPrice % 100;
                    delPriceStr.append(".").append(decimals / 10);
                } else {
                    if (this.delPrice % 100 / 10 == 0) {
                        delPriceStr.append(".0").append(this.delPrice % 100);
                    } else {
                        delPriceStr.append(".").append(this.delPrice % 100);
                    }
                }
            }
            this.delPriceStr = delPriceStr.toString();
        }

        return this.delPriceStr;
    }

    public List<String> getImageList() {
        // A null imageList yields an empty list; otherwise each entry's uri is copied in order,
        // and the result is cached.
        if (this.imgUrlList == null) {
            List<RealDetailData> images = imageList != null ? imageList : new ArrayList<RealDetailData>();
            this.imgUrlList = new ArrayList<>(images.size());
            for (RealDetailData realCommodityImageBean : images) {
                this.imgUrlList.add(realCommodityImageBean.getUrl());
            }
        }
        return this.imgUrlList;
    }
}
