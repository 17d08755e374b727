/*
 * Holds one lucky-number entry for a user in a round, and exposes only the number itself.
 */
package com.brimevex.http.bean.treasure;

public class TreasureLuckyBean {

    /** 是否中奖 */
    private int isWinner;
    /** 对应当前夺宝期数id */
    private String treasureSceneId;
    /** 用户id */
    private String userId;
    /** 幸运号码 */
    private int luckyNo;

    /** 幸运号码 */
    public int getLuckyNumber() {
        return luckyNo;
    }
}
