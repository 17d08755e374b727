/*
 * String constants naming attachment types and sub types; attachment classes return them from
 * getType or getSubType, and BaseAttach serializes that value with the payload.
 */
package com.brimevex.im.attach;

public interface AttachType {
    String PRAISE = "1";
    String ROUTINE = "2";
    String GIFT = "3";
    String GUARD_RANK_CHANGE = "4";//守护排行变动
    String PK_EVENT_NOTICE = "PK_EVENT_NOTICE";

    String LOTTERY_PROGRESS = "ACTIVITY_PROGRESS";//幸运夺宝

    String LIVE_RECTIFIOATION = "LIVE_RECTIFIOATION";

    String NAMING_RED_PACKET_RAIN = "NAMING_RED_PACKET_RAIN";

    String SYS_WARN = "SYS_WARN";

    //普通喇叭
    String ROOM_HORN_GENERAL = "ROOM_EVENT_SCROLLED_GENERAL";
    //小喇叭
    String ROOM_HORN_SMALL = "ROOM_EVENT_SCROLLED_SMALL_HORN";
    //酷炫跑车
    String ROOM_HORN_COOL = "ROOM_EVENT_SCROLLED_COOL";
    //聊天
    String ROOM_CHAT_EVENT = "ROOM_EVENT_CHAT";

    /**
     * Fallback sub type returned when a routine client message has no type set.
     */
    String UNKNOWN = "UNKNOWN";
}
