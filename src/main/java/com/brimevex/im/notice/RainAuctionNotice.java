package com.brimevex.im.notice;

/**
 * Payload of a RAIN_AUCTION_SUCCESS or DOMAIN_URL_UPDATE notice: a title and a content line.
 */
public class RainAuctionNotice extends BaseNotice {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String getType() {
        // type was copied from the envelope by NoticeResult; only the two types routed here are
        // echoed.
        switch (type) {
            case NoticeType.RAIN_AUCTION_SUCCESS:
            case NoticeType.DOMAIN_URL_UPDATE:
                return type;
            default:
                return NoticeType.UNKNOWN;
        }
    }

    @Override
    public String getSubType() {
        return subType;
    }
}
