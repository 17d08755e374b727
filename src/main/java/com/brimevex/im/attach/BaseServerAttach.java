package com.brimevex.im.attach;

/**
 * Base of the attachments the server sends in the new layout. AttachParser sets type, subType and
 * the sender and receiver ids from the envelope after Gson has filled the data.
 */
public abstract class BaseServerAttach extends BaseSubAttach {

    private String type;
    private String subType;
    private String fromUserId;
    private String toUserId;

    @Override
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
