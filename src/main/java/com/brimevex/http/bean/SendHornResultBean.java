/*
 * Holds the server's reply after a small horn message is sent. Its getters expose the remaining
 * coins, the horn count and the horn id.
 */
package com.brimevex.http.bean;

/**
 * 文件描述：发送小喇叭后返回的对象
 */
public class SendHornResultBean {

    /**
     * vipType :
     * coin : 0
     * count : 1
     * smallHornPrice : 0
     * smallHornId : 9d87a011f5ee11eaa2aebd3950559eea
     * smallId :
     * smallHornCount : 1
     * carId :
     */
    private String vipType;
    private int coin;
    private int count;
    private int smallHornPrice;
    private String smallHornId;
    private String smallId;
    private int smallHornCount;
    private String carId;

    public int getGoldNum() {
        return coin;
    }

    public int getCount() {
        // Returns smallHornCount, not the separate count field.
        return smallHornCount;
    }

    public String getId() {
        return smallHornId;
    }
}
