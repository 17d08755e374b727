/*
 * Holds a PK honor ranking: time text, two H5 page links, the owner's own entry, the ranked list
 * and a countdown value. Every entry is held in the nested RanksBean, which wraps a UserBean. Its
 * helpers return "" or 0 when that user is missing.
 */
package com.brimevex.dese.bean;

import com.brimevex.http.bean.UserBean;

import java.util.List;

public class PKHonorRankBean {

    private String pkTimeInfo;
    private String pkBonusH5;
    private String pkRulesH5;
    /**
     * Uses the same RanksBean type as the list entries, so the same null-user fallbacks apply.
     */
    private RanksBean ownerRank;
    private List<RanksBean> ranks;
    private long countDownMillis; // 开始的倒计时 时间差

    public long getCountDownMillis() {
        return countDownMillis;
    }

    public String getPkTimeInfo() {
        return pkTimeInfo;
    }

    public RanksBean getOwnerRank() {
        return ownerRank;
    }

    public String getPkBonusH5() {
        return pkBonusH5;
    }

    public String getPkRulesH5() {
        return pkRulesH5;
    }

    public List<RanksBean> getRanks() {
        return ranks;
    }

    /**
     * ranks
     * ownerRank
     * */
    public static class RanksBean {

        /**
         * The helpers below read through user and guard only against user itself being null; in
         * that case they return "" for text and 0 for the level.
         */
        private int rank;
        private String rankInfo;
        private String rankText;
        private int rankValue;
        private UserBean user;

        public int getRank() {
            return rank;
        }

        public int getRankValue() {
            return rankValue;
        }

        public String getRankText() {
            return rankText;
        }

        public String getRankInfo() {
            return rankInfo;
        }

        public UserBean getUser() {
            return user;
        }

        public String getUserName(){
            if(null != user){
                return user.getUserName();
            }else{
                return "";
            }
        }

        public int getUserLevelInt(){
            if(null != user){
                return user.getUserLevel();
            }else{
                return 0;
            }
        }

        public String getHeadPicture(){
            if(null != user){
                return user.getAvatarUrl();
            }else{
                return "";
            }
        }

        /**
         * The id comes from the nested user rather than a field of this entry, so it is ""
         * whenever user is null.
         */
        public String getUserId() {
            if(null != user){
                return user.getUserId();
            }else{
                return "";
            }
        }
    }
}
