package com.tencent.qcloud.core.auth;

// Stand-in for Tencent Cloud's credentials with a lifetime.
public interface QCloudLifecycleCredentials {
    boolean isValid();
}
