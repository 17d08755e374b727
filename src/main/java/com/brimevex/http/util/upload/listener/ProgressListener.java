/*
 * Callback for a Progress update; UploadRequestBuilder's listener fills this role.
 */
package com.brimevex.http.util.upload.listener;

import com.brimevex.http.bean.Progress;

public interface ProgressListener {

    void onProgress(Progress progress);
}
