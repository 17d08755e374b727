/*
 * Minimal round data (an id, a name and a data type) plus the TYPE_ constants that subclasses
 * return for the prize kind. The type checks compare dataType by exact string and return false for
 * null.
 */
package com.brimevex.http.bean.treasure;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TreasureShortBean {

    /** 奖励类型为道具 */
    public static final int TYPE_PROP = 0;
    /** 奖励类型为座驾 */
    public static final int TYPE_CAR = 1;
    /** 奖励类型为傲币 */
    public static final int TYPE_GOLD = 2;
    /** 奖励类型为实物 */
    public static final int TYPE_REAL = 3;

    /** 商品数据类型 */
    private String dataType;
    /** 夺宝期数id */
    private String treasureSceneId;
    /** 奖品名称 */
    private String name;

    /** 夺宝期数id */
    public String getTreasureId() {
        return treasureSceneId;
    }

    /** 奖品名称 */
    public String getName() {
        return name;
    }

    /** 判断是否是傲币 */
    public boolean isGold() {
        return "coin".equals(dataType);
    }

    /** 判断是否是实物 */
    public boolean isRealCommodity() {
        return "shop".equals(dataType);
    }

    /**
     * Marks int values that hold a TYPE_ constant. With SOURCE retention it is dropped at compile
     * time and has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    protected @interface PrizeType{}
}
