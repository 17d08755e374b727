/*
 * Captures the result type and the request time when a callback is created; HttpUtil reads both to
 * convert the response and sign the request, and calls onError or onResponse.
 */
package com.brimevex.http.util;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ResultCallback<T> {
    private final Type type;
    private final String requestTime;

    /**
     * Must be created as a parameterized subclass such as new ResultCallback<Foo>() {}; a raw
     * subclass throws. canonicalize keeps the type comparable with equals.
     */
    public ResultCallback() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        type = $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        // Whole seconds: 1234567 ms gives "1234".
        requestTime = String.valueOf(System.currentTimeMillis() / 1000);
    }

    public ResultCallback(Type type) {
        this.type = type;
        requestTime = String.valueOf(System.currentTimeMillis() / 1000);
    }

    public abstract void onError(String resultCode, String errorMsg);

    public abstract void onResponse(String resultCode, String msg, T response);

    public Type getType() {
        return type;
    }

    String getRequestTime() {
        return requestTime;
    }
}
