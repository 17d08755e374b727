package com.qiniu.android.storage;

// Stand-in for Qiniu's upload progress callback; percent runs from 0 to 1.
public interface UpProgressHandler {
    void progress(String key, double percent);
}
