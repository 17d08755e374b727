package com.brimevex.dese.constant;

/**
 * Labels under which each newbie guide records that it was shown; the implementation is
 * GuideKey$_CC.
 */
public interface GuideKey {

    static String getHomePageKey(String action) {
        return GuideKey$_CC.getHomePageKey(action);
    }

    static String getFindKey(String action) {
        return GuideKey$_CC.getFindKey(action);
    }

    static String getMeKey(String action) {
        return GuideKey$_CC.getMeKey(action);
    }

    static String getPersonalKey(String action) {
        return GuideKey$_CC.getPersonalKey(action);
    }

    static String getLiveKey(String action) {
        return GuideKey$_CC.getLiveKey(action);
    }
}
