/*
 * Holds the server's reply after a prop is sent: the remaining coin balance and the prop data.
 */
package com.brimevex.http.bean;

import java.math.BigDecimal;

/**
 * 文件描述：发送道具后返回的对象
 */
public class SendPropResultBean {

    private int coin;

    private PropBean prop;

    public int getGoldNum() {
        return coin;
    }

    public String getGoldNumStr() {
        // Above 10000 the balance is shown in thousands with one decimal; for example, 20049
        // becomes 20.049, which rounds half-up to "20.0K".
        if (coin > 10000) {
            String count = new BigDecimal(coin).movePointLeft(3).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
            return count + "K";
        } else {
            return String.valueOf(coin);
        }
    }

    public PropBean getPropData() {
        return prop;
    }
}
