/*
 * Describes one red packet: its sender, coin amount, status, expiry and start delay. Status checks
 * read the status and redType strings, and the setters overwrite ifReceive, ifSubscribe and
 * status. refreshCountDown must be called with the server time before isDelay or getDelayTime give
 * a current value. Identity rests on tid alone.
 */
package com.brimevex.http.bean.redpack;

import com.brimevex.http.bean.CommodityBean;
import com.brimevex.http.bean.SearchRoomBean;
import com.brimevex.http.bean.UserBean;

/**
 * 红包信息
 */
public class RedPackBean {
    /** 红包id */
    private String tid;
    /** 发送人 */
    private UserBean userInfo;

    private SearchRoomBean avVideoRoomPo;
    /** 发送时间 */
    private String createTime;
    /** 红包留言 */
    private String message;
    /** 币数量 **/
    private int coinAmount;
    /** 红包数量 **/
    private int nums;

    private CommodityBean redPacket;

    /** 几期有效 **/
    private int expireDay;
    /** 每期多长时间，单位小时 **/
    private int periodHour;
    /** 每期多长时间，单位天 **/
    private int periodDay;

    /** 系统红包图片 **/
    private String imgPath;

    private String systemMsg;

    /** 状态 active 活动中，finish 结束，cancel 取消 **/
    private String status;

    /** 红包类型，redPacketSys 为平台发送 */
    private String redType;

    /** 是否领取 默认 0 未领取 1是已领取*/
    private int ifReceive;

    /** 是否关注 */
    private boolean ifSubscribe;

    /** 开始领取抢红包时间戳 */
    private long delayStartDateTime;

    /** 倒数的时间 */
    private long delayTime;

    /**
     * Stores the gap to the start time in the same unit as the timestamps. For example, start
     * 1,000,500 and server time 1,000,000 give 500, so isDelay is true; once server time passes
     * the start, the value turns zero or negative.
     */
    public void refreshCountDown(long serverTime) {
        delayTime = delayStartDateTime - serverTime;
    }

    @Override
    public boolean equals(Object o) {
        // Equality uses tid only, and a bean whose tid is null equals nothing; hashCode returns 0
        // for such a bean.
        if(o instanceof RedPackBean) {
            if(tid == null) {
                return false;
            }
            return tid.equals(((RedPackBean) o).tid);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return tid == null ? 0 : tid.hashCode();
    }

    public void setHasReceive(boolean hasReceive) {
        this.ifReceive = hasReceive ? 1 : 0;
    }

    public void setHasFollow(boolean hasFollow) {
        this.ifSubscribe = hasFollow;
    }

    /**
     * Passing false sets status to active, replacing any earlier value such as cancel.
     */
    public void setHasFinish(boolean hasFinish) {
        this.status = hasFinish ? "finish" : "active";
    }

    /**
     * All three must hold: status active, not yet received, and expireDay not negative. A finished
     * or cancelled packet, or one with expireDay -1, is refused.
     */
    public boolean canReceive() {
        return "active".equals(status) && ifReceive == 0 && expireDay >= 0;
    }

    public boolean hasReceive() {
        return ifReceive == 1;
    }

    public boolean hasExpire() {
        return expireDay < 0;
    }

    public int getExpireDay() {
        return expireDay;
    }

    public int getPeriodDay() {
        return periodDay;
    }

    public int getGoldCount() {
        return coinAmount;
    }

    public boolean isDelay() {
        return delayTime > 0;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public boolean hasFollow() {
        return ifSubscribe;
    }

    public String getId() {
        return tid;
    }

    public String getRoomId() {
        return roomId;
    }

    /** 直播间id */
    private String roomId;

    /**
     * Both finish and cancel count as finished, so canReceive and hasFinish are not exact
     * opposites: a null status gives false for both.
     */
    public boolean hasFinish() {
        return "finish".equals(status) || "cancel".equals(status);
    }

    public boolean isSysRedPack() {
        return "redPacketSys".equals(redType);
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getMessage() {
        return message;
    }

    public String getSystemMsg() {
        return systemMsg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public UserBean getUserInfo() {
        return userInfo;
    }

    /** 优先取直播间的主播id，没有直播间时取发送人id */
    public String getAnchorId() {
        if(avVideoRoomPo == null) {
            return userInfo == null ? null : userInfo.getUserId();
        }
        return avVideoRoomPo.getAnchorId();
    }
}
