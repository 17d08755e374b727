/*
 * Describes a PK target room with its in-PK flag, room id, user and popularity, which getHotCount
 * turns into display text.
 */
package com.brimevex.http.bean.pk;

import com.brimevex.http.bean.UserBean;

import java.math.BigDecimal;

public class PKTargetBean {
    private int isPking;//是否在PK中 1-在
    private String roomId;
    private int hot;//人气值
    private UserBean user;

    public String getHotCount() {
        // Above 10000, divides by 1000 and rounds half up to one decimal, e.g. 10450 gives 10.450,
        // then "10.5K"; 10000 or less is printed as is.
        if (hot > 10000) {
            return BigDecimal.valueOf(hot, 3).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "K";
        }
        return String.valueOf(hot);
    }

    public String getRoomId() {
        return roomId;
    }

    public UserBean getUser() {
        return user;
    }
}
