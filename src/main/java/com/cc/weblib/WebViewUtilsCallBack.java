/*
 * Gathers the page events a host receives: action requests from H5, a permission check before
 * choosing files, and loading, title and error notices. A subclass is needed because the first two
 * are abstract.
 */
package com.cc.weblib;

import android.webkit.WebView;

import com.cc.weblib.dsbridge.CompletionHandler;
import com.cc.weblib.dsbridge.DsBridgeRequestData;

/**
 * WebViewUtils 的页面回调，除 H5 动作与相机权限外都有空的默认实现
 */
public abstract class WebViewUtilsCallBack {

    /**
     * H5 通过 JsApi 发来的动作，handler 用于把结果回传给 H5
     */
    public abstract void onPageActionCallBack(DsBridgeRequestData requestData, Object object, CompletionHandler handler);

    /**
     * 选择文件前检查相机权限
     */
    public abstract void checkCameraPermission();

    public void onStartLoading() {
    }

    public void onFinishLoading() {
    }

    public void webViewOnPageFinished(WebView view, String url) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
