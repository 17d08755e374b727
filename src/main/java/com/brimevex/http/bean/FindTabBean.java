/*
 * Describes one tab as sent by the server and turns its string codes into int constants. itemCode
 * maps to a TAB_TYPE value and label maps to a LABEL_TYPE value. The same label string is also
 * returned as a URL when it starts with http.
 */
package com.brimevex.http.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FindTabBean {
    private String dataJson, itemCode, itemName;
    private String label;
    private int ifShow, id, showControlId, orderCount;
    public static final int TAB_TYPE_UNKNOWN = 0
            , TAB_TYPE_RECOMMEND = 1
            , TAB_TYPE_FOLLOW = 2
            , TAB_TYPE_REPLAY = 3
            , TAB_TYPE_VIDEO = 4
            , TAB_TYPE_TOUR = 5
            , TAB_TYPE_VR = 6
            , TAB_TYPE_SQUARE = 7
            , TAB_TYPE_LIVE_VIDEO = 8
            , TAB_TYPE_LIVE_VOICE = 9;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TAB_TYPE_RECOMMEND, TAB_TYPE_FOLLOW, TAB_TYPE_REPLAY, TAB_TYPE_VR, TAB_TYPE_TOUR, TAB_TYPE_SQUARE
            , TAB_TYPE_VIDEO, TAB_TYPE_LIVE_VIDEO, TAB_TYPE_LIVE_VOICE})
    public @interface TabType {
    }

    public static final int LABEL_TYPE_NONE = 0, LABEL_TYPE_NEW = 1, LABEL_TYPE_HOT = 2, LABEL_TYPE_URL = 3;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LABEL_TYPE_NEW, LABEL_TYPE_HOT, LABEL_TYPE_URL})
    public @interface LabelType {
    }

    /**
     * Only exactly 1 counts as shown.
     */
    public boolean isNeedShow() {
        return ifShow == 1;
    }

    @TabType
    public int getTabType() {
        if (itemCode == null) return TAB_TYPE_UNKNOWN;
        // Case-sensitive: "Live" with a capital L maps to TAB_TYPE_LIVE_VIDEO, while "live" falls
        // to TAB_TYPE_UNKNOWN.
        switch (itemCode) {
            case "recommend":
                return TAB_TYPE_RECOMMEND;
            case "follow":
                return TAB_TYPE_FOLLOW;
            case "video":
                return TAB_TYPE_VIDEO;
            case "playback":
                return TAB_TYPE_REPLAY;
            case "vr":
                return TAB_TYPE_VR;
            case "travel":
                return TAB_TYPE_TOUR;
            case "square":
                return TAB_TYPE_SQUARE;
            case "Live":
                return TAB_TYPE_LIVE_VIDEO;
            case "voice":
                return TAB_TYPE_LIVE_VOICE;
            default:
                return TAB_TYPE_UNKNOWN;
        }
    }

    public String getTabName() {
        return itemName;
    }

    @LabelType
    public int getLabelType() {
        // "new" and "hot" must match exactly in lower case. Any other label becomes LABEL_TYPE_URL
        // only when its lower-cased form starts with "http", so a label beginning "HTTPS" gives
        // URL and "New" gives NONE.
        if ("new".equals(label)) return LABEL_TYPE_NEW;
        if ("hot".equals(label)) return LABEL_TYPE_HOT;
        // Checked after the equals calls, which already tolerate null, and before toLowerCase,
        // which would throw on it.
        if (label == null) return LABEL_TYPE_NONE;
        return label.toLowerCase().startsWith("http") ? LABEL_TYPE_URL : LABEL_TYPE_NONE;
    }

    public String getLabelUrl() {
        return label;
    }
}
