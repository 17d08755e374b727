/*
 * Holds the settings for creating a fan group: a rule image reference, the permanent and monthly
 * base prices, and a member limit.
 */
package com.brimevex.http.bean.fansgroup;

public class FansGroupCreateConfig {
    private String fansGroupProfitRuleImage;//粉丝团规则说明图片
    /**
     * The prices are kept as strings, so callers must parse them before any arithmetic.
     */
    private String joinForeverFeeBase;//创建价格-永久
    private String joinMonthlyFeeBase;//创建价格-包月
    private String maxMemberCount;//粉丝团最大人数

    public String getFansGroupProfitRuleImage() {
        return fansGroupProfitRuleImage;
    }

    public String getJoinForeverFeeBase() {
        return joinForeverFeeBase;
    }

    public String getJoinMonthlyFeeBase() {
        return joinMonthlyFeeBase;
    }
}
