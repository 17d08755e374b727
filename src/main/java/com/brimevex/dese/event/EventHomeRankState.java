/*
 * Immutable event carrying a single flag for whether the home ranking is shown.
 */
package com.brimevex.dese.event;

/**
 * 主页榜单状态改变事件
 */

public class EventHomeRankState {
    private final boolean isShowRank;

    public EventHomeRankState(boolean isShowRank) {
        this.isShowRank = isShowRank;
    }

    public boolean isShowRank() {
        return isShowRank;
    }
}
