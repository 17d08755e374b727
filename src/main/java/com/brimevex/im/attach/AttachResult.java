package com.brimevex.im.attach;

/**
 * The custom message envelope {type, subType, fromUserId, toUserId, data}. The routing fields
 * beside type are copied from a server attachment so that it parses back through AttachParser.
 */
public class AttachResult<T> {

    private String type;
    private String subType;
    private String fromUserId;
    private String toUserId;
    private T data;

    public AttachResult(String type, T data) {
        this.type = type;
        this.data = data;
        if (data instanceof BaseServerAttach) {
            BaseServerAttach attach = (BaseServerAttach) data;
            subType = attach.getSubType();
            fromUserId = attach.getFromUserId();
            toUserId = attach.getToUserId();
        }
    }

    public String getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
