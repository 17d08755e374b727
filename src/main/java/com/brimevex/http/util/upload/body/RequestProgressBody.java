/*
 * Lets an upload report progress. writeTo routes the wrapped body's bytes through a counting sink,
 * which builds a Progress on every write and hands it to the listener on the writing thread.
 */
package com.brimevex.http.util.upload.body;

import com.brimevex.http.bean.Progress;
import com.brimevex.http.util.upload.listener.ProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps a request body and reports every chunk written to the listener.
 */
public class RequestProgressBody extends RequestBody {
    private final RequestBody requestBody;
    private final ProgressListener listener;

    public RequestProgressBody(RequestBody requestBody, ProgressListener listener) {
        this.requestBody = requestBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once per writeTo; if the wrapped body reports -1 for an unknown length, done never
        // becomes true.
        final long total = contentLength();
        BufferedSink progressSink = Okio.buffer(new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Bytes are passed on before counting, so a write that throws sends no progress
                // report.
                super.write(source, byteCount);
                written += byteCount;
                if (listener != null) {
                    listener.onProgress(new Progress(written, total, written == total));
                }
            }
        });
        requestBody.writeTo(progressSink);
        // The buffer over the forwarding sink holds bytes until flushed; without this, the tail
        // would not reach the real sink or produce the final report.
        progressSink.flush();
    }
}
