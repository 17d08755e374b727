/*
 * Holds one purchasable item with its price options, and carries it between Android components as
 * a Parcelable. The item kind comes from prodType through CommodityType.resolve, and from exact
 * string matches on prodType, carType and carUserType. Prices sit in the nested PriceBean list.
 * The outer getters read the first entry or an entry by position, and return 0 when the list is
 * null or empty. Their string forms are whole numbers with a ￥ prefix for commodity type 1. Parcel
 * reading and writing, in both classes, must keep the same field order.
 */
package com.brimevex.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brimevex.http.constant.CommodityType;

import java.util.List;

public class CommodityBean implements Parcelable {
    /**
     * Indices 0, 1 and 2 returned by getRedType, chosen from the truncated price being 50, 30 or
     * anything else.
     */
    public static final int RED_TYPE_10 = 0, RED_TYPE_30 = 1, RED_TYPE_50 = 2;
    private String prodType, tid, code;
    /**
     * A null or empty list means no price options; every price getter then returns 0, and the
     * string getters return "0" or "￥0".
     */
    private List<PriceBean> priceItems;
    /**
     * Separate from priceItems; only getRedType and the parcel code read it.
     */
    private double price;
    private int hot;
    private String testTips;
    private String name;
    private String imgPath;
    private String filePath;
    private String buyTips;
    private int buyLevel;
    private int buyVipLevel;
    private String carUserType, carType;
    /**
     * A positive value marks a purchase limit for isLimitBuy; zero or negative means no limit.
     */
    private int buyCount;

    public boolean isOnlyVIP() {
        return false;
    }

    public int getDefaultBuyLevel() {
        return buyLevel;
    }

    public int getBuyLevel() {
        return isOnlyVIP() ? buyVipLevel : buyLevel;
    }

    public boolean isLimitBuy() {
        return buyCount > 0;
    }

    public int getLimitBuyCount() {
        return buyCount;
    }

    public int getRedType() {
        // The cast truncates toward zero before matching, so 50.0 and 50.9 give RED_TYPE_50 and
        // 30.5 gives RED_TYPE_30, while 49.99 becomes 49 and falls to RED_TYPE_10.
        switch ((int) price) {
            case 50:
                return RED_TYPE_50;
            case 30:
                return RED_TYPE_30;
            default:
                return RED_TYPE_10;
        }
    }

    public int getRedPackGoldCount() {
        return hot;
    }

    public String getId() {
        return tid;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgPath;
    }

    public String getSvgaUrl() {
        return filePath;
    }

    public String getDescribe() {
        return buyTips;
    }

    public int getCommodityType() {
        return CommodityType.resolve(prodType);
    }

    public List<PriceBean> getPriceList() {
        return priceItems;
    }

    /**
     * True when there are no price options at all; each price getter checks it first, so get(0) is
     * never reached on an empty list.
     */
    public boolean isPresent() {
        return priceItems == null || priceItems.size() == 0;
    }

    /**
     * Only the first option decides; a nonzero vipPrice on a later option is ignored.
     */
    public boolean hasVIPPrice() {
        if (isPresent()) return false;
        return priceItems.get(0).hasVIPPrice();
    }

    public double getDefaultPrice() {
        if (isPresent()) return 0;
        return priceItems.get(0).price;
    }

    /**
     * With two options, position 1 reads the second price and position 2 or more falls back to the
     * first.
     */
    public double getDefaultPrice(int position) {
        if (isPresent()) return 0;
        if (priceItems.size() <= position) return priceItems.get(0).price;
        return priceItems.get(position).price;
    }

    /**
     * The int cast drops the fraction, so 9.9 shows as "9", or as "￥9" when CommodityType.resolve
     * gives 1 for prodType.
     */
    public String getDefaultPriceStr() {
        if (getCommodityType() == 1) {
            return "￥" + (int) getDefaultPrice();
        }
        return String.valueOf((int) getDefaultPrice());
    }

    public String getDefaultPriceStr(int position) {
        if (getCommodityType() == 1) {
            return "￥" + (int) getDefaultPrice(position);
        }
        return String.valueOf((int) getDefaultPrice(position));
    }

    /**
     * Returns 0 both when there are no options and when the first option has no VIP price;
     * isPresent tells the two cases apart.
     */
    public double getVIPPrice() {
        if (isPresent()) return 0;
        return priceItems.get(0).vipPrice;
    }

    /**
     * A position at or past the list size returns the first item's vipPrice field. A negative
     * position throws.
     */
    public double getVIPPrice(int position) {
        if (isPresent()) return 0;
        if (priceItems.size() <= position) return priceItems.get(0).vipPrice;
        return priceItems.get(position).vipPrice;
    }

