/*
 * Holds a contribution leaderboard: the current user's entry, the list of ranked entries and a
 * flag that hides the ranking description. Each RankingBean prefers its own flat fields and falls
 * back to the nested UserBean for level and avatar when those fields are empty. The formatted rank
 * value is built on first request from rankValue and cached in rankValues.
 */
package com.brimevex.http.bean;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户贡献榜
 */
public class RankingTotalBean {

    private RankingBean userRank;
    private List<RankingBean> ranks;
    // 榜单说明是否隐藏 "1"隐藏
    private String hiddenData;

    public RankingBean getUserRank() {
        return userRank;
    }

    /**
     * 是否隐藏 榜单说明内容
     * @return true 隐藏 false 显示
     */
    public boolean isHideDesc(){
        return "1".equals(hiddenData);
    }

    /**
     * A response without ranks gives an empty list.
     */
    public List<RankingBean> getRankList() {
        // If ranks is null, each call returns a new empty list; items added to it are not kept by
        // this object.
        return ranks == null ? new ArrayList<>() : ranks;
    }

    public static class RankingBean {
        private int rank;
        private String contributionVals;//贡献金额
        private String rankValue;// 贡献金额
        private String rankValues;// 格式化后的贡献金额
        private String rankInfo;
        private int canReceive;
        private int redCount;
        private String userLevel;
        private String signFlg;
        private String headPicture;
        private String vipType;
        private String originVipType;
        private String vipExpire;
        private String userCode;
        private String userId;
        private String userName;
        private String titleCode;
        private String titleName;
        private UserBean user;

        public int getRank() {
            return rank;
        }

        public boolean hasRedPack(){
            // A red packet shows only when both conditions hold: redCount above 0 and canReceive
            // equal to 1.
            return redCount > 0 && canReceive == 1;
        }

        public String getRankValue() {
            // A non-null rankValues is returned as it is. Otherwise the value is formatted once by
            // generateRankValue and cached, so later changes to rankValue are not reflected.
            if (rankValues == null){
                rankValues = generateRankValue();
            }
            return rankValues;
        }

        public String getRankInfo() {
            return rankInfo;
        }

        private String generateRankValue(){
            // A missing value is treated as "0", and non-numeric text falls to 0 in the catch
            // block below. Either way the result shows as "0".
            if (rankValue == null) rankValue = "0";

            int num;
            try {
                num = Integer.parseInt(rankValue);
            } catch (NumberFormatException e) {
                num = 0;
            }

            if (num > 10000){
                // 10000以上的数字做（几.几K）处理
                BigDecimal decimal = BigDecimal.valueOf(num, 3);
                return decimal.setScale(1, BigDecimal.ROUND_HALF_UP).toString() +"K";
            }else{
                return String.valueOf(num);
            }
        }

        public String getUserId() {
            return userId;
        }

        public int getUserLevelInt() {
            try {
                // The nested user's level is used only when userLevel is empty and user exists.
                // Otherwise userLevel is parsed, and an empty or null string with no user throws
                // NumberFormatException, which returns 0.
                return TextUtils.isEmpty(userLevel) && user != null ? user.getUserLevel() :
                        Integer.parseInt(userLevel);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public String getHeadPicture() {
            // Uses the nested user's avatar only when headPicture is empty; with no user, it
            // returns headPicture even if that is null or empty.
            return TextUtils.isEmpty(headPicture) && user != null ?
                    user.getAvatarUrl() : headPicture;
        }

        public boolean isSignAnchor(){
            return user != null && user.isSignAnchor();
        }

        public String getVIPCode(){
            return vipType;
        }

        public UserBean getUserData() {
            return user;
        }

        public String getNiceIdIcon() {
            // Returns "" instead of null when there is no nested user.
            return user != null ? user.getNiceIdIcon() : "";
        }
    }
}
