/*
 * Immutable event carrying whether the message red dot should show.
 */
package com.brimevex.dese.event;

/**
 * 消息小红点事件
 */

public class EventMsgPoint {
    private final boolean hasMsgPoint;

    public EventMsgPoint(boolean hasMsgPoint) {
        this.hasMsgPoint = hasMsgPoint;
    }

    public boolean hasMsgPoint() {
        return hasMsgPoint;
    }
}
