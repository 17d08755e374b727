/*
 * Holds the data returned after a system red packet is claimed successfully: the added amount and
 * packet type as strings and the packet id as an int, each read and written through plain
 * accessors.
 */
package com.brimevex.dese.ui.home.bean;

/**
 * 系统红包 领取成功数据
 */
public class RedSystemReceive {

    /**添加的数量*/
    private String addNum;
    /**领取红包的类型*/
    private String redType;
    /**红包id*/
    private int redId;

    public String getAddNum() {
        return addNum;
    }

    public void setAddNum(String addNum) {
        this.addNum = addNum;
    }

    public String getRedType() {
        return redType;
    }

    public void setRedType(String redType) {
        this.redType = redType;
    }

    public int getRedId() {
        return redId;
    }

    public void setRedId(int redId) {
        this.redId = redId;
    }
}
