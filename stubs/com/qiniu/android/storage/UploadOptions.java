package com.qiniu.android.storage;

// Stand-in for Qiniu's UploadOptions: extra form fields, MIME type, progress and cancellation.

import java.util.Map;

public final class UploadOptions {
    final Map<String, String> params;
    final String mimeType;
    final boolean checkCrc;
    final UpProgressHandler progressHandler;
    final UpCancellationSignal cancellationSignal;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        // Kept unfiltered here; the Qiniu SDK keeps only x: params with non-empty values.
        this.params = params;
        this.mimeType = mimeType;
        this.checkCrc = checkCrc;
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }

    boolean isCancelled() {
        return cancellationSignal != null && cancellationSignal.isCancelled();
    }
}
