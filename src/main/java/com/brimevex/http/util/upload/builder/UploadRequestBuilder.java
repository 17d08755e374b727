/*
 * Builds and sends a multipart form POST: the setters record the url, params and file path, and
 * start() turns them into form parts, wraps the body via BodyWrapper for progress and enqueues the
 * call. One UploadListener serves as both the body's ProgressListener and the OkHttp callback.
 */
package com.brimevex.http.util.upload.builder;

import android.text.TextUtils;

import com.brimevex.http.util.upload.body.BodyWrapper;
import com.brimevex.http.util.upload.listener.UploadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class UploadRequestBuilder extends RequestBuilder{

    private Map<String,String> headers;
    private List<String> files;
    private OkHttpClient client;
    public UploadRequestBuilder(OkHttpClient client){
        this.client = client;
    }

    /**
     * Each non-empty path replaces the list with a fresh one holding only that path, so
     * file("a").file("b") uploads just b; a null or empty path leaves the list as it was.
     */
    public UploadRequestBuilder file(String path){
        if (!TextUtils.isEmpty(path)) {
            files = new ArrayList<>();
            files.add(path);
        }
        return this;
    }

    public UploadRequestBuilder url(String url){
        this.url = url;
        return this;
    }

    public UploadRequestBuilder setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }

    /**
     * Without a prior non-empty file() this throws IllegalArgumentException before any request
     * exists. Params go into the body before the file part, and each file becomes a part named
     * "file" carrying its own file name.
     */
    public Call start(UploadListener listener){
        MultipartBody.Builder multiBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        addParams(multiBuilder, params);
        addFiles(multiBuilder, files);
        Request.Builder builder = new Request.Builder();
        appendHeaders(builder, headers);
        Request request = builder.url(url).post(BodyWrapper.addProgressRequestListener(multiBuilder.build(), listener)).build();
        Call newCall = client.newBuilder().build().newCall(request);
        newCall.enqueue(listener);
        return newCall;
    }

    private static void addParams(MultipartBody.Builder multi, Map<String, String> params) {
        if (null == params || params.isEmpty()) {
            return;
        }
        for (String key : params.keySet()) {
            multi.addFormDataPart(key, params.get(key));
        }
    }

    private static void addFiles(MultipartBody.Builder multiBuilder, List<String> files) {
        if (files == null) {
            throw new IllegalArgumentException("File can not be null");
        }

        for (String file : files) {
            File f = new File(file);
            multiBuilder.addFormDataPart("file", f.getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=utf-8"), f)).build();
        }

    }

}
