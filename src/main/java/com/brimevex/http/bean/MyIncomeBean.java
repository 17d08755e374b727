/*
 * Holds income and withdrawal data for one user. getPickType turns the userDrawType string into
 * one of the three PICK_TYPE modes. The remaining getters read the nested DrawInfoBean, and money
 * held in hundredths is formatted by toYuanStr. getCanPickMoneyStr is the only getter that checks
 * drawInfo for null, returning an empty string in that case.
 */
package com.brimevex.http.bean;

import android.text.TextUtils;

import java.util.Locale;

public class MyIncomeBean {

    /**
     * 老模式
     */
    public static final int           PICK_TYPE_OLD      = 0;
    public static final int           PICK_TYPE_THIRD    = 1;
    /**
     * 不能提现
     */
    public static final int           PICK_TYPE_CLOSE    = 2;
    private             DrawInfoBean drawInfo;
    private             String       userDrawType;
    private             String drawVlgHelpUrl;
    private             String incomeIncreaseGuide;
    private             String country;
    private             String drawOldCloseInfo;

    public String getUserDrawType() {
        return userDrawType;
    }

    public String getDrawOldCloseInfo() {
        return drawOldCloseInfo;
    }

    /**
     * Null, empty and "none" in any letter case all count as absent, so "NONE" and "None" both
     * return true.
     */
    public static boolean isNull(String text) {
        if (TextUtils.isEmpty(text)) {
            return true;
        }
        return TextUtils.equals("none", text.toLowerCase());
    }

    /**
     * An absent value or "drawBook" closes withdrawal, and "drawVlg" selects the third-party mode.
     * "draw" and every unrecognised code fall back to the old mode, so "abc" gives PICK_TYPE_OLD.
     */
    public int getPickType() {
        if (isNull(userDrawType)) {
            return PICK_TYPE_CLOSE;
        }
        switch (userDrawType) {
            case "drawBook":
                return PICK_TYPE_CLOSE;
            case "drawVlg":
                return PICK_TYPE_THIRD;
            case "draw":
            default:
                return PICK_TYPE_OLD;
        }
    }

    public String getPickThirdHelpUrl() {
        return drawVlgHelpUrl;
    }

    public String getIncomeInfoUrl() {
        return incomeIncreaseGuide;
    }

    public int getCurrentLiveDay() {
        return drawInfo.avDays;
    }

    /**
     * This is the number of days still needed for the next rate tier: toNextRateAvDays 30 with
     * avDays 12 gives 18.
     */
    public int getNextLiveDay() {
        return drawInfo.toNextRateAvDays - drawInfo.avDays;
    }

    public int getCurrentMaxLiveDay() {
        return drawInfo.toNextRateAvDays;
    }

    public int getMaxLiveDay() {
        return drawInfo.maxRateAvDays;
    }

    public int getNoEnterGold() {
        return drawInfo.unaccountedCoins;
    }

    public int getTodayGold() {
        return drawInfo.todayCoins;
    }

    public String getYearTotalMoneyStr() {
        return toYuanStr(drawInfo.yearTotalMoney);
    }

    /**
     * The amount is in hundredths, so 12345 becomes ￥123.45; %02d pads 5 to 05, and the sign goes
     * before the whole amount, so -250 gives ￥-2.50 and -50 gives ￥-0.50.
     */
    private static String toYuanStr(int money) {
        return "￥" + (money < 0 ? "-" : "") + (Math.abs(money) / 100) + "." + String.format(Locale.US, "%02d", Math.abs(money) % 100);
    }

    public int getCanPickMoney() {
        return drawInfo.drawableMoney;
    }

    public String getDrawableMoneyYuan() {
        return drawInfo.drawableMoneyYuan;
    }

    /**
     * Prefers the ready-made drawableMoneyYuan text. Only when that is null or empty is
     * drawableMoney formatted here, so 1999 becomes ￥19.99.
     */
    public String getCanPickMoneyStr() {
        if (drawInfo == null) {
            return "";
        }
        if (TextUtils.isEmpty(drawInfo.drawableMoneyYuan)) {
            return toYuanStr(drawInfo.drawableMoney);
        }
        return drawInfo.drawableMoneyYuan;
    }

    public boolean canPickMoney() {
        // Only a canDraw value of exactly 1 allows withdrawal; every other value, including 0,
        // disallows it.
        return drawInfo.canDraw == 1;
    }

    public String getPickMoneyTips() {
        return drawInfo.drawDesc;
    }

    /**
     * Joins fixedRate and addRate as text; no numeric addition happens.
     */
    public String getTotalAddition() {
        return drawInfo.fixedRate + drawInfo.addRate;
    }

    public String getCurrentAddition() {
        return drawInfo.addRate;
    }

    public String getNextAddition() {
        return drawInfo.nextRate;
    }

    /**
     * getYearTotalMoneyStr and getCanPickMoneyStr pass yearTotalMoney and drawableMoney to
     * toYuanStr as hundredths, and canDraw is read as a 1-or-other flag.
     */
    private static class DrawInfoBean {
        private int drawableMoney, canDraw, maxRateAvDays, toNextRateAvDays, avDays, todayCoins,
                unaccountedCoins, yearTotalMoney;
        private String fixedRate, addRate, nextRate, drawDesc;
        public String drawableMoneyYuan;
    }

}
