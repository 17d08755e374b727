/*
 * Summary form of a round that adds an image address and winner details to the shared fields.
 * getCommodityValue reads money, a separate field from the inherited payMoney that getPrice
 * returns.
 */
package com.brimevex.http.bean.treasure;

public class TreasureSimpleBean extends TreasureBaseBean {

    /** 图片地址 */
    private String imageUrl;
    /** 获奖用户id */
    private String winnerId;
    /** 获奖用户名 */
    private String winnerName;
    /** 获奖用户头像 */
    private String winnerAvatar;
    /** 价格 */
    private int money;

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    public int getCommodityValue() {
        return money;
    }

    public String getWinnerName() {
        return winnerName;
    }
}
