/*
 * Base for request builders, holding the url and form params that subclasses fill, plus a helper
 * that copies a header map onto an OkHttp Request.Builder.
 */
package com.brimevex.http.util.upload.builder;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

public abstract class RequestBuilder<T> {

     protected String url;
     protected Map<String,String> params;


    protected void appendHeaders(Request.Builder builder, Map<String, String> headers) {
        Headers.Builder headerBuilder = new Headers.Builder();
        // A null or empty map returns early, leaving any headers already on the builder untouched.
        if (headers == null || headers.isEmpty()) {
            return;
        }

        for (String key : headers.keySet()) {
            headerBuilder.add(key, headers.get(key));
        }
        builder.headers(headerBuilder.build());
    }

}
