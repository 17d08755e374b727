/*
 * Wraps an OkHttp RequestBody and a ProgressListener into a RequestProgressBody;
 * UploadRequestBuilder passes its multipart body through here.
 */
package com.brimevex.http.util.upload.body;

import com.brimevex.http.util.upload.listener.ProgressListener;

import okhttp3.RequestBody;

public class BodyWrapper {


    public static RequestProgressBody addProgressRequestListener(RequestBody requestBody , ProgressListener listener){
        return new RequestProgressBody(requestBody, listener);
    }

}
