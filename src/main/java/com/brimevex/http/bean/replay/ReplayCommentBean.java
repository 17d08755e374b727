/*
 * One comment on a replay, with its author, text, like and reply counts, replies and fan badge.
 * Setters let the UI update likes, the reply count and replies in place. Flags are ints tested
 * against 1, or tested as positive for the top index, and the fan badge is a string matched
 * against fans or forever.
 */
package com.brimevex.http.bean.replay;

import com.brimevex.http.bean.UserBean;

import java.util.List;

public class ReplayCommentBean {
    /** 评论用户 */
    private UserBean commentUser;
    /** 评论时间 */
    private long createTime;
    /** 评论内容 */
    private String replyMsg;
    /** 评论id */
    private String tid;
    /** 直播间id */
    private String roomId;
    /** 点赞次数 */
    private int praiseCount;
    /** 回复次数 */
    private int commentCount;
    /** 是否点赞了 */
    private int ifPraise;
    /** 回复列表 */
    private List<ReplayReplyBean> replyList;
    /** 生成时间 */
    private String formatCreateTime;
    /** 粉丝团标志(forever为永久粉丝;fans为粉丝;null为未加入) */
    private String fansIcon;
    /** 是否有置顶标志 >0 有*/
    private int topIndex;
    /** 是否为主播（0：不是；1：是） */
    private int isOwner;

    /**
     * Any positive topIndex marks the comment as top.
     */
    public boolean isTopIndex() {
        return topIndex > 0;
    }

    public void setHasPraise(boolean hasPraise) {
        this.ifPraise = hasPraise ? 1 : 0;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    /**
     * Stores into commentCount, which getReplyCount reads back.
     */
    public void setReplyCount(int replyCount) {
        this.commentCount = replyCount;
    }

    public void setReplyList(List<ReplayReplyBean> list) {
        this.replyList = list;
    }

    /**
     * Appends to the current reply list in place, unlike setReplyList, which replaces it.
     */
    public void addReplyList(List<ReplayReplyBean> list) {
        this.replyList.addAll(list);
    }

    public boolean isAnchorComment() {
        return isOwner == 1;
    }

    /** 当前用户是否点赞 */
    public boolean hasPraise() {
        return ifPraise == 1;
    }

    /** 评论点赞总数 */
    public int getPraiseCount() {
        return praiseCount;
    }

    /** 评论回复条数 */
    public int getReplyCount() {
        return commentCount;
    }

    /** 评论id */
    public String getId() {
        return tid;
    }

    /** 直播间id */
    public String getRoomId() {
        return roomId;
    }

    /** 评论内容 */
    public String getComment() {
        return replyMsg;
    }

    /** 判断有没加入过粉丝团 */
    public boolean hasJoinFasGroup() {
        // Both fans and forever count as joined; null or any other badge does not.
        return "fans".equals(fansIcon) || "forever".equals(fansIcon);
    }

    /**
     * Only the forever badge qualifies, so a plain fans member gives false.
     */
    public boolean isForeverFans() {
        return "forever".equals(fansIcon);
    }

    /** 评论时间 */
    public String getCommentTime() {
        return formatCreateTime;
    }
    /** 评论用户id */
    public String getCommentUserId() {
        // Returns an empty string rather than null when the comment has no user.
        if(commentUser == null) {
            return "";
        }
        return commentUser.getUserId();
    }
    /** 评论用户信息 */
    public UserBean getCommentUserBean() {
        return commentUser;
    }

    public List<ReplayReplyBean> getReplyList() {
        return replyList;
    }
}
