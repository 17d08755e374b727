/*
 * Holds a shop item with its list of price options and turns the server's strings into app values.
 * prodType goes through CommodityType.resolve, and buyType becomes an ONLY_TYPE_ constant.
 * specialType narrows a commodity type to avatar skin or hot card. Price getters read only the
 * first option. For commodity type 1 they render the integer as hundredths with a ￥ sign; for
 * other types they show the plain integer.
 */
package com.brimevex.http.bean;

import com.brimevex.http.constant.CommodityType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：商城商品数据对象
 */
public class ShopBean {

    @Retention(RetentionPolicy.SOURCE)
    public @interface OnlyType {
    }

    /**
     * Values returned by getOnlyType; ONLY_TYPE_NOT also covers a null or unrecognised buyType.
     */
    public static final int ONLY_TYPE_NOT = 0;
    public static final int ONLY_TYPE_FANS = 1;
    public static final int ONLY_TYPE_VIP = 2;
    public static final int ONLY_TYPE_NOBLE = 3;
    public static final int ONLY_TYPE_PROJECT = 4;
    public static final int ONLY_TYPE_PRESENT = 5;


    private String spuCode;
    private String spuName;
    private String prodType;
    private String buyType;
    private List<PriceBean> skuList;
    private String prodDesc;
    private String imgPath;
    private String filePath;
    private String remark;
    private String specialType;

    public String getId() {
        return spuCode;
    }

    public String getName() {
        return spuName;
    }

    public int getCommodityType() {
        // Recomputed from prodType on every call; every type check below goes through it.
        return CommodityType.resolve(prodType);
    }

    public boolean isRedPack() {
        // Commodity type 1 is also the type that the price getters format as money.
        return getCommodityType() == 1;
    }

    public boolean isPresent() {
        return "free".equals(buyType);
    }

    public int getOnlyType() {
        // A null buyType would throw inside a string switch, so it is handled first.
        if (buyType == null) {
            return ONLY_TYPE_NOT;
        }
        switch (buyType) {
            case "fans":
                return ONLY_TYPE_FANS;
            case "vip":
                return ONLY_TYPE_VIP;
            case "shenhao":
                return ONLY_TYPE_NOBLE;
            case "free":
                return ONLY_TYPE_PRESENT;
            case "跟进接口参数":
                return ONLY_TYPE_PROJECT;
            case "normal":
                return ONLY_TYPE_NOT;
            default:
                return ONLY_TYPE_NOT;
        }
    }

    public boolean isAvatarSkin() {
        return getCommodityType() == 3 &&
                "avatarSkin".equals(specialType);
    }

    public boolean isHotCard() {
        return getCommodityType() == 0 &&
                "recommend".equals(specialType);
    }

    public String getImgUrl() {
        return imgPath;
    }

    public String getSvgaUrl() {
        return filePath;
    }

    public String getDescribe() {
        return prodDesc;
    }

    public String getPresentDesc() {
        return this.remark;
    }

    /**
     * Looks only at the first option; a null or empty list means no discount.
     */
    public boolean hasDiscountPrice() {
        return skuList != null && skuList.size() != 0 && skuList.get(0).discountPrice > 0;
    }

    public String getDefaultPriceStr() {
        int price = 0;
        if (skuList != null && skuList.size() > 0) {
            price = skuList.get(0).price;
        }
        // 若分类为虚拟货币
        if (getCommodityType() == 1) {
            // Integer division splits off hundredths. For example, 1205 gives "￥12" plus 5 padded
            // to ".05", making "￥12.05". 1250 gives "￥12.50", and 1200 gives "￥12" with no
            // decimals.
            String priceStr = "￥" + (price / 100);
            int decimals = price % 100;
            if (decimals > 0) {
                priceStr += (decimals < 10 ? ".0" : ".") + decimals;
            }
            return priceStr;
        } else {
            // Other commodity types show the raw number without a currency sign.
            return String.valueOf(price);
        }
    }

    public String getDiscountPriceStr() {
        int discountPrice = 0;
        if (skuList != null && skuList.size() > 0) {
            discountPrice = skuList.get(0).discountPrice;
        }
        // 若分类为虚拟货币
        if (getCommodityType() == 1) {
            // Same formatting as getDefaultPriceStr, applied to the first option's discountPrice;
            // with no options it formats 0.
            String priceStr = "￥" + (discountPrice / 100);
            int decimals = discountPrice % 100;
            if (decimals > 0) {
                priceStr += (decimals < 10 ? ".0" : ".") + decimals;
            }
            return priceStr;
        } else {
            return String.valueOf(discountPrice);
        }
    }

    public List<PriceBean> getPriceList() {
        // Replaces a null list with an empty one and keeps it, so callers can iterate the result
        // without a null check.
        if (skuList == null) {
            skuList = new ArrayList<>(0);
        }
        return skuList;
    }

    /**
     * One purchasable option of the item; its prices are integers in the same units used by the
     * outer price strings.
     */
    public static class PriceBean {
        private String skuCode;
        private String skuName;
        private String expireTime;
        private int price;
        private int discountPrice;
        private int markPrice;
        private String remark;
        private String ruleTips;
        private String buyTips;
        private int payType;

        public String getId() {
            return skuCode;
        }

        public int getPrice() {
            return this.price;
        }

        public int getDefaultPrice() {
            return this.price;
        }

        public int getDiscountPrice() {
            return this.discountPrice;
        }

        public String getPriceName() {
            // Returns expireTime as the option's display name.
            return this.expireTime;
        }

        public boolean canUseDiscount() {
            // Returns true whatever the option's data.
            return true;
        }
    }
}
