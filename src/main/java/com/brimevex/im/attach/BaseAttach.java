/*
 * Base for IM attachments: toJson wraps getType and this object in an AttachResult and serializes
 * it with Gson, whatever the send flag.
 */
package com.brimevex.im.attach;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class BaseAttach implements MsgAttachment {

   public abstract String getType();

    @Override

    public String toJson(boolean send) {
        return new Gson().toJson(new AttachResult(getType(),this));

    }
}
