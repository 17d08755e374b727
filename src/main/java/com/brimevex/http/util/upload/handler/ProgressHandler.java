/*
 * Delivers progress events to a UIProgressListener on the main thread: messages posted to this
 * Handler are dispatched by their what code to abstract start, progress and finish hooks that
 * subclasses implement. The listener is held only weakly, so events arriving after it has been
 * collected are dropped without error.
 */
package com.brimevex.http.util.upload.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brimevex.http.bean.Progress;
import com.brimevex.http.util.upload.listener.UIProgressListener;

import java.lang.ref.WeakReference;

public abstract class ProgressHandler extends Handler {

    public abstract void start(UIProgressListener listener);
    
    public abstract void progress(UIProgressListener listener , Progress progress);

    public abstract void finish(UIProgressListener listener);

    private final WeakReference<UIProgressListener> mListenerWeakRef;

    public ProgressHandler(UIProgressListener listener) {
        // Binding to the main looper makes handleMessage, and with it every hook, run on the UI
        // thread whichever thread sends the message.
        super(Looper.getMainLooper());
        this.mListenerWeakRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        UIProgressListener progressListener = mListenerWeakRef.get();
        // 1 = progress, 2 = start, 3 = finish
        switch (msg.what) {
            case 1:
                if (progressListener != null) {
                    progress(progressListener, (Progress) msg.obj);
                }
                break;
            case 2:
                if (mListenerWeakRef.get() != null) {
                    start(progressListener);
                }
                break;
            case 3:
                if (mListenerWeakRef.get() != null) {
                    finish(progressListener);
                }
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }
}
