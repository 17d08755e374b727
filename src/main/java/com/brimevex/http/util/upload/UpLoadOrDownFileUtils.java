/*
 * Entry point that wraps an OkHttpClient in a new UploadRequestBuilder for one multipart upload.
 */
package com.brimevex.http.util.upload;

import com.brimevex.http.util.upload.builder.UploadRequestBuilder;

import okhttp3.OkHttpClient;

public class UpLoadOrDownFileUtils {


    public static UploadRequestBuilder upload(OkHttpClient client) {
        return new UploadRequestBuilder(client);
    }


}
