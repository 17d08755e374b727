package com.tencent.cos.xml.model.object;

// Stand-in for Tencent COS's request that lists the parts held for a multipart upload.

import com.tencent.cos.xml.model.CosXmlRequest;

public class ListPartsRequest extends CosXmlRequest {
    public final String uploadId;

    public ListPartsRequest(String bucket, String cosPath, String uploadId) {
        super(bucket, cosPath);
        this.uploadId = uploadId;
    }
}
