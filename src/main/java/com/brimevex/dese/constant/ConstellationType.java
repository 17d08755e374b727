package com.brimevex.dese.constant;

/**
 * Constellation codes "1" to "12"; the implementation is ConstellationType$_CC.
 */
public interface ConstellationType {

    static int getDrawableRes(String type) {
        return ConstellationType$_CC.getDrawableRes(type);
    }

    static int getStringRes(String type) {
        return ConstellationType$_CC.getStringRes(type);
    }
}
