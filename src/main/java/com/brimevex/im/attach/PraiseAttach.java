/*
 * Like message with no fields of its own, so it serializes only its PRAISE type.
 */
package com.brimevex.im.attach;

/**
 * 点赞消息
 *
 */

public class PraiseAttach extends BaseAttach {


    @Override
    public String getType() {
        return AttachType.PRAISE;
    }
}
