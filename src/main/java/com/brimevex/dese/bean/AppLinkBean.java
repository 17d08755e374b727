/*
 * Read-only link target whose jump type defaults to "app" when it is missing or empty.
 */
package com.brimevex.dese.bean;

import android.text.TextUtils;

public class AppLinkBean {

    private String jumpType;
    private String linkCode;
    private String dataId;

    /**
     * The default is written back into the field, so later reads see "app" too.
     */
    public String getJumpType() {
        if (TextUtils.isEmpty(jumpType)) {
            // 默认直接跳转 APP 页面
            jumpType = "app";
        }
        return jumpType;
    }

    public String getLinkCode() {
        return linkCode;
    }

    public String getDataId() {
        return dataId;
    }
}
