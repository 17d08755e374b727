package com.qiniu.android.storage;

// Stand-in for Qiniu's recorder key generator.
public interface KeyGenerator {
    String gen(String key, String file);
}
