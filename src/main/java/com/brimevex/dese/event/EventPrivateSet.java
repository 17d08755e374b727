/*
 * Immutable event reporting a new privacy state for an item, identified by its kind code and its
 * id.
 */
package com.brimevex.dese.event;

/**
 * 设置隐私事件
 */

public class EventPrivateSet {
    /**
     * Kind codes run from 1 to 4, unlike the audit event's codes, which start at 0.
     */
    public static final int TYPE_REPLAY = 1;
    public static final int TYPE_VR = 2;
    public static final int TYPE_PRODUCT = 3;
    public static final int TYPE_DIARY = 4;
    private final int type;
    private final String id;
    private final boolean isPrivate;

    public EventPrivateSet(int type, String id, boolean isPrivate) {
        this.type = type;
        this.id = id;
        this.isPrivate = isPrivate;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public boolean isPrivate() {
        return isPrivate;
    }
}
