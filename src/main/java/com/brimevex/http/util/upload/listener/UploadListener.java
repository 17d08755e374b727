/*
 * Joins the upload pipeline and the OkHttp call. onProgress runs on the writing thread and turns
 * each Progress into messages for a UIHandler, and the Callback methods move results to the main
 * looper. Subclasses implement onSuccess and onFailure and may override the empty start and finish
 * hooks.
 */
package com.brimevex.http.util.upload.listener;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brimevex.http.bean.Progress;
import com.brimevex.http.util.upload.handler.UIHandler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Upload callback: progress arrives on the main thread through UIHandler, and the result is passed
 * to onSuccess / onFailure on the main thread after the body has been read off it.
 */
public abstract class UploadListener implements ProgressListener, UIProgressListener, Callback {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UIHandler uiHandler;
    private boolean started;

    public abstract void onSuccess(Response response);

    public abstract void onFailure(Exception e);

    @Override
    public void onProgress(Progress progress) {
        // Created lazily on the first report, so one listener uses a single handler for all its
        // messages.
        if (uiHandler == null) {
            uiHandler = new UIHandler(this);
        }
        // 2 = start, 1 = progress, 3 = finish (see ProgressHandler)
        if (!started) {
            // started is never reset, so a reused listener still sends the start message only
            // once.
            started = true;
            uiHandler.sendEmptyMessage(2);
        }
        Message.obtain(uiHandler, 1, progress).sendToTarget();
        if (progress.isDone()) {
            uiHandler.sendEmptyMessage(3);
        }
    }

    @Override
    public void onUIStart() {
    }

    @Override
    public void onUIFinish() {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        mainHandler.post(() -> onFailure(e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        Response buffered;
        try (ResponseBody body = response.body()) {
            // The body is read fully here, off the main thread, and a copy with the same content
            // type is built, because the try block closes the original.
            byte[] bytes = body == null ? new byte[0] : body.bytes();
            buffered = response.newBuilder()
                    .body(ResponseBody.create(body == null ? null : body.contentType(), bytes)).build();
        } catch (IOException e) {
            mainHandler.post(() -> onFailure(e));
            return;
        }
        // Reaches the main thread only after the bytes are in memory, so onSuccess can read the
        // body without network I/O.
        mainHandler.post(() -> onSuccess(buffered));
    }
}
