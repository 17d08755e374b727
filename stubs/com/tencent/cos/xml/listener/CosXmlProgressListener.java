package com.tencent.cos.xml.listener;

// Stand-in for Tencent COS's transfer progress listener (bytes).
public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
