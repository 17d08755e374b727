/*
 * Records a stats code together with the long time of the operation for a failed report. Both are
 * set in the constructor and can be replaced through setters.
 */
package com.brimevex.dese.bean;

/**
 * 文件描述：上报失败的类
 */
public class UploadFailBean {
    private String statsCode;
    private long operateTime;

    public UploadFailBean(String statsCode, long operateTime) {
        this.statsCode = statsCode;
        this.operateTime = operateTime;
    }

    public String getStatsCode() {
        return statsCode;
    }

    public void setStatsCode(String statsCode) {
        this.statsCode = statsCode;
    }

    public long getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(long operateTime) {
        this.operateTime = operateTime;
    }
}
