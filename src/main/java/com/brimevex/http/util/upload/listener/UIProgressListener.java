/*
 * Callbacks ProgressHandler invokes on the main thread: start, each progress update, finish.
 */
package com.brimevex.http.util.upload.listener;

import com.brimevex.http.bean.Progress;

public interface UIProgressListener {

    void onUIStart();

    void onUIProgress(Progress progress);

    void onUIFinish();
}
