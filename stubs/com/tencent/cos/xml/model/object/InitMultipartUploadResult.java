package com.tencent.cos.xml.model.object;

// Stand-in for Tencent COS's answer to starting a multipart upload: its upload id.

import com.tencent.cos.xml.model.CosXmlResult;

public class InitMultipartUploadResult extends CosXmlResult {
    public InitiateMultipartUpload initMultipartUpload;

    public static class InitiateMultipartUpload {
        public String bucket;
        public String key;
        public String uploadId;
    }
}
