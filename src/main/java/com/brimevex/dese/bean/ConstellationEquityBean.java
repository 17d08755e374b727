/*
 * Holds an int redsid and a description text, both set in the constructor and changeable through
 * setters; nothing here derives or checks them.
 */
package com.brimevex.dese.bean;

public class ConstellationEquityBean {

    public ConstellationEquityBean(int redsid, String desc) {
        this.redsid = redsid;
        this.desc = desc;
    }

    private int redsid;
    private String desc; // 权益描述

    public int getRedsid() {
        return redsid;
    }

    public void setRedsid(int redsid) {
        this.redsid = redsid;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
