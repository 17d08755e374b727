/*
 * Maps server PK state strings onto seven ordered local int states. It checks whether an incoming
 * PK message subtype is legal in the current local state. On reconnect, it compares the server
 * snapshot with the local state and builds the lifecycle and event attachments the client missed.
 * The constants are numbered in lifecycle order, which isPKing and ServerPKStartAttach rely on.
 */
package com.brimevex.im.constant;

import com.brimevex.http.bean.pk.PKStateInfo;
import com.brimevex.im.attach.ServerPKAttach;
import com.brimevex.im.attach.ServerPKStartAttach;
import com.brimevex.im.attach.ServerPKValueAttach;

import java.util.ArrayList;
import java.util.List;

public final class PKStateHelper {

    /**
     * The order matters: isPKing tests the range 3 to 5, and ServerPKStartAttach tests >=
     * PK_START, so inserting a state between them changes both results.
     */
    public static final int NOT_START = 0;
    public static final int IN_PK_POOL = 1;
    public static final int MATCHING = 2;
    public static final int CONNECTING = 3;
    public static final int PK_START = 4;
    public static final int PUNISH_START = 5;
    public static final int CLOSE = 6;

    /**
     * msgSubType must be non-null, since the String switch throws on null, and unknown subtypes
     * are always illegal; for example, PK_START is legal only from CONNECTING, and PK_REQUEST is
     * rejected while the PK is running.
     */
    public static boolean isLegalState(int currentState, String msgSubType) {
        switch (msgSubType) {
            case "PK_REQUEST":
            case "PK_SELF_REQUEST":
            case "PK_USER_REQUEST":
            case "PK_POOL_REQUEST":
                return (currentState == NOT_START) || (currentState == IN_PK_POOL)
                        || (currentState == CLOSE);
            case "PK_ACCEPT_TIME_OUT":
            case "PK_SELF_REFUSE":
            case "PK_OPPONENT_REFUSE":
            case "PK_OPPONENT_ACCEPT_TIME_OUT":
                return (currentState == NOT_START) || (currentState == MATCHING)
                        || (currentState == CLOSE);
            case "PK_CONNECT_START":
                return (currentState == NOT_START) || (currentState == IN_PK_POOL)
                        || (currentState == MATCHING || (currentState == CLOSE));
            case "PK_CONNECT_SLEF_TIMEOUT":
            case "PK_CONNECT_OPPONENT_TIMEOUT":
                return (currentState == MATCHING) || (currentState == CONNECTING);
            case "PK_START":
                return (currentState == CONNECTING);
            case "PK_PUNISH_START":
                return (currentState == PK_START);
            case "PK_SELF_TIME_OUT_CLOSE":
            case "PK_CLOSE":
                return (currentState == CONNECTING) || (currentState == PK_START)
                        || (currentState == PUNISH_START);
            default:
                return false;
        }
    }

    /**
     * The state string must be non-null; any unlisted string maps to NOT_START, like the listed
     * waiting and refusal states.
     */
    public static int getPKState(PKStateInfo pkStatusInfo) {
        switch (pkStatusInfo.getPkStateStr()) {
            case "WAITING_START":
            case "SEND_PK":
            case "INIT_DATA":
            case "REFUSE":
            case "OPPONENT_REFUSE":
            case "ACCEPT_TIME_OUT":
            case "OPPONENT_ACCEPT_TIME_OUT":
            case "PK_MATCHING_FAIL":
                return NOT_START;
            case "PK_POOL":
                return IN_PK_POOL;
            case "WAITING_RECEIVE":
            case "ACCEPT":
                return MATCHING;
            case "CONNECT_OK":
                return CONNECTING;
            case "PK_ING":
                return PK_START;
            case "PUNISH":
                return PUNISH_START;
            case "CLOSE":
                return CLOSE;
            default:
                return NOT_START;
        }
    }

