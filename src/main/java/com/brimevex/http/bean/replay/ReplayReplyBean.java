/*
 * One reply under a replay comment. The author and target are given either as nested user objects
 * or as flat id and name fields. Each user getter prefers the nested object and falls back to the
 * flat field when the object is null.
 */
package com.brimevex.http.bean.replay;

import com.brimevex.http.bean.UserBean;

public class ReplayReplyBean {
    /** 点赞数 */
    private int praiseCount;
    /** 评论内容 */
    private String replyMsg;
    /** 生成时间*/
    private long createTime;
    /** 评论id */
    private String commentId;
    /** 回复id */
    private String tid;
    /** 回复用户信息 */
    private UserBean replyFromUser;
    /** 被回复用户信息 */
    private UserBean replyToUser;
    /** 回复类型 */
    private String type;

    /** 评论时间 */
    private String formatCreateTime;

    private String fromUserId;
    private String fromUserName;
    private String toUserId;
    private String toUserName;

    /**
     * Returns the like count held in praiseCount.
     */
    public int getClickListNum() {
        return praiseCount;
    }

    /** 回复id */
    public String getId() {
        return tid;
    }

    /** 评论id */
    public String getCommentId() {
        return commentId;
    }

    /** 评论内容 */
    public String getReplyMsg() {
        return replyMsg;
    }

    /** 是否回复评论 true是回复 */
    public boolean isReplyComment() {
        // True only when type is exactly reply_comment; null or other types give false.
        return "reply_comment".equals(type);
    }

    /** 评论时间 */
    public String getCommentTime() {
        return formatCreateTime;
    }

    /** 回复者用户id */
    public String getReplyFromUserId() {
        // With no nested sender, the flat fromUserId is used, and it may itself be null.
        if(replyFromUser == null) {
            return fromUserId;
        }
        return replyFromUser.getUserId();
    }

    /** 回复者用户名 */
    public String getReplyFromUserName() {
        if(replyFromUser == null) {
            return fromUserName;
        }
        return replyFromUser.getUserName();
    }

    /** 被回复者用户id */
    public String getReplyToUserId() {
        // Same fallback as the sender getters, using toUserId and toUserName.
        if(replyToUser == null) {
            return toUserId;
        }
        return replyToUser.getUserId();
    }

    /** 被回复者用户名 */
    public String getReplyToUserName() {
        if(replyToUser == null) {
            return toUserName;
        }
        return replyToUser.getUserName();
    }
}
