/*
 * Holds one gift's data and turns its raw codes into yes/no answers for callers. Integer flags
 * become booleans, the giftType and animationType strings are matched against fixed literals, and
 * giftCode marks the king and flower-box gifts. Only the skin, addition and price can be changed
 * after loading. Its natural (Comparable) ordering ranks gifts by price and then popularity, with
 * king gifts pushed to the front.
 */
package com.brimevex.http.bean;

import android.text.TextUtils;

public class GiftBean implements Comparable<GiftBean> {
    private String giftId;
    private String orderIndex;
    private String giftName;
    private String giftImage;
    private int giftCoin;
    private int giftPopularity;
    private int giftAddition;// 礼物积分
    private String giftSkin;
    private String giftCode;// gift code
    private int popEffect;
    private String svgaUrl;
    private String giftType;// msg vip fans naming shenhao
    private String animationType; //gif svga
    private String groupName;
    private int groupOrder;
    private String groupTips;
    private int isHorn;
    private int ifKingPlay;
    private int ifFlowerPlay; // 花活款礼物（鲜花盲盒）

    /**
     * The integer flags ifKingPlay, ifFlowerPlay, popEffect and isHorn count as set only when they
     * are exactly 1; 0 or any other value reads as false.
     */
    public boolean ifKingPlay() {
        return ifKingPlay == 1;
    }

    public boolean ifFlowerPlay() {
        return ifFlowerPlay == 1;
    }

    public boolean isShowGif() {
        return popEffect == 1;
    }

    public int getPopEffect() {
        return popEffect;
    }

    public String getGiftSkin() {
        return giftSkin;
    }

    public int getGiftAddition() {
        return giftAddition;
    }

    public void setGiftSkin(String giftSkin) {
        this.giftSkin = giftSkin;
    }

    public void setGiftAddition(int giftAddition) {
        this.giftAddition = giftAddition;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public boolean isTriggerHorn() {
        return isHorn == 1;
    }

    public int getPrice() {
        return giftCoin;
    }

    public int getGiftPopularity() {
        return giftPopularity;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getImageUrl() {
        return giftImage;
    }

    /**
     * Each giftType predicate does an exact, case-sensitive match against one literal, so a null
     * or unknown giftType makes all of them false.
     */
    public boolean isOnlyVIP() {
        return "vip".equals(giftType);
    }

    public boolean isMsgType() {
        return "msg".equals(giftType);
    }

    public boolean isOnlyFans() {
        return "fans".equals(giftType);
    }


    public boolean isNamingGift() {
        return "naming".equals(giftType);
    }

    public boolean isOnlyNoble() {
        return "shenhao".equals(giftType);
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public boolean isSvgaType() {
        return "svga".equals(animationType);
    }

    public String getAnimationType() {
        return animationType;
    }

    public void setGiftCoin(int giftCoin) {
        this.giftCoin = giftCoin;
    }

    /**
     * True only when giftCode is exactly "king"; a null or empty code is rejected before the
     * comparison.
     */
    public boolean isKingGift() {
        return !TextUtils.isEmpty(giftCode) && TextUtils.equals("king", giftCode);
    }

    public boolean isFlowerBoxGift(){
        return !TextUtils.isEmpty(giftCode) && TextUtils.equals("flowerBox",giftCode);
    }

    /**
     * Orders ascending by price, then by popularity; a king gift counts as price 0 and popularity
     * 0, so it sorts ahead of any gift with a positive price. Example: A (price 100, popularity 5)
     * against B (price 100, popularity 8) gives coinDiff 0, then 5 - 8 = -3, so A comes first; a
     * king gift priced 500 still compares as 0.
     */
    @Override
    public int compareTo(GiftBean o) {
        int coin = isKingGift() ? 0 : giftCoin;
        int pop = isKingGift() ? 0 : giftPopularity;
        int oCoin = o.isKingGift() ? 0 : o.giftCoin;
        int oPop = o.isKingGift() ? 0 : o.giftPopularity;
        int coinDiff = coin - oCoin;
        return coinDiff == 0 ? pop - oPop : coinDiff;
    }
}
