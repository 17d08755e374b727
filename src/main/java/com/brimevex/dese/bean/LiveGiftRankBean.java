/*
 * One row of a gift ranking, wrapping a UserBean; its helpers fall back to "" or 0 when that user
 * is missing.
 */
package com.brimevex.dese.bean;

import com.brimevex.http.bean.UserBean;

import java.math.BigDecimal;

public class LiveGiftRankBean {

    private String userId;
    private UserBean user;
    private int value;
    private int ifBonus;
    private int rank;
    private String rankInfo;

    public String getUserId() {
        return userId;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Values above 10000 are shown in thousands with one decimal. For example, 12345 becomes
     * 12.345, is rounded half-up to 12.3 and is shown as "12.3K"; exactly 10000 stays "10000".
     */
    public String getValue() {
        try {
            if (value > 10000){
                return BigDecimal.valueOf(value, 3).setScale(1,BigDecimal.ROUND_HALF_UP).toString() + "K";
            }else{
                return String.valueOf(value);
            }
        }catch (Exception e){
            return String.valueOf(value);
        }
    }

    public int getIfBonus() {
        return ifBonus;
    }

    public int getRank() {
        return rank;
    }

    public String getHeadPicture(){
        if(null != user){
            return user.getAvatarUrl();
        }else{
            return "";
        }
    }

    public String getRankInfo() {
        return rankInfo;
    }

    public int getUserLevelInt(){
        if(null != user){
            return user.getUserLevel();
        }else{
            return 0;
        }

    }
}
