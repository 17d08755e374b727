/*
 * Event naming the user whose card should be shown; the id can only be set through the
 * constructor.
 */
package com.brimevex.dese.event;

/**
 * 显示个人卡片事件
 */

public class EventShowPersonCard {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public EventShowPersonCard(String userId) {
        this.userId = userId;
    }
}
