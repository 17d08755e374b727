/*
 * Holds one comment on a work in read-only fields: its author, the work, the user it replies to
 * and its time, with getters that rename these in comment, anchor and reply terms.
 */
package com.brimevex.http.bean.product;

public class ProductCommentBean {

    private String keyId;
    private String fromId;
    private String productionId;
    private String commentContent;
    private String commentTime;
    private String fromName;
    private String fromPicture;
    private String toId;
    private String reqId;
    private String reqName;
    private int topIndex;

    public String getId(){
        return keyId;
    }

    public String getCommentUserId() {
        return fromId;
    }

    public String getCommentUserName() {
        return fromName;
    }

    public String getCommentUserAvatar() {
        return fromPicture;
    }

    public String getProductId() {
        return productionId;
    }

    public String getAnchorUserId() {
        return toId;
    }

    public String getReplyUserId() {
        return reqId;
    }

    public String getReplyUserName() {
        return reqName;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentTimeStr() {
        return commentTime;
    }

    /**
     * Any positive topIndex counts as pinned; 0 or a negative value does not.
     */
    public boolean isTopIndex() {
        return topIndex > 0;
    }
}
