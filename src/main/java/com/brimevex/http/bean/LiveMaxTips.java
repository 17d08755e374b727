/*
 * Pairs a tip type with the next tip time; the no-argument constructor leaves both at 0, which the
 * type list below marks as no tip.
 */
package com.brimevex.http.bean;

public class LiveMaxTips {
/*

用于标识提示类型
0  无直播提示
1   1小时提示
2.  2小时提示
3    3小时提示
4    5小时提示

*/

    public LiveMaxTips() {
    }

    public LiveMaxTips(int type, int tipTime) {
        tipType = type;
        this.tipTime = tipTime;
    }

    public int getTipType() {
        return tipType;
    }

    public int getTipTime() {
        return tipTime;
    }

    private int tipType;//提醒类型

    private int tipTime;//下次提醒时间

}
