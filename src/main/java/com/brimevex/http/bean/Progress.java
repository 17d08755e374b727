package com.brimevex.http.bean;

/**
 * Bytes written so far out of the total; done is set on the last report.
 */
public class Progress {
    private final long currentBytes;
    private final long totalBytes;
    private final boolean done;

    public Progress(long currentBytes, long totalBytes, boolean done) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
        this.done = done;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public boolean isDone() {
        return done;
    }
}
