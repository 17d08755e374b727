package com.cc.weblib.dsbridge;

/**
 * 异步 JS 调用的结果回传，complete 后 H5 的回调函数收到该值
 */
public interface CompletionHandler<T> {

    void complete(T retValue);
}
