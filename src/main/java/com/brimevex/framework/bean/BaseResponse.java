/*
 * Generic server reply holding a typed payload, a result code and an error message.
 */
package com.brimevex.framework.bean;

/**
 * 返回基类
 *
 */
public class BaseResponse<T> {

    private T data;
    private String errorMsg;
    private String resultCode;

    public String getResultCode() {
        return resultCode;
    }

    public T getData() {
        return data;
    }
}
