/*
 * Immutable event reporting that an item's audit finished: which kind of item, its id, and whether
 * the audit passed.
 */
package com.brimevex.dese.event;

/**
 * 审核状态改变事件
 */

public class EventAuditChange {
    /**
     * Item-kind codes start at 0; the similar codes in the private-setting event start at 1.
     */
    public static final int TYPE_REPLAY = 0;
    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_TOUR = 2;
    private final int type;
    private final String id;
    /**
     * True when the audit passed, false when it was rejected.
     */
    private final boolean isAuditSuccess;

    public EventAuditChange(int type, String id, boolean isAuditSuccess) {
        this.type = type;
        this.id = id;
        this.isAuditSuccess = isAuditSuccess;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public boolean isAuditSuccess() {
        return isAuditSuccess;
    }
}
