/*
 * Holds a page of replay comments with the total comment count; the getter returns the list as
 * held, without replacing null.
 */
package com.brimevex.http.bean.replay;

import java.util.List;

public class ReplayCommentTotalBean {
    private int commentCount;

    private List<ReplayCommentBean> avComments;

    public int getCommentCount() {
        return commentCount;
    }

    public List<ReplayCommentBean> getCommentList() {
        return avComments;
    }
}
