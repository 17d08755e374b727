/*
 * Holds income and ranking data for a person's page and converts it for display. String visibility
 * flags become booleans, and the nested heat and red packet totals fall back to 0 when absent.
 * Every list getter swaps null for a stored empty list. BaseData, RankChangeBean and HotChangeBean
 * describe single list rows, while CurrentHot and RedSendTotal are private holders read only
 * through the outer getters.
 */
package com.brimevex.http.bean.person;

import com.brimevex.http.bean.UserBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PersonIncomeBean {

    /**
     * Each of the four show flags enables its list only when it is the exact string "true"; null
     * or any other text hides it.
     */
    private String backyardShow;   // 后宫榜是否显示  true 开启，否则关闭
    private String msgAnchorShow;   // 私信主播是否显示  true 开启，否则关闭
    private String bossWeekShow;  // 主播押榜周榜是否显示  true 开启，否则关闭
    private String bossTotalShow;  // 主播押榜总榜是否显示  true 开启，否则关闭
    private CurrentHot currentHot;   // 热度
    private RedSendTotal redSendTotal;   // 发红包情况
    private List<BaseData> bossBackyardList;   // 后宫榜数据
    private List<BaseData> priMsgAnchorList;   // 私信主播数据
    private List<BaseData> commandList;   // 推荐主播信息
    private List<BaseData> anchorBoss7DList;   // 主播押注周榜
    private List<BaseData> anchorBossTotalList;   // 主播押注总榜
    private List<HotChangeBean> incomeHotList;  // 热度
    private List<RankChangeBean> rankCompareList;   // 排行榜
    private String contributeDayRank;  // 日富豪榜名次
    private String contributeTotalRank;  // 总富豪榜名次
    private int event_guard;
    private int event_hi;
    private int event_like;
    private int event_live;
    private int event_prop;
    private int event_status_guard;
    private int event_status_hi;
    private int event_status_like;
    private int event_status_live;
    private int event_status_prop;

    public boolean isShowBackyardList() {
        return "true".equals(backyardShow);
    }

    public boolean isShowMsgAnchorList() {
        return "true".equals(msgAnchorShow);
    }

    public boolean isShowBossWeekList() {
        return "true".equals(bossWeekShow);
    }

    public boolean isShowBossTotalList() {
        return "true".equals(bossTotalShow);
    }

    public String getRichRankDay() {
        return contributeDayRank;
    }

    public String getRichRankTotal() {
        return contributeTotalRank;
    }

    /**
     * Returns "0" when no heat data is present. Otherwise it uses the same K rule as the other
     * beans: 25049 becomes 25.049 and rounds half up to "25.0K", while 10000 stays "10000".
     */
    public String getHotCountTotal() {
        if (currentHot == null) {
            return "0";
        }
        if (currentHot.TOTAL_RESULT > 10000) {
            BigDecimal bigDecimal = BigDecimal.valueOf(currentHot.TOTAL_RESULT, 3);
            return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "K";
        } else {
            return String.valueOf(currentHot.TOTAL_RESULT);
        }
    }

    /**
     * Same handling as getHotCountTotal, applied to the day's heat value D.
     */
    public String getHotCountToday() {
        if (currentHot == null) {
            return "0";
        }
        if (currentHot.D > 10000) {
            BigDecimal bigDecimal = BigDecimal.valueOf(currentHot.D, 3);
            return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "K";
        } else {
            return String.valueOf(currentHot.D);
        }
    }

    /**
     * Both red packet getters report 0 when redSendTotal is missing, so callers need no null
     * check.
     */
    public int getRedPackCount() {
        return redSendTotal == null ? 0 : redSendTotal.nums;
    }

    public int getRedPackGoldCount() {
        return redSendTotal == null ? 0 : redSendTotal.coinAmount;
    }

    /**
     * Each list getter keeps its empty replacement in the field, so repeated calls return the same
     * list and changes made to it persist in this bean.
     */
    public List<BaseData> getBackyardList() {
        if (bossBackyardList == null) {
            bossBackyardList = new ArrayList<BaseData>(0);
        }
        return bossBackyardList;
    }

    public List<BaseData> getPriMsgAnchorList() {
        if (priMsgAnchorList == null) {
            priMsgAnchorList = new ArrayList<BaseData>(0);
        }
        return priMsgAnchorList;
    }

    public List<BaseData> getRecommendAnchorList() {
        if (commandList == null) {
            commandList = new ArrayList<BaseData>(0);
        }
        return commandList;
    }

    public List<BaseData> getBossWeekList() {
        if (anchorBoss7DList == null) {
            anchorBoss7DList = new ArrayList<BaseData>(0);
        }
        return anchorBoss7DList;
    }

    public List<BaseData> getBossTotalList() {
        if (anchorBossTotalList == null) {
            anchorBossTotalList = new ArrayList<BaseData>(0);
        }
        return anchorBossTotalList;
    }

    public List<RankChangeBean> getRankChangeList() {
        if (rankCompareList == null) {
            rankCompareList = new ArrayList<RankChangeBean>(0);
        }
        return rankCompareList;
    }

    public List<HotChangeBean> getHotChangeList() {
        if (incomeHotList == null) {
            incomeHotList = new ArrayList<HotChangeBean>(0);
        }
        return incomeHotList;
    }

    /**
     * One row of a ranking or recommendation list: a user plus an amount string.
     */
    public static class BaseData {

        private UserBean fromUser;
        private UserBean toUser;  // fromUser为空时使用
        private String totalValues;  // 金额

        /**
         * Stores an empty string in place of null, so the returned value is never null.
         */
        public String getValue() {
            if (totalValues == null) {
                totalValues = "";
            }
            return totalValues;
        }

        /**
         * Prefers fromUser and falls back to toUser; the result is null only when both are
         * missing.
         */
        public UserBean getUserBean() {
            return fromUser == null ? toUser : fromUser;
        }
    }

    /**
     * A rank row: hasChange and isUp read the sign of change, while the rank and change texts come
     * as ready-made strings.
     */
    public static class RankChangeBean {

        private int rank;   // 名次
        private int total;  // 总榜数量
        private int change;  // 名次变化，大于0为上升
        private String rankName;
        private String changeName;
        private String rankTypeName;  // 榜单名称

        /**
         * A change of 0 means no movement. A negative value, such as -3, gives hasChange true and
         * isUp false, so the position went down.
         */
        public boolean hasChange() {
            return change != 0;
        }

        public boolean isUp() {
            return change > 0;
        }

        public String getRankStr() {
            return rankName;
        }

        public String getChangeStr() {
            return changeName;
        }

        public String getListName() {
            return rankTypeName;
        }
    }

    /**
     * One heat row; of its heat parts, only the gift heat and the time text have getters.
     */
    public static class HotChangeBean {

        private int totalValue;   // 热度总值
        private String totalValues;
        private String timeValueFormat;   // 时间
        private int giveValue;  // 送礼热度
        private int rewardValue;  // 打赏热度
        private int payValue;  // 缴费热度
        private int msgValue;  // 私信热度
        private int eventValue;  // 事件热度
        private int productValue;
        private int adjustValue;  // 调节热度

        public int getGiftHotValue() {
            return giveValue;
        }

        public String getTimeStr() {
            return timeValueFormat;
        }
    }

    /**
     * Read only through getHotCountTotal and getHotCountToday, which treat a missing object as 0.
     */
    private static class CurrentHot {

        private int TOTAL_RESULT;  // 总热度
        private int D;             // 当日热度
    }

    private static class RedSendTotal {

        private int coinAmount;    // 发红包的总金额
        private int nums;     // 发红包总数量
    }

}
