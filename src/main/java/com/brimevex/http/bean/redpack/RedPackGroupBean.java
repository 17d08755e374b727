/*
 * Read-only record of one packet group: its name, its code taken from the group field, and a
 * packet count.
 */
package com.brimevex.http.bean.redpack;

public class RedPackGroupBean {
    /** 红包数 */
    private int count;
    /** 组名 */
    private String name;
    /** 组编码 */
    private String group;

    public int getCount() {
        return count;
    }

    public String getCode() {
        return group;
    }

    public String getName() {
        return name;
    }
}
