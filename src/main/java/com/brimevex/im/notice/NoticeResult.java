package com.brimevex.im.notice;

/**
 * Envelope shape {type, subType, data}; only data is exposed, carrying the envelope's routing
 * fields.
 */
public class NoticeResult<T extends BaseNotice> {

    private String type;
    private String subType;
    private T data;

    /**
     * Copies type and subType into data on every call; returns null when data is absent.
     */
    public T getData() {
        if (data == null) {
            return null;
        }
        data.setType(type);
        data.setSubType(subType);
        return data;
    }
}
