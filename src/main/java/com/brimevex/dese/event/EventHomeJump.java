/*
 * Immutable event asking the home screen to jump to a bottom tab. The tab is given by one of the
 * six TYPE codes, numbered 0 to 5.
 */
package com.brimevex.dese.event;

/**
 * 主页底部标签跳转事件
 */

public class EventHomeJump {
    /**
     * Any int is accepted by the constructor, so receivers see unchecked values.
     */
    public static final int TYPE_HOME = 0;
    public static final int TYPE_RANKING = 1;
    public static final int TYPE_FIND_VIDEO = 2;
    public static final int TYPE_FIND_TOUR = 3;
    public static final int TYPE_RELEASE = 4;
    public static final int TYPE_ATTENTION = 5;

    private final int type;

    public EventHomeJump(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
