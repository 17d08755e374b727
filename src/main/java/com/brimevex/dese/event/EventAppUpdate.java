/*
 * Immutable app-update event holding one of the three TYPE codes below.
 */
package com.brimevex.dese.event;

/**
 * app更新事件
 */

public class EventAppUpdate {
    /**
     * The constructor accepts any int, so senders must pass one of these codes.
     */
    public static final int TYPE_EXIT_APP = 0;
    public static final int TYPE_START_UPDATE = 1;
    public static final int TYPE_CANCEL_UPDATE = 2;

    private final int eventType;

    public EventAppUpdate(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
