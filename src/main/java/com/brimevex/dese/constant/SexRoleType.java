package com.brimevex.dese.constant;

/**
 * Sex role codes; the implementation is SexRoleType$_CC.
 */
public interface SexRoleType {

    static int resolve(String type) {
        return SexRoleType$_CC.resolve(type);
    }

    static int getSexRoleRes(String type) {
        return SexRoleType$_CC.getSexRoleRes(type);
    }
}
