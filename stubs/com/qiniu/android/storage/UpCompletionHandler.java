package com.qiniu.android.storage;

// Stand-in for Qiniu's upload completion callback.

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
