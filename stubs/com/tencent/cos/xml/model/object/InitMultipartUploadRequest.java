package com.tencent.cos.xml.model.object;

// Stand-in for Tencent COS's request that starts a multipart upload.

import com.tencent.cos.xml.model.CosXmlRequest;

public class InitMultipartUploadRequest extends CosXmlRequest {
    public InitMultipartUploadRequest(String bucket, String cosPath) {
        super(bucket, cosPath);
    }
}
