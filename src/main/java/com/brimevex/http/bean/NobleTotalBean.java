/*
 * Gathers a user's noble standing: current level and score, the rule link, the expiry text, the
 * user, each noble tier in detailList and each privilege in items. getNobleList, getPowerList and
 * getExpireDateStr replace a null field with an empty list or string. They store that replacement
 * back in the field, so later calls return the same object instead of null.
 */
package com.brimevex.http.bean;

import java.util.ArrayList;
import java.util.List;

public class NobleTotalBean {
    private int curLevel, score;
    private String shenHaoRule, shenHaoExpire;
    private UserBean                 user;
    private List<NoblePowerBean>     items;
    private List<NobleDetail> detailList;

    public int getCurrentScore() {
        return score;
    }

    public int getCurrentLevel() {
        return curLevel;
    }

    public String getRuleH5Url() {
        return shenHaoRule;
    }

    public String getExpireDateStr() {
        if (shenHaoExpire == null) {
            shenHaoExpire = "";
        }
        return shenHaoExpire;
    }

    public UserBean getUser() {
        return user;
    }

    public List<NobleDetail> getNobleList() {
        if (detailList == null) {
            detailList = new ArrayList<>();
        }
        return detailList;
    }

    public List<NoblePowerBean> getPowerList() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    /**
     * Describes one noble tier: its level and score thresholds, its code, name, icon and avatar
     * skin, and the item IDs of its privileges. upScore is exposed as getAcquireScore, and
     * shenHaoType as getNobleCode.
     */
    public static class NobleDetail {
        private List<Integer> itemIds;
        private int           level, baseScore, upScore, nextScore, nextBaseScore;
        private String  icon, name, shenHaoType, avatarSkin;

        public int getLevel() {
            return level;
        }

        public int getBaseScore() {
            return baseScore;
        }

        public int getNextBaseScore() {
            return nextBaseScore;
        }

        public int getAcquireScore() {
            return upScore;
        }

        public int getNextScore() {
            return nextScore;
        }

        public String getNobleCode() {
            return shenHaoType;
        }

        public String getNobleName() {
            return name;
        }

        public String getNobleIcon() {
            return icon;
        }

        public String getAvatarSkin() {
            return avatarSkin;
        }

        /**
         * A null ID list becomes an empty list stored in the field, so callers can iterate it
         * without a null check.
         */
        public List<Integer> getPowerIdList() {
            if (itemIds == null) {
                itemIds = new ArrayList<>(0);
            }
            return itemIds;
        }
    }

}
