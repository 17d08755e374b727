/*
 * Builds guide labels by prefixing the action with a page name, so getHomePageKey("search") gives
 * "HOME_PAGE_search".
 */
package com.brimevex.dese.constant;

/**
 * Labels under which each newbie guide records that it was shown.
 */
public interface GuideKey {

    /**
     * A null action is concatenated as text, giving "HOME_PAGE_null".
     */
    public static String getHomePageKey(String action) {
        return "HOME_PAGE_" + action;
    }

    public static String getFindKey(String action) {
        return "FIND_" + action;
    }

    public static String getMeKey(String action) {
        return "ME_" + action;
    }

    public static String getPersonalKey(String action) {
        return "PERSONAL_" + action;
    }

    public static String getLiveKey(String action) {
        return "LIVE_" + action;
    }
}
