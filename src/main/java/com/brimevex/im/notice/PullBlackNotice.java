/*
 * Block and unblock notice holding a list of actions, each an action string plus the anchor id it
 * targets, read back as an int code or a boolean.
 */
package com.brimevex.im.notice;

import java.util.ArrayList;
import java.util.List;

public class PullBlackNotice extends BaseNotice {

    // action: 1.BAN_INTERACT_ON(拉黑),2.BAN_INTERACT_OFF(解除拉黑)
    // receiveFlag: 主播id

    private List<ActionBean> actions;

    @Override
    public String getType() {
        return NoticeType.PULL_BLACK;
    }

    @Override
    public String getSubType() {
        return NoticeSubType.UNKNOWN;
    }

    /**
     * Replaces a missing list with an empty one and keeps it, so callers can loop over the result
     * without a null check.
     */
    public List<ActionBean> getActionList() {
        if (actions == null) {
            actions = new ArrayList<>(0);
        }
        return actions;
    }

    public static class ActionBean {
        private String action;
        private String receiveFlag;

        public static final int ACTION_TYPE_UNKNOWN = 0;
        /**
         * 拉黑
         */
        public static final int ACTION_TYPE_INTERACT_ON = 1;
        /**
         * 解除拉黑
         */
        public static final int ACTION_TYPE_INTERACT_OFF = 2;

        /**
         * 获得action类型
         */
        public int getActionType() {
            // This guard is needed because switching on a null String throws NullPointerException;
            // unrecognised strings also map to 0.
            if (action == null) {
                return ACTION_TYPE_UNKNOWN;
            }
            switch (action) {
                case "BAN_INTERACT_ON":
                    return ACTION_TYPE_INTERACT_ON;
                case "BAN_INTERACT_OFF":
                    return ACTION_TYPE_INTERACT_OFF;
                default:
                    return ACTION_TYPE_UNKNOWN;
            }
        }

        /**
         * 是否是拉黑操作
         */
        public boolean hasPullBlack() {
            // The literal comes first, so a null action gives false instead of throwing.
            return "BAN_INTERACT_ON".equals(action);
        }


        public String getAnchorId() {
            return receiveFlag;
        }
    }
}
