package com.brimevex.dese.bean;

/**
 * A resource icon (for example a VIP icon) keyed by its type code.
 */
public class ResourcesBean {

    private String type;
    private String icon;

    public String getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }
}
