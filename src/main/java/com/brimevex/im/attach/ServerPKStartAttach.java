/*
 * Carries the PK start notice, with its PK and punishment countdowns and three treasure box
 * values. The PKStateInfo constructor rebuilds it for a reconnecting user and sets isReconnect,
 * while the no-arg constructor leaves every field zero or false. Box values are picked by the
 * ServerPKValueAttach box type constants, with copper as the fallback.
 */
package com.brimevex.im.attach;

import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.pk.PKStateInfo;
import com.brimevex.im.constant.PKStateHelper;

public class ServerPKStartAttach extends ServerPKAttach {

    private boolean isReconnect;
    private String noneBox;
    private int pkSeconds;
    private int punishSeconds;
    //宝箱值
    private int pkCopper;
    private int pkSilver;
    private int pkGold;
    private int matchingSeconds;
    private int restSeconds;
    private int delaySeconds;

    public ServerPKStartAttach() {
    }

    /**
     * 仅用于重连用户
     */
    public ServerPKStartAttach(PKStateInfo pkStateInfo) {
        super();
        setType("PK_EVENT_NOTICE");
        setSubType("PK_START");
        setScheduleId(pkStateInfo.getScheduleId());
        setPKType(pkStateInfo.getPkType());
        // By PKStateHelper's numbering, animation is skipped for PK_START, PUNISH_START and CLOSE.
        setIsSkipAnimation(PKStateHelper.getPKState(pkStateInfo) >= PKStateHelper.PK_START);
        this.isReconnect = true;
        this.pkCopper = pkStateInfo.getPKCopperCount();
        this.pkSilver = pkStateInfo.getPKSilverCount();
        this.pkGold = pkStateInfo.getPKGoldCount();
        this.noneBox = pkStateInfo.getNoneBoxImage();
        // pkSeconds takes the live countdown only while the PK is running; in any other state it
        // takes the snapshot's punish seconds.
        this.pkSeconds = PKStateHelper.getPKState(pkStateInfo) == PKStateHelper.PK_START ? pkStateInfo.getCountDownSeconds() : pkStateInfo.getPunishSeconds();
        // punishSeconds takes the live countdown while punishing; otherwise it takes the
        // snapshot's punish seconds.
        this.punishSeconds = PKStateHelper.getPKState(pkStateInfo) == PKStateHelper.PUNISH_START ? pkStateInfo.getCountDownSeconds() : pkStateInfo.getPunishSeconds();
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

    public boolean isReconnect() {
        return isReconnect;
    }

    public String getInitialBoxUrl() {
        return noneBox;
    }

    public int getBoxValue(int boxType) {
        int value;
        switch (boxType) {
            case ServerPKValueAttach.BOX_TYPE_1_COPPER:
                value = pkCopper;
                break;
            case ServerPKValueAttach.BOX_TYPE_2_SILVER:
                value = pkSilver;
                break;
            case ServerPKValueAttach.BOX_TYPE_3_GOLD:
                value = pkGold;
                break;
            // BOX_TYPE_NONE (0) or any other unknown type returns the copper value.
            default:
                value = pkCopper;
                break;
        }
        return value;
    }

    /**
     * 获取箱子内对应的礼物价值，超过一千以K显示
     */
    public String getBoxValueStr(int boxType) {
        int value;
        switch (boxType) {
            case ServerPKValueAttach.BOX_TYPE_1_COPPER:
                value = pkCopper;
                break;
            case ServerPKValueAttach.BOX_TYPE_2_SILVER:
                value = pkSilver;
                break;
            case ServerPKValueAttach.BOX_TYPE_3_GOLD:
                value = pkGold;
                break;
            default:
                value = this.pkCopper;
                break;
        }
        // Integer division truncates, so 999 gives "999", 1999 gives "1K" and 25000 gives "25K";
        // negative values stay below 1000 and print as plain numbers.
        if (value < 1000) {
            return String.valueOf(value);
        }
        return value / 1000 + "K";
    }

    public int getPKSeconds() {
        return pkSeconds;
    }

    public int getPunishSeconds() {
        return punishSeconds;
    }
}
