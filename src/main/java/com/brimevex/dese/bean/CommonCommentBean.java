/*
 * Holds one comment with its text, time, author, praise state, counts and replies. The praise
 * state is stored as an int that is 1 when praised. The reply list is created on first read, so
 * reading it or appending to it never meets a null list.
 */
package com.brimevex.dese.bean;

import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.replay.ReplayReplyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论相关
 */
public class CommonCommentBean {
	private String dataId, dataType;
	/**
	 * Stored as an int: setHasPraise writes 1 or 0, and hasPraise treats any value other than 1 as
	 * not praised, including the default 0.
	 */
	private int ifPraise;
    private int praiseCount;
	private int commentCount;

	private int isOwner;

	private String commentId;
	private String comment;
	private String timeText;
	private UserBean fromUser;
	private List<ReplayReplyBean> replyList;

	public String getDataId() {
        return dataId;
    }

    public String getDataType() {
        return dataType;
    }

    public void setHasPraise(boolean hasPraise) {
		this.ifPraise = hasPraise ? 1 : 0;
	}

	public void setPraiseCount(int comment_like_count) {
		this.praiseCount = comment_like_count;
	}

	public void setReplyCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setReplyList(List<ReplayReplyBean> replyList) {
		this.replyList = replyList;
	}

	/**
	 * Goes through getReplyList, so a null field is first replaced by an empty list; a null
	 * argument makes addAll throw.
	 */
	public void addReplyList(List<ReplayReplyBean> replyList) {
		getReplyList().addAll(replyList);
	}

    /**
     * Returns false for every instance of this class.
     */
    public boolean isAnchorComment() {
        return false;
    }

    public boolean hasPraise() {
		return ifPraise == 1;
	}

	public int getPraiseCount() {
		return praiseCount;
	}

	public int getReplyCount() {
		return commentCount;
	}

	public String getId() {
		return commentId;
	}

	public String getComment() {
		return comment;
	}

	public String getCommentTime() {
		return timeText;
	}

	public String getCommentUserId() {
		// Returns an empty string rather than null when no author is set, so callers can compare
		// ids without a null check.
		return fromUser == null ? "" : fromUser.getUserId();
	}

	public UserBean getCommentUserBean() {
		return fromUser;
	}

	public List<ReplayReplyBean> getReplyList() {
		// The list is created once and stored, so later calls return the same list and
		// addReplyList appends to it.
		if(replyList == null) {
			replyList = new ArrayList<>();
		}
		return replyList;
	}
}
