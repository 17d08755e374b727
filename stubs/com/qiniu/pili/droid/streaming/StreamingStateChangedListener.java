// Stand-in for the Qiniu PLDroidMediaStreaming SDK: state listener.
package com.qiniu.pili.droid.streaming;

public interface StreamingStateChangedListener {
    void onStateChanged(StreamingState state, Object extra);
}
