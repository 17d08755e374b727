/*
 * Two-method callback: onSuccess when login completes, onFail with an error string.
 */
package com.brimevex.dese.ui.login.bean;

/**
 * 网易云信登陆接口回调
 */
public interface IMLoginCallBack {

    void onSuccess();

    void onFail(String error);
}
