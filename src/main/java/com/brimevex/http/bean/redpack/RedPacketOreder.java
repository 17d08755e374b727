/*
 * Public fields for an order: tid, deseCarId, buyCount, price and orderNo, with a getter for tid.
 */
package com.brimevex.http.bean.redpack;

public class RedPacketOreder {
    public String tid;
    public String deseCarId;
    public int buyCount;
    public int price;
    public String orderNo;

    public String getTid() {
        return tid;
    }
}
