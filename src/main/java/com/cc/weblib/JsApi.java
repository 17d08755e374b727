/*
 * Receives the H5 pageAction call and parses its JSON into DsBridgeRequestData with Gson. It then
 * hands the data, with the reply handler, to the JsCallBack set by setJsCallBack.
 */
package com.cc.weblib;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.cc.weblib.dsbridge.CompletionHandler;
import com.cc.weblib.dsbridge.DsBridgeRequestData;
import com.cc.weblib.utils.WLog;
import com.google.gson.Gson;

/**
 * H5 可调用的方法。H5 调用 pageAction，参数为 DsBridgeRequestData 的 JSON，
 * 例如 {"jsCallbackType":"jsCopy","httpMap":{"content":"abc"}}。
 */
public class JsApi {

    private final Activity mActivity;
    private JsCallBack mJsCallBack;

    public JsApi(Activity activity) {
        mActivity = activity;
    }

    public void setJsCallBack(JsCallBack jsCallBack) {
        mJsCallBack = jsCallBack;
    }

    @JavascriptInterface
    public void pageAction(Object msg, CompletionHandler<String> handler) {
        WLog.v("pageAction:" + msg);
        // Without a callback or a message the call is dropped and handler is never completed, so
        // the page gets no answer.
        if (mJsCallBack == null || msg == null) {
            return;
        }
        mJsCallBack.onJsCall(new Gson().fromJson(String.valueOf(msg), DsBridgeRequestData.class), handler);
    }

    public interface JsCallBack {
        void onJsCall(DsBridgeRequestData data, CompletionHandler<String> handler);
    }
}
