/*
 * Read-only holder for a patch's version, total count and remark text; the count stays a string
 * and is not parsed as a number.
 */
package com.brimevex.http.bean;

public class HotfixBean {

    private String hotVersion;//补丁包版本号
    private String hotCount;//热修复总数
    private String remark;//更新日志

    public String getHotVersion() {
        return hotVersion;
    }

    public String getHotCount() {
        return hotCount;
    }

    public String getRemark() {
        return remark;
    }
}
