/*
 * Read-only record of a comment notification: who sent it, who receives it, the sender's avatar
 * and level, the comment text, its time and the production it refers to. It has no constructor
 * logic or setters, so the fields are filled from outside, and callers only read them.
 */
package com.brimevex.dese.ui.me.bean;

public class MsgCommentBean {

    private String keyId;
    private String type;
    private String fromUserId;
    private String fromUserName;
    private String toUserId;
    private String headPicture;
    /**
     * userLevel is the only numeric field; all ids and times are strings.
     */
    private int userLevel;
    private String commentContent;
    private String createTime;
    private String productionId;
    /**
     * readed and reqUserName have no getters in this class.
     */
    private String readed;
    private String reqUserName;
    private String reqUserid;

    public String getKeyId() {
        return keyId;
    }

    public String getType() {
        return type;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getProductionId() {
        return productionId;
    }

    public String getReqUserid() {
        return reqUserid;
    }
}
