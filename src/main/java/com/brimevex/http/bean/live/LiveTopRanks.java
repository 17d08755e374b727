/*
 * Holds one row of a live room ranking list: the rank, its metric as a formatted string, the list
 * type and the list name, all kept as strings.
 */
package com.brimevex.http.bean.live;

public class LiveTopRanks {
    private String ifCurrent; //是否为当前用户
    private String rank; //用户排行
    private String rankValue; //用户排名指标数（只包括数值部分）
    private String rankValueStr;//用户排名指标数（与数值、单位相关）
    private String dataName;//榜单类型
    private String rankName;//榜单名称（与数值单位相关）

    public String getDataName() {
        return dataName;
    }

    public String getRank() {
        return rank;
    }

    public String getRankValueStr() {
        return rankValueStr;
    }

    public String getRankName() {
        return rankName;
    }
}
