/*
 * Read-only holder of one gift record row. The getters return the raw fields unchanged, so an
 * unfilled giftCount reads 0 and unfilled strings read null.
 */
package com.brimevex.dese.bean;

/**
 * One received gift in the gift record.
 */
public class MsgGiftBean {

    private String userName;
    private String headpic;
    private String giftName;
    private String giftImage;
    private int giftCount;
    /**
     * giveTime is kept as an unparsed string, and no format is enforced here.
     */
    private String giveTime;

    public String getUserName() {
        return userName;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public String getGiveTime() {
        return giveTime;
    }
}
