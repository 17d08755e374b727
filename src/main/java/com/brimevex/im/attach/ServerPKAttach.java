/*
 * Models a PK event notice whose type is always "PK_EVENT_NOTICE" and whose subtype the caller
 * picks. The notice can be built locally from a PKStateInfo snapshot, or from a subtype alone. Raw
 * server strings for the PK type and result are kept as-is and mapped to the int constants in the
 * nested PKType and PKResult interfaces only when read. ServerPKStartAttach and
 * ServerPKValueAttach extend it with start and score details, and PKStateHelper uses all three to
 * rebuild missed messages.
 */
package com.brimevex.im.attach;

import androidx.annotation.IntDef;

import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.pk.PKStateInfo;
import com.brimevex.im.constant.PKStateHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ServerPKAttach extends BaseServerAttach {

    private String pkType;
    private String scheduleId;
    private String toRoomId;
    private PKStateInfo status;
    private String pkResult;
    private UserBean opponentInfo;
    /**
     * Only the value 1 counts as signed in hasSignHonor; the default 0 and any other value read as
     * not signed.
     */
    private int ifSign;
    private PKStateInfo.AliRtcParam msgAliRtcParams;
    private long punishTime;
    private long punishEndTime;
    private String connectRoomToken;//阿里云token
    private int reconnectPunishTime;//重连用户的惩罚时间
    private boolean isSkipAnimation;//是否跳过 PK 动画及惩罚效果


    /**
     * The PK notice carries no text content, fans type 0 and no sender, and both subclasses return
     * the same values.
     */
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

    public ServerPKAttach() {
    }

    /**
     * Only the subtype is set, so every other field stays null or zero; the result is preset to
     * "LOSER", which makes getPKResult return LOSE, and animation is skipped.
     */
    public ServerPKAttach(String subType) {
        super();
        setType("PK_EVENT_NOTICE");
        setSubType(subType);
        this.pkResult = "LOSER";
        isSkipAnimation = true;
    }


    /**
     * pkStateInfo and subType must be non-null, because fields are read from the snapshot and the
     * String switch below throws NullPointerException on null.
     */
    public ServerPKAttach(String subType, PKStateInfo pkStateInfo) {
        super();
        setType("PK_EVENT_NOTICE");
        setSubType(subType);
        this.scheduleId = pkStateInfo.getScheduleId();
        this.pkType = pkStateInfo.getPkType();
        this.toRoomId = pkStateInfo.getToRoomId();
        this.connectRoomToken = pkStateInfo.getRoomToken();
        this.pkResult = pkStateInfo.getPkResult();
        this.opponentInfo = pkStateInfo.getOpponentInfo();
        // True only when the snapshot maps to PUNISH_START, for example a server state of
        // "PUNISH".
        this.isSkipAnimation = PKStateHelper.getPKState(pkStateInfo) == PKStateHelper.PUNISH_START;
        this.msgAliRtcParams = pkStateInfo.getAliRtcParam();
        // Only "PK_PUNISH_START" copies the snapshot countdown into reconnectPunishTime; every
        // other subtype leaves it at 0.
        switch (subType) {
            case "PK_PUNISH_START":
                this.reconnectPunishTime = pkStateInfo.getCountDownSeconds();
                break;
        }
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public boolean isHonorPK() {
        return "honour".equals(pkType);
    }

    @PKType.PKTypeDef
    public int getPKType() {
        // The null check is needed because switching on a null String throws NullPointerException;
        // a missing type reads as NORMAL.
        if (pkType == null) {
            return PKType.NORMAL;
        }
        switch (pkType) {
            case "honour":
                return PKType.HONOR_PK;
            case "pool":
                return PKType.PK_POOL;
            default:
                return PKType.NORMAL;
        }
    }

    public String getRTCToken() {
        return connectRoomToken;
    }

    public PKStateInfo.AliRtcParam getAliRtcParam() {
        return msgAliRtcParams;
    }


    public int getPKResult() {
        // Null reads as DRAW, but any unrecognised non-null string falls to GIVE_UP_LOSE, so both
        // "abc" and "LOSER_GIVE_UP" return 4.
        if (pkResult == null) {
            return PKResult.DRAW;
        }
        switch (pkResult) {
            case "DRAW":
                return PKResult.DRAW;
            case "WINNER":
                return PKResult.WIN;
            case "LOSER":
                return PKResult.LOSE;
            case "WINNER_GIVE_UP":
                return PKResult.GIVE_UP_WIN;
            default:
                return PKResult.GIVE_UP_LOSE;
        }
    }

    public boolean hasSignHonor() {
        return ifSign == 1;
    }

    public long getPunishTime() {
        return punishTime;
    }

    public long getCloseTime() {
        return punishEndTime;
    }

    /**
     * Returns the same scheduleId as getScheduleId.
     */
    public String getBDPKRoomId() {
        return scheduleId;
    }

    public String getToRoomId() {
        return toRoomId;
    }

    public PKStateInfo getPKStatus() {
        return status;
    }

    public UserBean getPKOpponentInfo() {
        return opponentInfo;
    }

    public int getReconnectPunishTime() {
        return reconnectPunishTime;
    }

    public boolean isSkipAnimation() {
        return isSkipAnimation;
    }

    public void setReconnectPunishTime(int reconnectPunishTime) {
        this.reconnectPunishTime = reconnectPunishTime;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setPKType(String pkType) {
        this.pkType = pkType;
    }

    public void setRTCToken(String connectRoomToken) {
        this.connectRoomToken = connectRoomToken;
    }

    public void setPKResult(String pkResult) {
        this.pkResult = pkResult;
    }

    public void setToRoomId(String toRoomId) {
        this.toRoomId = toRoomId;
    }

    public void setPKOpponentInfo(UserBean opponentInfo) {
        this.opponentInfo = opponentInfo;
    }

    public void setIsSkipAnimation(boolean skip) {
        this.isSkipAnimation = skip;
    }

    /**
     * PK 结果
     */
    public interface PKResult {
        int DRAW = 0;//平手
        int WIN = 1;//胜利
        int LOSE = 2;//失败
        int GIVE_UP_WIN = 3;//对方投降，胜利
        int GIVE_UP_LOSE = 4;
    }

    /**
     * PK 连接的 PK 类型
     */
    public interface PKType {
        int NORMAL = 0;//非 PK 模式
        int PK_POOL = 1;//PK 池 PK
        int HONOR_PK = 2;//荣耀 PK


        @IntDef({NORMAL, PK_POOL, HONOR_PK})
        @Retention(RetentionPolicy.SOURCE)
        @interface PKTypeDef {
        }
    }

}
