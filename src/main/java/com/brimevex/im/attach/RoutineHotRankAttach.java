/*
 * Routine hot-ranking change message holding the current rank, the change and nearby entries; it
 * reports HOT_RANKING_CHANGE as sub type, fan level 0, and no content or sender.
 */
package com.brimevex.im.attach;

import com.brimevex.http.bean.UserBean;

import java.util.List;

public class RoutineHotRankAttach extends BaseSubAttach {

    public boolean isUp() {
        // Only a positive change counts as rising; zero or negative gives false.
        return change > 0;
    }

    public int getRankChange() {
        return change;
    }

    public String getType() {
        return AttachType.ROUTINE;
    }

    //反射带过来的
    private String code;

    @Override
    public int getFansType() {
        return 0;
    }

    @Override
    public String getSubType() {
        return AttachSubType.HOT_RANKING_CHANGE;
    }

    @Override
    public String getContent() {
        return null;
    }

    /**
     * One nearby ranking entry in nearHots; it has no accessors in this class.
     */
    public static class RankData {
        private String userId;
        private String dataName;
        private int rank;
        private int rankValue;
        private String rankValueStr;
        private int ifCurrent;
    }

    private int rank;
    private int change;
    private String user_id;
    private String type;
    private List<RankData> nearHots;
    private UserBean toUser;

    public int getRank() {
        return rank;
    }

    public UserBean getFromUser() {
        return null;
    }


}