    /**
     * Returns two or three messages: a score snapshot first, but only while the PK is running or
     * punishing, followed by the own-voice and opponent-voice open or close notices.
     */
    public static List<ServerPKAttach> getPKEventMsgList(PKStateInfo pkStatusInfo) {
        List<ServerPKAttach> pkEventAttaches = new ArrayList<>(3);
        if (PKStateHelper.getPKState(pkStatusInfo) == PKStateHelper.PK_START ||
                PKStateHelper.getPKState(pkStatusInfo) == PKStateHelper.PUNISH_START) {
            pkEventAttaches.add(0, new ServerPKValueAttach(pkStatusInfo));
        }
        String myVoiceMsgSubType = pkStatusInfo.hasCloseMyVoice() ? "PK_CLOSE_MY_VOICE" :
                "PK_OPEN_MY_VOICE";
        pkEventAttaches.add(new ServerPKAttach(myVoiceMsgSubType, pkStatusInfo));
        String otherVoiceSubType = pkStatusInfo.hasCloseOtherVoice() ? "PK_CLOSE_OPPONENT_VOICE" :
                "PK_OPEN_OPPONENT_VOICE";
        pkEventAttaches.add(new ServerPKAttach(otherVoiceSubType, pkStatusInfo));
        return pkEventAttaches;
    }

    /**
     * Because each message is inserted at index 0 as the cases fall through, the final order is
     * connect, start, punish. For example, a server state of PUNISH with local CONNECTING yields
     * [PK_START, PK_PUNISH_START], since CONNECTING is excluded from the connect check. Any other
     * server state returns an empty list.
     */
    public static List<ServerPKAttach> getPKLifeMsgList(int localPKState, PKStateInfo pkStatusInfo) {
        List<ServerPKAttach> pkStateAttaches = new ArrayList<>(3);
        // cases fall through: a later server state also needs the earlier lifecycle messages
        switch (PKStateHelper.getPKState(pkStatusInfo)) {
            // The punish notice is skipped when the local state is already punishing.
            case PKStateHelper.PUNISH_START:
                if (localPKState != PKStateHelper.PUNISH_START) {
                    pkStateAttaches.add(0, new ServerPKAttach("PK_PUNISH_START", pkStatusInfo));
                }
            case PKStateHelper.PK_START:
                // PK_START and PUNISH_START are left out here because a client in those states has
                // already seen the start.
                if (localPKState == PKStateHelper.NOT_START
                        || localPKState == PKStateHelper.IN_PK_POOL
                        || localPKState == PKStateHelper.MATCHING
                        || localPKState == PKStateHelper.CONNECTING
                        || localPKState == PKStateHelper.CLOSE) {
                    pkStateAttaches.add(0, new ServerPKStartAttach(pkStatusInfo));
                }
            case PKStateHelper.CONNECTING:
                if (localPKState == PKStateHelper.NOT_START
                        || localPKState == PKStateHelper.IN_PK_POOL
                        || localPKState == PKStateHelper.MATCHING
                        || localPKState == PKStateHelper.CLOSE) {
                    pkStateAttaches.add(0, new ServerPKAttach("PK_CONNECT_START", pkStatusInfo));
                }
                break;
        }
        return pkStateAttaches;
    }

    public static String getStateStr(int pkState) {
        switch (pkState) {
            case PKStateHelper.NOT_START:
                return "NOT_START";
            case PKStateHelper.IN_PK_POOL:
                return "IN_PK_POOL";
            case PKStateHelper.MATCHING:
                return "MATCHING";
            case PKStateHelper.CONNECTING:
                // CONNECTING is shown as "RTC_CONNECT", not as its constant name.
                return "RTC_CONNECT";
            case PKStateHelper.PK_START:
                return "PK_START";
            case PKStateHelper.PUNISH_START:
                return "PUNISH_START";
            case PKStateHelper.CLOSE:
                return "CLOSE";
            default:
                // Any unknown value returns the "unrecognised" label.
                return "无法识别";
        }
    }

    /**
     * Returns true only for CONNECTING, PK_START and PUNISH_START (3, 4 and 5).
     */
    public static boolean isPKing(int pkState) {
        return pkState >= PKStateHelper.CONNECTING && pkState <= PKStateHelper.PUNISH_START;
    }
}
