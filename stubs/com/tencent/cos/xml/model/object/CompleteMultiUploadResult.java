package com.tencent.cos.xml.model.object;

// Stand-in for Tencent COS's answer to joining the parts: where the object now is.

import com.tencent.cos.xml.model.CosXmlResult;

public class CompleteMultiUploadResult extends CosXmlResult {
    public CompleteMultipartUploadResult completeMultipartUpload;

    public static class CompleteMultipartUploadResult {
        public String location;
        public String bucket;
        public String key;
    }
}
