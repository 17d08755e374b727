// Stand-in for the Qiniu PLDroidMediaStreaming SDK: stream status listener.
package com.qiniu.pili.droid.streaming;

public interface StreamStatusCallback {
    void notifyStreamStatusChanged(StreamingProfile.StreamStatus status);
}
