/*
 * String values that can arrive as subType; some differ from their constant names, e.g.
 * NOBLE_CHANGE matches "SHEN_HAO_UP".
 */
package com.brimevex.im.notice;

public interface NoticeSubType {
    /**
     * 皮肤更换
     */
    String GIFT_SKIN_CHANGE = "GIFT_SKIN_CHANGE";

    /**
     * 贵族升级
     */
    String NOBLE_CHANGE = "SHEN_HAO_UP";

    /**
     *贵族保级
     */
    String NOBLE_KEEP = "SHEN_HAO_KEEP";

    /**
     * vip变更
     */
    String VIP_CHANGE = "VIP_CHANGE_LEVEL";

    /**
     * 未知类型
     */
    String UNKNOWN = "UNKNOWN";
}
