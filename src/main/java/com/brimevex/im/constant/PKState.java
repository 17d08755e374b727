/*
 * Gives PK state logic a static entry point: every method passes its arguments straight to
 * PKStateHelper and returns its result unchanged, so behaviour changes belong in PKStateHelper.
 */
package com.brimevex.im.constant;

import com.brimevex.http.bean.pk.PKStateInfo;
import com.brimevex.im.attach.ServerPKAttach;

import java.util.List;

/**
 * Local PK lifecycle states (PKStateHelper.NOT_START to CLOSE); the implementation is
 * PKStateHelper.
 */
public interface PKState {

    static boolean isLegalState(int currentState, String msgSubType) {
        return PKStateHelper.isLegalState(currentState, msgSubType);
    }

    static int getPKState(PKStateInfo pkStatusInfo) {
        return PKStateHelper.getPKState(pkStatusInfo);
    }

    static List<ServerPKAttach> getPKEventMsgList(PKStateInfo pkStatusInfo) {
        return PKStateHelper.getPKEventMsgList(pkStatusInfo);
    }

    /**
     * Takes the local state as well as the server info, unlike getPKEventMsgList, which reads only
     * the server info.
     */
    static List<ServerPKAttach> getPKLifeMsgList(int localPKState, PKStateInfo pkStatusInfo) {
        return PKStateHelper.getPKLifeMsgList(localPKState, pkStatusInfo);
    }

    static String getStateStr(int pkState) {
        return PKStateHelper.getStateStr(pkState);
    }

    static boolean isPKing(int pkState) {
        return PKStateHelper.isPKing(pkState);
    }
}
