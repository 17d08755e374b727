/*
 * Result of opening a red packet: the packet itself, a per-user list of receipts, and a nested
 * totals record. The totals are private, so every statistic is read through a getter that returns
 * 0, or false, when the totals record is absent.
 */
package com.brimevex.http.bean.redpack;

import com.brimevex.http.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class RedPackReceiveBean {
    /** 红包统计 */
    private ReceiveCount receiveCount;
    /** 红包信息 */
    private RedPackBean redPacket;
    /** 收到红包的明细 */
    private List<Detail> details;

    /**
     * Totals for the packet: counts of receipts and sends, and coin sums; getSurplusGold derives
     * the remainder from sendCoin and receiveCoin.
     */
    private static class ReceiveCount {
        private int receiveCount;
        private int sendCount;
        /** 我的领取的币 */
        private int myReceiveCoin;
        private int receiveCoin;
        private int sendCoin;
    }

    public static class Detail {
        private int ifMax;
        private UserBean userInfo;
        /** 领取时间 */
        private String receiveTime;
        /** 本次领取到的币 */
        private int coin;

        /**
         * Marks the receipt whose ifMax equals 1; any other value is not best.
         */
        public boolean isBest() {
            return ifMax == 1;
        }

        public int getReceiveGold() {
            return coin;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public UserBean getUserBean() {
            return userInfo;
        }
    }

    public boolean hasReceive() {
        if(receiveCount == null) {
            return false;
        }
        // Counts as received only when the current user got more than zero coins, so a record with
        // 0 coins reads as not received.
        return receiveCount.myReceiveCoin > 0;
    }

    public int getMyReceiveGold() {
        if(receiveCount == null) {
            return 0;
        }
        return receiveCount.myReceiveCoin;
    }

    /** 总共领取红包条数 */
    public int getTotalReceiveCount() {
        if(receiveCount == null) {
            return 0;
        }
        return receiveCount.receiveCount;
    }

    /** 总共发送红包数 */
    public int getTotalSendCount() {
        if(receiveCount == null) {
            return 0;
        }
        return receiveCount.sendCount;
    }

    /** 总共领取红包的币数量 */
    public int getTotalReceiveGold() {
        if(receiveCount == null) {
            return 0;
        }
        return receiveCount.receiveCoin;
    }

    /** 总共发送红包的币数量 */
    public int getTotalSendGold() {
        if(receiveCount == null) {
            return 0;
        }
        return receiveCount.sendCoin;
    }

    /** 红包剩余币数量 */
    public int getSurplusGold() {
        // Remainder is coins sent minus coins received; for example, 100 sent and 30 received
        // leave 70.
        if(receiveCount == null) {
            return 0;
        }
        return receiveCount.sendCoin - receiveCount.receiveCoin;
    }

    public RedPackBean getRedPackData() {
        return redPacket;
    }

    /** 领取详情列表 */
    public List<Detail> getReceiveList() {
        // A null list is swapped for a stored empty one, so later calls return the same instance.
        if(details == null) {
            details = new ArrayList<>(0);
        }
        return details;
    }
}
