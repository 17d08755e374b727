/*
 * Box-opening notice that Gson fills from the envelope's data object and that is read through
 * getters only; its prizes come as PrizeBean entries.
 */
package com.brimevex.im.notice;

import java.util.List;

public class BoxNotice extends BaseNotice {
    private String boxImage;
    private String appPage;
    private int showReceive;
    private String receiveBtn;
    private String receiveBg;
    private String itemBg;
    private int itemTop;
    private String tips;
    /**
     * Null when the data object has no items array, and the getter hands back this same list.
     */
    private List<PrizeBean> items;
    private String toBagBtn;

    public int getShowReceive() {
        return showReceive;
    }

    public int getItemTop() {
        return itemTop;
    }

    public String getBoxImage() {
        return boxImage;
    }

    public String getReceiveBtn() {
        return receiveBtn;
    }

    public String getReceiveBg() {
        return receiveBg;
    }

    public String getToBagBtn() {
        return toBagBtn;
    }

    public String getItemBg() {
        return itemBg;
    }

    public String getTips() {
        return tips;
    }

    public List<PrizeBean> getItems() {
        return items;
    }

    /**
     * Returns the BOX constant whatever the copied type field holds, and the subtype is always
     * UNKNOWN.
     */
    @Override
    public String getType() {
        return NoticeType.BOX;
    }

    @Override
    public String getSubType() {
        return NoticeSubType.UNKNOWN;
    }

    /**
     * One prize row whose fields are set only by Gson, so a missing dataValue reads as 0.
     */
    public static class PrizeBean {
        private String name;
        private String icon;
        private int dataValue;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public int getDataValue() {
            return dataValue;
        }
    }
}
