/*
 * Holds a group's name, code and count as strings plus an int selcet value, all private and
 * exposed only through getters.
 */
package com.brimevex.http.bean.redpack;

public class RedClassBean {
    /** 组名 */
    private String name;
    /** 组编码 */
    private String group;
    /** 数量 */
    private String count;

    private int selcet;

    public int getSelcet() {
        return selcet;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return group;
    }

    public String getCount() {
        return count;
    }

}
