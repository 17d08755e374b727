/*
 * Immutable event that reports a product id and whether that product is now marked as essence or
 * unmarked.
 */
package com.brimevex.dese.event;

/**
 * 设置主页精选改变事件
 */

public class EventEssenceChange {
    private final String productId;
    private final boolean isEssence;

    public EventEssenceChange(String productId, boolean isEssence) {
        this.productId = productId;
        this.isEssence = isEssence;
    }

    public boolean isEssence() {
        return isEssence;
    }

    public String getProductId() {
        return productId;
    }
}
