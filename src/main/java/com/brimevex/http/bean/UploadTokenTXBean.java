/*
 * Holds the upload target (bucket, region) and a list of temporary credential entries, each with a
 * storage path, keys, a session token and start and expiry times. The credential and time getters
 * read only the first entry, while getCosPath can pick any entry by index. resetFromCache copies
 * the target, the first path and the upload id from another bean, keeping this bean's own
 * credentials and times.
 */
package com.brimevex.http.bean;

import java.util.List;

public class UploadTokenTXBean {

    private String bucket;
    private String region;
    private String ifPornFront;
    private List<TokenData> tokens;

    private String uploadId; //分片上传的唯一标识，无则视为非分片上传
    public String getIfPornFront() {
        return ifPornFront;
    }
    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }
    /**
     * Both this bean's tokens and the other bean's tokens must be non-empty, since each is read at
     * index 0.
     */
    public void resetFromCache(UploadTokenTXBean bean) {
        region = bean.region;
        bucket = bean.bucket;
        tokens.get(0).cosPath = bean.getCosPath();
        uploadId = bean.uploadId;
    }

    public String getUploadId() {
        return uploadId;
    }

    public String getRegion() {
        return region;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return getCosPath(0);
    }

    /**
     * Clamps the index into the list: with three tokens, -1 becomes 0 and 5 becomes 2. An empty
     * list turns the index into -1, and get then throws.
     */
    public String getCosPath(int index) {
        if (index < 0) {
            index = 0;
        }
        if (index >= tokens.size()) { //防止超过数组的长度
            index = tokens.size() - 1;
        }
        return tokens.get(index).cosPath;
    }

    public String getSecretId() {
        return tokens.get(0).credentials.tmpSecretId;
    }

    public String getSecretKey() {
        return tokens.get(0).credentials.tmpSecretKey;
    }

    public String getToken() {
        return tokens.get(0).credentials.sessionToken;
    }

    public long getStartTime() {
        return tokens.get(0).startTime;
    }

    public long getExpiredTime() {
        return tokens.get(0).expiredTime;
    }

    private static class TokenData {
        private String cosPath;
        private Data credentials;
        private long expiredTime;
        private long startTime;

        private static class Data {
            private String sessionToken;
            private String tmpSecretId;
            private String tmpSecretKey;
        }
    }
}
