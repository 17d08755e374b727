/*
 * Concrete ProgressHandler that forwards each hook straight to the matching UIProgressListener
 * callback (onUIStart, onUIProgress or onUIFinish) on the main thread.
 */
package com.brimevex.http.util.upload.handler;

import com.brimevex.http.bean.Progress;
import com.brimevex.http.util.upload.listener.UIProgressListener;

public class UIHandler extends ProgressHandler {

    public UIHandler(UIProgressListener listener) {
        super(listener);
    }

    @Override
    public void start(UIProgressListener listener) {
        listener.onUIStart();
    }

    @Override
    public void progress(UIProgressListener listener, Progress progress) {
        listener.onUIProgress(progress);
    }

    @Override
    public void finish(UIProgressListener listener) {
        listener.onUIFinish();
    }
}
