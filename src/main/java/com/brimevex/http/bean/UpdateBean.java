/*
 * Reads an upgrade check result: two 0/1 flags, a description, a package type and a target
 * version.
 */
package com.brimevex.http.bean;

public class UpdateBean {
    private int forceUpdate; //是否强制升级。0=非强制，1=强制
    private int suggestUpdate; //是否建议升级。0=非建议，1=建议
    private String content; //项目的升级描述
    private String applyCode; //项目的包类型标识
    private String afterVersion; //升级至的正式版本号

    public String getApplyCode() {
        return applyCode;
    }

    public boolean isSuggestUpdate() {
        return suggestUpdate == 1;
    }

    public boolean isForceUpdate() {
        return forceUpdate == 1;
    }

    /**
     * True when either flag is exactly 1; forceUpdate 0 with suggestUpdate 1 gives true, while a
     * value such as 2 counts as not set.
     */
    public boolean isUpdate() {
        return isForceUpdate() || isSuggestUpdate();
    }

    public String getContent() {
        return content;
    }

    public String getAfterVersion() {
        return afterVersion;
    }
}
