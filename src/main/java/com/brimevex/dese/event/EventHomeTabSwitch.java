/*
 * Immutable event carrying the index of the home tab to switch to.
 */
package com.brimevex.dese.event;

/**
 * 主页标签切换事件
 */

public class EventHomeTabSwitch {
    private final int index;

    public EventHomeTabSwitch(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
