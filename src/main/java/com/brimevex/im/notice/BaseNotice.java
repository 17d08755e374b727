/*
 * Holds the raw type and subType that NoticeResult copies in; subclasses report their own values
 * through the abstract getters.
 */
package com.brimevex.im.notice;

public abstract class BaseNotice {
    String type = "";
    String subType = "";

    void setType(String type) {
        this.type = type;
    }

    void setSubType(String subType) {
        this.subType = subType;
    }

    public abstract String getType();

    public abstract String getSubType();
}
