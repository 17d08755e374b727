/*
 * Holds two debug-user strings. Both getters turn null or empty into "", so callers never get null
 * from them.
 */
package com.brimevex.dese.bean;

import android.text.TextUtils;

/**
 * 文件描述：系统信息
 */
public class TLSystemCommonConfigBean {
    private String aliDebugUser;
    private String qnDebugUser;

    public String getAliDebugUser() {
        return TextUtils.isEmpty(aliDebugUser) ? "" : aliDebugUser;
    }

    public String getQnDebugUser() {
        return TextUtils.isEmpty(qnDebugUser) ? "" : qnDebugUser;
    }
}
