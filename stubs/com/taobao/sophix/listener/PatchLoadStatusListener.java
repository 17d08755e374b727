package com.taobao.sophix.listener;

// Stand-in for Aliyun Sophix's patch load callback.
public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
