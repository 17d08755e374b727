/*
 * Immutable event carrying a string that names where a diary card was clicked.
 */
package com.brimevex.dese.event;

/**
 * 日记卡片点击事件
 */

public class EventDiaryCard {
    private final String clickCardPlace;

    public EventDiaryCard(String clickCardPlace) {
        this.clickCardPlace = clickCardPlace;
    }

    public String getClickCardPlace() {
        return clickCardPlace;
    }
}
