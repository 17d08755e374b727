/*
 * Holds a user's prop page totals: coin balance, VIP type, small-horn data and the PropBean list.
 * Its getters return raw values, except getGoldNumStr, which shortens large balances.
 */
package com.brimevex.http.bean;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 个人页面合计 总bean
 */
public class PropTotalBean {

    private int smallHornPrice;
    private List<PropBean> propList;
    private int coin;
    private int smallHornCount;
    private String smallHornId;
    private String vipType;

    /*
     * @return 金币数字 int值
     */
    public int getGoldCoinCount() {
        return coin;
    }

    public String getGoldNumStr(){
        // Balances strictly above 10000 are shifted three decimal places and rounded half-up to
        // one decimal. For example, 12345 becomes 12.345, shown as "12.3K", while 10000 itself
        // stays "10000".
        if (coin>10000){
            // 10000以上的数字做（几.几K）处理
            BigDecimal decimal = new BigDecimal(coin).movePointLeft(3);
            return decimal.setScale(1, BigDecimal.ROUND_HALF_UP).toString() +"K";
        }else{
            return String.valueOf(coin);
        }
    }

    /**
     * 当前用户是否为Vip
     *
     * @return true 如果为vip 否则false
     */
    public boolean isVIP() {
        // Any non-empty vipType counts as VIP; null or "" does not.
        return !TextUtils.isEmpty(vipType);
    }

    /**
     * 获取道具列表
     *
     * @return 道具列表
     */
    public List<PropBean> getPropList() {
        return propList;
    }

}