    public String getVIPPriceStr() {
        if (getCommodityType() == 1) {
            return "￥" + (int) getVIPPrice();
        }
        return String.valueOf((int) getVIPPrice());
    }

    public String getVIPPriceStr(int position) {
        if (getCommodityType() == 1) {
            return "￥" + (int) getVIPPrice(position);
        }
        return String.valueOf((int) getVIPPrice(position));
    }

    public String getCode() {
        return code;
    }

    /**
     * Exact, case-sensitive match; a null carUserType gives false because the literal is the
     * receiver.
     */
    public boolean isOnlyNoble() {
        return "shenhao".equals(carUserType);
    }

    /**
     * Both checks must hold, because carType also carries prop subtypes such as "1" in
     * isSmallHorn.
     */
    public boolean isHomePageSkin() {
        return "skin".equals(prodType) && "homePageSkin".equals(carType);
    }

    public boolean isAvatarSkin() {
        return "skin".equals(prodType) && "avatarSkin".equals(carType);
    }

    public boolean isSmallHorn() {
        return "prop".equals(prodType) && "1".equals(carType);
    }

    public String getCarHint() {
        return testTips;
    }

    /**
     * One price option: a regular price and a VIP price, where 0 counts as no VIP price. Its
     * string getters truncate to whole numbers and never add the ￥ prefix.
     */
    public static class PriceBean implements Parcelable {
        private double price, vipPrice;
        private String desePriceName;
        private String priceType;

        public boolean hasVIPPrice() {
            return vipPrice != 0;
        }

        public String getDefaultPriceStr() {
            return String.valueOf((int) price);
        }

        public String getVIPPriceStr() {
            return String.valueOf((int) vipPrice);
        }

        public String getPriceDescribe() {
            return desePriceName;
        }

        public String getPriceType() {
            return priceType;
        }

        protected PriceBean(@NonNull Parcel in) {
            price = in.readDouble();
            vipPrice = in.readDouble();
            desePriceName = in.readString();
            priceType = in.readString();
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeDouble(price);
            dest.writeDouble(vipPrice);
            dest.writeString(desePriceName);
            dest.writeString(priceType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this static field by the name CREATOR; the outer constructor uses it
         * through createTypedArrayList to rebuild each option.
         */
        public static final Creator<PriceBean> CREATOR = new Creator<PriceBean>() {
            @NonNull
            @Override
            public PriceBean createFromParcel(@NonNull Parcel in) {
                return new PriceBean(in);
            }

            @NonNull
            @Override
            public PriceBean[] newArray(int size) {
                return new PriceBean[size];
            }
        };
    }

    /**
     * Fields are read in the same order writeToParcel writes them, and reordering either side
     * shifts every later field. price, buyLevel, buyVipLevel and buyCount are written last.
     */
    protected CommodityBean(@NonNull Parcel in) {
        hot = in.readInt();
        tid = in.readString();
        name = in.readString();
        imgPath = in.readString();
        filePath = in.readString();
        buyTips = in.readString();
        prodType = in.readString();
        // writeTypedList stores a null list as a count of -1, and this reads it back as null, so a
        // null priceItems stays null and isPresent stays true after a round trip.
        priceItems = in.createTypedArrayList(PriceBean.CREATOR);
        carType = in.readString();
        code = in.readString();
        carUserType = in.readString();
        testTips = in.readString();
        price = in.readDouble();
        buyLevel = in.readInt();
        buyVipLevel = in.readInt();
        buyCount = in.readInt();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // flags is not used here; each PriceBean in the list is flattened by its own writeToParcel
        // through writeTypedList.
        dest.writeInt(hot);
        dest.writeString(tid);
        dest.writeString(name);
        dest.writeString(imgPath);
        dest.writeString(filePath);
        dest.writeString(buyTips);
        dest.writeString(prodType);
        dest.writeTypedList(priceItems);
        dest.writeString(carType);
        dest.writeString(code);
        dest.writeString(carUserType);
        dest.writeString(testTips);
        dest.writeDouble(price);
        dest.writeInt(buyLevel);
        dest.writeInt(buyVipLevel);
        dest.writeInt(buyCount);
    }

    /**
     * 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommodityBean> CREATOR = new Creator<CommodityBean>() {
        @NonNull
        @Override
        public CommodityBean createFromParcel(@NonNull Parcel in) {
            return new CommodityBean(in);
        }

        @NonNull
        @Override
        public CommodityBean[] newArray(int size) {
            return new CommodityBean[size];
        }
    };
}
