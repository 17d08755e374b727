/*
 * Holds the bead PK top-three ranking list and the current user's own rank entry.
 */
package com.brimevex.http.bean.pk;

import com.brimevex.http.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 串珠PK接口
 */
public class PKHonorTop3Bean {
    private List<RankBean> rankList;
    private RankBean userRank;

    /**
     * Stores an empty list when none was sent, so callers always get the same non-null instance.
     */
    public List<RankBean> getRankList() {
        if (rankList == null) {
            rankList = new ArrayList<>(0);
        }
        return rankList;
    }

    public static class RankBean {

        private UserBean user;
        private String rankText;
        private int rank;
        private int rankValue;
        private String rankInfo;

        public UserBean getUserBean() {
            return user;
        }
    }
}
