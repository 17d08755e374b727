/*
 * Wraps a list of red packets with flags for the entry icon, the count still claimable, the count
 * already received, and the server's current time.
 */
package com.brimevex.http.bean.redpack;

import java.util.ArrayList;
import java.util.List;

public class RedPackListBean {
    /** 红包列表 */
    private List<RedPackBean> reds;
    /** 是否显示入口，1表示显示红包图标 */
    private int redShow;
    /** 表示当前没有领取的红包，0表示没有可领取的红包，1表示有红包可以领，并显示数量*/
    private int canReceive;
    /** 表示已经领取的红包数量 */
    private int totalReceive;

    private RedSendTotal redSendTotal;

    /**
     * hasShowHomepage reads this as true only when it equals 1.
     */
    private int redPacketDayLoaded;

    /** 当前服务器时间 **/
    private long nowTime;

    public boolean isShowRedPack() {
        return redShow == 1;
    }

    public boolean canReceive() {
        return canReceive > 0;
    }

    public int getCanReceive() {
        return canReceive;
    }

    public boolean hasRedPack() {
        return totalReceive > 0;
    }

    public long getServerTime() {
        return nowTime;
    }

    public boolean hasShowHomepage() {
        return redPacketDayLoaded == 1;
    }

    /**
     * A missing list is replaced once by an empty one and kept, so callers can iterate without a
     * null check and get the same instance on later calls.
     */
    public List<RedPackBean> getRedPackList() {
        if(reds == null) {
            reds = new ArrayList<>(0);
        }
        return reds;
    }

    private static class RedSendTotal {

    }
}
