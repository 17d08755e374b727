/*
 * Describes the rewards of a PK box claim: default items, anchor items, top-helper items and the
 * top-three helpers with their own items. The has... checks treat a null list and an empty list
 * alike. The combined checks and getOtherGiftList build on them to decide which gift groups are
 * present and which second list to show.
 */
package com.brimevex.http.bean.pk;

import com.brimevex.http.bean.UserBean;

import java.util.List;

/**
 * 领取宝珠的BEAN
 */

public class PKReceiveBoxBean {

    private List<BoxGift> anchorItems;
    private List<BoxGift> items;
    private int hasReceive;
    private int hasBox;
    private int topNum;
    private List<BoxGift> topItems;

    private List<BestHelperData> top3List;

    public boolean hasReceive() {
        return hasReceive == 1;
    }

    public boolean hasAnyGift() {
        return hasDefaultGift() || hasHelperGift() || hasAnchorGift();
    }

    /**
     * True only when default items exist together with helper or anchor items, e.g. default plus
     * anchor gives true, but anchor items alone give false.
     */
    public boolean hasTwoTypeGift() {
        return hasDefaultGift() && (hasHelperGift() || hasAnchorGift());
    }

    public boolean hasDefaultGift() {
        return items != null && items.size() > 0;
    }

    private boolean hasHelperGift() {
        return topItems != null && topItems.size() > 0;
    }

    public boolean hasAnchorGift() {
        return anchorItems != null && anchorItems.size() > 0;
    }

    public int getBestHelperRank() {
        return topNum;
    }

    public List<BoxGift> getDefaultGiftList() {
        return items;
    }

    /**
     * Anchor items take priority; when they are null or empty the helper list is returned, which
     * may itself be null or empty.
     */
    public List<BoxGift> getOtherGiftList() {
        return hasAnchorGift() ? anchorItems : topItems;
    }

    public List<BestHelperData> getBestHelperDataList() {
        return top3List;
    }

    public static class BestHelperData {
        private UserBean user;
        private int rank;
        private List<BoxGift> items;

        public int getRank() {
            return rank;
        }

        public UserBean getUserBean() {
            return user;
        }

        public List<BoxGift> getGiftList() {
            return items;
        }
    }

    /**
     * displayText is returned as is and already holds both the name and the count.
     */
    public static class BoxGift {
        private String name;
        private int dataValue;
        private String icon;
        private String displayText;

        public int getGiftCount() {
            return dataValue;
        }

        public String getGiftNameAndCount() {
            return displayText;
        }

        public String getIconUrl() {
            return icon;
        }
    }

}
