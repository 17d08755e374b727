/*
 * PK give-up event. The no-argument constructor marks no punishment and leaves punishTime at 0.
 * The int constructor marks a punishment and stores its time.
 */
package com.brimevex.dese.event;

/**
 * PK认输事件
 */

public class EventPKGiveUp {
    private boolean isInPunish = false;
    private int punishTime;

    public EventPKGiveUp() {
    }

    /**
     * Sets the punishment flag, so isInPunish is true only for events built this way.
     */
    public EventPKGiveUp(int punishTime) {
        isInPunish = true;
        this.punishTime = punishTime;
    }


    public int getPunishTime() {
        return punishTime;
    }

    public boolean isInPunish() {
        return isInPunish;
    }
}
