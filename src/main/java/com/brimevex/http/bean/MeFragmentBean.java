/*
 * Holds the profile page data: links, alert level, VIP entry and popup type, plus a nested
 * MineInfo with balances and badge flags. Every getter that reads MineInfo handles a missing
 * mineInfo by returning 0, false, "" or null instead of throwing. Balances above 10000 are shown
 * in thousands with one decimal, truncated rather than rounded.
 */
package com.brimevex.http.bean;

import java.math.BigDecimal;

public class MeFragmentBean {

    private MineInfo mineInfo;

    private String inviteUrl;
    private String inviteImageUrl;
    private String faq;
    private int alertLevel;
    private String vipEntry;
    private int vipPopType;// 我的财富页面Vip 弹框类型     0  不弹   1. 弹框样式一     2.弹框样式二
    private String clientId;//客服id
    private String customerServiceUrl;//二维码

    public String getVipEntry() {
        return vipEntry;
    }

    public int getVipPopType() {
        return vipPopType;
    }

    /**
     * Popup types 1 and 2 both show VIP tips, but only type 1 counts as the near-expiry tip; 0 or
     * any other value shows none.
     */
    public boolean isShowVipTips() {
        return vipPopType == 1 || vipPopType == 2;
    }

    public boolean isShowVipReadyExpireTips() {
        return vipPopType == 1;
    }

    public int getAlertLevel() {
        return alertLevel;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public String getInviteImageUrl() {
        return inviteImageUrl;
    }

    public String getFaq() {
        return faq;
    }

    /**
     * Divides as a double, then truncates to one decimal with ROUND_DOWN: 12350 gives 12.35 and
     * "12.3K", not the 12.4K that GiftTotalBean's HALF_UP rounding yields. Values of 10000 or less
     * are printed unchanged.
     */
    public String getIncomeStr() {
        if (mineInfo == null) return "";

        return mineInfo.unaccountedCoins > 10000 ? new BigDecimal((double) mineInfo.unaccountedCoins / 1000).setScale(1, BigDecimal.ROUND_DOWN).toString() + "K" : String.valueOf(mineInfo.unaccountedCoins);
    }

    public String getGoldCoinStr() {
        if (mineInfo == null) return "";

        return mineInfo.coins > 10000 ? new BigDecimal((double) mineInfo.coins / 1000).setScale(1, BigDecimal.ROUND_DOWN).toString() + "K" : String.valueOf(mineInfo.coins);
    }

    public int getGoldCoin() {
        return mineInfo == null ? 0 : mineInfo.coins;
    }

    /**
     * Each int flag in MineInfo counts only when it is exactly 1.
     */
    public boolean isAnchor() {
        return mineInfo != null && mineInfo.isAnchor == 1;
    }

    public boolean hasNewMsg() {
        return mineInfo != null && mineInfo.hasNewMessage == 1;
    }

    public boolean hasNewMission() {
        return mineInfo != null && mineInfo.hasMyTask == 1;
    }

    public boolean hasNewMedal() {
        return mineInfo != null && mineInfo.hasMyAchievement == 1;
    }

    public boolean isShowNiceIdView() {
        return mineInfo != null && mineInfo.showNiceIdInfo == 1;
    }

    public int getJoinFansGroupNum() {
        return mineInfo == null ? 0 : mineInfo.fansGroupCount;
    }

    /**
     * When mineInfo is present these return the stored values unchanged, so a missing group name
     * or id can still be null.
     */
    public String getJoinFansGroupName() {
        return mineInfo == null ? "" : mineInfo.fansGroupName;
    }

    public String getJoinFansGroupId() {
        return mineInfo == null ? "" : mineInfo.fansGroupId;
    }

    public UserBean getUserData() {
        return mineInfo == null ? null : mineInfo.user;
    }

    public String getNiceIdType() {
        return mineInfo != null ? mineInfo.niceIdType : "";
    }


    private static class MineInfo {

        private UserBean user;
        private int coins;
        private int unaccountedCoins;
        private int hasNewMessage;
        private int isAnchor;
        private int hasMyTask;
        private int hasMyAchievement;
        private int showNiceIdInfo;//是否显示
        private String niceIdType; //用户靓号类型
        private String fansGroupId;
        private String fansGroupName;
        private int fansGroupCount;
    }

}
