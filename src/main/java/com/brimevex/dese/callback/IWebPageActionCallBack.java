/*
 * Callback that receives a web page action as a single string.
 */
package com.brimevex.dese.callback;

public interface IWebPageActionCallBack {
    void onPageAction(String action);
}
