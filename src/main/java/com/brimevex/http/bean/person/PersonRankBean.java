/*
 * Holds one entry of a person ranking list, with the user, their room, the hi state and
 * recommendation tags, and converts flags and null fields for display.
 */
package com.brimevex.http.bean.person;

import com.brimevex.http.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class PersonRankBean {

    private String totalValues;  // 热度或金币
    private int rank;  // 名次
    private int sayHiTo;   // 是否打招呼,0没打招呼，1打过招呼
    private UserBean fromUser;   // 用户信息
    private PersonRoomBean videoRoom;  // 房间信息
    private UserBean toUser;  // 为空时取fromUser
    private int bossRank;   // 富豪名次
    private List<String> commandTags;   // 推荐词标签

    /**
     * Stores 1 or 0, so hasSayHi, which checks for exactly 1, reads the same value back.
     */
    public void setHasSayHi(boolean hasSayHi) {
        sayHiTo = hasSayHi ? 1 : 0;
    }

    public int getRank() {
        return rank;
    }

    public String getValue() {
        return totalValues;
    }

    public boolean hasSayHi() {
        return sayHiTo == 1;
    }

    public int getRichRank() {
        return bossRank;
    }

    /**
     * When toUser is null, this copies fromUser into toUser and returns it, so later calls skip
     * the fallback. If both are null, it returns null.
     */
    public UserBean getUserBean() {
        return toUser == null ? toUser = fromUser : toUser;
    }

    public PersonRoomBean getRoomBean() {
        return videoRoom;
    }

    public List<String> getRecommendList() {
        if (commandTags == null) {
            commandTags = new ArrayList<String>(0);
        }
        return commandTags;
    }
}
