/*
 * Extends the shared round data with the prize item, the winner and the purchase history, and
 * reads the prize kind from its own type field. Its isGold and isRealCommodity overrides read type
 * rather than the inherited dataType, so on this class those checks agree with getPrizeType. Each
 * boolean query treats a flag as set only when it equals 1.
 */
package com.brimevex.http.bean.treasure;

import android.text.TextUtils;

import com.brimevex.http.bean.UserBean;

import java.util.List;

public class TreasureDetailBean extends TreasureBaseBean {

    /** 封面图 */
    private String cover;
    /** 商品数据类型 */
    private String type;
    /** 商品价值 */
    private int coin;
    /** 商品id */
    private String dataId;
    /** 是否已开启新一期 */
    private int hasNewScene;
    /** 下一期夺宝id */
    private String newTreasureSceneId;
    /** 是否已领取 */
    private int isReward;
    /** 用户购买次数 */
    private int userCount;
    /** 中奖人购买次数 */
    private int winnerBuyTimes;
    /** 中奖者数据 */
    private UserBean winner;
    /** 用户支付次数和幸运号码 */
    private List<TreasurePayTimeBean> payTimeList;

    @Override
    public String getImageUrl() {
        return cover;
    }

    /**
     * Overrides the parent check, which reads dataType, so a detail whose type is "coin" counts as
     * gold whatever dataType holds.
     */
    @Override
    public boolean isGold() {
        return "coin".equals(type);
    }

    @Override
    public boolean isRealCommodity() {
        return "shop".equals(type);
    }

    /** 用于判断奖品类型 */
    @PrizeType
    public int getPrizeType() {
        // A null or empty type is treated as a prop, while a non-empty unknown text such as "gift"
        // maps to TYPE_REAL, so the two fallbacks differ.
        if (TextUtils.isEmpty(type)) {
            return TYPE_PROP;
        }
        switch (type) {
            case "car":    // 座驾
                return TYPE_CAR;
            case "coin":    // 傲币
                return TYPE_GOLD;
            case "shop":    // 实物
                return TYPE_REAL;
            case "prop": // 道具
                return TYPE_PROP;
            default:
                return TYPE_REAL;
        }
    }

    /** 商品价值 */
    public int getCommodityValue() {
        return coin;
    }

    /** 是否已领取 */
    public boolean hasReceivePrize() {
        return isReward == 1;
    }

    /** 是否已开启新一期 */
    public boolean hasNewTreasure() {
        return hasNewScene == 1;
    }

    /** 用户购买次数 */
    public int getUserBuyCount() {
        return userCount;
    }

    /** 获奖者购买次数 */
    public int getWinnerBuyCount() {
        return winnerBuyTimes;
    }

    /** 获取商品id */
    public String getCommodityId() {
        return dataId;
    }

    /** 下一期夺宝id */
    public String getNewTreasureSceneId() {
        return newTreasureSceneId;
    }

    /** 获取中奖者信息 */
    public UserBean getWinnerUserData() {
        return winner;
    }

    /** 获取购买列表信息 */
    public List<TreasurePayTimeBean> getPayTimeList() {
        // Returns the stored list instance with no null guard, so changes the caller makes to it
        // are seen by this bean.
        return payTimeList;
    }
}
