/*
 * Holds a gift ranking list together with the current user's own entry, both as LiveGiftRankBean.
 */
package com.brimevex.dese.bean;

import java.util.List;

public class LiveGiftDataBean {

    private List<LiveGiftRankBean> ranks;
    private LiveGiftRankBean myRank;

    public List<LiveGiftRankBean> getRanks() {
        return ranks;
    }

    public LiveGiftRankBean getMyRank() {
        return myRank;
    }
}
