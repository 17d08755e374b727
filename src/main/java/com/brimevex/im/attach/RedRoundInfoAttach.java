/*
 * Server message for a red packet round, exposing its id, classification, message id, status,
 * shake flag and jump URL through plain getters; the class has no setters.
 */
package com.brimevex.im.attach;

public class RedRoundInfoAttach extends ServerAttach {

    private String roundId;
    private String roundClassify;
    private String msgId;
    private int status;

    private boolean shake;

    public boolean isShake() {
        return shake;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getRoundClassify() {
        return roundClassify;
    }

    public String getRoundId() {
        return roundId;
    }

    public int getStatus() {
        return status;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    private String jumpUrl;
}
