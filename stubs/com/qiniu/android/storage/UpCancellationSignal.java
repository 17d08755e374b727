package com.qiniu.android.storage;

// Stand-in for Qiniu's upload cancellation signal.
public interface UpCancellationSignal {
    boolean isCancelled();
}
