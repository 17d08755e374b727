/*
 * Carries the PK score update for a room: this room's own PK value, the total from which the
 * opponent's value is derived, which treasure box was unlocked, and whether a CRIT_2 double event
 * is active. The PKStateInfo constructor rebuilds it on reconnect. It puts the snapshot event code
 * into startEventCode, which isTriggerDouble reads, and leaves eventCode, which isDoubleValue
 * reads, unset.
 */
package com.brimevex.im.attach;

import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.pk.PKStateInfo;

public class ServerPKValueAttach extends ServerPKAttach {
    /**
     * These box type constants are also used by ServerPKStartAttach.getBoxValue to select a box.
     */
    public static final int BOX_TYPE_1_COPPER = 1;
    public static final int BOX_TYPE_2_SILVER = 2;
    public static final int BOX_TYPE_3_GOLD = 3;
    public static final int BOX_TYPE_NONE = 0;
    private String roomId;//PK 中的直播间 Id
    private int pkValue;//本人PK值
    private String eventCode;
    private String boxCode;//触发宝箱
    private String boxImage;
    private int totalPkValue;//当前直播间的 pk 值总和
    private int myPkValue; //直播间中自己的 pk 值
    private String startEventCode;
    private int addEventTimes;
    private int lastEventTimes;

    public ServerPKValueAttach() {
    }

    /**
     * 仅用于重连
     */
    public ServerPKValueAttach(PKStateInfo pkStateInfo) {
        super();
        setType("PK_EVENT_NOTICE");
        setSubType("PK_VALUE");
        setScheduleId(pkStateInfo.getScheduleId());
        setPKType(pkStateInfo.getPkType());
        this.myPkValue = pkStateInfo.getMyPkValue();
        this.totalPkValue = pkStateInfo.getTotalPkValue();
        this.roomId = pkStateInfo.getRoomId();
        this.startEventCode = pkStateInfo.getEventCode();
        this.boxCode = pkStateInfo.getBoxCode();
        this.boxImage = pkStateInfo.getCurrentBoxImage();
        this.lastEventTimes = pkStateInfo.getLastEventTimes();
    }

    @Override
    public String getContent() {
        return null;
    }

    @Override
    public int getFansType() {
        return 0;
    }

    @Override
    public UserBean getFromUser() {
        return null;
    }

    /**
     * 获取直播间中本人 PK 值总和
     */
    public int getGiftValue() {
        return this.myPkValue;
    }

    /**
     * 获取直播间中对方 Pk 值总和
     */
    public int getOtherGiftValue() {
        // The opponent's value is derived as total minus own; for example, a total of 500 and an
        // own value of 320 give 180.
        return this.totalPkValue - this.myPkValue;
    }

    /**
     * 获取直播间中所有者 Pk 值之和
     */
    public int getTotalGiftValue() {
        return totalPkValue;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getBoxImagePath() {
        return boxImage;
    }

    /**
     * 是否触发 PK 宝箱
     */
    public boolean hasUnlockBox() {
        // Returns true for any code except the exact string "none", including null.
        return !"none".equals(boxCode);
    }

    /**
     * 获取触发的宝箱类型
     */
    public int getUnlockBoxType() {
        // The null check is needed before switching on the String; an unknown code also returns
        // BOX_TYPE_NONE.
        if (boxCode == null) {
            return BOX_TYPE_NONE;
        }
        switch (boxCode) {
            case "pkCopper":
                return BOX_TYPE_1_COPPER;
            case "pkSilver":
                return BOX_TYPE_2_SILVER;
            case "pkGold":
                return BOX_TYPE_3_GOLD;
            default:
                return BOX_TYPE_NONE;
        }
    }

    /**
     * 暴击判断
     */
    public boolean isDoubleValue() {
        // Only the exact, case-sensitive code "CRIT_2" counts as a double-value event.
        return "CRIT_2".equals(eventCode);
    }

    public boolean isTriggerDouble() {
        return "CRIT_2".equals(startEventCode);
    }

    public int getAddDoubleTime() {
        return addEventTimes;
    }

    public int getDoubleTime() {
        return lastEventTimes;
    }

}
