package com.brimevex.dese.constant;

/**
 * Sex codes; the implementation is SexType$_CC.
 */
public interface SexType {

    static int resolve(String type) {
        return SexType$_CC.resolve(type);
    }

    static int getSexRes(String type) {
        return SexType$_CC.getSexRes(type);
    }
}
