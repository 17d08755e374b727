/*
 * Holds integer counts of received and expired cars, props, coin props, gifts and coins.
 */
package com.brimevex.http.bean.redpack;

public class RedPacketSysReceive {
    /** 过期车*/
    private int expireCar;

    /** 接收自定直播车*/
    private int receiveCar;

    /** 过期道具*/
    private int expireProp;

    private int expireCoinProp;

    private int receiveProp;

    private int receiveCoinProp;

    private int expireCoin;

    // 过期礼物
    private int expireGift;

    private int receiveGift;

    /** 领取币 */
    private int receiveCoin;

    /**
     * Only the received counts have getters; the expired counts are held but not exposed here.
     */
    public int getReceiveCoinProp() {
        return receiveCoinProp;
    }

    public int getReceiveGift() {
        return receiveGift;
    }

    public int getReceiveCar() {
        return receiveCar;
    }

    public int getReceiveProp() {
        return receiveProp;
    }

    public int getReceiveCoin() {
        return receiveCoin;
    }
}
